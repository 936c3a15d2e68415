/*
 * Lets an implementer supply only onWatchConfirmClickListener: the default onWatchAd forwards to
 * it, and the default onKeepWatching is empty.
 */
package com.soltedor.fenvozo.ui.rewards.fragment

import com.soltedor.fenvozo.ui.dialog.RewardSuccessDialog

/**
 * RewardSuccessDialog listener whose ad button runs onWatchConfirmClickListener. The keep-watching
 * button only closes the dialog, which the dialog does itself.
 */
interface IRewardSuccessWatchAdListener : RewardSuccessDialog.OnWatchAdListener {

    fun onWatchConfirmClickListener()

    override fun onWatchAd() {
        onWatchConfirmClickListener()
    }

    override fun onKeepWatching() {
    }
}
