/*
 * Invokes onSuccess only when the code is 0 and data is non-null; other responses are ignored
 * without any callback.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.SeriesDetailEntity

fun handleSeriesInfoResponse(
    response: ResponseResult<SeriesDetailEntity>,
    onSuccess: (SeriesDetailEntity) -> Unit
) {
    if (response.code == 0 && response.data != null) {
        onSuccess(response.data!!)
    }
}
