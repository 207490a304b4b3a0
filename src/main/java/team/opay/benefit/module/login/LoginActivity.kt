/*
 * Login screen that gates every entry path on the policy checkbox and then sends the user to
 * MainActivity in one of three ways: one-key login through VerificationManager, SMS login in
 * SMSLoginActivity, or guest access with no login. The checkbox state is persisted in
 * DefaultStorage and restored on start. One-key login runs through LoginViewModel, whose success,
 * unregistered and error events are observed here to store credentials, show a dialog or clear the
 * loading view. SMS login reports back via an activity result, and only RESULT_OK opens the main
 * page.
 */
package team.opay.benefit.module.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import team.opay.benefit.R
import team.opay.benefit.base.BaseActivity
import team.opay.benefit.BenefitApplication
import team.opay.benefit.ext.hide
import team.opay.benefit.ext.setBlockingOnClickListener
import team.opay.benefit.ext.show
import team.opay.benefit.local.DefaultStorage
import team.opay.benefit.manager.AuthInfoManager
import team.opay.benefit.manager.LifecycleManager
import team.opay.benefit.manager.VerificationManager
import team.opay.benefit.module.MainActivity
import team.opay.benefit.module.h5.WebActivity
import team.opay.benefit.report.TrackingEvent

class LoginActivity : BaseActivity(R.layout.activity_login) {

    @Inject
    lateinit var authInfoManager: AuthInfoManager

    @Inject
    lateinit var defaultStorage: DefaultStorage

    private val TAG = LoginActivity::class.java.simpleName
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[LoginViewModel::class.java]
    }

    @Inject
    lateinit var verificationManager: VerificationManager

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so the launcher is
     * created at field initialisation rather than in a click handler.
     */
    private val startSmsForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) {
                openMainPage()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarMode(false)
        initView()
        bindMotionEvent()
        setViewModel()
        // Runs after views, listeners and observers are set up, so an already logged-in user is
        // forwarded to MainActivity on every creation.
        if (authInfoManager.isLogin) {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    private fun initView() {
        val box = findViewById<CheckBox>(R.id.cb_agree_policy)
        // Restored before bindMotionEvent attaches the change listener, so this assignment does
        // not trigger a write back to storage.
        box.isChecked = defaultStorage.privacyState
    }

    private fun bindMotionEvent() {
        findViewById<TextView>(R.id.tv_login).setBlockingOnClickListener {
            val box = findViewById<CheckBox>(R.id.cb_agree_policy)
            if (box.isChecked) {
                // One-key auth is only attempted when the application's preLogin flag is set;
                // otherwise, and when the auth call takes its second (fallback) callback, the user
                // goes to SMS login.
                if ((application as BenefitApplication).preLogin) {
                    verificationManager.openLoginAuth({
                        // The loading view stays visible until one of the three LoginViewModel
                        // events observed in setViewModel hides it.
                        findViewById<View>(R.id.login_loading).show()
                        loginViewModel.oneKeyLogin(this, it) // Activity
                    }, {
                        openSmsPage()
                    })
                } else {
                    openSmsPage()
                }
                // Sent once per accepted click, whichever login path was taken and before any
                // login result is known.
                TrackingEvent.LOGIN_IN.send()
            } else {
                Toast.makeText(this, R.string.agree_protocol, Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<TextView>(R.id.tv_apply_card).setBlockingOnClickListener {
            WebActivity.launch(this, "https://www.shop.example/invite/form")
            TrackingEvent.LOGIN_CARD.send()
        }
        findViewById<TextView>(R.id.tv_tour).setBlockingOnClickListener { // 游客模式
            val box = findViewById<CheckBox>(R.id.cb_agree_policy)
            if (box.isChecked) {
                openMainPage()
                TrackingEvent.LOGIN_TOUR.send()
            } else {
                Toast.makeText(this, R.string.agree_protocol, Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<TextView>(R.id.tv_privacy_policy).setBlockingOnClickListener {
            WebActivity.launch(this, "https://www.shop.example/protocol/privacy-policy")
        }
        findViewById<TextView>(R.id.tv_service_policy).setBlockingOnClickListener {
            WebActivity.launch(this, "https://www.shop.example/protocol/terms-of-use")
        }

        // Every toggle is saved immediately, so the choice survives leaving the screen.
        findViewById<CheckBox>(R.id.cb_agree_policy).setOnCheckedChangeListener { _, isChecked ->
            defaultStorage.privacyState = isChecked
        }
    }

    private fun setViewModel() {
        loginViewModel.oneKeyLoginEvent.observe(this) {
            // Credentials are stored before MainActivity starts, so the new screen already sees
            // the logged-in state.
            authInfoManager.onLoginSuccess(it.token, it.userId)
            openMainPage()
            findViewById<View>(R.id.login_loading).hide()
        }

        // An unregistered account gets a dialog instead of a login; the user stays on this screen.
        loginViewModel.unRegisterEvent.observe(this) {
            findViewById<View>(R.id.login_loading).hide()
            UnRegisterDialog.newInstance()
                .show(supportFragmentManager, "unRegister")
        }

        loginViewModel.errorEvent.observe(this) {
            findViewById<View>(R.id.login_loading).hide()
        }

    }

    private fun openSmsPage() {
        startSmsForResult.launch(
            Intent(
                this,
                SMSLoginActivity::class.java
            )
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Leaving the login screen with back also closes every other tracked activity, ending the
        // app rather than returning to an earlier screen.
        LifecycleManager.exitAllActivities()
    }

    private fun openMainPage() {
        startActivity(
            Intent(
                this,
                MainActivity::class.java
            )
        )
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }


}
