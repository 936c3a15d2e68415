/*
 * Sets visibility for one view across a cross-fade animation: the view is shown when the animation
 * starts and its end state depends on type.
 */
package com.soltedor.fenvozo.ui.discover.activity

import android.view.View
import android.view.animation.Animation

/**
 * End of one half of the background cross-fade: type 0 (fading in) leaves the view shown, type 1
 * (fading out) hides it.
 */
class ShareInfoLoaded(private val view: View, private val type: Int) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        // Made visible first, so a fade-in that starts from a hidden view can be seen.
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Any type other than 0 ends INVISIBLE, which keeps the view's layout space.
        view.visibility = if (type == 0) View.VISIBLE else View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
