/*
 * Holds process-wide mutable flags, one per dialog or page, that any caller may read or set; none
 * is synchronized or reset here.
 */
package com.soltedor.fenvozo.util

object DialogPriorityUtils {
    var isShowUpdateDialog = false
    var isShowNotificationDialog = false
    var isFcmNotify = false
    var isShowLoginGuideDialog = false
    var isShowEvaluateDialog = false
    var isShowRechargeBillingDialog = false
    var isShowSalesDialog = false
    var isShowForYouPage = false
    var isShowTaskRewardDialog = false
    var isPlayPageExitEvent = false
    var isShowHomePageDialog = false
}
