/*
 * Root Dagger graph, built by BenefitApplication with the Application bound, so singletons such as
 * AuthInfoManager can take it. Its modules supply the activity and fragment injectors, the API and
 * the view models.
 */
package team.opay.benefit.dagger

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton
import team.opay.benefit.BenefitApplication

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        ActivityBindingModule::class,
        FragmentBindingModule_ContributeBenefitFragment::class,
        FragmentBindingModule_UnLoginDialog::class,
        FragmentBindingModule_UnRegisterDialog::class,
    ]
)
interface AppComponent : AndroidInjector<BenefitApplication> {
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: Application): AppComponent
    }
}
