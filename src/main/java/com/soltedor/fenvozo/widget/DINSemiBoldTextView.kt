/*
 * A TextView that loads the DIN SemiBold font from the given font path when it is built, follows
 * locale text direction and drops extra font padding.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.soltedor.fenvozo.util.FontUtils

class DINSemiBoldTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        FontUtils.applyFont(context, this, "font/DIN-SemiBold.ttf")
        textDirection = TEXT_DIRECTION_LOCALE
        includeFontPadding = false
    }
}
