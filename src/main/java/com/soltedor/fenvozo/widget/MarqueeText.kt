/*
 * Title text that scrolls across a single line as a marquee, without end and without needing
 * focus.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Single-line title that scrolls as a marquee without needing focus.
 */
class MarqueeText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without limit.
        marqueeRepeatLimit = -1
        isSelected = true
    }

    // The marquee only runs on a focused or selected view; reporting focus keeps it running.
    override fun isFocused(): Boolean = true
}
