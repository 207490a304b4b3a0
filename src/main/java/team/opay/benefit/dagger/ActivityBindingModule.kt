/*
 * Lists the activities that get their own Dagger subcomponent. Only these can call
 * AndroidInjection.inject; any other activity that tries fails with no injector factory bound.
 */
package team.opay.benefit.dagger

import dagger.Module
import dagger.android.ContributesAndroidInjector
import team.opay.benefit.module.MainActivity
import team.opay.benefit.module.login.SMSLoginActivity

// LoginActivity and OrderListActivity have their kept ActivityBindingModule_* modules.
@Module(includes = [ActivityBindingModule_LoginActivity::class, ActivityBindingModule_OrderListActivity::class])
abstract class ActivityBindingModule {
    @ContributesAndroidInjector
    abstract fun smsLoginActivity(): SMSLoginActivity

    @ContributesAndroidInjector
    abstract fun mainActivity(): MainActivity
}
