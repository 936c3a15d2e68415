/*
 * Drives the picture-in-picture permission flow for a playback activity. The rationale step shows
 * a dialog whose buttons answer the permission request. The result step shows a toast with the
 * outcome, updates persisted MMKV flags and resumes playback. A grant clears the request counters
 * and, if a denial was recorded earlier, reports a task completion.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ui.dialog.PipPermissionDialog
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.permission.PipVideoPermission
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Picture-in-picture video within application permission callback.
 */
private class PipPermissionCallback(
    private val activity: BasePlayPageActivity<*, *>
) : PipVideoPermission.Callback {

    override fun onRationale(
        context: Context?,
        fragmentManager: FragmentManager,
        userAction: PipVideoPermission.UserAction
    ) {
        // When the activity is inactive, no dialog is shown and userAction is left unanswered.
        if (!activity.activityIsActive()) return
        val dialog = PipPermissionDialog.newInstance()
        dialog.show(fragmentManager, "pip_permission")
        dialog.setPipClickListener(object : PipPermissionDialog.PipClickListener {

            override fun onLater() {
                userAction.denied()
            }

            override fun onOpen() {
                userAction.granted()
            }
        })
    }

    override fun onResult(isGranted: Boolean) {
        activity.lifecycleScope.launch {
            if (!activity.activityIsActive()) return@launch
            val mContext = activity.mContext
            ToastUtils.show(
                if (isGranted) mContext?.getString(R.string.tips_floating_success)
                else mContext?.getString(R.string.tips_floating_fail)
            )
            if (isGranted) {
                MMKVUtil.encode("pip_permission_request_time", 0L)
                MMKVUtil.encode("pip_permission_request_time_7_day", 0)
                MMKVUtil.encode("pip_video_open_enable", true)

                // The denied flag set in the else branch lets a later grant report task 1000034
                // for the current series_id and series_no, using 0 for each when mCurrentItem is
                // null.
                val hasDenied = MMKVUtil.decodeBoolean("pip_permission_is_denied")
                if (hasDenied) {
                    activity.completeTask(
                        1000034, 35,
                        activity.mCurrentItem?.series_id ?: 0, activity.mCurrentItem?.series_no ?: 0
                    )
                }
            } else {
                MMKVUtil.encode("pip_permission_is_denied", true)
            }
            // Playback resumes 500 ms after the result is handled, and only if mPageView is
            // non-null.
            delay(500)
            activity.mPageView?.play()
        }
    }
}
