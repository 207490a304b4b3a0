/*
 * Exposes the login flows to the UI as LiveData events. Each public method builds a request, calls
 * LoginRepository, observes the returned LiveData with the caller's LifecycleOwner, and routes the
 * ApiResult into one event field. Successful results post their data to that operation's event.
 * Failures post to unRegisterEvent for code 8005 and to errorEvent otherwise. Logout also signs
 * out of the Alibaba Baichuan session when the server returns true.
 */
package team.opay.benefit.module.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback

import javax.inject.Inject

import team.opay.benefit.api.ApiResult
import team.opay.benefit.base.BaseViewModel
import team.opay.benefit.bean.net.OneKeyLoginReq
import team.opay.benefit.bean.net.OneKeyLoginRsp
import team.opay.benefit.bean.net.SmsCodeLoginReq
import team.opay.benefit.bean.net.SmsCodeLoginRsp
import team.opay.benefit.bean.net.VerifyCodeReq
import team.opay.benefit.domain.LoginRepository
import team.opay.benefit.util.LogUtil

class LoginViewModel @Inject constructor(
    private val loginRepository: LoginRepository
) : BaseViewModel() {


    val verifyCodeEvent = MutableLiveData<Boolean>()
    val smsLoginEvent = MutableLiveData<SmsCodeLoginRsp>()
    val oneKeyLoginEvent = MutableLiveData<OneKeyLoginRsp>()
    val logoutEvent = MutableLiveData<Boolean>()
    val unRegisterEvent = MutableLiveData<Unit>()
    val errorEvent = MutableLiveData<Unit>()

    fun oneKeyLogin(lifecycleOwner: LifecycleOwner, oneKeyToken: String) {
        // Observation is bound to lifecycleOwner, so results that arrive after the owner is
        // destroyed are not delivered.
        loginRepository.oneKeyLogin(OneKeyLoginReq(oneKeyToken)).observe(lifecycleOwner, Observer {
            handlerLoginData(it, oneKeyLoginEvent)
        })

    }

    fun getVerifyCode(lifecycleOwner: LifecycleOwner, mobile: String, sendType: String) {
        loginRepository.getVerifyCode(VerifyCodeReq(mobile, sendType))
            .observe(lifecycleOwner, Observer {
                handlerLoginData(it, verifyCodeEvent)
            })
    }


    fun smsCodeLogin(lifecycleOwner: LifecycleOwner, mobile: String, verifyCode: String) {
        loginRepository.smsCodeLogin(SmsCodeLoginReq(mobile, verifyCode))
            .observe(lifecycleOwner, Observer {
                handlerLoginData(it, smsLoginEvent)
            })
    }

    fun logout(lifecycleOwner: LifecycleOwner) {
        loginRepository.logout().observe(lifecycleOwner, Observer {
            if (it.isOk()) {
                // Only a data value of exactly true triggers the Baichuan logout. False or null
                // skips it, but the value is still posted to logoutEvent.
                if (it.data == true) {
                    AlibcLogin.getInstance().logout(object : AlibcLoginCallback {
                        override fun onSuccess(p0: Int, p1: String?, p2: String?) {
                            LogUtil.d("Alibc", "阿里百川退出成功")
                        }

                        override fun onFailure(code: Int, msg: String?) {
                            LogUtil.d(
                                "Alibc",
                                "阿里百川退出失败: code:" + code + "  msg:" + msg + "\""
                            )

                        }

                    })
                }
                // Posted without waiting for the Baichuan callbacks, which only log their outcome.
                logoutEvent.postValue(it.data)
            } else {
                errorEvent.postValue(Unit)
            }

        })
    }

    /**
     * The type parameter T ties the result's data type to the target LiveData, for example
     * ApiResult<Boolean> to verifyCodeEvent.
     */
    private fun <T> handlerLoginData(apiResult: ApiResult<T>, liveData: MutableLiveData<T>) {
        if (apiResult.isOk()) {
            // The data may be null and is posted as it is. postValue lets the result arrive from
            // any thread.
            liveData.postValue(apiResult.data)
        } else {
            // For example, code 8005 posts only to unRegisterEvent, while any other failure code,
            // such as 500, posts to errorEvent.
            when (apiResult.code) {
                8005 -> {
                    unRegisterEvent.postValue(Unit)
                }

                else -> {
                    errorEvent.postValue(Unit)
                }
            }
        }
    }
}
