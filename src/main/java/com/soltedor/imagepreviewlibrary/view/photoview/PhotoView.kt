/*
 * A plain ImageView that adds two read-only measurements for its drag parent: the zoom relative to
 * a fitted image, and the finger count of the current gesture. It does not change how touches are
 * handled; dispatchTouchEvent only records counts before passing each event on.
 */
package com.soltedor.imagepreviewlibrary.view.photoview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

/**
 * Image view of the preview page. [scale] is the zoom against the image fitted into the view
 * (1 = fitted); [maxTouchCount] is the most fingers down at once in the running gesture.
 */
open class PhotoView : ImageView {

    // Smallest zoom allowed; 1 is the image fitted into the view.
    var minimumScale = 1f

    var maxTouchCount = 0
        private set

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Drawn scale of the image over the scale that fits it into the view; 1 without an image or
     * before layout.
     */
    val scale: Float
        get() {
            val d = drawable ?: return 1f
            val w = width - paddingLeft - paddingRight
            val h = height - paddingTop - paddingBottom
            if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0 || w <= 0 || h <= 0) return 1f
            // The smaller ratio makes the whole image fit: a 2000x1000 image in a 1000x1000 view
            // gives a fit of 0.5, so a matrix scale of 1.0 reads as zoom 2.
            val fit = Math.min(w.toFloat() / d.intrinsicWidth, h.toFloat() / d.intrinsicHeight)
            val values = FloatArray(9)
            imageMatrix.getValues(values)
            return values[Matrix.MSCALE_X] / fit
        }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // A new gesture restarts the count, and extra fingers raise it. The count never drops
            // as single fingers lift, so a pinch stays counted until the last finger is up or the
            // gesture is cancelled.
            MotionEvent.ACTION_DOWN -> maxTouchCount = 1
            MotionEvent.ACTION_POINTER_DOWN -> maxTouchCount = Math.max(maxTouchCount, event.pointerCount)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> maxTouchCount = 0
        }
        return super.dispatchTouchEvent(event)
    }
}
