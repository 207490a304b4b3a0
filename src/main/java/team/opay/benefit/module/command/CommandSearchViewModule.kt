/*
 * Exposes search of goods by command words to the UI, handing the repository's LiveData of API
 * results straight through with no transformation or caching.
 */
package team.opay.benefit.module.command

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import team.opay.benefit.api.ApiResult
import team.opay.benefit.base.BaseViewModel

class CommandSearchViewModule @Inject constructor(
    private val commandRepository: CommandSearchRepository
) : BaseViewModel() {

    fun getCommandGoods(words: String): MutableLiveData<ApiResult<CommandDataResp>> {
        return commandRepository.getCommandGoods(words)
    }

}
