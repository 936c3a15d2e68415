/*
 * Runs once a FingerDragHelper release animation ends. Depending on the mode number given at
 * construction, it either closes the hosting Activity or clears the helper's drag state.
 */
package com.soltedor.imagepreviewlibrary.view.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.ContextWrapper

/**
 * Ends a release animation of [FingerDragHelper]: after mode 0 or 1 the image has left the screen
 * and the preview page closes; after mode 2 it is back at rest and the drag offsets start from 0.
 */
class AnimatorEndListener(
    private val helper: FingerDragHelper,
    private val mode: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0, 1 -> {
                var context = helper.context
                // The view's context may be a wrapper, so base contexts are unwrapped until an
                // Activity appears; if none is found, nothing closes.
                while (context !is Activity && context is ContextWrapper) {
                    context = context.baseContext
                }
                (context as? Activity)?.let {
                    it.finish()
                    // Passing 0, 0 means no exit animation plays on top of the slide.
                    it.overridePendingTransition(0, 0)
                }
            }

            else -> {
                // All three are zeroed together so the next drag measures from rest.
                helper.dragY = 0f
                helper.scrollOffset = 0f
                helper.scrollY = 0
            }
        }
    }
}
