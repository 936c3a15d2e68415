/*
 * Text view that on construction passes itself and the google_sans_regular font resource to
 * CustomFontUtils.setFont, takes its text direction from the locale and drops the extra font
 * padding.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.CustomFontUtils

class RegularTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        CustomFontUtils.setFont(context, this, R.font.google_sans_regular)
        textDirection = TEXT_DIRECTION_LOCALE
        includeFontPadding = false
    }
}
