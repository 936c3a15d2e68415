/*
 * Loads the task coin total for MainActivity. It skips the load when offline, calls the coins
 * endpoint on the IO dispatcher, then checks the response on the main dispatcher. A successful
 * total goes to a TotalCoinUpdate runnable, which refreshes the reward views.
 */
package com.soltedor.fenvozo.ui.main

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.databinding.ActivityMainDataBinding
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.TaskTotalCoinsEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskTotalCoinsLoader(
    private val activity: MainActivity,
    private val binding: ActivityMainDataBinding,
) {
    suspend fun run() {
        try {
            if (!NetworkMonitor.hasNet) {
                return
            }
            val response: ResponseResult<TaskTotalCoinsEntity> = withContext(Dispatchers.IO) {
                RetrofitClient.service.getTaskTotalCoins()
            }
            withContext(Dispatchers.Main) {
                // Success needs both code 0 and non-null data; for example, code 0 with null data
                // takes the else branch.
                if (response.code == 0 && response.data != null) {
                    val data = response.data!!
                    val info = response.info
                    val totalCoins = data.total_coins
                    activity.runOnUiThread(TotalCoinUpdate(activity, totalCoins, binding))
                } else {
                    val code = response.code
                    val message = response.msg
                    val size = message.length
                }
            }
        } catch (e: Throwable) {
            val exception = e as? Exception
            withContext(Dispatchers.Main) {
                // Only an Exception is passed to fetchCode; other Throwables skip it.
                exception?.let { BaseConstant.fetchCode(it) }
                e.message
            }
        }
    }
}
