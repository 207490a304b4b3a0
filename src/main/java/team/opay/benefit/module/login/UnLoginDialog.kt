/*
 * Shows a dialog with two actions. The login button calls LifecycleManager.reLogin, but only while
 * a context is attached. The register button opens an invite form page in WebActivity. Each action
 * sends its own tracking event and then dismisses the dialog.
 */
package team.opay.benefit.module.login

import android.widget.TextView

import team.opay.benefit.R
import team.opay.benefit.base.BaseDialogFragment
import team.opay.benefit.ext.setBlockingOnClickListener
import team.opay.benefit.manager.LifecycleManager
import team.opay.benefit.module.h5.WebActivity
import team.opay.benefit.report.TrackingEvent

class UnLoginDialog : BaseDialogFragment() {

    override fun getLayoutRes() = R.layout.dialog_user_unlogin

    companion object {
        fun newInstance() = UnLoginDialog()
    }


    override fun initView() {

        requireView().findViewById<TextView>(R.id.tv_login_card).setBlockingOnClickListener {
            context?.let { LifecycleManager.reLogin(it) }

            TrackingEvent.DIALOG_LOGIN.send()
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tv_register_card).setBlockingOnClickListener {
            WebActivity.launch(context, "https://www.benefit.example/invite/form")

            TrackingEvent.DIALOG_APPLY.send()
            dismiss()
        }
    }
}
