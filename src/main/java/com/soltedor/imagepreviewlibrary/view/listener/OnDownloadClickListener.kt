/*
 * Abstract click callback with a second method, isInterceptDownload, whose Boolean result the
 * caller reads.
 */
package com.soltedor.imagepreviewlibrary.view.listener

import android.app.Activity
import android.view.View

abstract class OnDownloadClickListener {
    abstract fun onClick(activity: Activity, view: View, position: Int)

    abstract fun isInterceptDownload(): Boolean
}
