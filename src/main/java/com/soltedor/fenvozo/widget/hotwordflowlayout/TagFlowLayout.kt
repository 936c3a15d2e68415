/*
 * View group that wraps tag views into rows. setTextList replaces all children with freshly
 * inflated tags, styles them from the attributes read in init, and binds each click to the
 * listener with the tag's text and index. onMeasure groups the visible children into rows in
 * mLines, stopping at maxLines. onLayout places exactly those rows, so it relies on the mLines
 * left by the latest measure.
 */
package com.soltedor.fenvozo.widget.hotwordflowlayout

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.soltedor.fenvozo.R

/**
 * Tags laid out left to right in rows, at most [maxLines] rows (-1: no limit). Each tag is
 * inflated from tfl_item_layout_id (default item_flow_tag), whose root or child tvTag is the text.
 */
class TagFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var maxLines = -1
        set(value) {
            field = value
            requestLayout()
        }
    /**
     * Gaps in pixels between tags in a row and between rows; they are truncated to whole pixels
     * when used.
     */
    var horizontalMargin = 0f
    var verticalMargin = 0f
    /**
     * These four styling fields are applied to each new tag in setTextList only when non-zero, and
     * the length only when positive, so 0 or -1 leaves the item layout's own values.
     */
    var textMaxLength = -1
    var textBackground = 0
    var textDrawableLeft = 0
    var textColor = 0
    private var itemLayoutId = R.layout.item_flow_tag
    /**
     * Rows from the latest onMeasure; they are rebuilt on every measure and read by onLayout.
     */
    private val mLines = ArrayList<List<View>>()
    private var mOnClickItemListener: OnClickItemListener? = null

    interface OnClickItemListener {
        fun onItemClick(v: View, text: String, position: Int)
    }

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout)
        horizontalMargin = a.getDimension(R.styleable.TagFlowLayout_tfl_itemHorizontalMargin, 6 * density)
        verticalMargin = a.getDimension(R.styleable.TagFlowLayout_tfl_itemVerticalMargin, 6 * density)
        itemLayoutId = a.getResourceId(R.styleable.TagFlowLayout_tfl_item_layout_id, R.layout.item_flow_tag)
        maxLines = a.getInt(R.styleable.TagFlowLayout_tfl_maxLines, -1)
        textBackground = a.getResourceId(R.styleable.TagFlowLayout_tfl_textBackground, 0)
        textColor = a.getColor(R.styleable.TagFlowLayout_tfl_textColor, 0)
        textDrawableLeft = a.getResourceId(R.styleable.TagFlowLayout_tfl_textDrawableLeft, 0)
        textMaxLength = a.getInt(R.styleable.TagFlowLayout_tfl_textMaxLength, -1)
        a.recycle()
    }

    /**
     * Every call first drops all children and rebuilds the whole list; the styling fields are read
     * now, so later changes reach only the next call.
     */
    fun setTextList(data: List<String>) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        data.forEachIndexed { i, text ->
            val item = inflater.inflate(itemLayoutId, this, false)
            // When the inflated root is not a TextView and has no tvTag child, the tag is still
            // added and clickable, but gets no text or styling.
            val textView = item as? TextView ?: item.findViewById(R.id.tvTag)
            textView?.let {
                if (textColor != 0) it.setTextColor(textColor)
                if (textBackground != 0) it.setBackgroundResource(textBackground)
                if (textDrawableLeft != 0) it.setCompoundDrawablesRelativeWithIntrinsicBounds(textDrawableLeft, 0, 0, 0)
                // The length filter truncates the text when it is set, e.g. a maximum of 4 keeps
                // the first four characters of a six-character tag.
                if (textMaxLength > 0) it.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(textMaxLength))
                it.text = text
            }
            item.setOnClickListener { v -> mOnClickItemListener?.onItemClick(v, text, i) }
            addView(item)
        }
    }

    fun setOnClickItemListener(listener: OnClickItemListener) {
        mOnClickItemListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // An unspecified width never wraps, so all visible tags stay on one row.
        val limit = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize
        val hGap = horizontalMargin.toInt()
        val vGap = verticalMargin.toInt()
        mLines.clear()
        var line = ArrayList<View>()
        var lineWidth = paddingLeft + paddingRight
        var usedWidth = 0
        var height = paddingTop + paddingBottom
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            val needed = if (line.isEmpty()) w else w + hGap
            // Row widths include the horizontal padding. E.g. with limit 300, padding 20 in total,
            // gap 6 and widths 100, 120, 90, the row grows 20 → 120 → 246, then 246 + 96 > 300
            // moves 90 into a new row of width 110.
            if (line.isNotEmpty() && lineWidth + needed > limit) {
                // A wrap that would start a row beyond maxLines stops the loop, and the current
                // row is still added below. E.g. with maxLines 2, the second wrap sees 1 + 1 >= 2
                // and breaks; later children get no row.
                if (maxLines > 0 && mLines.size + 1 >= maxLines) break
                mLines.add(line)
                height += lineHeight + vGap
                usedWidth = maxOf(usedWidth, lineWidth)
                line = ArrayList()
                lineWidth = paddingLeft + paddingRight + w
                lineHeight = 0
            } else {
                lineWidth += needed
            }
            line.add(child)
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        if (line.isNotEmpty()) {
            mLines.add(line)
            height += lineHeight
            usedWidth = maxOf(usedWidth, lineWidth)
        }
        // An exact width is kept; otherwise the widest row is used, capped at the limit, so with
        // no visible children the width is 0.
        val width = if (widthMode == MeasureSpec.EXACTLY) widthSize else minOf(usedWidth, limit)
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children beyond maxLines stay in no row and are laid out empty.
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, 0, 0)
        // In right-to-left layouts each row starts at the right padding and runs leftward.
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        var top = paddingTop
        for (line in mLines) {
            var x = if (rtl) width - paddingRight else paddingLeft
            var lineHeight = 0
            for (child in line) {
                val w = child.measuredWidth
                val h = child.measuredHeight
                if (rtl) {
                    child.layout(x - w, top, x, top + h)
                    x -= w + horizontalMargin.toInt()
                } else {
                    child.layout(x, top, x + w, top + h)
                    x += w + horizontalMargin.toInt()
                }
                lineHeight = maxOf(lineHeight, h)
            }
            top += lineHeight + verticalMargin.toInt()
        }
    }
}
