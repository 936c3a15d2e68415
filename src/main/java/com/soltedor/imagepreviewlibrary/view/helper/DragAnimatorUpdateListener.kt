/*
 * Runs on every animator frame after release, copying the animated offset into the helper's fields
 * and passing it to the fade listener.
 */
package com.soltedor.imagepreviewlibrary.view.helper

import android.animation.ValueAnimator

/**
 * Moves a released [FingerDragHelper] along with its animator: mode 0 slides it off downward,
 * 1 upward, 2 back to rest. The offset is kept as the helper's scrollOffset so a new drag starts
 * from where the view stands.
 */
class DragAnimatorUpdateListener(
    private val helper: FingerDragHelper,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val offset = animation.animatedValue as Float
        helper.scrollOffset = offset
        helper.dragY = offset
        // A null event tells the listener that the change comes from the animation, not from a
        // touch.
        helper.alphaChangeListener?.onAlphaChange(null, offset)
        // scrollY moves content the opposite way, so a positive, downward offset becomes a
        // negative scroll.
        helper.scrollY = -offset.toInt()
    }
}
