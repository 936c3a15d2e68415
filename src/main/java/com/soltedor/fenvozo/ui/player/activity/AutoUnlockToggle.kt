/*
 * Click handler that flips the activity's auto-unlock flag and then sets the bottom unlock
 * checkbox icon from the new value, so the icon always matches the flag after a click.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.view.View

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityNewVideoListBinding

internal class AutoUnlockToggle(
    private val binding: ActivityNewVideoListBinding,
    private val activity: NewVideoDetailActivity
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        activity.isAutoUnlock =
            !activity.isAutoUnlock
        binding.includeBottomUnlock?.ivAutoUnlock?.setImageResource(
            if (activity.isAutoUnlock) {
                R.mipmap.checkbox_on
            } else {
                R.mipmap.checkbox_off
            }
        )
    }
}
