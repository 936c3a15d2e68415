package com.soltedor.fenvozo.ui.reader.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.ui.reader.model.data.BookApi
import com.soltedor.network.entity.HandleResultEntity

fun storyCollectSuccess(
    response: ResponseResult<List<HandleResultEntity>>,
    successMap: Map<String, String>,
    failMap: Map<String, String>,
    fragment: BookShelfItemFragment,
    isCollect: Int
) {
    // Success needs code 0 and non-null data; otherwise only a log, and loading is not dismissed.
    if (response.code == 0 && response.data != null) {
        BookApi.log("「storyCollect success $successMap」")
        fragment.dismissLoading()
        fragment.updateCollectState(response.data!!.toMutableList(), isCollect)
    } else {
        // An empty server message is logged as "data is null".
        BookApi.log("「storyCollect failed $failMap」-> ${response.code} ${response.msg.ifEmpty { "data is null" }}")
    }
}
