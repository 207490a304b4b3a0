/*
 * Gson model of a one-key login reply: a non-null token and a nullable userId.
 */
package team.opay.benefit.bean.net

import com.google.gson.annotations.SerializedName

data class OneKeyLoginRsp(
    @SerializedName("token")
    val token: String,
    @SerializedName("userId")
    val userId: String?,
)
