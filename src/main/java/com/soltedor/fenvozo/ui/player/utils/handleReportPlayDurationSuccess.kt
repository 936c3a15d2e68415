/*
 * Checks a play-duration report response for code 0 with non-null data, reads its fields either
 * way and returns nothing.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult

fun handleReportPlayDurationSuccess(response: ResponseResult<*>) {
    if (response.code == 0 && response.data != null) {
        response.info
    } else {
        response.code
        response.msg.length
    }
}
