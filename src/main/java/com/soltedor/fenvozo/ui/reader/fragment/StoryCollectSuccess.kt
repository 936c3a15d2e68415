/*
 * Applies a story-collect response to the fragment: success logs successMap and passes the results
 * and isCollect on, while failure logs failMap.
 */
package com.soltedor.fenvozo.ui.reader.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.ui.reader.model.data.BookApi
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.HandleResultEntity

fun storyCollectSuccess(
    response: ResponseResult<List<HandleResultEntity>>,
    successMap: Map<String, String>,
    failMap: Map<String, String>,
    fragment: BookShelfItemFragment,
    isCollect: Int
) {
    // Success needs code 0 and non-null data; otherwise the failure is logged, the loading closed
    // and the server's message shown.
    if (response.code == 0 && response.data != null) {
        BookApi.log("「storyCollect success $successMap」")
        fragment.dismissLoading()
        // The !! relies on the null check above, and the results are copied into a new mutable
        // list.
        fragment.updateCollectState(response.data!!.toMutableList(), isCollect)
    } else {
        // An empty message is replaced only in the log; the toast still gets the raw message.
        BookApi.log("「storyCollect failed $failMap」-> ${response.code} ${response.msg.ifEmpty { "data is null" }}")
        fragment.dismissLoading()
        ToastUtils.showByCustomView(response.msg, false)
    }
}
