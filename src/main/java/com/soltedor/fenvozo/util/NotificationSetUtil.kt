/*
 * Decides when to show the two notification prompts and stores the user's answers in MMKV.
 * checkNotifyEnable shows NotifySettingDialog at most once per calendar day for each page key.
 * showPushDialog is reached through checkNotifications or invokeShowNotificationPushDialog; it
 * shows SalesPushPermissionDialog with the coin amounts that getNotificationTaskCoinsEntity reads
 * back. Before showing, both check the fragment tag and whether the manager has saved its state,
 * so a prompt is never shown twice at once and show() is never called after state saving.
 * notificationSetting applies an answer given as a ScenesBean.
 */
package com.soltedor.fenvozo.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.ui.dialog.NotifySettingDialog
import com.soltedor.fenvozo.ui.dialog.SalesPushPermissionDialog
import com.soltedor.network.entity.NotificationTaskCoinsEntity
import com.soltedor.network.entity.ScenesBean
import com.soltedor.network.utils.GsonUtils

/**
 * Prompts asking the user to turn notifications on: the plain settings prompt of a page, and the
 * reward prompt after check-in or playback.
 */
object NotificationSetUtil {
    const val SCENE_AFTER_PLAY = "scene_after_play"
    const val NOTIFICATION_PRE_PERMISSION = "pre_permission"
    /**
     * Values compared with ScenesBean.action; in this object only ACTION_APPROVE leads to an
     * action.
     */
    const val ACTION_APPROVE = "approve"
    const val ACTION_REFUSE = "refuse"
    const val ACTION_DISMISS = "dismiss"

    /**
     * Fragment tags used to find a prompt that is already open, so each kind is shown at most once
     * at a time.
     */
    private const val PUSH_DIALOG_TAG = "notificationsDialog"
    private const val SETTING_DIALOG_TAG = "notifySettingDialog"

    /**
     * The notification task coins last fetched (kept under "notification_task_coins_data").
     */
    fun getNotificationTaskCoinsEntity(): NotificationTaskCoinsEntity? {
        val json = MMKVUtil.decodeString("notification_task_coins_data")
        // An empty stored string gives null, and so does text Gson fails to parse, so callers only
        // ever see a parsed entity or null.
        if (json.isEmpty()) return null
        return try {
            GsonUtils.ins.gson.fromJson(json, NotificationTaskCoinsEntity::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Applies the user's answer to a permission prompt: approve opens the system settings; the
     * prompt closes and the answer is kept under the scene.
     */
    fun notificationSetting(activity: Activity, dialog: DialogFragment?, scenesBean: ScenesBean) {
        // The answer is stored before anything else, under one key per scene title, so a later
        // answer for the same title replaces the earlier one.
        MMKVUtil.encode("notification_scene_${scenesBean.title}", GsonUtils.ins.gson.toJson(scenesBean))
        if (scenesBean.action == ACTION_APPROVE) {
            NotificationTools.openNotificationSettingsForApp(activity)
        }
        // Only an isClose of 1 closes the prompt; dismissAllowingStateLoss lets this run even
        // after the activity has saved its state.
        if (scenesBean.isClose == 1) {
            dialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Shows the settings prompt of a page (from: 2 for you, 3 my list) once a day while
     * notifications are off.
     */
    fun checkNotifyEnable(context: Context?, manager: FragmentManager, from: Int) {
        context ?: return
        if (NotificationTools.isNotifyEnabled(context)) return
        // One key per page, so from 2 and from 3 are counted apart, e.g.
        // notify_setting_dialog_day_2.
        val key = "notify_setting_dialog_day_$from"
        val lastShow = MMKVUtil.decodeLong(key, 0L)
        // 0 means the prompt was never shown; a stored time from today means it was already shown,
        // which limits it to once per page per day.
        if (lastShow > 0L && DateUtil.isToday(lastShow)) return
        if (manager.isStateSaved || manager.findFragmentByTag(SETTING_DIALOG_TAG) != null) return
        // The time is saved before show(), so the day counts as used even if the user closes the
        // dialog at once.
        MMKVUtil.encode(key, System.currentTimeMillis())
        NotifySettingDialog.newInstance().show(manager, SETTING_DIALOG_TAG)
    }

    /**
     * checkNotifications and invokeShowNotificationPushDialog differ only in argument order; both
     * end in showPushDialog.
     */
    fun checkNotifications(context: Context, manager: FragmentManager, scene: String) {
        showPushDialog(manager, context, scene)
    }

    fun invokeShowNotificationPushDialog(manager: FragmentManager, context: Context, scene: String) {
        showPushDialog(manager, context, scene)
    }

    /**
     * The reward prompt of the scene, with the notification task coins, while notifications are
     * off and no prompt is open.
     */
    private fun showPushDialog(manager: FragmentManager, context: Context, scene: String) {
        if (!NotificationTools.isShowNotifyEntrance(context, scene)) return
        if (manager.isStateSaved || manager.findFragmentByTag(PUSH_DIALOG_TAG) != null) return
        // Without stored coins both amounts fall back to 0, so the dialog gets 0 and "0".
        val entity = getNotificationTaskCoinsEntity()
        val dialog = SalesPushPermissionDialog.newInstance(
            entity?.current_task_coins ?: 0,
            (entity?.total_coins ?: 0).toString(),
            scene
        )
        // The flag is raised just before show(), so it is already set when the dialog is added.
        DialogPriorityUtils.isShowNotificationDialog = true
        dialog.show(manager, PUSH_DIALOG_TAG)
    }
}
