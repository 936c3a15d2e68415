/*
 * Glide target that sets each loaded bitmap on one ImageView and picks the scale type from the
 * bitmap's shape. The two refs are shared with the caller, so the scale type is set again only
 * when the size differs from the last bitmap seen.
 */
package com.soltedor.fenvozo.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

/**
 * Puts a loaded cover into the view: a landscape picture is shown whole, a portrait one fills the
 * view. The last picture size is kept in the refs.
 */
class ImageLoadListener(
    private val lastHeight: Ref.IntRef,
    private val lastWidth: Ref.IntRef,
    private val imageView: ImageView
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The same size as before keeps the current scale type. 1920x1080 gets FIT_CENTER;
        // 1080x1920 and square bitmaps get CENTER_CROP.
        if (resource.width != lastWidth.element || resource.height != lastHeight.element) {
            lastWidth.element = resource.width
            lastHeight.element = resource.height
            imageView.scaleType = if (resource.width > resource.height) {
                ImageView.ScaleType.FIT_CENTER
            } else {
                ImageView.ScaleType.CENTER_CROP
            }
        }
        imageView.setImageBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Glide calls this when the bitmap is released, so the view must stop showing it; a null
        // placeholder leaves the view empty.
        imageView.setImageDrawable(placeholder)
    }

    companion object {
        /**
         * False when the view's activity is finishing or gone, where Glide must not start a load.
         */
        fun isValidContext(context: Context?): Boolean {
            var ctx = context ?: return false
            // Unwraps context wrappers until an Activity or a base context. Non-activity contexts,
            // such as the application, count as valid.
            while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
            return ctx !is Activity || (!ctx.isFinishing && !ctx.isDestroyed)
        }
    }
}
