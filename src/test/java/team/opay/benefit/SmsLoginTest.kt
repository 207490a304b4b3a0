/*
 * Covers SMS login: the whole flow started from the login screen, inputs refused before any
 * request, and an unregistered phone followed by the resend countdown. fillIn takes the code the
 * backend stub leaves in its outbox in place of a real SMS, and reads the picture code from the
 * PicCodeView. Each login is a tap on tv_sms_login followed by a wait for its outcome.
 */
package team.opay.benefit

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import team.opay.benefit.Backend.await
import team.opay.benefit.module.MainActivity
import team.opay.benefit.module.login.LoginActivity
import team.opay.benefit.module.login.SMSLoginActivity
import team.opay.benefit.widget.PicCodeView

@RunWith(RobolectricTestRunner::class)
class SmsLoginTest {

    @Before
    fun setUp() {
        Backend.server
    }

    /**
     * With no intent, Robolectric builds a default one for SMSLoginActivity.
     */
    private fun start(intent: Intent? = null) = Robolectric.buildActivity(SMSLoginActivity::class.java, intent).setup().get()

    private fun SMSLoginActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Types [phone], asks for a code (the button is disabled for the countdown) and types it with the drawn picture code. */
    private fun SMSLoginActivity.fillIn(phone: String) {
        // Clears any earlier code for this phone, so the code read below comes from this request.
        Backend.server.outbox.remove(phone)
        type(R.id.et_phone, phone)
        tap(R.id.tv_get_sms_code)
        // The button turns disabled once the countdown starts; after that, getValue expects a code
        // for the phone in the outbox and throws if there is none.
        await { !findViewById<View>(R.id.tv_get_sms_code).isEnabled }
        type(R.id.et_sms_code, Backend.server.outbox.getValue(phone))
        // The expected picture code comes from the view itself, since it is drawn at runtime.
        type(R.id.et_pic_code, findViewById<PicCodeView>(R.id.pic_code_container).getDynamicVerification())
    }

    @Test
    fun smsLoginFromTheLoginScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.tap(R.id.cb_agree_policy)
        login.tap(R.id.tv_login)
        // No test here sets onekey.phone, so one-key login fails and the login screen starts the
        // SMS page for a result.
        val request = shadowOf(login).nextStartedActivityForResult

        val sms = start(request.intent)
        sms.fillIn(Backend.PHONE)
        sms.tap(R.id.tv_sms_login)
        await { sms.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(sms).resultCode)
        assertTrue(sms.authInfoManager.isLogin)

        // Feeds RESULT_OK back to the login screen, which must then open MainActivity.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, Backend.nextStarted()!!.component!!.className)
    }

    @Test
    fun refusedInputsSendNothing() {
        val sms = start()
        /** The tap shows [toast] and sends nothing: no request, so no loading view. */
        fun refuses(button: Int, toast: Int) {
            sms.tap(button)
            assertEquals(sms.getString(toast), ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, sms.findViewById<View>(R.id.sms_login_loading).visibility)
        }
        // Ten digits, which the screen must reject as an invalid phone.
        sms.type(R.id.et_phone, "1380000000")
        refuses(R.id.tv_get_sms_code, R.string.sms_login_phone_invalid)
        refuses(R.id.tv_sms_login, R.string.sms_login_phone_invalid)
        sms.type(R.id.et_phone, Backend.PHONE)
        refuses(R.id.tv_sms_login, R.string.sms_login_code_error)
        sms.type(R.id.et_sms_code, "123456")
        // The test expects "0000" to be refused as the picture code.
        sms.type(R.id.et_pic_code, "0000")
        refuses(R.id.tv_sms_login, R.string.sms_login_pic_code_error)
        // None of the refused taps may close the screen.
        assertFalse(sms.isFinishing)
    }

    @Test
    fun unregisteredPhoneAndCountdown() {
        val sms = start()
        sms.fillIn(Backend.UNREGISTERED_PHONE)
        sms.tap(R.id.tv_sms_login)
        await { sms.supportFragmentManager.findFragmentByTag("unRegister") != null }

        // Advances the main looper 60 seconds, so the countdown completes and the button must be
        // enabled again with the resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        val button = sms.findViewById<TextView>(R.id.tv_get_sms_code)
        assertTrue(button.isEnabled)
        assertEquals(sms.getString(R.string.sms_resend), button.text.toString())
    }
}
