/*
 * Draws a page indicator as a rounded track with one highlighted segment for the selected page.
 * Colors and sizes are read from XML attributes in the constructor, with defaults where an
 * attribute is absent. initData sets the page count and selected index, and setPosition later
 * moves the selection; both only request a redraw. onMeasure and onDraw share one width formula:
 * one selected-width segment plus a normal-width segment for every other page. With fewer than two
 * pages, nothing is drawn and the default measured size is kept.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.DeviceUtils

class BannerIndicator : View {

    // 参数
    private var totalSize = 0
    private var currentPosition = 0
    private var normalColor = 0
    private var selectedColor = 0
    private var normalWidth = 0
    private var selectedWidth = 0
    private var radius = 0
    private var height = 0

    // 控件
    private var bgRectF: RectF? = null
    private var rectF: RectF? = null
    private var mPaint: Paint? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // Attributes are read by raw index into the BannerIndicator styleable array. With a null
        // context none are read, so every color and size stays 0.
        val a: TypedArray?
        a = context?.obtainStyledAttributes(
            attrs, R.styleable.BannerIndicator, defStyleAttr, 0
        )
        if (context != null && a != null) {
            normalColor = a.getColor(
                1,
                ContextCompat.getColor(context, R.color.C_20_white)
            )
            selectedColor = a.getColor(
                4,
                ContextCompat.getColor(context, R.color.white)
            )
            normalWidth = a.getDimensionPixelSize(
                2,
                DeviceUtils.dpToPx(7)
            )
            selectedWidth = a.getDimensionPixelSize(
                5,
                DeviceUtils.dpToPx(7)
            )
            radius = a.getDimensionPixelSize(
                3,
                DeviceUtils.dpToPx(7)
            )
            height = a.getDimensionPixelSize(
                0,
                DeviceUtils.dpToPx(3)
            )
        }

        bgRectF = RectF()
        rectF = RectF()
        mPaint = Paint()
        mPaint?.isAntiAlias = true
        mPaint?.color = 0
        mPaint?.color = normalColor
        a?.recycle()
    }

    fun initData(totalSize: Int, curPosition: Int) {
        this.totalSize = totalSize
        currentPosition = curPosition
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (totalSize <= 1) return
        mPaint?.let {
            it.color = normalColor
            // Example: 4 pages with normalWidth 7 and selectedWidth 14 give 14 + 3 * 7 = 35 px,
            // the same width onMeasure reports.
            val bgWidth = selectedWidth + (totalSize - 1) * normalWidth
            // The track is right-aligned to this view's own bounds.
            var lastRight = (width - bgWidth).toFloat()
            bgRectF?.set(lastRight, 0f, lastRight + bgWidth, height.toFloat())
            bgRectF?.let { bgRect ->
                canvas.drawRoundRect(bgRect, radius.toFloat(), radius.toFloat(), it)
            }
            it.color = selectedColor
            // Each page before the selected one moves lastRight by normalWidth, so with
            // currentPosition 2 and normalWidth 7 the highlight starts 14 px into the track. If
            // currentPosition is negative or not below totalSize, only the track is drawn.
            for (p in 0 until totalSize) {
                if (currentPosition > p) {
                    lastRight += normalWidth.toFloat()
                } else if (currentPosition == p) {
                    val currentWidth = selectedWidth
                    rectF?.set(lastRight, 0f, lastRight + currentWidth, height.toFloat())
                    rectF?.let { currRect ->
                        canvas.drawRoundRect(currRect, radius.toFloat(), radius.toFloat(), it)
                    }
                    return
                } else return
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (totalSize <= 1) return
        // The height comes from the attribute field, not from the parent's constraint.
        setMeasuredDimension(normalWidth * (totalSize - 1) + selectedWidth, height)
    }

    /**
     * The index is not clamped, so an out-of-range value leaves only the track visible.
     */
    fun setPosition(newPosition: Int) {
        currentPosition = newPosition
        invalidate()
    }
}
