/*
 * Reacts to the close of a rewarded ad on NewVipActivity by asking that page's view model to sign
 * a day; the activity supplies the day count, the ad-sign flag and the loading view.
 */
package com.soltedor.fenvozo.ui.home.fragment

import com.soltedor.fenvozo.ad.AdListenerAdapter
import com.soltedor.fenvozo.ui.mine.action.NewVipViewIntent
import com.soltedor.fenvozo.ui.mine.activity.NewVipActivity

/**
 * Rewarded ad of the VIP check-in page: once the ad has been watched and closed, yesterday's day
 * is signed as a make-up ([isYesterday] 1) paid for by the ad.
 */
open class AdShowCallback(
    private val activity: NewVipActivity,
    private val isYesterday: Int
) : AdListenerAdapter() {

    override fun onAdDismiss() {
        // The ad may close after the page has gone; nothing is dispatched then.
        if (activity.isFinishing || activity.isDestroyed) return
        activity.isAdSign = true
        activity.showLoading()
        // The day sent is days - 1: with days 5 the request is Sign(4, isYesterday).
        activity.viewModel?.dispatchIntent(NewVipViewIntent.Sign(activity.days - 1, isYesterday))
    }
}
