/*
 * Gson model of one order, read from the JSON keys in its annotations and also Parcelable, so it
 * can be put in a Bundle or Intent.
 */
package team.opay.benefit.bean.net

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Order(
    @SerializedName("id")
    val id: Long,
    @SerializedName("goodsPic")
    val goodsPic: String,
    @SerializedName("goodsTitle")
    val goodsTitle: String,
    @SerializedName("orderSn")
    val orderSn: String,
    @SerializedName("channel")
    val channel: Int,
    @SerializedName("orderTime")
    val orderTime: String,
    @SerializedName("commissionAmount")
    val commissionAmount: Double,
    @SerializedName("userPayAmount")
    val userPayAmount: Double
) : Parcelable
