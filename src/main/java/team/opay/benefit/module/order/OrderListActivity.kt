/*
 * Shows two lists, pending and commission orders, each fed by its own page stream from
 * OrderListViewModel. bindList keeps each list's orders and page counters in local variables
 * shared by its observer and scroll listener. It asks for page 1 at once, and for the next page
 * whenever the list cannot scroll further down.
 */
package team.opay.benefit.module.order

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import team.opay.benefit.R
import team.opay.benefit.base.BaseActivity
import team.opay.benefit.bean.net.Order
import team.opay.benefit.domain.OrderRepository
import team.opay.benefit.module.order.adapter.OrderPagedListAdapter

/** The pending and the commission orders, a page more each time a list is scrolled to its end. */
class OrderListActivity : BaseActivity(R.layout.activity_order_list) {

    @Inject
    lateinit var orderRepository: OrderRepository

    private val orderListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[OrderListViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindList(findViewById(R.id.rv_pending), orderListViewModel.pendingDataEvent) {
            orderListViewModel.getPendingList(this, pageNo = it)
        }
        bindList(findViewById(R.id.rv_commission), orderListViewModel.commissionDataEvent) {
            orderListViewModel.getCommissionList(this, pageNo = it)
        }
    }

    /** A page is asked for once; a failed page leaves the list as it was. */
    private fun bindList(list: RecyclerView, pages: LiveData<List<Order>>, load: (pageNo: Int) -> Unit) {
        val adapter = OrderPagedListAdapter()
        val orders = mutableListOf<Order>()
        var nextPage = 1
        var requested = 0
        fun loadNext() {
            // Until a page arrives, requested equals nextPage, so repeated bottom scrolls send
            // nothing more; after page 1 arrives nextPage is 2, and the next bottom scroll asks
            // for page 2.
            if (requested < nextPage) {
                requested = nextPage
                load(nextPage)
            }
        }
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        pages.observe(this) {
            // An empty page leaves nextPage equal to requested, so no later page is asked for.
            if (it.isNotEmpty()) {
                orders += it
                nextPage++
                adapter.submitList(orders.toList())
            }
        }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom, and also when the list is too
                // short to scroll.
                if (!recyclerView.canScrollVertically(1)) loadNext()
            }
        })
        loadNext()
    }
}
