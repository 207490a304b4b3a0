/*
 * Base dialog that injects itself on attach and inflates getLayoutRes without attaching the view
 * to the container. It calls initView once the view exists, so subclasses find their views there.
 */
package team.opay.benefit.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import dagger.android.support.AndroidSupportInjection

abstract class BaseDialogFragment : DialogFragment() {

    @LayoutRes
    abstract fun getLayoutRes(): Int

    /** Binds the views once the layout is inflated. */
    abstract fun initView()

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the injected fields are set before onCreate
        // and initView run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }
}
