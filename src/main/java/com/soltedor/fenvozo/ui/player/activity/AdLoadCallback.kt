/*
 * Reports an ad-load result code through the activity's dataCensus with fixed event type 7 and
 * empty JSON; a cleared weak reference drops the report.
 */
package com.soltedor.fenvozo.ui.player.activity

import java.lang.ref.WeakReference

class AdLoadCallback(
    private val activityRef: WeakReference<BaseUgcPlayPageActivity<*, *>>,
    private val adType: Int,
    private val adId: Int,
    private val adSpaceId: String,
    private val testName: String
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        val activity = activityRef.get()
        if (activity != null) {
            activity.dataCensus(adType, 7, it, adId.toString(), adSpaceId, "{}", testName)
        }
    }
}
