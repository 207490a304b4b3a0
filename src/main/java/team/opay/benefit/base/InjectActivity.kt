/*
 * Activity base that has Dagger fill its fields, including the ViewModelFactory its subclasses
 * use, and that serves as the injector for its fragments.
 */
package team.opay.benefit.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import team.opay.benefit.dagger.ViewModelFactory

abstract class InjectActivity(@LayoutRes layoutId: Int) : FragmentActivity(layoutId), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate, since restored fragments attach there and ask this activity
        // for dispatchingAndroidInjector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
}
