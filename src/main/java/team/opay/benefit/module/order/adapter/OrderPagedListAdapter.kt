/*
 * Shows orders in a RecyclerView, one item_order row per order, with the goods title and a
 * formatted info line. Lists passed to this ListAdapter are diffed with COMPARATOR, so rows are
 * matched by order id and rebound only when the order no longer equals its old value.
 */
package team.opay.benefit.module.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import team.opay.benefit.R
import team.opay.benefit.bean.net.Order

private val COMPARATOR = object : DiffUtil.ItemCallback<Order>() {
    // Equal ids mark the same row, so DiffUtil can treat a changed order as an update rather than
    // a removal plus an insertion.
    override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean =
        oldItem.id == newItem.id

    // Uses Order's equals; when it returns false, the row is rebound.
    override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean =
        oldItem == newItem
}

class OrderPagedListAdapter : ListAdapter<Order, OrderPagedListAdapter.OrderViewHolder>(COMPARATOR) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false))

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = getItem(position)
        holder.title.text = order.goodsTitle
        // The four values fill the order_info format arguments in this order.
        holder.info.text = holder.itemView.context.getString(
            R.string.order_info, order.orderSn, order.orderTime, order.userPayAmount, order.commissionAmount
        )
    }

    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_order_title)
        val info: TextView = itemView.findViewById(R.id.tv_order_info)
    }
}
