/*
 * Runs the search-task request on the IO dispatcher, then hands its sub-task list and a popup flag
 * to onSuccess on the main thread. The value of from picks which popup status becomes the flag.
 * With no network, an unknown from or a thrown error, the function returns without calling
 * onSuccess.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.SearchTaskEntity
import com.soltedor.network.entity.SeriesTaskEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @param from 来自入口：1-播放弹窗，2-推荐弹窗
 * @param onSuccess sub_task_list + 对应 popup_status 是否为 1
 */
suspend fun searchTaskApiRequest(
    map: Map<String, String>,
    from: Int,
    onSuccess: (List<SeriesTaskEntity>?, Boolean) -> Unit,
) {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }
        val response = withContext(Dispatchers.IO) {
            RetrofitClient.service.searchTask(map)
        }
        withContext(Dispatchers.Main) {
            // Any nonzero code or null data also skips onSuccess.
            if (response.code != 0 || response.data == null) {
                return@withContext
            }
            val taskEntity = response.data as SearchTaskEntity
            // For example, from 2 with foryou_popup_status 1 passes true, while a status of 0
            // passes false.
            val status = when (from) {
                1 -> {
                    taskEntity.play_popup_status
                }
                2 -> {
                    taskEntity.foryou_popup_status
                }
                else -> {
                    return@withContext
                }
            }
            onSuccess.invoke(taskEntity.sub_task_list, status == 1)
        }
    } catch (e: Throwable) {
        // No failure callback exists here, so errors only show up as onSuccess never running.
        withContext(Dispatchers.Main) {
            (e as? Exception)?.let { BaseConstant.fetchCode(it) }
            e.message
        }
    }
}
