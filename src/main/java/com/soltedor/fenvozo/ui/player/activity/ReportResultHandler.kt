/*
 * Applies a report response to the player page: a zero code with data passes the ticket number to
 * the more-action dialog, while any other response ends the loading state and resumes playback.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.ugc.dialog.AuthorMoreActionDialog
import com.soltedor.network.entity.UgcReportResult
import com.soltedor.network.entity.VideoItem

fun handleReportResult(
    res: ResponseResult<UgcReportResult>,
    activity: BaseUgcPlayPageActivity<*, *>,
    videoItem: VideoItem,
    moreActionDialog: AuthorMoreActionDialog
) {
    if (res.code == 0 && res.data != null) {
        val data = res.data
        val info = res.info
        // The UI is touched only while the activity is active, so a response that arrives after
        // the page has closed is ignored.
        if (activity.activityIsActive()) {
            data?.let {
                moreActionDialog.showReportInfo(it.ticket_no)
            } ?: run {
                moreActionDialog.dismissLoading()
                activity.mPageView?.play()
            }
        }
    } else {
        val code = res.code
        val errorMsg = res.msg
        if (activity.activityIsActive()) {
            moreActionDialog.dismissLoading()
            activity.mPageView?.play()
        }
    }
}
