/*
 * Runs an SMS-code login screen. The user first requests a verification code for an 11-character
 * phone number, then submits the phone number, the SMS code and a picture code that is checked on
 * the device. Clicks call into LoginViewModel, and the results come back through its observed
 * events, each of which hides the loading view. A successful code request starts a 60-second
 * countdown and switches the login button to its active look. A successful login stores the token
 * and user id in AuthInfoManager, returns RESULT_OK and finishes, while an unregistered result
 * shows UnRegisterDialog.
 */
package team.opay.benefit.module.login

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_sms_login.*

import team.opay.benefit.R
import team.opay.benefit.base.BaseActivity
import team.opay.benefit.ext.hide
import team.opay.benefit.ext.setBlockingOnClickListener
import team.opay.benefit.ext.show
import team.opay.benefit.manager.AuthInfoManager
import team.opay.benefit.report.TrackingEvent
import team.opay.benefit.util.LogUtil

class SMSLoginActivity : BaseActivity(R.layout.activity_sms_login) {

    @Inject
    lateinit var authInfoManager: AuthInfoManager

    val TAG = SMSLoginActivity::class.java.simpleName
    /**
     * Lazy, so viewModelFactory is read only on first use in setViewModel, which runs after
     * super.onCreate.
     */
    private val loginViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
    }

    private val imm by lazy {
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * One lazily built timer of 60000 ms with 1000 ms ticks, reused on every restart. onTick shows
     * whole seconds by integer division, so 59400 ms left displays 59. onFinish switches to the
     * resend text and is the only place that re-enables the button.
     */
    private val smsCountDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(SMS_TOTAL_TIME, SMS_COUNT_DOWN_INTERVAL) {
            override fun onFinish() {
                LogUtil.e(TAG, "Count down is finished")
                tv_get_sms_code.text = getString(R.string.sms_resend)
                tv_get_sms_code.setTextColor(ContextCompat.getColor(this@SMSLoginActivity, R.color.text_808e9b))
                tv_get_sms_code.isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                LogUtil.e(TAG, "Count down onTick $millisUntilFinished")
                tv_get_sms_code.text = getString(R.string.sms_send_time, (millisUntilFinished / 1000).toString())
                tv_get_sms_code.setTextColor(ContextCompat.getColor(this@SMSLoginActivity, R.color.text_808e9b))
            }
        }
    }

    /**
     * initView styles the login button as inactive before the observers attach, so it starts
     * inactive until a code request succeeds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarMode(true)
        initView()
        bindMotionEvent()
        setViewModel()
    }


    private fun initView() {
        updateLoginView(false)
    }

    private fun bindMotionEvent() {
        tv_get_sms_code.setBlockingOnClickListener {
            requestVerifyCode()
        }

        tv_sms_login.setBlockingOnClickListener {
            smsCodeLogin()
        }
    }

    private fun setViewModel() {
        // A true result starts the countdown and activates the login styling. A false result only
        // shows a toast, and the request button stays enabled.
        loginViewModel.verifyCodeEvent.observe(this, Observer {
            sms_login_loading.hide()
            if (it) {
                startSmsCountDown()

                updateLoginView(true)
            } else {
                Toast.makeText(this, "网络请求错误", Toast.LENGTH_SHORT).show()
            }
        })

        // Records the new session before setting the result and finishing, so the caller sees
        // RESULT_OK only after the token is stored.
        loginViewModel.smsLoginEvent.observe(this, Observer {
            sms_login_loading.hide()
            authInfoManager.onLoginSuccess(it.token, it.userId)

            setResult(Activity.RESULT_OK)
            TrackingEvent.LOGIN_PWD.send()
            finish()
        })

        loginViewModel.unRegisterEvent.observe(this, Observer {
            sms_login_loading.hide()
            UnRegisterDialog.newInstance()
                .show(supportFragmentManager, "unRegister")
        })

        // Errors only clear the loading view here, with no message shown.
        loginViewModel.errorEvent.observe(this, Observer {
            sms_login_loading.hide()
        })
    }

    /**
     * Changes only the text colour and background. The click listener stays attached either way,
     * so the checks in smsCodeLogin are what actually gate a submission.
     */
    private fun updateLoginView(enable: Boolean) {
        if (enable) {
            tv_sms_login.setTextColor(ContextCompat.getColor(this, R.color.text_1e272e))
            tv_sms_login.setBackgroundResource(R.drawable.login_view_bg)
        } else {
            tv_sms_login.setTextColor(ContextCompat.getColor(this, R.color.text_991e272e))
            tv_sms_login.setBackgroundResource(R.drawable.login_view_disable_bg)
        }
    }

    private fun requestVerifyCode() {
        val phone = et_phone.text.toString().trim()
        if (checkPhone(phone)) {
            hideSoftWindow()
            sms_login_loading.show()
            loginViewModel.getVerifyCode(this, phone, "1")
        }
    }


    private fun smsCodeLogin() {
        val phone = et_phone.text.toString().trim()
        val smsCode = et_sms_code.text.toString().trim()
        val picCode = et_pic_code.text.toString().trim()
        // && short-circuits, so only the first failing check shows its toast. For example, a bad
        // phone number hides any SMS-code error.
        if (checkPhone(phone) && checkSmsCode(smsCode) && checkPicCode(picCode)) {
            hideSoftWindow()
            sms_login_loading.show()
            loginViewModel.smsCodeLogin(this, phone, smsCode)
        }
    }

    private fun startSmsCountDown() {
        // Disabled before the timer starts, so a second request is blocked until onFinish enables
        // the button again.
        tv_get_sms_code.isEnabled = false
        smsCountDownTimer.start()
    }

    private fun onCancel() {
        smsCountDownTimer.cancel()
    }

    private fun checkPhone(phone: String): Boolean {
        return when {
            // Checks only the length of the trimmed text, not whether it is all digits. A
            // 10-character entry is rejected, and any 11 characters pass.
            phone.length != PHONE_LENGTH -> {
                Toast.makeText(this, R.string.sms_login_phone_invalid, Toast.LENGTH_SHORT).show()
                return false
            }
            else -> true
        }
    }

    private fun checkSmsCode(smsCode: String): Boolean {
        return when {
            smsCode.isNotEmpty() -> true
            else -> {
                Toast.makeText(this, R.string.sms_login_code_error, Toast.LENGTH_SHORT).show()
                false
            }
        }
    }

    // The entered picture code must match the one currently drawn in the verification view
    private fun checkPicCode(picCode: String): Boolean {
        val result = picCode == pic_code_container.getDynamicVerification()
        if (!result) {
            Toast.makeText(this, R.string.sms_login_pic_code_error, Toast.LENGTH_SHORT).show()
        }
        return result
    }

    private fun hideSoftWindow() {
        val focusedView = currentFocus
        // Hides the keyboard only when some view holds focus, since its window token is needed.
        if (focusedView != null && imm.isActive) {
            imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
    }


    override fun onPause() {
        super.onPause()
        hideSoftWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so its callbacks stop updating views after the activity is
        // destroyed.
        onCancel()
    }

    companion object {
        private const val PHONE_LENGTH = 11
        private const val SMS_TOTAL_TIME = 60 * 1000L
        private const val SMS_COUNT_DOWN_INTERVAL = 1 * 1000L
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }
}
