package com.soltedor.base.ext

import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView

/**
 * A single shared timestamp, so a click on any view guarded by clickNoRepeat blocks clicks on
 * every other such view for the interval.
 */
var lastTime = 0L
fun View.clickNoRepeat(interval: Long = 400L, onClick: (View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // A zero lastTime means no click has been recorded yet, so the first click always passes.
        if (lastTime != 0L && now - lastTime < interval) {
            return@setOnClickListener
        }
        lastTime = now
        onClick(it)
    }
}

var View.isVisible: Boolean
    get() {
        return this.visibility == View.VISIBLE
    }
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * Iterates from the last index down so that removing a decoration does not shift the indices still
 * to be visited.
 */
inline fun <reified T : RecyclerView.ItemDecoration> RecyclerView.removeItemDecorationOfType() {
    for (i in itemDecorationCount - 1 downTo 0) {
        val decoration = getItemDecorationAt(i)
        if (decoration is T) {
            removeItemDecoration(decoration)
        }
    }
}

fun View.showView(isShow: Boolean) {
    visibility = if (isShow) View.VISIBLE else View.GONE
}

/**
 * The view this stub inflates. A ViewStub loses its parent once inflated, so it is inflated on the
 * first call and the inflated view, kept in the stub's tag, is returned on later calls.
 */
fun ViewStub.inflatedView(): View {
    if (parent != null) tag = inflate()
    return tag as View
}
