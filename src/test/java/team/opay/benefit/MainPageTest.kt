/*
 * Covers the main page's BenefitFragment: the orders entry when logged out and logged in, the
 * command search, logout, and the invite-form link in the unregister dialog. Each test builds a
 * MainActivity and works on the fragment in main_container. Launched activities are read from
 * nextStarted instead of being run.
 */
package team.opay.benefit

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import team.opay.benefit.Backend.await
import team.opay.benefit.Backend.nextStarted
import team.opay.benefit.module.MainActivity
import team.opay.benefit.module.benefit.BenefitFragment
import team.opay.benefit.module.h5.WebActivity
import team.opay.benefit.module.login.LoginActivity
import team.opay.benefit.module.login.UnRegisterDialog
import team.opay.benefit.module.order.OrderListActivity

@RunWith(RobolectricTestRunner::class)
class MainPageTest {

    @Before
    fun setUp() {
        Backend.server
    }

    /**
     * The fragment is looked up only after setup(), once the activity has placed it in
     * main_container.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .supportFragmentManager.findFragmentById(R.id.main_container) as BenefitFragment

    @Test
    fun ordersEntryLoggedOutOffersLoginAndTheInviteForm() {
        val page = start()
        // When logged out, the logout entry is hidden.
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.tv_logout).visibility)
        // Each call taps the orders entry again and looks up the "unLogin" dialog anew, so the
        // second option is tried on a fresh dialog.
        fun dialogView(): View {
            page.requireView().tap(R.id.tv_orders)
            Backend.pause()
            return (page.childFragmentManager.findFragmentByTag("unLogin") as DialogFragment).requireView()
        }
        dialogView().tap(R.id.tv_register_card)
        val web = nextStarted()!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The target address travels as the "url" string extra.
        assertEquals("https://www.benefit.example/invite/form", web.getStringExtra("url"))

        dialogView().tap(R.id.tv_login_card)
        val login = nextStarted()!!
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The login screen must open with FLAG_ACTIVITY_CLEAR_TASK set, tested by bitmask, and the
        // hosting activity must be finishing.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(page.requireActivity().isFinishing)
    }

    @Test
    fun ordersEntryLoggedInOpensOrders() {
        val page = start()
        // Records a login directly in authInfoManager with no backend call, so only the logged-in
        // branch of the orders entry is tested.
        page.authInfoManager.onLoginSuccess("token", "10001")
        page.requireView().tap(R.id.tv_orders)
        assertEquals(OrderListActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun commandSearchShowsTheServersGoods() {
        val view = start().requireView()
        view.tap(R.id.tv_command_search)
        Backend.settle()
        // A search with the command field empty leaves the goods text empty.
        assertEquals("", view.findViewById<TextView>(R.id.tv_command_goods).text.toString())

        // The backend's command/goods route matches titles containing the words
        // case-insensitively, so "apple" also returns "Apple juice 1L".
        view.findViewById<EditText>(R.id.et_command).setText("apple")
        view.tap(R.id.tv_command_search)
        val goods = view.findViewById<TextView>(R.id.tv_command_goods)
        await { goods.text.isNotEmpty() }
        // One line per good, each written as title, two spaces, then price.
        assertEquals(listOf("Red apple 5kg  29.9", "Green apple 2kg  15.5", "Apple juice 1L  8.8"), goods.text.lines())
    }

    @Test
    fun logoutClearsTheLoginAndOpensTheLoginScreen() {
        // Logs in through a real LoginActivity first, so logout has a login to clear.
        Backend.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
        val page = start()
        page.requireView().tap(R.id.tv_logout)
        await { !page.authInfoManager.isLogin }
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun unRegisterDialogOpensTheInviteForm() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The dialog is shown directly on a LoginActivity, independent of any login attempt.
        UnRegisterDialog.newInstance().show(login.supportFragmentManager, "unRegister")
        Backend.pause()
        (login.supportFragmentManager.findFragmentByTag("unRegister") as DialogFragment).requireView()
            .tap(R.id.tv_register_card)
        assertEquals(WebActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
