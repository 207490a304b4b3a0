/*
 * Dialog that SMSLoginActivity shows when the login result reports the phone number as
 * unregistered. Its single button opens the invite form page in WebActivity and dismisses the
 * dialog, without sending any tracking event.
 */
package team.opay.benefit.module.login

import android.widget.TextView

import team.opay.benefit.R
import team.opay.benefit.base.BaseDialogFragment
import team.opay.benefit.ext.setBlockingOnClickListener
import team.opay.benefit.module.h5.WebActivity

class UnRegisterDialog : BaseDialogFragment() {

    override fun getLayoutRes() = R.layout.dialog_user_unregister

    companion object {
        fun newInstance() = UnRegisterDialog()
    }


    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_register_card).setBlockingOnClickListener {
            WebActivity.launch(context, "https://www.benefit.example/invite/form")

            dismiss()
        }
    }
}
