/*
 * Runs the picture-in-picture permission flow for the UGC play page. onRationale shows
 * PipPermissionDialog and forwards the user's choice to PipVideoPermission.UserAction, and
 * onResult then handles the final answer. The result path shows a toast and updates the MMKV keys
 * that track request counters, the open switch and a past denial, then resumes playback. A denial
 * recorded once is what lets a later grant complete the task.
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

class UgcPipPermissionCallback(
    private val activity: BaseUgcPlayPageActivity<*, *>
) : PipVideoPermission.Callback {


    /**
     * Shows a dialog that explains the permission, and reports the user's choice through
     * userAction.
     */
    override fun onRationale(
        context: Context?,
        fragmentManager: FragmentManager,
        userAction: PipVideoPermission.UserAction
    ) {
        // Skips the dialog once the activity is no longer active, since showing a fragment then
        // could fail.
        if (activity.activityIsActive().not()) return
        //自定义界面，引导用户开启权限
        PipPermissionDialog.newInstance().apply {
            // The listener is attached right after show() on the same dialog instance, so both
            // buttons report to the userAction passed in.
            show(fragmentManager, "pip_permission")
            setPipClickListener(object : PipPermissionDialog.PipClickListener {

                override fun onLater() {
                    // Choosing later reports a denial to the permission flow.
                    userAction.denied()
                }

                override fun onOpen() {
                    // Choosing open reports a grant to the permission flow.
                    userAction.granted()
                }
            })
        }
    }

    /**
     * Launched in lifecycleScope so the delayed resume is cancelled if the activity is destroyed.
     */
    override fun onResult(isGranted: Boolean) {
        activity.lifecycleScope.launch {
            if (activity.activityIsActive().not()) return@launch
            // The toast text is null when mContext is null.
            ToastUtils.show(
                activity.mContext?.getString(if (isGranted) R.string.tips_floating_success else R.string.tips_floating_fail)
            )
            if (isGranted){
                // A grant resets both request counters and turns picture-in-picture on.
                MMKVUtil.encode("pip_permission_request_time", 0L)
                MMKVUtil.encode("pip_permission_request_time_7_day", 0)
                MMKVUtil.encode("pip_video_open_enable", true)
                // The task is completed only when the grant follows an earlier denial.
                if (MMKVUtil.decodeBoolean("pip_permission_is_denied")){
                    // The task is completed with the current item's series id and number, or 0 for
                    // each when no item is set.
                    activity.completeTask(1000034, 35, activity.mCurrentItem?.series_id ?: 0, activity.mCurrentItem?.series_no ?: 0, false)
                }
            }else{
                // Records the refusal so that a later grant completes the task above; the grant
                // branch does not clear this key.
                MMKVUtil.encode("pip_permission_is_denied", true)
            }
            // Waits 500 ms before resuming playback.
            delay(500)
            activity.mPageView?.play()
        }
    }
}
