/*
 * Reports FileDownloader progress by writing each percentage it receives to the activity's log.
 */
package com.soltedor.fenvozo.ui.promotionactivity.activity

import com.soltedor.fenvozo.util.oss.FileDownloader

internal class PromotionActivityProgressListener(private val activity: PromotionActivity) :
    FileDownloader.ProgressListener {
    override fun onProgress(percent: Int) {
        activity.log("下载进度: $percent%")
    }
}
