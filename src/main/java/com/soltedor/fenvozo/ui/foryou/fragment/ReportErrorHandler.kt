/*
 * Ends a failed report on the main thread. An Exception is passed to the shared code lookup, and
 * the dialog's loading state is always dismissed.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.ugc.dialog.AuthorMoreActionDialog
import com.soltedor.network.entity.VideoItem

class ReportErrorHandler(private val exception: Exception?, private val throwable: Throwable, private val item: VideoItem, private val dialog: AuthorMoreActionDialog) {

    fun run() {
        // The value is null when the caught failure was not an Exception, so the lookup is
        // skipped.
        if (exception != null) BaseConstant.fetchCode(exception)
        dialog.dismissLoading()
    }
}
