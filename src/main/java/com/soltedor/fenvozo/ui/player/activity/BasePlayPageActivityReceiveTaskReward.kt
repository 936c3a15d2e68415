package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.AdUnlockRecordEntity
import com.soltedor.network.entity.TargetTaskInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 领取任务奖励
 */
internal suspend fun BasePlayPageActivity<*, *>.receiveTaskReward(
    map: Map<String, String>,
    task: TargetTaskInfo
) {
    val result = try {
        // Offline nothing is requested, granted or retried; getAdBonus's loading is closed and
        // the user is told there is no network.
        if (!NetworkMonitor.hasNet) {
            dismissLoading()
            ToastUtils.show(getString(R.string.common_no_network_title))
            return
        }
        // The request runs on the IO dispatcher so the caller's thread is not blocked while
        // waiting.
        val responseResult = withContext(Dispatchers.IO) {
            RetrofitClient.service.receiveTaskReward(map)
        }
        withContext(Dispatchers.Main) {
            // The bonus is granted only when the code is 0 and data is present; any other response
            // grants nothing, closes the loading and shows the server's message.
            if (responseResult.code == 0 && responseResult.data != null) {
                val data = responseResult.data!!
                val info = responseResult.info
                if (data != null) {
                    getAdBonusSuccess(task.bonus)
                }
            } else {
                val code = responseResult.code
                val msg = responseResult.msg
                dismissLoading()
                if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }
        }
    } catch (throwable: Throwable) {
        // Every throwable, including coroutine cancellation, is caught here, so a failed request
        // never propagates to the caller; the loading is closed and the error message shown.
        val exception = throwable as? Exception
        withContext(Dispatchers.Main) {
            val fetchCode = exception?.let { BaseConstant.fetchCode(it) }
            val fetchMsg = throwable.message
            dismissLoading()
            ToastUtils.show(fetchMsg)
        }
    }
}
