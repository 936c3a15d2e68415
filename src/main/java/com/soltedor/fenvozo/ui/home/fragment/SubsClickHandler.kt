/*
 * Turns taps in the weekly and monthly check-in popups into an analytics event tagged with the
 * popup's source. It then either starts the ad-backed make-up sign on NewVipActivity or sends a
 * plain sign request through its view model. The two extension functions adapt each dialog's own
 * listener interface to one shared handler, so both popups act the same.
 */
package com.soltedor.fenvozo.ui.home.fragment

import com.soltedor.fenvozo.ui.dialog.SubsCheckInMonthDialog
import com.soltedor.fenvozo.ui.dialog.SubsCheckInWeekDialog
import com.soltedor.fenvozo.ui.mine.action.NewVipViewIntent
import com.soltedor.fenvozo.ui.mine.activity.NewVipActivity
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool

/**
 * Clicks of the weekly and monthly check-in popups on the VIP page: a plain check-in signs today,
 * a make-up (re-signing) goes through a rewarded ad. [from] is the popup's source, sent with the
 * click event.
 */
class SubsClickHandler(
    private val activity: NewVipActivity,
    private val from: Int
) {

    fun onClose() {
        FireBaseAnalyticsTool.logEvent("vc_vip_popup_click", hashMapOf("content" to "close", "from" to from))
    }

    /**
     * Either flag alone picks the ad path; a plain check-in needs both to be false.
     */
    fun onCheckIn(isReSigning: Boolean, customData: String = "", needReSign: Boolean = false) {
        if (isReSigning || needReSign) {
            FireBaseAnalyticsTool.logEvent("vc_vip_popup_click", hashMapOf("content" to "watch_ad_to_claim", "from" to from))
            activity.showAdAndSignByMax()
        } else {
            FireBaseAnalyticsTool.logEvent("vc_vip_popup_click", hashMapOf("content" to "checkin", "from" to from))
            // Cleared before the request so that NewVipStateCollector handles the coming
            // SignSuccess as today's sign, not yesterday's.
            activity.isAdSign = false
            activity.showLoading()
            activity.viewModel?.dispatchIntent(NewVipViewIntent.Sign(activity.days, 0))
        }
    }
}

/**
 * The inner call resolves to the dialog's own setSubsClickListener, because its argument is the
 * listener interface rather than a handler.
 */
fun SubsCheckInWeekDialog.setSubsClickListener(handler: SubsClickHandler) {
    setSubsClickListener(object : SubsCheckInWeekDialog.SubsClickListener {
        override fun onClose() = handler.onClose()

        override fun onCheckIn(isReSigning: Boolean, customData: String, needReSign: Boolean) =
            handler.onCheckIn(isReSigning, customData, needReSign)
    })
}

fun SubsCheckInMonthDialog.setSubsClickListener(handler: SubsClickHandler) {
    setSubsClickListener(object : SubsCheckInMonthDialog.SubsClickListener {
        override fun onClose() = handler.onClose()

        override fun onCheckIn(isReSigning: Boolean, customData: String, needReSign: Boolean) =
            handler.onCheckIn(isReSigning, customData, needReSign)
    })
}
