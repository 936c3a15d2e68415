/*
 * Listener for the hide animation of the bottom ad area: it sets the activity's hide-in-progress
 * flag at start, and at end sets the area to GONE before clearing the flag.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.view.View
import android.view.animation.Animation

import com.soltedor.fenvozo.databinding.ActivityNewVideoListBinding

internal class HideAdLayoutAnimListener(
    private val binding: ActivityNewVideoListBinding,
    private val activity: NewVideoDetailActivity
) : Animation.AnimationListener {

    override fun onAnimationStart(p0: Animation?) {
        activity.beginHideAdLayoutAnim = true
    }

    override fun onAnimationEnd(p0: Animation?) {
        binding.includeBottomUnlock?.rlAdArea?.visibility = View.GONE
        activity.beginHideAdLayoutAnim = false
    }

    override fun onAnimationRepeat(p0: Animation?) {
    }
}
