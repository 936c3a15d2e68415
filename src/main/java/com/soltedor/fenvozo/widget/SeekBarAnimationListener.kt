/*
 * Animator update listener that drives a TaskSeekBar from a running animation.
 */
package com.soltedor.fenvozo.widget

import android.animation.ValueAnimator

/**
 * Moves a [TaskSeekBar]'s fill edge to each animated value (plus [offset] pixels) and redraws it.
 */
class SeekBarAnimationListener(
    private val seekBar: TaskSeekBar,
    private val offset: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast needs a float animator such as one from ValueAnimator.ofFloat; any other value
        // type throws ClassCastException here.
        TaskSeekBar.setLPLeft(seekBar, animation.animatedValue as Float + offset)
        seekBar.invalidate()
    }
}
