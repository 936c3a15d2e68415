/*
 * Turns an unlock failure into a "code-message" string. The code comes from
 * BaseConstant.fetchCode(e), or is -999 when e is null.
 */
package com.soltedor.fenvozo.ui.reader.model.data

import com.soltedor.base.constant.BaseConstant

/**
 * 小说阅读 - 解锁数据失败
 */
internal fun storyUnlockFailure(
    e: Exception?,
    t: Throwable,
    onFailed: (String) -> Unit
) {
    onFailed.invoke("${if (e != null) BaseConstant.fetchCode(e) else -999}-${t.message.orEmpty()}")
}
