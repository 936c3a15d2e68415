/*
 * Applies a recommend-next-series response to the activity. A successful response with a non-zero
 * series_id is stored and its cover is preloaded. A failed code, null data or series_id 0 sets
 * isNoRecommendSeries and calls showPorPlayPageLayer.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.ext.getSp
import com.soltedor.network.entity.RecommendEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

class RecommendSeriesHandler(
    private val response: ResponseResult<RecommendEntity>,
    private val activity: BaseUgcPlayPageActivity<*, *>
) {
    operator fun invoke() {
        invokeSuspend()
    }

    fun invokeSuspend() {
        if (response.code == 0 && response.data != null) {
            val recommendSeries = response.data
            // A series_id of 0 counts as no recommendation. The !! relies on the null check above.
            if (recommendSeries!!.series_id != 0) {
                activity.mRecommendEntity = recommendSeries
                // With no context, the entity is still stored but the cover is not preloaded.
                activity.mContext?.let {
                    Glide.with(it)
                        .load(recommendSeries.cover)
                        .apply(RequestOptions().transform(CenterCrop()))
                        .preload(80.getSp(), 107.getSp())
                }
            } else {
                activity.isNoRecommendSeries = true
                activity.mPageView?.showPorPlayPageLayer()
            }
        } else {
            activity.isNoRecommendSeries = true
            activity.mPageView?.showPorPlayPageLayer()
        }
    }
}
