/*
 * Forwards share info to onSuccess when the response code is 0 and data is present.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.ShareResultEntity

suspend fun seriesShareInfoSuccess(response: ResponseResult<ShareResultEntity>, onSuccess: (ShareResultEntity) -> Unit) {
    if (response.code == 0 && response.data != null) {
        val data: ShareResultEntity = response.data!!
        response.info
        onSuccess(data)
    } else {
        // Any other response produces no callback.
        response.code
        response.msg.length
    }
}
