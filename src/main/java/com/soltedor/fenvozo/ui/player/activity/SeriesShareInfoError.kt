/*
 * Reads the code and message of a failed share info request through BaseConstant.fetchCode.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant

/**
 * 剧集分享信息请求异常处理。
 */
class SeriesShareInfoError(
    private val exception: Exception?,
    private val e: Throwable
) {
    suspend operator fun invoke() {
        exception?.let { BaseConstant.fetchCode(it) }
        e.message
    }
}
