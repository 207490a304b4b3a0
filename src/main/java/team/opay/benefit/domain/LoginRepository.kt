/*
 * Turns each login API call into LiveData through toLiveData. Each method sends its request at
 * once and returns a fresh LiveData that later gets exactly one answer.
 */
package team.opay.benefit.domain

import javax.inject.Inject
import team.opay.benefit.api.BenefitApi
import team.opay.benefit.api.toLiveData
import team.opay.benefit.bean.net.OneKeyLoginReq
import team.opay.benefit.bean.net.SmsCodeLoginReq
import team.opay.benefit.bean.net.VerifyCodeReq

class LoginRepository @Inject constructor(private val api: BenefitApi) {

    fun oneKeyLogin(req: OneKeyLoginReq) = api.oneKeyLogin(req).toLiveData()

    fun getVerifyCode(req: VerifyCodeReq) = api.getVerifyCode(req).toLiveData()

    fun smsCodeLogin(req: SmsCodeLoginReq) = api.smsCodeLogin(req).toLiveData()

    fun logout() = api.logout().toLiveData()
}
