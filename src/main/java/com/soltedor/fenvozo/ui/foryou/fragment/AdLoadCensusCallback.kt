/*
 * Invoked with a load status, reports it through ApiRequest.dataCensus with an empty JSON extra,
 * the testName fixed at construction and the fragment's current item ids, which are read per call
 * and are 0 when null.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import com.soltedor.fenvozo.net.ApiRequest

internal class AdLoadCensusCallback(
    private val fragment: ForYouFragment,
    private val adType: Int,
    private val adId: Int,
    private val adSpaceId: String,
    private val testName: String,
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        val bookId = fragment.mCurrentItem?.collection_id ?: 0
        val novelId = fragment.mCurrentItem?.id ?: 0
        val extra = "{}"
        ApiRequest.ins.dataCensus(
            adType, 7, status, adId.toString(), adSpaceId, extra,
            testName, bookId, novelId, 5
        )
    }
}
