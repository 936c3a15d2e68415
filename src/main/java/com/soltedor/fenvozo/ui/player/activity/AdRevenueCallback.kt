/*
 * Converts each MaxAd revenue event into a JSON-encoded AdSeriesDetailEntity and reports it
 * through the player activity's dataCensus, along with the ad type, id and space id fixed at
 * construction. The activity is held weakly, so this callback does not keep a closed page alive,
 * and events arriving after it is collected are dropped.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.applovin.mediation.MaxAd
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.network.entity.AdSeriesDetailEntity
import com.soltedor.network.utils.GsonUtils
import java.lang.ref.WeakReference

class AdRevenueCallback(
    private val activityRef: WeakReference<BaseUgcPlayPageActivity<*, *>>,
    private val adType: Int,
    private val adId: Int,
    private val adSpaceId: String
) : (MaxAd) -> Unit {

    override fun invoke(maxAd: MaxAd) {
        val activity = activityRef.get() ?: return

        val adEntity = AdSeriesDetailEntity(
            source_name = maxAd.networkName ?: "",
            placement_id = maxAd.adUnitId ?: "",
            ad_revenue = if (maxAd.revenue > 0.0) {
                NumberTool.keepSixDecimalPoint(maxAd.revenue)
            } else {
                0.0
            }
        )

        val jsonStr = GsonUtils.ins.gson.toJson(adEntity)
        activity.dataCensus(
            adType,
            7,
            2,
            adId.toString(),
            adSpaceId,
            jsonStr,
            maxAd.waterfall?.testName ?: ""
        )
    }
}
