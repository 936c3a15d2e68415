/*
 * Recovers the player page after a failed report request: while the activity is still active, the
 * more-action dialog stops loading and playback resumes.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.ugc.dialog.AuthorMoreActionDialog
import com.soltedor.network.entity.VideoItem

fun handleReportError(
    exception: Exception?,
    error: Throwable,
    activity: BaseUgcPlayPageActivity<*, *>,
    videoItem: VideoItem,
    moreActionDialog: AuthorMoreActionDialog
) {
    val code = exception?.let { BaseConstant.fetchCode(it) }
    val msg = error.message
    if (activity.activityIsActive()) {
        moreActionDialog.dismissLoading()
        activity.mPageView?.play()
    }
}
