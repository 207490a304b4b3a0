/*
 * Main page with three actions: a command search that lists the goods the server returns, an
 * orders entry that opens only when a login is stored, and logout. View models come from the
 * injected factory and are scoped to this fragment. Observers use viewLifecycleOwner, so they stop
 * with the view. When logoutEvent fires, the stored login is cleared and LifecycleManager restarts
 * at the login screen.
 */
package team.opay.benefit.module.benefit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import team.opay.benefit.R
import team.opay.benefit.base.InjectFragment
import team.opay.benefit.ext.hide
import team.opay.benefit.ext.setBlockingOnClickListener
import team.opay.benefit.manager.AuthInfoManager
import team.opay.benefit.manager.LifecycleManager
import team.opay.benefit.module.command.CommandSearchViewModule
import team.opay.benefit.module.login.LoginViewModel
import team.opay.benefit.module.login.UnLoginDialog
import team.opay.benefit.module.order.OrderListActivity

/** The main page: command search, the orders entry and logout. */
class BenefitFragment : InjectFragment(R.layout.fragment_benefit) {

    @Inject
    lateinit var authInfoManager: AuthInfoManager

    private val loginViewModel by lazy { ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java] }
    private val commandViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CommandSearchViewModule::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val words = view.findViewById<EditText>(R.id.et_command)
        val goods = view.findViewById<TextView>(R.id.tv_command_goods)
        view.findViewById<View>(R.id.tv_command_search).setBlockingOnClickListener {
            val text = words.text.toString().trim()
            if (text.isNotEmpty()) {
                // Each tap sends a new request and observes its own LiveData. A failed result has
                // no data, so the text becomes null and the field shows empty; two goods show as
                // two lines of title and price.
                commandViewModel.getCommandGoods(text).observe(viewLifecycleOwner) { result ->
                    goods.text = result.data?.goodsList?.joinToString("\n") { "${it.title}  ${it.price}" }
                }
            }
        }

        view.findViewById<View>(R.id.tv_orders).setBlockingOnClickListener {
            if (authInfoManager.isLogin) {
                startActivity(Intent(requireContext(), OrderListActivity::class.java))
            } else {
                UnLoginDialog.newInstance().show(childFragmentManager, "unLogin")
            }
        }

        val logout = view.findViewById<View>(R.id.tv_logout)
        // Decided once when the view is made; a login stored later shows the button only after the
        // view is recreated.
        if (!authInfoManager.isLogin) logout.hide()
        logout.setBlockingOnClickListener { loginViewModel.logout(viewLifecycleOwner) }
        loginViewModel.logoutEvent.observe(viewLifecycleOwner) {
            authInfoManager.logout()
            LifecycleManager.reLogin(requireContext())
        }
    }
}
