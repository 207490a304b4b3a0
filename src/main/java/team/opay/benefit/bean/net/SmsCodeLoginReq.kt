/*
 * JSON body of login/sms: the phone number and the code sent to it.
 */
package team.opay.benefit.bean.net

import com.google.gson.annotations.SerializedName

data class SmsCodeLoginReq(
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("verifyCode")
    val verifyCode: String
)
