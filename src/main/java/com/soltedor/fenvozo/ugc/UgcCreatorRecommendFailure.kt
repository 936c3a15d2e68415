/*
 * Logs a failed creator-recommend request, adding BaseConstant.fetchCode's result only when an
 * Exception is passed, then always calls after with null.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.network.entity.CreatorRecommendItem

internal fun reportCreatorRecommendError(
    e: Exception?,
    throwable: Throwable,
    after: (List<CreatorRecommendItem>?) -> Unit,
) {
    val error = if (e != null) BaseConstant.fetchCode(e) else null
    logDebugD("逻辑测试 creatorRecommend 请求失败 ${throwable.message} $error", info = "UgcVideoPlayer")
    after(null)
}
