/*
 * Invoked with a MaxAd, reports an ad display through ApiRequest.dataCensus, sending the ad's
 * network name, unit id and revenue as Gson JSON plus the fragment's current item ids.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import com.applovin.mediation.MaxAd
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.network.entity.AdSeriesDetailEntity
import com.soltedor.network.utils.GsonUtils

internal class AdDisplayCensusCallback(
    private val fragment: ForYouFragment,
    private val adType: Int,
    private val adId: Int,
    private val adSpaceId: String,
) : (MaxAd) -> Unit {
    override fun invoke(maxAd: MaxAd) {
        val name = maxAd.networkName ?: ""
        val adUnitIdValue = maxAd.adUnitId ?: ""
        // Revenue of zero or below is sent as 0.0 without going through NumberTool.
        val prices = if (maxAd.revenue > 0) NumberTool.keepSixDecimalPoint(maxAd.revenue) else 0.0
        val testName = maxAd.waterfall?.testName.orEmpty()
        val entity = AdSeriesDetailEntity(name, adUnitIdValue, prices)
        val extra = GsonUtils.ins.gson.toJson(entity)
        // Read on each call, so the ids follow the fragment's item at display time, and a null
        // item gives 0.
        val bookId = fragment.mCurrentItem?.collection_id ?: 0
        val novelId = fragment.mCurrentItem?.id ?: 0
        ApiRequest.ins.dataCensus(
            adType, 7, 2, adId.toString(), adSpaceId, extra,
            testName, bookId, novelId, 5
        )
    }
}
