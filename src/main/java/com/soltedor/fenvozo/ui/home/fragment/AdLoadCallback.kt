package com.soltedor.fenvozo.ui.home.fragment

import com.soltedor.fenvozo.ui.mine.activity.NewVipActivity

/**
 * Rewarded ad loaded for a make-up from the check-in popup; it signs yesterday the same way as
 * [AdShowCallback] once the ad has been watched.
 */
class AdLoadCallback(
    activity: NewVipActivity,
    isYesterday: Int
) : AdShowCallback(activity, isYesterday)
