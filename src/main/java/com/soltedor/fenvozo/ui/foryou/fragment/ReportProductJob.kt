/*
 * Runs one report for the current item. It checks connectivity, sends the request on the IO
 * dispatcher, then hands the response to the result handler on the main dispatcher. Any failure
 * goes to the error handler, also on the main dispatcher.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.ugc.dialog.AuthorMoreActionDialog
import com.soltedor.network.entity.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportProductJob(private val objId: Int, private val objType: Int, private val reportType: String, private val item: VideoItem, private val dialog: AuthorMoreActionDialog) {

    suspend fun run() {
        try {
            if (NetworkMonitor.hasNet) {
                val response = withContext(Dispatchers.IO) {
                    ReportProductRequest(objId, objType, reportType).run()
                }
                withContext(Dispatchers.Main) {
                    ReportResultHandler(response, item, dialog).run()
                }
            } else {
                // With no network, nothing is sent and the dialog's loading state is dismissed.
                dialog.dismissLoading()
            }
        } catch (throwable: Throwable) {
            // A Throwable that is not an Exception becomes null here.
            val exception = throwable as? Exception
            withContext(Dispatchers.Main) {
                ReportErrorHandler(exception, throwable, item, dialog).run()
            }
        }
    }
}
