/*
 * Applies a coin total to the main screen on the UI thread. It stores the total on the activity,
 * shows or hides the reward row, writes the formatted value and broadcasts a sign-state event.
 */
package com.soltedor.fenvozo.ui.main

import android.view.View
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityMainDataBinding
import com.soltedor.fenvozo.event.SignStateEvent
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool

class TotalCoinUpdate(
    private val activity: MainActivity,
    private val totalCoins: Int,
    private val binding: ActivityMainDataBinding,
) : Runnable {
    override fun run() {
        // A total of zero or less is stored as an empty string and hides the row; for example, 5
        // gives "5" and VISIBLE.
        activity.mTodayRewardValue = if (totalCoins > 0) totalCoins.toString() else ""
        binding.llRewardValue.visibility = if (totalCoins > 0) View.VISIBLE else View.GONE
        binding.tvRewardValue.text = activity.getString(
            R.string.task_coin_value,
            Ltr2RtlTool.formatUnicode(totalCoins.toString())
        )
        EventUtil.sendSignStateEvent(SignStateEvent(true, activity.mTodayRewardValue))
    }
}
