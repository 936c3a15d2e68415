/*
 * Handles a confirmed recharge on the play page: closes the recharge dialog, refreshes the page
 * items' source data, hides the unlock layout and requests play info for the current item and the
 * next one.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.ui.dialog.RechargeSuccessDialog
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils

class RechargeListenerImpl(private val activity: BaseUgcPlayPageActivity<*, *>) :
    RechargeSuccessDialog.RechargeListener {
    override fun onConfirm() {
        PlayerDialogUtils.dismissRechargeDialog()
        PlayerDialogUtils.dismissRechargeDialog()
        PlayerDataExt.updateSourceData2UGC(activity.mPageView?.items)
        activity.mPageView?.toggleUnlockLayout(false)
        activity.getPlayInfo(activity.mCurrentItem, activity.mCurrentPos)
        // Also prefetches the following position, e.g. current 4 gives 5; this is skipped when
        // getItem returns null there.
        val itemPos = activity.mCurrentPos + 1
        val nextItem = activity.getItem(itemPos)
        if (nextItem != null) {
            activity.getPlayInfo(nextItem, itemPos)
        }
    }

    override fun onDialogDismiss() {
    }
}
