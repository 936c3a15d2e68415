/*
 * An ImageView that exposes its matrix scale, the scale that fits the whole image, and whether the
 * image's top edge is in view, plus the same per-gesture finger count as PhotoView. Comparing
 * scale with minScale tells a zoomed image from a fitted one. All values are read live from the
 * current matrix and drawable, so they change as soon as either does.
 */
package com.soltedor.imagepreviewlibrary.view.subsampling

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

/**
 * Image view for large images. [scale] is view pixels per image pixel, [minScale] the scale that
 * fits the whole image into the view; [isDragLocked] is true once an image is shown with its top
 * edge in view, so a downward drag cannot pan it and belongs to the parent.
 */
open class SubsamplingScaleImageView : ImageView {

    var maxTouchCount = 0
        private set

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    val scale: Float
        get() {
            val values = FloatArray(9)
            imageMatrix.getValues(values)
            // Only the x scale is read, so a matrix whose y scale differs is not reflected.
            return values[Matrix.MSCALE_X]
        }

    val minScale: Float
        get() {
            // Without a drawable or a laid-out size, this returns the current scale, so scale and
            // minScale then compare equal.
            val d = drawable ?: return scale
            val w = width - paddingLeft - paddingRight
            val h = height - paddingTop - paddingBottom
            if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0 || w <= 0 || h <= 0) return scale
            // A 4000x3000 image in a 1080x1920 view gives min(0.27, 0.64), which is 0.27.
            return Math.min(w.toFloat() / d.intrinsicWidth, h.toFloat() / d.intrinsicHeight)
        }

    val isDragLocked: Boolean
        get() {
            val d = drawable ?: return false
            // The image rectangle, in image pixels, is mapped through the matrix into view
            // coordinates; a top at or below -0.5 means at most half a pixel is scrolled off the
            // top.
            val bounds = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            imageMatrix.mapRect(bounds)
            return bounds.top >= -0.5f
        }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // The same per-gesture maximum as in PhotoView.
            MotionEvent.ACTION_DOWN -> maxTouchCount = 1
            MotionEvent.ACTION_POINTER_DOWN -> maxTouchCount = Math.max(maxTouchCount, event.pointerCount)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> maxTouchCount = 0
        }
        return super.dispatchTouchEvent(event)
    }
}
