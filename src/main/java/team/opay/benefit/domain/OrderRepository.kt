/*
 * Sends the pending or commission order list request at once and returns LiveData that gets one
 * ApiResult, possibly a failed one.
 */
package team.opay.benefit.domain

import javax.inject.Inject
import team.opay.benefit.api.BenefitApi
import team.opay.benefit.api.toLiveData
import team.opay.benefit.bean.net.OrderListReq

class OrderRepository @Inject constructor(private val api: BenefitApi) {

    fun getPendingList(req: OrderListReq) = api.getPendingList(req).toLiveData()

    fun getCommissionList(req: OrderListReq) = api.getCommissionList(req).toLiveData()
}
