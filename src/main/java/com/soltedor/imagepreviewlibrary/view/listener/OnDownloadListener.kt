/*
 * Subclasses are told when a download starts, succeeds or fails for the image at a position, and
 * each call also carries the hosting activity.
 */
package com.soltedor.imagepreviewlibrary.view.listener

import android.app.Activity

/**
 * Custom file download result callback
 */
abstract class OnDownloadListener {


    abstract fun onDownloadSuccess(activity: Activity, position: Int)

    abstract fun onDownloadFailed(activity: Activity, position: Int)

    abstract fun onDownloadStart(activity: Activity, position: Int)
}
