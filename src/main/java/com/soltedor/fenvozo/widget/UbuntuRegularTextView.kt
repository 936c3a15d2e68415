/*
 * A text view that, when constructed, applies the Ubuntu Regular font asset through FontUtils,
 * uses the locale's text direction and drops the extra font padding.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.soltedor.fenvozo.util.FontUtils

class UbuntuRegularTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors chain here, so init runs once whichever constructor is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        val fontCache = FontUtils.fontCache
        val context = context
        FontUtils.applyFont(context, this, "font/Ubuntu-Regular.ttf")
        textDirection = TEXT_DIRECTION_LOCALE
        includeFontPadding = false
    }
}
