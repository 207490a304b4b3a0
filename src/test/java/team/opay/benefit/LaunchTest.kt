/*
 * Starts the launcher activity named in the manifest, the way the system would, and prints its
 * visible texts. Without a stored login it must be LoginActivity, show the three entry texts and
 * start nothing else. Once a login is stored, a second launch must start MainActivity.
 */
package team.opay.benefit

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import team.opay.benefit.module.MainActivity
import team.opay.benefit.module.login.LoginActivity

/** The README's start command: the manifest's launcher under BenefitApplication, its screen printed. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Before
    fun startServer() {
        Backend.server
    }

    @Test
    fun launcherShowsLoginThenGoesOnWithAStoredLogin() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BenefitApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        val texts = texts(activity.window.decorView)
        println("${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}")
        assertTrue(activity is LoginActivity)
        assertTrue(texts.containsAll(listOf("Log in with this phone number", "Look around as a guest", "Apply for a card")))
        // nextStarted pops the queue of started intents, so null means the login screen forwarded
        // nowhere.
        assertNull(Backend.nextStarted())

        (activity as LoginActivity).authInfoManager.onLoginSuccess("token", "10001")
        // A new launch makes its check again, now with the stored login.
        Robolectric.buildActivity(launcher, launch).setup()
        assertEquals(MainActivity::class.java.name, Backend.nextStarted()!!.component!!.className)
    }

    /**
     * Collects the text of every visible TextView depth-first, or its hint when the text is empty;
     * a hidden parent drops its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
