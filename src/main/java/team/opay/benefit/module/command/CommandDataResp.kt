package team.opay.benefit.module.command

import com.google.gson.annotations.SerializedName

/** The goods the server found for the searched words. */
data class CommandDataResp(
    @SerializedName("goodsList")
    val goodsList: List<Goods>?
) {
    data class Goods(
        @SerializedName("id")
        val id: Long,
        @SerializedName("title")
        val title: String?,
        @SerializedName("price")
        val price: Double
    )
}
