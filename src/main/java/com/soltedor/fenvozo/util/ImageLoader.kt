/*
 * Forwards to GlideUtils: round-corner loads for URLs or other models, and uncropped loads for
 * resource ids.
 */
package com.soltedor.fenvozo.util

import android.widget.ImageView

/**
 * Short names for the GlideUtils loaders used by the home and detail lists.
 */
object ImageLoader {

    /**
     * Loads the image with corners rounded by [radius] (none at 0), optionally at a fixed size.
     */
    @JvmStatic
    fun loadImage(
        url: Any?,
        iv: ImageView,
        radius: Int = 0,
        placeHolder: Int = 0,
        width: Int = 0,
        height: Int = 0
    ) {
        GlideUtils.loadRoundImg(url, iv, radius, placeHolder, width = width, height = height)
    }

    @JvmStatic
    fun load(url: Any?, into: ImageView, rectRound: Int = 0, placeholder: Int = 0) {
        // Like loadImage, but without a fixed width or height.
        GlideUtils.loadRoundImg(url, into, rectRound, placeholder)
    }

    @JvmStatic
    fun loadIcon(resId: Int, iv: ImageView) {
        // loadIcon and loadRes do the same thing: a load without cropping.
        GlideUtils.loadImg(resId, iv, isCrop = false)
    }

    @JvmStatic
    fun loadRes(resId: Int, iv: ImageView) {
        GlideUtils.loadImg(resId, iv, isCrop = false)
    }
}
