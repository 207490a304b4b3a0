/*
 * Covers the login screen: the consent checkbox gating login and tour, one-key login ending in the
 * main screen, an unregistered phone, or the SMS page, and the policy links and back press. The
 * one-key outcome is steered through the onekey.phone system property, which the OneKeyLogin stub
 * reads on every call. The class callbacks set that property before any test runs and clear it
 * afterwards.
 */
package team.opay.benefit

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import onekey.OneKeyLogin
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import team.opay.benefit.Backend.await
import team.opay.benefit.Backend.nextStarted
import team.opay.benefit.module.MainActivity
import team.opay.benefit.module.h5.WebActivity
import team.opay.benefit.module.login.LoginActivity
import team.opay.benefit.module.login.SMSLoginActivity

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    companion object {
        /** The one-key stand-in has a phone from the start, so BenefitApplication sets preLogin. */
        @JvmStatic
        @BeforeClass
        fun givePhone() {
            // Because OneKeyLogin reads this property on each call, a test can change it mid-run
            // and the next tap sees the new phone.
            System.setProperty(OneKeyLogin.PHONE_PROPERTY, Backend.PHONE)
        }

        @JvmStatic
        @AfterClass
        fun takePhone() {
            // System properties are JVM-wide, so clearing them keeps this phone out of later test
            // classes.
            System.clearProperty(OneKeyLogin.PHONE_PROPERTY)
        }
    }

    @Before
    fun setUp() {
        Backend.server
    }

    /**
     * Robolectric's setup() runs create, start, postCreate, resume and visible, so the returned
     * activity has its views laid out and clickable.
     */
    private fun start() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun consentIsSavedRestoredAndRequired() {
        val activity = start()
        // Both entries must refuse with the agree_protocol toast while the box is unchecked;
        // resetting first stops the first tap's toast from satisfying the second check.
        for (id in listOf(R.id.tv_login, R.id.tv_tour)) {
            ShadowToast.reset()
            activity.tap(id)
            assertEquals(activity.getString(R.string.agree_protocol), ShadowToast.getTextOfLatestToast())
        }
        // Neither refused tap may have launched an activity.
        assertNull(nextStarted())

        activity.tap(R.id.cb_agree_policy)
        // A second, fresh LoginActivity must show the box checked, so the consent outlives the
        // instance that recorded it.
        val restarted = start()
        assertTrue(restarted.findViewById<CheckBox>(R.id.cb_agree_policy).isChecked)
        restarted.tap(R.id.tv_tour)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun oneKeyLogin() {
        val activity = start()
        activity.tap(R.id.cb_agree_policy)
        activity.tap(R.id.tv_login)
        // The login ends asynchronously, so the test waits on isLogin before checking that
        // MainActivity was started.
        await { activity.authInfoManager.isLogin }
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        // Robolectric's ShadowLog keeps android.util.Log calls, so this checks that a LOGIN_IN
        // message was logged under the TrackingEvent tag.
        assertTrue(ShadowLog.getLogsForTag("TrackingEvent").any { it.msg == "LOGIN_IN" })

        // Takes effect on the next tap: the login goes ahead with a phone the test expects to be
        // answered by the "unRegister" dialog.
        System.setProperty(OneKeyLogin.PHONE_PROPERTY, Backend.UNREGISTERED_PHONE)
        activity.tap(R.id.tv_login)
        await { activity.supportFragmentManager.findFragmentByTag("unRegister") != null }
        // After that refusal the loading view must be hidden again.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.login_loading).visibility)

        // The auth request fails: the SMS page opens instead.
        System.clearProperty(OneKeyLogin.PHONE_PROPERTY)
        // Without the property, the stub's openAuth calls onFail.
        activity.tap(R.id.tv_login)
        val sms = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SMSLoginActivity::class.java.name, sms.intent.component!!.className)
        // Restores the phone set in givePhone for the tests that run after this one.
        System.setProperty(OneKeyLogin.PHONE_PROPERTY, Backend.PHONE)
    }

    @Test
    fun linksOpenWebPages() {
        val activity = start()
        val pages = mapOf(
            R.id.tv_apply_card to "https://www.shop.example/invite/form",
            R.id.tv_privacy_policy to "https://www.shop.example/protocol/privacy-policy",
            R.id.tv_service_policy to "https://www.shop.example/protocol/terms-of-use",
        )
        for ((id, url) in pages) {
            activity.tap(id)
            // The activity is built from the launched intent, so the intent's extras reach
            // WebActivity.
            val web = Robolectric.buildActivity(WebActivity::class.java, nextStarted()).setup().get()
            // Assumes WebActivity's content root holds the WebView as its first child.
            val webView = web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
            // The shadow records the argument of the last loadUrl call.
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
        }
        // A null context must launch nothing.
        WebActivity.launch(null, "https://www.shop.example/")
        assertNull(nextStarted())
    }

    @Test
    fun backFinishesEveryActivity() {
        val activity = start()
        // A MainActivity is opened alongside, so the check covers an activity other than the one
        // receiving the back press.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertTrue(main.isFinishing)
    }
}
