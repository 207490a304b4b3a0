/*
 * Declares the server endpoints as Retrofit calls, each answering with an ApiResult, and turns
 * such a call into LiveData. The repositories wrap every method with toLiveData, so a request goes
 * out as soon as a repository method runs. Its single answer reaches observers later, on the main
 * thread.
 */
package team.opay.benefit.api

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import team.opay.benefit.bean.net.OneKeyLoginReq
import team.opay.benefit.bean.net.OneKeyLoginRsp
import team.opay.benefit.bean.net.Order
import team.opay.benefit.bean.net.OrderListReq
import team.opay.benefit.bean.net.SmsCodeLoginReq
import team.opay.benefit.bean.net.SmsCodeLoginRsp
import team.opay.benefit.bean.net.VerifyCodeReq
import team.opay.benefit.module.command.CommandDataResp

interface BenefitApi {
    @POST("login/oneKey")
    fun oneKeyLogin(@Body req: OneKeyLoginReq): Call<ApiResult<OneKeyLoginRsp>>

    @POST("login/verifyCode")
    fun getVerifyCode(@Body req: VerifyCodeReq): Call<ApiResult<Boolean>>

    @POST("login/sms")
    fun smsCodeLogin(@Body req: SmsCodeLoginReq): Call<ApiResult<SmsCodeLoginRsp>>

    @POST("logout")
    fun logout(): Call<ApiResult<Boolean>>

    @POST("order/pending")
    fun getPendingList(@Body req: OrderListReq): Call<ApiResult<List<Order>>>

    @POST("order/commission")
    fun getCommissionList(@Body req: OrderListReq): Call<ApiResult<List<Order>>>

    @GET("command/goods")
    fun getCommandGoods(@Query("words") words: String): Call<ApiResult<CommandDataResp>>
}

/** Sends the call; the LiveData gets its answer, or a non-ok result when it fails. */
fun <T> Call<ApiResult<T>>.toLiveData(): MutableLiveData<ApiResult<T>> {
    val liveData = MutableLiveData<ApiResult<T>>()
    // enqueue runs the request on OkHttp's threads, so results go through postValue; observers see
    // nothing until the main thread delivers the value.
    enqueue(object : Callback<ApiResult<T>> {
        override fun onResponse(call: Call<ApiResult<T>>, response: Response<ApiResult<T>>) {
            // A non-2xx answer has a null body, so the HTTP status and message take its place; a
            // 401 becomes ApiResult(401, message, null), which isOk rejects.
            liveData.postValue(response.body() ?: ApiResult(response.code(), response.message(), null))
        }

        override fun onFailure(call: Call<ApiResult<T>>, t: Throwable) {
            // No connection, timeouts and bodies Gson cannot parse all end here as NETWORK_ERROR,
            // carrying the exception's message, which may be null.
            liveData.postValue(ApiResult(ApiResult.NETWORK_ERROR, t.message, null))
        }
    })
    return liveData
}
