/*
 * A plain AppCompatTextView that the init block forces onto a single line without extra font
 * padding; it adds no drawing or logic of its own.
 */
package com.soltedor.fenvozo.ui.reader.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Footer text of a reader page (chapter title, page number, time).
 */
class BatteryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        includeFontPadding = false
    }
}
