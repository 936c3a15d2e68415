/*
 * A FrameLayout that creates one MediaRouteButton in code, adds it at its own wrap-content size
 * and hands it out through getMediaRouteBtn, so a layout can place the cast button as a plain
 * view.
 */
package com.soltedor.fenvozo.googlecast

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.mediarouter.app.MediaRouteButton

/**
 * The cast button of the cast page: a frame around the MediaRouteButton that
 * GoogleCastUtils wires to the cast framework.
 */
class TVMediaRouteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mMediaRouteBtn = MediaRouteButton(context)

    init {
        addView(mMediaRouteBtn, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun getMediaRouteBtn(): MediaRouteButton = mMediaRouteBtn
}
