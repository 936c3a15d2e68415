/*
 * View helpers for visibility, finding the host activity, and fades. The visibility setters write
 * only on change, and the fades cancel any running animation first so calls can interleave.
 */
package com.soltedor.fenvozo.ui.reader.utils.extensions

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

fun View.gone() {
    if (visibility != View.GONE) visibility = View.GONE
}

fun View.invisible() {
    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
}

fun View.visible() {
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

/**
 * The activity the view's context belongs to, unwrapping context wrappers.
 */
fun View.getActivity(): Activity? {
    var ctx = context
    // Stops at the first context that is not a wrapper, such as a plain application context, and
    // returns null.
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

/**
 * Shows the view fading from transparent to opaque over the duration.
 */
fun View.fadeIn(duration: Long = 300L) {
    fadeInDelay(0L, duration)
}

/**
 * Shows the view transparent, then fades it in once the delay has passed.
 */
fun View.fadeInDelay(delay: Long, duration: Long = 300L) {
    animate().cancel()
    // Alpha is set to 0 before showing, so the view never flashes fully opaque.
    alpha = 0f
    visible()
    animate().alpha(1f).setStartDelay(delay).setDuration(duration).setListener(null).start()
}

/**
 * Fades the view out over the duration, then hides it (GONE) and restores its alpha.
 */
fun View.fadeOut(duration: Long = 300L) {
    animate().cancel()
    animate().alpha(0f).setStartDelay(0L).setDuration(duration).withEndAction {
        gone()
        // Alpha is restored so that a later visible() shows the view opaque.
        alpha = 1f
    }.start()
}
