/*
 * Gson model of an SMS-code login reply, with the same fields as OneKeyLoginRsp but also
 * Parcelable.
 */
package team.opay.benefit.bean.net

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SmsCodeLoginRsp(
    @SerializedName("token")
    val token: String,
    @SerializedName("userId")
    val userId: String?
) : Parcelable
