/*
 * Reports an object over the network on the IO dispatcher, then passes the response or any thrown
 * error to handlers on the main dispatcher.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.ugc.dialog.AuthorMoreActionDialog
import com.soltedor.fenvozo.ugc.reportProductRequest
import com.soltedor.network.entity.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportProductTask(private val objId: Int, private val objType: Int, private val reportType: String, private val activity: BaseUgcPlayPageActivity<*, *>, private val item: VideoItem, private val dialog: AuthorMoreActionDialog) {

    suspend fun report() {
        try {
            // When offline, no request is sent; the loading dialog is dismissed and playback
            // resumed only if the activity is still active.
            if (!NetworkMonitor.hasNet) {
                if (activity.activityIsActive()) {
                    dialog.dismissLoading()
                    activity.mPageView?.play()
                }
                return
            }

            val response = withContext(Dispatchers.IO) {
                reportProductRequest(objId, objType, reportType)
            }
            withContext(Dispatchers.Main) {
                handleReportResult(response, activity, item, dialog)
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                // A throwable that is not an Exception reaches the handler with null as the first
                // argument.
                handleReportError(e as? Exception, e, activity, item, dialog)
            }
        }
    }
}
