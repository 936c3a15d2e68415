/*
 * Draws text with an outline in two passes: the text layout is first stroked with the outline
 * colour and width, then TextView's normal fill pass is drawn on top. Both values come from the
 * view's styled attributes. Setting either property later triggers a redraw. A width of zero skips
 * the stroke pass entirely.
 */
package com.soltedor.fenvozo.widget.subtitle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.soltedor.fenvozo.R

/**
 * Text drawn with an outline: the text layout is first stroked in [textStrokeColor], then filled
 * as usual on top.
 */
open class NewStrokedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var textStrokeColor: Int = Color.BLACK
        set(value) {
            field = value
            // Redraws so a new colour shows without any change to the text.
            invalidate()
        }
    var textStrokeWidth: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NewStrokedTextView)
        textStrokeColor = a.getColor(R.styleable.NewStrokedTextView_textStrokeColor, Color.BLACK)
        textStrokeWidth = a.getDimension(R.styleable.NewStrokedTextView_textStrokeWidth, 0f)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        // The layout is null before the first measure, and a width of zero or less draws no
        // outline, so both cases leave only the normal fill.
        if (textStrokeWidth > 0f && textLayout != null) {
            val p = paint
            val oldStyle = p.style
            val oldWidth = p.strokeWidth
            p.style = Paint.Style.STROKE
            p.strokeWidth = textStrokeWidth
            p.color = textStrokeColor
            canvas.save()
            // The layout draws at its own origin, so the canvas is shifted by the same padding
            // TextView uses for its text, which lines the outline up under the fill.
            canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
            textLayout.draw(canvas)
            canvas.restore()
            // Style and width go back so the super call draws filled glyphs at the original stroke
            // width.
            p.style = oldStyle
            p.strokeWidth = oldWidth
        }
        // TextView sets the paint colour back to the text colour before it draws.
        super.onDraw(canvas)
    }
}
