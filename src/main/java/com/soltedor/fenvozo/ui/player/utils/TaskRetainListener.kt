/*
 * Relays TaskRetainDialog clicks: close runs closeCallback and try-later does nothing.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.ui.dialog.TaskRetainDialog
import com.soltedor.fenvozo.util.UserUtil

class TaskRetainListener(
    private val closeCallback: () -> Unit,
    private val go2TaskCallback: () -> Unit
) : TaskRetainDialog.TaskRetainListener {

    override fun onCloseClick() {
        closeCallback()
    }

    override fun onTryLaterClick() {
    }

    override fun onGo2TaskClick() {
        // Runs the caller's task navigation first, then logs tr_task_ratain_click with the user's
        // group name.
        go2TaskCallback()
        PlayerEventUtils.logEvent(
            "tr_task_ratain_click",
            "user_group",
            UserUtil.getUserGroupName()
        )
    }
}
