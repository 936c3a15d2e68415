/*
 * Listener for the show animation of the bottom ad area: it sets the activity's show-in-progress
 * flag at start; at end it makes the area visible, clears the flag, hides the layout again if the
 * current section is no longer locked, then reports an unlock_dialog view event.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.view.View
import android.view.animation.Animation

import com.soltedor.fenvozo.databinding.ActivityNewVideoListBinding

import com.soltedor.fenvozo.ui.player.action.DetailIntents

internal class ShowAdLayoutAnimListener(
    private val binding: ActivityNewVideoListBinding,
    private val activity: NewVideoDetailActivity
) : Animation.AnimationListener {

    override fun onAnimationStart(p0: Animation?) {
        activity.beginShowAdLayoutAnim = true
    }

    override fun onAnimationEnd(p0: Animation?) {
        binding.includeBottomUnlock?.rlAdArea?.visibility = View.VISIBLE
        activity.beginShowAdLayoutAnim = false
        // Comparing with false skips the hide when the player view is missing, because a null
        // result is neither true nor false.
        if (activity.binding?.listPlayerView?.isCurSectionLocked() == false) {
            if (activity.binding?.includeBottomUnlock?.rlAdArea?.visibility == View.VISIBLE) {
                activity.hideAdUnlockLayout()
            }
        }
        // Ad type "1" is reported when the user can unlock the current video by ad, otherwise "2".
        val adType = if (activity.isUserCanAdUnlockForCurVideo()) {
            "1"
        } else {
            "2"
        }
        activity.viewModel?.dispatchIntent(
            DetailIntents.AdTrackIntent(
                adPosition = "unlock_dialog",
                action = "view",
                timestamp = (System.currentTimeMillis() / 1000).toString(),
                adType = adType
            )
        )
    }

    override fun onAnimationRepeat(p0: Animation?) {
    }
}
