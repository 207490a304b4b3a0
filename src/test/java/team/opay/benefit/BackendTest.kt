/*
 * Runs the view models, as the app's ViewModelFactory makes them, against the test backend and
 * waits on their LiveData. One test logs in, then checks orders, command search and logout. The
 * other checks that a wrong code, an unregistered phone, and a logout or an order load without a
 * stored login each end in their failure event, or in no value.
 */
package team.opay.benefit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import team.opay.benefit.Backend.await
import team.opay.benefit.module.command.CommandSearchViewModule
import team.opay.benefit.module.login.LoginActivity
import team.opay.benefit.module.login.LoginViewModel
import team.opay.benefit.module.order.OrderListViewModel

/** The view models, as ViewModelFactory makes them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {

    private lateinit var activity: LoginActivity

    @Before
    fun setUp() {
        // Touching server starts it and sets the base URL property before anything asks Dagger for
        // BenefitApi.
        Backend.server
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun <T : ViewModel> viewModel(type: Class<T>) =
        ViewModelProvider(ViewModelStore(), activity.viewModelFactory)[type]

    @Test
    fun loggedInCallsSucceed() {
        val login = Backend.logIn(activity)

        val orders = viewModel(OrderListViewModel::class.java)
        orders.getPendingList(activity)
        orders.getCommissionList(activity)
        await { orders.pendingDataEvent.value != null && orders.commissionDataEvent.value != null }
        assertEquals((1L..20L).toList(), orders.pendingDataEvent.value!!.map { it.id })
        assertEquals(listOf(101L, 102L, 103L), orders.commissionDataEvent.value!!.map { it.id })

        val goods = viewModel(CommandSearchViewModule::class.java).getCommandGoods("apple")
        await { goods.value != null }
        assertEquals(
            listOf("Red apple 5kg", "Green apple 2kg", "Apple juice 1L"),
            goods.value!!.data!!.goodsList!!.map { it.title })

        login.logout(activity)
        await { login.logoutEvent.value == true }
    }

    @Test
    fun failuresReachTheirEvents() {
        val login = viewModel(LoginViewModel::class.java)
        val code = Backend.sendCode(activity, login, Backend.PHONE)
        // Adds one to the sent code, wraps at a million and pads to six digits, so it never
        // matches: 004211 becomes 004212 and 999999 becomes 000000.
        login.smsCodeLogin(activity, Backend.PHONE, "%06d".format((code.toInt() + 1) % 1_000_000))
        await { login.errorEvent.value != null }
        assertNull(login.smsLoginEvent.value)

        val unregistered = viewModel(LoginViewModel::class.java)
        val phone = Backend.UNREGISTERED_PHONE
        unregistered.smsCodeLogin(activity, phone, Backend.sendCode(activity, unregistered, phone))
        await { unregistered.unRegisterEvent.value != null }
        assertNull(unregistered.errorEvent.value)

        // No login is stored in this test, so the request goes out without a token header and the
        // server refuses it.
        val logout = viewModel(LoginViewModel::class.java)
        logout.logout(activity)
        await { logout.errorEvent.value != null }
        assertNull(logout.logoutEvent.value)

        val orders = viewModel(OrderListViewModel::class.java)
        orders.getPendingList(activity)
        // A failed order load sets no value, so there is nothing to await; settle waits a fixed
        // time before checking that the value stayed null.
        Backend.settle()
        assertNull(orders.pendingDataEvent.value)
    }
}
