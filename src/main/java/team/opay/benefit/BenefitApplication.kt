/*
 * Builds the Dagger graph and injects itself at start, then registers the activity tracker and
 * stores the result of the carrier pre-login check, which runs once per process.
 */
package team.opay.benefit

import android.app.Application
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import onekey.OneKeyLogin
import team.opay.benefit.dagger.DaggerAppComponent
import team.opay.benefit.manager.LifecycleManager

class BenefitApplication : Application(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /** Whether one-key login can be offered: the carrier SDK's pre-login check at start. */
    var preLogin = false

    override fun onCreate() {
        super.onCreate()
        // Runs before any activity exists, so androidInjector is set by the time InjectActivity
        // calls AndroidInjection.inject.
        DaggerAppComponent.factory().create(this).inject(this)
        registerActivityLifecycleCallbacks(LifecycleManager)
        preLogin = OneKeyLogin.preLogin()
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
