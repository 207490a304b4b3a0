/*
 * JSON body of login/verifyCode: the phone number and a sendType string.
 */
package team.opay.benefit.bean.net

import com.google.gson.annotations.SerializedName

data class VerifyCodeReq(
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("sendType")
    val sendType: String
)
