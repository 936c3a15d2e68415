/*
 * Checks an unlock response and calls onSuccess or onFailed.
 */
package com.soltedor.fenvozo.ui.reader.model.data

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity

/**
 * 小说阅读 - 解锁数据成功
 */
internal fun storyUnlockSuccess(
    data: ResponseResult<EmptyEntity>,
    map: Map<String, String>,
    onSuccess: () -> Unit,
    onFailed: (String) -> Unit
) {
    // Success needs code 0 and non-null data. For example, code 3 with an empty msg sends "3-data
    // is null" to onFailed.
    if (data.code == 0 && data.data != null) {
        BookApi.log("「storyUnlock success $map」")
        onSuccess.invoke()
    } else {
        onFailed.invoke("${data.code}-${data.msg.ifEmpty { "data is null" }}")
    }
}
