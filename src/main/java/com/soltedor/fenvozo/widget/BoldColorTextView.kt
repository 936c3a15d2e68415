/*
 * Text view with a bold font, locale text direction and no font padding, whose text is painted
 * with a horizontal two-color gradient. The gradient is built once, on the first layout that
 * changes the bounds, and runs from x 0 to the width at that moment. It is reapplied to the paint
 * on each later bounds change.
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

class BoldColorTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var gradient: LinearGradient? = null

    init {
        init()
    }


    private fun init() {
        // An exception from any of these steps is swallowed, and the steps after the failing one
        // are skipped.
        try {
            textDirection = TEXT_DIRECTION_LOCALE
            includeFontPadding = false
            CustomFontUtils.setFont(context, this, R.font.google_sans_bold)
        } catch (_: Exception) {
        }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // Because the gradient is reused once set, a later width change keeps the first span.
            // CLAMP fills any extra width with the end color.
            if (gradient == null) {
                gradient = LinearGradient(
                    0f, 0f, width.toFloat(), 0f,
                    ContextCompat.getColor(context, R.color.C_100FFE3CB),
                    ContextCompat.getColor(context, R.color.C_100FF4C1A),
                    Shader.TileMode.CLAMP
                )
            }
            paint.shader = gradient
        }
    }

}
