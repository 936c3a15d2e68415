/*
 * Reacts to the tips dialog shown around an ad unlock. adUnlockType names the entry point that
 * opened it, and onShow has no effect.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.ui.dialog.CommonTipsDialog
import com.soltedor.fenvozo.ui.player.utils.AdUnlockType

class UgcUnlockByAdTipsListener(private val adUnlockType: String, private val activity: BaseUgcPlayPageActivity<*, *>) : CommonTipsDialog.TipsClickListener {

    override fun onShow() {

    }

    /**
     * Only the unlock-layout source leads to the recharge dialog; confirming from any other source
     * does nothing.
     */
    override fun onConfirm() {
        if (adUnlockType == AdUnlockType.UNLOCK_LAYOUT.value) {
            activity.showRechargeDialog()
        }
    }
}
