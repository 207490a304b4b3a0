/*
 * Gson model of one brand; each property reads the JSON key named in its annotation.
 */
package team.opay.benefit.bean.net

import com.google.gson.annotations.SerializedName

data class BrandItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("imgUrl")
    val imgUrl: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
)
