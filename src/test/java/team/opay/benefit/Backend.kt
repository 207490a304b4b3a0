package team.opay.benefit

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import java.io.File
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import team.opay.benefit.dagger.AppModule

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

    /** Lets the blocking click listeners take the next tap. */
    fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}
