package com.soltedor.fenvozo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container over a player item that holds the like icon and its count (the children come from
 * the layout).
 */
class LikeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
