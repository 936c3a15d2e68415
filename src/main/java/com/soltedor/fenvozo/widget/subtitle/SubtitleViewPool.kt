/*
 * Holds two plain lists of line views, with no logic of its own for moving a view between them.
 */
package com.soltedor.fenvozo.widget.subtitle

import android.content.Context

/**
 * Subtitle line views of one [SubtitleView]: those on screen and those free for reuse.
 */
class SubtitleViewPool(val context: Context?) {
    val activeViews: MutableList<StrokeTextView> = ArrayList()
    val idleViews: MutableList<StrokeTextView> = ArrayList()
}
