/*
 * Carries out the actions of the player page's more-options dialog by reading and setting state on
 * the passed-in activity. A cast tap is forwarded as a player event, feedback opens a dialog that
 * is guarded by a flag, and screen casting hands the current position and progress over to a cast
 * page.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.googlecast.PlayCastPageActivity
import com.soltedor.fenvozo.ui.dialog.PlayPageMoreDialog
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.ToastUtils

class MorePlayDialogClickListener(
    private val activity: BaseUgcPlayPageActivity<*, *>,
    private val lifecycleOwner: BaseUgcPlayPageActivity<*, *>, // Not used but kept
    private val uiHandler: BaseUgcPlayPageActivity<*, *>       // Not used but kept
) : PlayPageMoreDialog.MoreClickListener {

    override fun onClickCast() {
        activity.playerEvent("10013")
    }

    override fun onFeedback() {
        // The flag is set just before the feedback dialog opens, so repeat taps are ignored until
        // something clears it; an offline tap only shows a toast and leaves the flag unset.
        if (activity.isGetFeedbackInfo) return

        if (AppUtil.isConnectNet(activity)) {
            activity.isGetFeedbackInfo = true
            activity.showFeedbackDialog()
        } else {
            ToastUtils.show(activity.getString(R.string.common_no_network_title))
        }
    }

    override fun onScreenCast() {
        FlexApp.foregroundCallbacks
            ?.finishActivity(PlayCastPageActivity::class.java.name)
        PlayerDialogUtils.dismissMoreDialog()
        activity.isPlayCasting = true
        activity.mCurrentPos.let {
            PlayCastPageActivity.openCast(
                context = activity,
                currentIndex = it,
                currentProgress = activity.mPageView?.currentProgress
            )
        }
    }
}
