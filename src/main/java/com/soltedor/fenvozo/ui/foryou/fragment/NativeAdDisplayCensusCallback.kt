/*
 * Reports a native ad display through ApiRequest.dataCensus, with only ad_revenue passed to the
 * JSON entity; it holds no fragment, so it sends an empty test name and 0 for both item ids.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.network.entity.AdSeriesDetailEntity
import com.soltedor.network.utils.GsonUtils

internal class NativeAdDisplayCensusCallback(
    private val adType: Int,
    private val adId: Int,
    private val adSpaceId: String,
) : (Double) -> Unit {
    override fun invoke(prices: Double) {
        val entity = AdSeriesDetailEntity(ad_revenue = prices)
        val extra = GsonUtils.ins.gson.toJson(entity)
        ApiRequest.ins.dataCensus(
            adType, 8, 2, adId.toString(), adSpaceId, extra,
            "", 0, 0, 5
        )
    }
}
