/*
 * Sets a bold italic font at construction. On layout it sets a horizontal two-colour linear
 * gradient as the text paint's shader, so the glyphs are filled by their x position from one
 * colour to the other.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.CustomFontUtils

/**
 * Bold italic text filled with the same gold gradient as [BoldColorTextView].
 */
class BoldItalicColorTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Built once, on the first layout with changed bounds, spanning the width at that moment; past
     * its end CLAMP repeats the last colour.
     */
    private var gradient: LinearGradient? = null

    init {
        CustomFontUtils.setFont(context, this, R.font.google_sans_bolditalic)
        textDirection = TEXT_DIRECTION_LOCALE
        // Removes the font's extra top and bottom padding, so the view fits closely around the
        // text.
        includeFontPadding = false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            if (gradient == null) {
                gradient = LinearGradient(
                    0f, 0f, width.toFloat(), 0f,
                    ContextCompat.getColor(context, R.color.C_100FFE3CB),
                    ContextCompat.getColor(context, R.color.C_100FF4C1A),
                    Shader.TileMode.CLAMP
                )
            }
            // Set again on every changed layout, in case the paint's shader was replaced in the
            // meantime.
            paint.shader = gradient
        }
    }
}
