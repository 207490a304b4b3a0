/*
 * JSON body of login/oneKey, holding just the token field.
 */
package team.opay.benefit.bean.net

import com.google.gson.annotations.SerializedName

data class OneKeyLoginReq(
    @SerializedName("token")
    val token: String
)
