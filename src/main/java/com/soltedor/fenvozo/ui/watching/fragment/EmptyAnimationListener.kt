/*
 * An Animation.AnimationListener whose start, end and repeat callbacks all do nothing when fired.
 */
package com.soltedor.fenvozo.ui.watching.fragment

import android.view.animation.Animation

class EmptyAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
