/*
 * Applies a recommendation response to the activity: a successful one with a non-zero series_id is
 * stored in mRecommendEntity and its cover is preloaded through Glide, while anything else sets
 * the no-recommendation state and shows the page layer.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.content.Context
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.ext.getSp
import com.soltedor.network.entity.RecommendEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

fun BasePlayPageActivity<*, *>.applyRecommendResult(response: ResponseResult<*>) {
    // Success needs both code 0 and non-null data, and the data is then cast to RecommendEntity.
    if (response.code == 0 && response.data != null) {
        response.info
        val entity = response.data as RecommendEntity
        // A series_id of 0 counts as no recommendation.
        if (entity.series_id != 0) {
            mRecommendEntity = entity
            val context: Context? = mContext
            // The preload is skipped when mContext is null; its 80 by 107 size is converted with
            // getSp.
            if (context != null) {
                // Warm the image cache with the recommended cover
                Glide.with(context)
                    .load(entity.cover)
                    .apply(RequestOptions().transform(CenterCrop()))
                    .preload(getSp(80), getSp(107))
            }
        } else {
            setNoRecommendSeries(true)
            mPageView?.showPorPlayPageLayer()
        }
    } else {
        response.code
        response.msg.length
        setNoRecommendSeries(true)
        mPageView?.showPorPlayPageLayer()
    }
}
