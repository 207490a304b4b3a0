/*
 * Sends the command search with the words as a query parameter and returns LiveData that gets one
 * ApiResult with the goods, or a failed one.
 */
package team.opay.benefit.module.command

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import team.opay.benefit.api.ApiResult
import team.opay.benefit.api.BenefitApi
import team.opay.benefit.api.toLiveData

class CommandSearchRepository @Inject constructor(private val api: BenefitApi) {

    fun getCommandGoods(words: String): MutableLiveData<ApiResult<CommandDataResp>> =
        api.getCommandGoods(words).toLiveData()
}
