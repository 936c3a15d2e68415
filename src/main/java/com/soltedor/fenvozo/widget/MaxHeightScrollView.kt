/*
 * NestedScrollView whose height is capped at a maximum read from XML or set in code. A cap of 0 or
 * less disables it.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import com.soltedor.fenvozo.R

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var maxHeight: Int = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView, 0, 0)
        maxHeight = ta.getDimensionPixelSize(0, 0)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Customize the height to ensure it doesn't exceed maxHeight
        val newHeightMeasureSpec = if (maxHeight > 0) {
            val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
            if (heightSize > maxHeight) {
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
            } else heightMeasureSpec
        } else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

    fun setMaxHeight(px: Int) {
        maxHeight = px
        // requestLayout makes the new cap apply on the next measure pass.
        requestLayout()
    }
}
