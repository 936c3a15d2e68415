/*
 * Both outcomes act on TaskCenterActivity. A grant updates its isSignNotice and sends
 * SignNotice(1) through its view model; a refusal opens the settings and raises a flag for the
 * activity.
 */
package com.soltedor.fenvozo.ui.mine.activity

import com.soltedor.base.listener.RequestPermissionListener
import com.soltedor.fenvozo.ui.mine.action.TaskCenterViewIntent
import com.soltedor.fenvozo.util.NotificationTools
import com.soltedor.fenvozo.util.ToastUtil

/**
 * Result of the notification permission asked for from the task centre's check-in dialog
 * ([type] 0: POST_NOTIFICATIONS on Android 13+, 1: notification policy on older versions). Granted
 * turns the check-in reminder on; refused sends the user to the app's notification settings, and
 * the page checks again when it resumes.
 */
class NotifyPermissionCallback(
    private val activity: TaskCenterActivity,
    private val type: Int
) : RequestPermissionListener {

    override fun permissionAllGranted() {
        // Set before the request is answered, and nothing here resets it if the request fails.
        activity.isSignNotice = 1
        activity.viewModel?.dispatchIntent(TaskCenterViewIntent.SignNotice(1))
        ToastUtil.showToast(activity, activity.getString(2131951881), false, 20)
    }

    override fun permissionDenied(deniedList: List<String>) {
        NotificationTools.openNotificationSettingsForApp(activity)
        // Raised only after the settings page has been started.
        activity.isNotifyTaskOpenSettingActivity = true
    }
}
