/*
 * Wraps the system notification switch. It reads whether the app may post notifications, opens the
 * screen where the user can change that, and reports the state as 1 or 0 through NotifyEntrance.
 * isShowNotifyEntrance is the gate NotificationSetUtil checks before showing its reward prompt.
 */
package com.soltedor.fenvozo.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object NotificationTools {

    /**
     * State of the system notification switch as reported with a prompt: googleStatus 1 on, 0 off.
     */
    data class NotifyEntrance(val googleStatus: Int)

    /**
     * Reads the switch through NotificationManagerCompat, so one call covers every API level the
     * library supports.
     */
    @JvmStatic
    fun isNotifyEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Opens the app's notification settings, or its app details page where that screen is missing.
     */
    @JvmStatic
    fun openNotificationSettingsForApp(context: Context) {
        /**
         * The package is passed under the Settings constant and also under the plain app_package
         * and app_uid extra names.
         */
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .putExtra("app_package", context.packageName)
            .putExtra("app_uid", context.applicationInfo.uid)
        /**
         * Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
         */
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // If the notification settings screen cannot be started, the app details page is
            // tried. A failure there is swallowed, so this method never throws.
            try {
                val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.packageName, null))
                if (context !is Activity) details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(details)
            } catch (_: Exception) {
            }
        }
    }

    fun getNotifyEntrance(): NotifyEntrance {
        // Reads the app-wide context; while it is null the state is 0, the same as notifications
        // off.
        val context = com.soltedor.fenvozo.FlexApp.app
        val enabled = context != null && isNotifyEnabled(context)
        return NotifyEntrance(if (enabled) 1 else 0)
    }

    /**
     * The permission prompt of a scene is offered only while notifications are off.
     */
    fun isShowNotifyEntrance(context: Context, scene: String): Boolean =
        scene.isNotEmpty() && !isNotifyEnabled(context)
}
