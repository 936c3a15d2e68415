/*
 * Sorts a recommendation response into one of three callbacks: a found series, no series, or
 * failure.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.RecommendEntity

inline fun recommendSeriesInfoSuccess(
    result: ResponseResult<*>,
    crossinline onSuccess: (RecommendEntity) -> Unit,
    crossinline onNoSeries: () -> Unit,
    crossinline onFailed: () -> Unit
) {
    // Any nonzero code or null data goes to onFailed, so the cast below only sees non-null data.
    if (result.code == 0 && result.data != null) {
        val recommendData = result.data as RecommendEntity
        // a series id of 0 means there is nothing to recommend
        if (recommendData.series_id != 0) {
            onSuccess.invoke(recommendData)
        } else {
            onNoSeries.invoke()
        }
    } else {
        onFailed.invoke()
    }
}
