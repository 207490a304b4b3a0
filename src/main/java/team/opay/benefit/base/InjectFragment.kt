/*
 * Fragment base that gets its fields, including the ViewModelFactory, from Dagger on attach, and
 * that serves as the injector for its child fragments such as dialogs.
 */
package team.opay.benefit.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import team.opay.benefit.dagger.ViewModelFactory

abstract class InjectFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        // Fields are set before super.onAttach, so they are ready by onCreate and onViewCreated.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
}
