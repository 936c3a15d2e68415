/*
 * Text view that on construction passes itself and the asset path font/Ubuntu-Medium.ttf to
 * FontUtils.applyFont, takes its text direction from the locale and drops the extra font padding.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.soltedor.fenvozo.util.FontUtils

class UbuntuMediumTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        FontUtils.applyFont(context, this, "font/Ubuntu-Medium.ttf")
        textDirection = TEXT_DIRECTION_LOCALE
        includeFontPadding = false
    }
}
