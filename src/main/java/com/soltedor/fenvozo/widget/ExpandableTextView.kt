/*
 * Switches maxLines between maxCollapsedLines and no limit. A tap flips the state and also writes
 * it into the array passed to the last setText call, under that call's position. A reused list row
 * therefore gets back the state of whatever position it is bound to; with no array, the state
 * lives only in this view.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.soltedor.fenvozo.R

/**
 * Text collapsed to [maxCollapsedLines] lines; a tap expands or collapses it. In a list the
 * collapsed state of each position is kept in the caller's SparseBooleanArray (true = collapsed).
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * A change here takes effect only when applyState next runs, which is on a tap or a setText
     * call.
     */
    var maxCollapsedLines = 3
    private var collapsed = true
    private var collapsedStatus: SparseBooleanArray? = null
    private var position = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        maxCollapsedLines = a.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, 3)
        if (a.hasValue(R.styleable.ExpandableTextView_contentTextColor)) {
            setTextColor(a.getColor(R.styleable.ExpandableTextView_contentTextColor, currentTextColor))
        }
        if (a.hasValue(R.styleable.ExpandableTextView_contentTextSize)) {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                a.getDimension(R.styleable.ExpandableTextView_contentTextSize, textSize)
            )
        }
        a.recycle()
        // Adds an ellipsis at the end of the last line shown when collapsed.
        ellipsize = TextUtils.TruncateAt.END
        applyState()
        setOnClickListener {
            collapsed = !collapsed
            // Does nothing without an array; otherwise records the state under the bound position,
            // so rebinding keeps it.
            collapsedStatus?.put(position, collapsed)
            applyState()
        }
    }

    fun setText(text: CharSequence?, position: Int, collapsedStatus: SparseBooleanArray?) {
        this.collapsedStatus = collapsedStatus
        this.position = position
        // A position not yet in the array, or a null array, starts collapsed: binding position 5
        // with an empty array gives collapsed = true.
        collapsed = collapsedStatus?.get(position, true) ?: true
        // The line limit is set before the text, so the text is laid out under the right limit.
        applyState()
        setText(text)
    }

    private fun applyState() {
        maxLines = if (collapsed) maxCollapsedLines else Int.MAX_VALUE
    }
}
