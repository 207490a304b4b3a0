// Stand-in for the Alibc sign-in SDK, which can't be had here: no Alibc session is ever open, so logout
// succeeds at once.
package com.alibaba.baichuan.trade.biz.login

class AlibcLogin private constructor() {

    fun logout(callback: AlibcLoginCallback) {
        callback.onSuccess(0, null, null)
    }

    companion object {
        private val instance = AlibcLogin()

        @JvmStatic
        fun getInstance() = instance
    }
}
