/*
 * Sends a report body through the Retrofit service, with up to maxRetries retries after the first
 * attempt. The shared isRequest flag stops a second run from overlapping a run that is still
 * going. An attempt fails when there is no network, when code is not 0 or data is null, or when an
 * exception is thrown. On success, user info is fetched and saved in a separate coroutine on
 * defaultCoroutineScope, so this function does not wait for it.
 */
package com.soltedor.fenvozo.net

import android.util.Log
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.utils.defaultCoroutineScope
import com.soltedor.network.utils.isRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

suspend fun reportPopulariseApiReportWithRetry(
    maxRetries: Int,
    delayMs: Long,
    body: Map<String, String>,
    apiRequest: ApiRequest = ApiRequest.ins
) {
    // A report already in flight makes this call return at once. The flag is cleared only on
    // success, after the last attempt, or when the coroutine is cancelled.
    if (isRequest) {
        Log.e("TAG353917", "正在上报... 不重复上报")
        return
    }
    isRequest = true

    // 🌟 初始启动日志
    "===>  轮询任务启动: 最大重试 $maxRetries 次, 间隔 ${delayMs}ms <===".apply {

    }

    var attempt = 0
    var isSuccess = false

    // With maxRetries 2 the loop runs attempts 0, 1 and 2, so up to three requests.
    while (attempt <= maxRetries && !isSuccess) {

        "--- 开始执行第 $attempt 次请求 ---".apply {

        }

        try {
            // The delay comes only before a retry, and it also follows an attempt that was skipped
            // for lack of network.
            if (attempt > 0) {
                "等待 ${delayMs / 1000} 秒后，发起第 $attempt 次重试...".apply {

                }
                delay(delayMs)
            }

            // 🌟 在发起请求之前，先检查有没有网！
            if (!NetworkMonitor.hasNet) {
                "第 $attempt 次尝试：无网络连接，跳过本次请求".apply {

                }
                attempt++ // 没网也要增加计数
                continue
            }


            val response = RetrofitClient.service.report(body)

            "网络请求返回：code=${response.code}".apply {

            }

            // code == 0 且 data 不为 null 才算成功
            if (response.code == 0 && response.data != null) {
                isSuccess = true
                isRequest = false

                defaultCoroutineScope.launch {
                    fetchUserInfoAndSave(apiRequest)
                }

                "上报成功！(总尝试次数: ${attempt + 1})".apply {

                }
            } else {
                // 业务失败也算失败，去下一轮
                "上报失败: 业务错误码 ${response.code}".apply {

                }
                attempt++
            }

        } catch (e: CancellationException) {
            // Without this, a cancelled run would leave the flag set and every later call would
            // return at once.
            isRequest = false
            throw e // 🌟 遇到取消信号，立刻抛出打破循环
        } catch (e: Exception) {
            "上报发生异常: ${e.message}".apply {

            }
            attempt++
        }
    }

    // 🌟 结束日志
    "===> 循环彻底结束 <=== 此时 attempt=$attempt, isSuccess=$isSuccess".apply {

    }

    if (!isSuccess) {
        isRequest = false
        "严重警告：已达到最大重试次数 $maxRetries，上报彻底失败！".apply {

        }
    }
}
