/*
 * Draws one vertical dashed line down the left edge of the view over its full height. It uses a 5
 * px stroke with 10 px dashes and 10 px gaps.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.soltedor.fenvozo.R

class DashedView(context: Context?, attrs: AttributeSet?, defStyle: Int) : View(context, attrs, defStyle) {

    private val mPaint = Paint()

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // With a null context the paint keeps its default color.
        context?.let {
            mPaint.color = ContextCompat.getColor(it, R.color.C_100FB3867)
        }
        mPaint.strokeWidth = 5f
        mPaint.style = Paint.Style.STROKE
        mPaint.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centered on x 0, so part of its width lies left of the view's bounds.
        canvas.drawLine(0f, 0f, 0f, height.toFloat(), mPaint)
    }
}
