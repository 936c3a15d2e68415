/*
 * A subtitle line view that builds on the outlined text view, supplying its own default outline
 * and a shortcut for whole-sp text sizes.
 */
package com.soltedor.fenvozo.widget.subtitle

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

/**
 * Subtitle line: outlined text, 2dp black outline unless the layout gives another.
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NewStrokedTextView(context, attrs, defStyleAttr) {

    init {
        // Runs after the parent's init, so a width read from attributes is already set and only
        // zero is replaced; at density 3 the default is 6px.
        if (textStrokeWidth == 0f) {
            textStrokeWidth = 2 * resources.displayMetrics.density
        }
    }

    /** Size in sp, as whole numbers. */
    fun setTextSize(size: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }
}
