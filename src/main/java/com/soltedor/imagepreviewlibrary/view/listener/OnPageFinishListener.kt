package com.soltedor.imagepreviewlibrary.view.listener

import android.app.Activity

/**
 * Preview page to close the callback
 *
 */
abstract class OnPageFinishListener {
    /**
     * Called with the activity of the preview page that is closing.
     */
    abstract fun onFinish(activity: Activity)
}
