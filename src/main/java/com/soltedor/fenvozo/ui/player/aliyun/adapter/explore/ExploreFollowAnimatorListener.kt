/*
 * Finishes a row's Lottie follow animation: when the animation ends, it picks the portrait or
 * landscape view by type and detaches itself from that view. It then fades the view from opaque to
 * transparent over 300 ms, slowing as it goes, and hides it once the fade ends.
 */
package com.soltedor.fenvozo.ui.player.aliyun.adapter.explore

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import com.airbnb.lottie.LottieAnimationView
import com.soltedor.fenvozo.ui.player.aliyun.adapter.playpage.PlayPageItemViewHolder

/**
 * Ends a row's follow animation: once it has played, the animation view fades out over 300 ms and
 * is hidden. type 1 is the portrait layer's animation, any other value the landscape one's.
 */
class ExploreFollowAnimatorListener(
    private val holder: PlayPageItemViewHolder,
    private val type: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        val followView: LottieAnimationView = if (type == 1) {
            holder.viewBinding.layoutPortrait.lavFollowPor
        } else {
            holder.viewBinding.layoutLandscape.lavFollowLan
        }
        // Each play adds a new listener; this one goes with its animation.
        followView.removeAnimatorListener(this)
        val fadeOut = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // GONE, not just transparent, so the view no longer takes space or touches; a view
                // animation does not change the view's own alpha, so without this the view would
                // come back fully opaque.
                followView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        followView.startAnimation(fadeOut)
    }
}
