/*
 * Handles confirmation in the recharge-success dialog: it closes the player's recharge dialog,
 * then hides the unlock layout and unlocks the current video if the stored flag allows.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.ui.dialog.RechargeSuccessDialog
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils

internal class PaySuccessRechargeListener(
    private val activity: BasePlayPageActivity<*, *>
) : RechargeSuccessDialog.RechargeListener {
    override fun onConfirm() {
        PlayerDialogUtils.dismissRechargeDialog()
        PlayerDialogUtils.dismissRechargeDialog()
        // An unset key counts as true, so auto-unlock is on by default.
        if (MMKVUtil.decodeBoolean("flex_auto_unlock", true)) {
            activity.mPageView?.toggleUnlockLayout(false)
            activity.handleUnlockVideo(false)
        }
    }

    override fun onDialogDismiss() {
    }
}
