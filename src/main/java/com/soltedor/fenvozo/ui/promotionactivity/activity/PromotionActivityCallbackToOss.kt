/*
 * Closes the loading indicator, then sends the H5 page a selectFileToOss message whose data
 * carries the given path as file_oss_url, tagged with ossOrderCallBack for the page's reply.
 */
package com.soltedor.fenvozo.ui.promotionactivity.activity

import com.soltedor.network.entity.JSOSSDataBean
import com.soltedor.network.entity.NativeToJSBean
import com.google.gson.Gson

internal fun PromotionActivity.callBackOssFile(originPath: String) {
    dismissLoading()
    val nativeToJSBean = NativeToJSBean<JSOSSDataBean>()
    nativeToJSBean.method = "selectFileToOss"
    nativeToJSBean.callback = ossOrderCallBack
    val data = JSOSSDataBean()
    data.file_oss_url = originPath
    nativeToJSBean.data = data
    val jsonString = Gson().toJson(nativeToJSBean)
    callBackToH5(jsonString)
}
