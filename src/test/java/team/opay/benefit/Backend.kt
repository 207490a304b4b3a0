package team.opay.benefit

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import java.io.File
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import team.opay.benefit.dagger.AppModule
import team.opay.benefit.module.login.LoginActivity
import team.opay.benefit.module.login.LoginViewModel

/** The stand-in backend, started once and set as the app's server, and what the tests share. */
object Backend {
    /** Registered, with orders in stubs/backend/data.csv. */
    const val PHONE = "13800000001"
    const val UNREGISTERED_PHONE = "13900000000"

    val server: BackendServer by lazy {
        BackendServer(File("stubs/backend/data.csv")).also { System.setProperty(AppModule.BASE_URL_PROPERTY, it.url) }
    }

    /** Runs the main looper until [done] while the server answers on its own threads. */
    fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Gives a request whose answer changes nothing time to be answered. */
    fun settle() {
        val end = System.currentTimeMillis() + 300
        await { System.currentTimeMillis() > end }
    }

    /** Asks the server for an SMS code for [phone] through [login] and reads it from the outbox. */
    fun sendCode(activity: LoginActivity, login: LoginViewModel, phone: String): String {
        server.outbox.remove(phone)
        login.getVerifyCode(activity, phone, "1")
        await { login.verifyCodeEvent.value == true }
        return server.outbox.getValue(phone)
    }

    /** Logs [PHONE] in with an SMS code through the app's LoginViewModel and stores the login. */
    fun logIn(activity: LoginActivity): LoginViewModel {
        val login = ViewModelProvider(activity, activity.viewModelFactory)[LoginViewModel::class.java]
        login.smsCodeLogin(activity, PHONE, sendCode(activity, login, PHONE))
        await { login.smsLoginEvent.value != null }
        activity.authInfoManager.onLoginSuccess(login.smsLoginEvent.value!!.token, login.smsLoginEvent.value!!.userId)
        return login
    }

    /** Lets the blocking click listeners take the next tap. */
    fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

/** Taps the view [id] below this one, once the blocking click listeners take a tap again. */
fun View.tap(id: Int) {
    Backend.pause()
    findViewById<View>(id).performClick()
}

fun Activity.tap(id: Int) = window.decorView.tap(id)
