/*
 * Adds fade and slide animation, plus a timed self-dismiss, to BaseLayer's show and dismiss. Each
 * animateShow shows the layer and cancels any running animation and pending dismiss on its view.
 * It then fades alpha from 0 to 1, and moves translationY from the view height to 0 when
 * fromBottom. Finally it posts animateDismiss for delay + duration + mDismissDelay later.
 * animateDismiss fades to 0 and calls dismiss when the fade ends, and dismiss always puts alpha
 * back to 1 and translation to 0.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * A layer that fades in (or rises from the bottom) and fades out, and can dismiss itself a while
 * after it was shown.
 */
abstract class AnimateLayer : BaseLayer() {

    /**
     * A value of 0 or less turns off the timed dismiss in animateShow.
     */
    private var mDismissDelay = DEFAULT_DISMISS_DELAY
    private val mDismissRunnable = Runnable { animateDismiss() }

    fun setDismissDelay(delay: Long) {
        mDismissDelay = delay
    }

    /**
     * Shows the layer at once; with [withDelayDismiss] it dismisses itself after the delay.
     */
    fun animateShow(withDelayDismiss: Boolean) {
        animateShow(0, DEFAULT_DURATION, false, null, withDelayDismiss)
    }

    fun animateShow(
        delay: Long,
        duration: Long,
        fromBottom: Boolean = false,
        animateListener: Animator.AnimatorListener? = null
    ) {
        animateShow(delay, duration, fromBottom, animateListener, true)
    }

    private fun animateShow(
        delay: Long,
        duration: Long,
        fromBottom: Boolean,
        animateListener: Animator.AnimatorListener?,
        withDelayDismiss: Boolean
    ) {
        show()
        val view = getView() ?: return
        // A dismiss still pending from an earlier show is dropped, so it can't cut the new show
        // short.
        view.removeCallbacks(mDismissRunnable)
        // The listener is cleared before cancel so that cancelling a running fade-out doesn't fire
        // its onAnimationEnd and dismiss the layer being shown.
        view.animate().setListener(null).cancel()
        view.alpha = 0f
        // Before layout the height is 0; coerceAtLeast(1f) still gives a 1 px start offset.
        view.translationY = if (fromBottom) view.height.toFloat().coerceAtLeast(1f) else 0f
        view.animate()
            .alpha(1f)
            .translationY(0f)
            .setStartDelay(delay)
            .setDuration(duration)
            .setListener(animateListener)
            .start()
        if (withDelayDismiss && mDismissDelay > 0) {
            // Example: delay 0, duration 300 and the default 3000 run animateDismiss 3300 ms after
            // the call.
            view.postDelayed(mDismissRunnable, delay + duration + mDismissDelay)
        }
    }

    fun animateDismiss() {
        val view = getView()
        // With no view, or a layer already hidden, there is nothing to fade, so it dismisses
        // straight away.
        if (view == null || !isShowing) {
            dismiss()
            return
        }
        view.removeCallbacks(mDismissRunnable)
        view.animate().cancel()
        view.animate()
            .alpha(0f)
            .setStartDelay(0)
            .setDuration(DEFAULT_DURATION)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dismiss()
                }
            })
            .start()
    }

    override fun dismiss() {
        getView()?.let {
            it.removeCallbacks(mDismissRunnable)
            // setListener(null) before cancel keeps a cancelled fade-out from calling dismiss
            // again from its onAnimationEnd.
            it.animate().setListener(null).cancel()
            it.alpha = 1f
            it.translationY = 0f
        }
        super.dismiss()
    }

    companion object {
        private const val DEFAULT_DURATION = 300L
        private const val DEFAULT_DISMISS_DELAY = 3000L
    }
}
