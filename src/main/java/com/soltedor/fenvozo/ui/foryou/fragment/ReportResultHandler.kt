/*
 * Reads the report response. On success the dialog shows the returned ticket number. Any other
 * outcome just dismisses the dialog's loading state.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.ugc.dialog.AuthorMoreActionDialog
import com.soltedor.network.entity.UgcReportResult
import com.soltedor.network.entity.VideoItem

class ReportResultHandler(private val response: ResponseResult<UgcReportResult>, private val item: VideoItem, private val dialog: AuthorMoreActionDialog) {

    fun run() {
        // Success needs code 0 and non-null data. A nonzero code, or code 0 with null data, goes
        // to the else branch.
        if (response.code == 0 && response.data != null) {
            val reportResult = response.data!!
            if (reportResult != null) {
                dialog.showReportInfo(response.data!!.ticket_no)
            } else {
                dialog.dismissLoading()
            }
        } else {
            dialog.dismissLoading()
        }
    }
}
