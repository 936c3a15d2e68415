/*
 * Hides a follow or like Lottie view when its animation finishes. Each listener reads the view
 * from VideoListPlayerView at end time, so it acts on the page in view at that moment and skips
 * the call when that page has no such view.
 */
package com.soltedor.fenvozo.ui.player.aliyunlistplayer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * The follow and like animations of VideoListPlayerView's episode page: each hides its animation
 * view again once it has played.
 */
class FollowPortraitAnimListener(private val view: VideoListPlayerView) : AnimatorListenerAdapter() {
    /**
     * Animator.cancel also ends the animation, so a cancelled animation hides the view as well.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.followAnimPortrait?.visibility = View.GONE
    }
}

class FollowLandscapeAnimListener(private val view: VideoListPlayerView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.followAnimLandscape?.visibility = View.GONE
    }
}

class LikePortraitAnimListener(private val view: VideoListPlayerView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.likeAnimPortrait?.visibility = View.GONE
    }
}

class LikeLandscapeAnimListener(private val view: VideoListPlayerView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.likeAnimLandscape?.visibility = View.GONE
    }
}
