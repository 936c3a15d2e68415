/*
 * Shows a reward dialog for a successful task-completion response, meaning code 0 with data
 * present.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ui.dialog.RewardCommonDialog
import com.soltedor.network.entity.TaskCompleteEntityV2

internal fun showAdUnlockReward(
    response: ResponseResult<TaskCompleteEntityV2>,
    context: Context?,
    manager: FragmentManager?
) {
    if (response.code == 0 && response.data != null) {
        response.info
        val v = response.data
        // The dialog appears only when context, data and manager are all non-null; otherwise
        // nothing is shown.
        if (context != null && v != null && manager != null) {
            RewardCommonDialog()
                .withUiStyle(7)
                .withContent("${v.bonus} ${context.getString(R.string.bonus)}")
                .show(manager)
        }
    } else {
        response.code
        response.msg.length
    }
}
