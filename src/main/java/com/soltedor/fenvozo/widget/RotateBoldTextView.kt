/*
 * Bold text view whose drawing is rotated 24 degrees counterclockwise about its center, while its
 * measured and laid-out bounds stay unrotated.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RotateBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        init()
    }


    private fun init() {
        // 设置加粗
        setTypeface(null, Typeface.BOLD)
        // 文本方向跟随系统语言
        textDirection = TEXT_DIRECTION_LOCALE
        includeFontPadding = false
    }

    override fun onDraw(canvas: Canvas) {
        val rotateAngle = -24f
        // The rotation is applied before super.onDraw, so all text drawing is turned. Corners of
        // the rotated text can reach past the view's bounds.
        canvas.rotate(rotateAngle, (measuredWidth / 2).toFloat(), (measuredHeight / 2).toFloat())
        super.onDraw(canvas)
    }

}
