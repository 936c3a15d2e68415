/*
 * Draws an image clipped to a circle. First it fills an optional background circle, then it clips
 * the canvas so the ImageView draws only inside that circle, then it strokes an optional border
 * ring. The attributes are read once from XML, and the properties are read in onDraw, so changes
 * made in code show on the next draw.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.soltedor.fenvozo.R
import kotlin.math.min

/**
 * Image clipped to a circle, on an optional background colour, with an optional border ring
 * drawn inside the circle ([borderOverlay]) or around a smaller image.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var borderColor = Color.BLACK
    var borderWidth = 0
    var borderOverlay = false
    var circleBackgroundColor = Color.TRANSPARENT

    private val clipPath = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView)
        borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK)
        borderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false)
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0)
        circleBackgroundColor =
            a.getColor(R.styleable.CircleImageView_civ_circle_background_color, Color.TRANSPARENT)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = (paddingLeft + width - paddingRight) / 2f
        val cy = (paddingTop + height - paddingBottom) / 2f
        // The radius comes from the smaller padded side; a 100×80 view with no padding gives outer
        // = 40.
        val outer = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f
        // With overlay on, the image fills the whole circle and the ring covers its rim. Otherwise
        // the image shrinks by the border: outer 40 with border 4 gives inner 36.
        val inner = if (borderOverlay) outer else outer - borderWidth
        // When the border leaves no room, or the view has no size, nothing is drawn, not even the
        // border.
        if (inner <= 0f) return
        if (circleBackgroundColor != Color.TRANSPARENT) {
            paint.style = Paint.Style.FILL
            paint.color = circleBackgroundColor
            canvas.drawCircle(cx, cy, inner, paint)
        }
        // Save and restore limit the clip to the image, so the border drawn afterwards is not cut
        // off.
        canvas.save()
        clipPath.reset()
        clipPath.addCircle(cx, cy, inner, Path.Direction.CW)
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        if (borderWidth > 0) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderWidth.toFloat()
            paint.color = borderColor
            // A stroke is centred on its circle, so radius outer − border/2 (40 − 2 = 38) places
            // the ring between 36 and 40, just outside a non-overlay image.
            canvas.drawCircle(cx, cy, outer - borderWidth / 2f, paint)
        }
    }
}
