/*
 * Listens to the H5 reward dialog during an ad unlock on the play page, and logs a mixRewardDialog
 * stage with the "h5" tag for this series and episode on every dialog event. A fully finished task
 * lowers the remaining pop-up count on the config object passed in, launches the reward flow in
 * the background, then hides the unlock layout and calls the activity's
 * handleAdUnlockHttpSuccessEngine, the same two steps a close runs. The context and fragment
 * manager are not used here; they are only handed on to runAdUnlockRewardFlow.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.ui.dialog.AdH5RewardDialog
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoPageView
import com.soltedor.network.entity.H5AdRewardConfig
import com.soltedor.network.utils.defaultCoroutineScope
import kotlinx.coroutines.launch

internal class AdRewardCallback(
    private val seriesId: Int,
    private val seriesNo: Int,
    private val config: H5AdRewardConfig,
    private val context: Context?,
    private val manager: FragmentManager?,
    private val activity: BaseUgcPlayPageActivity<*, *>
) : AdH5RewardDialog.OnAdH5RewardListener {
    /**
     * The first argument to mixRewardDialog marks the stage: 1 shown, 2 go, 3 close, 4 task done,
     * 5 all done.
     */
    override fun onClickGo() {
        VodPlayerEvent.mixRewardDialog(2, seriesId, seriesNo, "h5")
    }

    /**
     * Closing hides the unlock layout and resumes playback handling just as full completion does,
     * with no reward request.
     */
    override fun onClose() {
        // A null page view skips the layout change, but the success handling still runs.
        activity.mPageView?.toggleUnlockLayout(false)
        activity.handleAdUnlockHttpSuccessEngine()
        VodPlayerEvent.mixRewardDialog(3, seriesId, seriesNo, "h5")
    }

    override fun onFinishTask(isAllFinish: Boolean) {
        VodPlayerEvent.mixRewardDialog(4, seriesId, seriesNo, "h5")
        // Only a fully finished task spends a pop-up and claims the reward; a partial finish just
        // logs stage 4.
        if (isAllFinish) {
            // The counter is decremented with no lower bound, so at 0 it becomes -1.
            config.remaining_pop_up_num = config.remaining_pop_up_num - 1
            ApiRequest.ins
            val taskId = config.task_id
            // Source 1 is passed so the series id and number go with the completion request; the
            // launch is not awaited, so the UI updates below run before the reward arrives.
            defaultCoroutineScope.launch {
                // context and manager may be null and are passed on as they are.
                runAdUnlockRewardFlow(taskId, 1, seriesId, seriesNo, context, manager)
            }
            activity.mPageView?.toggleUnlockLayout(false)
            activity.handleAdUnlockHttpSuccessEngine()
            VodPlayerEvent.mixRewardDialog(5, seriesId, seriesNo, "h5")
        }
    }

    override fun onResumeShow() {
        VodPlayerEvent.mixRewardDialog(1, seriesId, seriesNo, "h5")
    }
}
