/*
 * Turns H5 reward dialog callbacks into mix-reward events tagged "h5" with the series id and
 * number, and on full completion claims the reward from the server. onFinishTask is the only path
 * into completeTask: it lowers the shared config's remaining pop-up count, starts the request and
 * runs onAfter without waiting for a result. completeTask builds the request on the IO dispatcher,
 * then switches to Main to show a bonus dialog or pass failures to BaseConstant.fetchCode.
 */
package com.soltedor.fenvozo.ui.player.utils

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.dialog.AdH5RewardDialog
import com.soltedor.fenvozo.ui.dialog.RewardCommonDialog
import com.soltedor.network.entity.H5AdRewardConfig
import com.soltedor.network.utils.getDefaultCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Listener for the H5 ad reward dialog shown from the mix reward flow.
 * Reports dialog events and completes the reward task once all steps are finished.
 */
class MixRewardH5Listener(
    private val seriesId: Int,
    private val seriesNo: Int,
    private val config: H5AdRewardConfig,
    private val onAfter: () -> Unit,
    private val context: Context?,
    private val manager: FragmentManager
) : AdH5RewardDialog.OnAdH5RewardListener {

    override fun onClickGo() {
        VodPlayerEvent.mixRewardDialog(2, seriesId, seriesNo, "h5")
    }

    override fun onClose() {
        onAfter()
        VodPlayerEvent.mixRewardDialog(3, seriesId, seriesNo, "h5")
    }

    /**
     * Event 4 is sent for every finished step, but the counter change, server claim, onAfter and
     * event 5 happen only when isAllFinish is true.
     */
    override fun onFinishTask(isAllFinish: Boolean) {
        VodPlayerEvent.mixRewardDialog(4, seriesId, seriesNo, "h5")
        if (isAllFinish) {
            // The count drops here, before the request, so it is lower even if the claim later
            // fails or there is no network; the config object is changed in place, so other
            // holders see the new value.
            config.remaining_pop_up_num = config.remaining_pop_up_num -1
            completeTask()
            // completeTask only launches a coroutine, so onAfter runs before the server responds.
            onAfter()
            VodPlayerEvent.mixRewardDialog(5, seriesId, seriesNo, "h5")
        }
    }

    override fun onResumeShow() {
        VodPlayerEvent.mixRewardDialog(1, seriesId, seriesNo, "h5")
    }

    private fun completeTask() {
        // Task source 1 is the player page; it also carries the series info
        val taskSource = 1
        getDefaultCoroutineScope().launch {
            try {
                // With no network the coroutine ends quietly: no request, no dialog and no error
                // handling.
                if (!NetworkMonitor.hasNet) return@launch
                val response = withContext(Dispatchers.IO) {
                    val params = mutableMapOf(
                        "task_id" to config.task_id.toString(),
                        "task_source" to taskSource.toString(),
                    )
                    // taskSource is fixed at 1 above, so the series id and number are always
                    // added.
                    if (taskSource == 1) {
                        params["series_id"] = seriesId.toString()
                        params["series_no"] = seriesNo.toString()
                    }
                    RetrofitClient.service.completeTaskV2(params)
                }
                withContext(Dispatchers.Main) {
                    // The bonus dialog needs both a zero code and non-null data; any other
                    // response is dropped without feedback.
                    if (response.code == 0 && response.data != null) {
                        val entity = response.data!!
                        // A null context skips the dialog, even though the task has already been
                        // claimed on the server.
                        context?.let {
                            RewardCommonDialog().withUiStyle(7)
                                .withContent("${entity.bonus} ${it.getString(R.string.bonus)}")
                                .show(manager)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Only Exception subclasses reach fetchCode; other Throwables are caught and
                // dropped.
                withContext(Dispatchers.Main) {
                    (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                }
            }
        }
    }
}
