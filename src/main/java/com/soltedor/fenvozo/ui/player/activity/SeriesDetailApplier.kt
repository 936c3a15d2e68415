/*
 * Copies credit fields from a successful series-detail response into the given VideoDetailInfo,
 * turning nulls into empty strings, then passes it to mHelperIns.updateVideoDetailEntity; a failed
 * response leaves it untouched.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.SeriesDetailEntity
import com.soltedor.network.entity.VideoDetailInfo

fun BasePlayPageActivity<*, *>.applySeriesDetail(
    response: ResponseResult<*>,
    entityInfo: VideoDetailInfo
) {
    if (response.code == 0 && response.data != null) {
        response.info
        val entity = response.data as SeriesDetailEntity
        // The fields are written in place on the caller's object, so every holder of it sees them.
        entityInfo.also {
            it.lang = entity.lang.orEmpty()
            it.release_date = entity.release_date.orEmpty()
            it.director = entity.director.orEmpty()
            it.writer = entity.writer.orEmpty()
            it.starring = entity.starring.orEmpty()
        }
        mHelperIns.updateVideoDetailEntity(entityInfo)
    } else {
        response.code
        response.msg.length
    }
}
