package com.soltedor.imagepreviewlibrary.view.listener

import android.view.MotionEvent

/**
 * Told how far the preview is dragged, so the page can fade its background with the distance.
 */
interface AlphaChangeListener {
    /**
     * @param event the touch that moved the view; null while it animates after release
     * @param delta vertical offset in px, positive when dragged down
     */
    fun onAlphaChange(event: MotionEvent?, delta: Float)
}
