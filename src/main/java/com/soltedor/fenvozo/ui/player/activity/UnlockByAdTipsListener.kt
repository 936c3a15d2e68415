/*
 * Tips dialog listener for ad unlocking: confirming opens the recharge dialog only when the unlock
 * type is UNLOCK_LAYOUT, and showing the dialog does nothing.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.ui.dialog.CommonTipsDialog
import com.soltedor.fenvozo.ui.player.utils.AdUnlockType

internal class UnlockByAdTipsListener(private val adUnlockType: String, private val activity: BasePlayPageActivity<*, *>): CommonTipsDialog.TipsClickListener {
    override fun onConfirm() {
        if (adUnlockType == AdUnlockType.UNLOCK_LAYOUT.value) {
            activity.showRechargeDialog()
        }
    }

    override fun onShow() {

    }
}
