/*
 * Wraps each server answer as a code, an optional message and an optional payload. isOk holds only
 * for code 0, so NETWORK_ERROR and the HTTP status codes that toLiveData puts in all count as
 * failures.
 */
package team.opay.benefit.api

import com.google.gson.annotations.SerializedName

data class ApiResult<T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: T?
) {
    fun isOk() = code == SUCCESS

    companion object {
        const val SUCCESS = 0
        /** No answer from the server. */
        const val NETWORK_ERROR = -1
    }
}
