/*
 * Fetches pages of pending and commission orders from the repository and republishes successful
 * results into two LiveData fields for the UI to observe. Each call observes a new repository
 * LiveData under the caller's lifecycle owner, and failed results are dropped without changing
 * either field.
 */
package team.opay.benefit.module.order

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import javax.inject.Inject
import team.opay.benefit.api.ApiResult
import team.opay.benefit.base.BaseViewModel
import team.opay.benefit.bean.net.Order
import team.opay.benefit.bean.net.OrderListReq
import team.opay.benefit.domain.OrderRepository

class OrderListViewModel @Inject constructor(
    private val orderRepository: OrderRepository
) : BaseViewModel() {

    val pendingDataEvent = MutableLiveData<List<Order>>()
    val commissionDataEvent = MutableLiveData<List<Order>>()



    /**
     * Defaults request page 1 with 20 items; each call adds another observer, which stays attached
     * until the owner is destroyed.
     */
    fun getPendingList(lifecycleOwner: LifecycleOwner,pageSize:Int= 20 ,pageNo:Int=1) {
        orderRepository.getPendingList(OrderListReq(pageSize,pageNo)).observe(lifecycleOwner, object : Observer<ApiResult<List<Order>>> {
            override fun onChanged(value: ApiResult<List<Order>>) {
                // postValue lets the result be delivered from any thread; a failed result leaves
                // the previous list in place.
                if (value.isOk()) pendingDataEvent.postValue(value.data)
            }
        })
    }

    fun getCommissionList(lifecycleOwner: LifecycleOwner,pageSize:Int= 20 ,pageNo:Int=1) {
        orderRepository.getCommissionList(OrderListReq(pageSize,pageNo)).observe(lifecycleOwner, object : Observer<ApiResult<List<Order>>> {
            override fun onChanged(value: ApiResult<List<Order>>) {
                if (value.isOk()) commissionDataEvent.postValue(value.data)
            }
        })
    }



}
