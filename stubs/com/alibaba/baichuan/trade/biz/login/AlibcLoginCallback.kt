// Stand-in for the Alibc sign-in SDK's callback, which can't be had here.
package com.alibaba.baichuan.trade.biz.login

interface AlibcLoginCallback {
    fun onSuccess(p0: Int, p1: String?, p2: String?)

    fun onFailure(code: Int, msg: String?)
}
