// Stand-in for the retired kotlin-android-extensions synthetics: the views of res/layout/activity_sms_login.xml
// that `import kotlinx.android.synthetic.main.activity_sms_login.*` gives SMSLoginActivity.
package kotlinx.android.synthetic.main.activity_sms_login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import team.opay.benefit.R
import team.opay.benefit.widget.PicCodeView

/**
 * Looks up the view on every access; the real synthetics cache it per activity.
 */
val Activity.et_phone: EditText get() = findViewById(R.id.et_phone)
val Activity.et_sms_code: EditText get() = findViewById(R.id.et_sms_code)
val Activity.et_pic_code: EditText get() = findViewById(R.id.et_pic_code)
val Activity.tv_get_sms_code: TextView get() = findViewById(R.id.tv_get_sms_code)
val Activity.tv_sms_login: TextView get() = findViewById(R.id.tv_sms_login)
val Activity.sms_login_loading: View get() = findViewById(R.id.sms_login_loading)
val Activity.pic_code_container: PicCodeView get() = findViewById(R.id.pic_code_container)
