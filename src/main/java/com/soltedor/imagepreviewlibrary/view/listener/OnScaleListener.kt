package com.soltedor.imagepreviewlibrary.view.listener

/**
 * Told when an image switches between zoomed and full-screen ratio.
 */
interface OnScaleListener {
    /**
     * Whether to initiate scaling
     *
     * @param isScale Whether the zoom is shown in full screen ratio
     */
    fun onScale(isScale: Boolean)
}
