/*
 * Gson model asking for one page of orders, given as pageSize and pageNo.
 */
package team.opay.benefit.bean.net

import com.google.gson.annotations.SerializedName

data class OrderListReq (
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("pageNo")
    val pageNo: Int
)
