/*
 * Tracks each activity from its creation until its destruction, so it can finish them all. reLogin
 * finishes every tracked activity, then starts LoginActivity on a cleared new task.
 */
package team.opay.benefit.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import team.opay.benefit.module.login.LoginActivity

/** Knows every open activity through the callbacks that BenefitApplication registers. */
object LifecycleManager : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()

    fun exitAllActivities() {
        // Iterates over a copy, so removals made by onActivityDestroyed cannot change the list
        // during the loop.
        activities.toList().forEach { it.finish() }
    }

    /** Opens the login screen on a fresh task and finishes the rest. */
    fun reLogin(context: Context) {
        exitAllActivities()
        // NEW_TASK lets a non-activity context start it, and CLEAR_TASK drops whatever is left of
        // the old task.
        context.startActivity(
            Intent(context, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
