/*
 * Reports a native ad load status through ApiRequest.dataCensus with an empty JSON extra, an empty
 * test name and 0 item ids.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import com.soltedor.fenvozo.net.ApiRequest

internal class NativeAdLoadCensusCallback(
    private val adType: Int,
    private val adId: Int,
    private val adSpaceId: String,
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        ApiRequest.ins.dataCensus(
            adType, 8, status, adId.toString(), adSpaceId, "{}",
            "", 0, 0, 5
        )
    }
}
