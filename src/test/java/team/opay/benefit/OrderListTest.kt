/*
 * Checks the order list screen, which shows pending and commission orders in two RecyclerViews and
 * loads more pending orders when scrolled to the end. Each test logs in through a LoginActivity
 * first. start waits until both lists show their first page, and the tests then scroll the pending
 * list to reach the next page.
 */
package team.opay.benefit

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import team.opay.benefit.Backend.await
import team.opay.benefit.module.login.LoginActivity
import team.opay.benefit.module.order.OrderListActivity

@RunWith(RobolectricTestRunner::class)
class OrderListTest {

    /**
     * Kept so a test can log out after the lists have loaded.
     */
    private lateinit var login: LoginActivity

    @Before
    fun setUp() {
        Backend.server
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        Backend.logIn(login)
    }

    /** The order list with the first page of both lists shown. */
    private fun start(): Pair<RecyclerView, RecyclerView> {
        val activity = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        val pending = activity.findViewById<RecyclerView>(R.id.rv_pending)
        val commission = activity.findViewById<RecyclerView>(R.id.rv_commission)
        // Pending shows 20 rows on its first page and commission only 3; the later wait for 22
        // shows that a further page adds 2 pending rows.
        await { pending.adapter!!.itemCount == 20 && commission.adapter!!.itemCount == 3 }
        return pending to commission
    }

    @Test
    fun showsBothListsAndLoadsTheNextPageAtTheEnd() {
        val (pending, commission) = start()
        // Position 0 is read from its view holder, so it must already be laid out on screen.
        val row = commission.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Electric kettle", row.findViewById<TextView>(R.id.tv_order_title).text.toString())
        assertEquals(
            "No. SN20260101 · 2026-11-11 09:30 · paid 99.90 · commission 3.50",
            row.findViewById<TextView>(R.id.tv_order_info).text.toString())

        // A scroll far beyond the content reaches the last row, which is what starts the next page
        // load.
        pending.scrollBy(0, 100_000)
        await { pending.adapter!!.itemCount == 22 }
    }

    @Test
    fun aFailedPageKeepsTheList() {
        val (pending, _) = start()
        // With the login cleared, the next-page request fails.
        login.authInfoManager.logout()
        pending.scrollBy(0, 100_000)
        Backend.settle()
        // The failed load must leave the 20 rows already shown in place.
        assertEquals(20, pending.adapter!!.itemCount)
    }
}
