/*
 * Builds a NativeToJSBean that echoes the H5 call's method and callback id, so the page can match
 * the answer to its call. It then sends the bean as JSON through callBackToH5; other ad events
 * keep AdListenerAdapter's behaviour.
 */
package com.soltedor.fenvozo.ui.mine.activity

import com.soltedor.fenvozo.ad.AdListenerAdapter
import com.soltedor.network.entity.JSDataBean
import com.soltedor.network.entity.NativeToJSBean
import com.google.gson.Gson

/**
 * Answers the H5 task centre's "ad" call: status 1 once the rewarded ad was watched, 0 when it
 * failed to load.
 */
class OpenAdCallback(
    private val activity: TaskCenterWebActivity,
    private val method: String,
    private val callback: Long
) : AdListenerAdapter() {

    override fun onLoadFailed() {
        callBack(false)
    }

    override fun onAdDismiss() {
        callBack(true)
    }

    private fun callBack(isSuccess: Boolean) {
        val bean = NativeToJSBean<JSDataBean>().apply {
            // The qualified this is needed because inside apply, a plain method or callback would
            // be the bean's own properties.
            method = this@OpenAdCallback.method
            callback = this@OpenAdCallback.callback
            data = JSDataBean().apply {
                status = if (isSuccess) 1 else 0
            }
        }
        activity.callBackToH5(Gson().toJson(bean))
    }
}
