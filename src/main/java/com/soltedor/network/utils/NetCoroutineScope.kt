/*
 * Wraps suspend calls that return a ResponseResult so that callers get either a success callback
 * with the payload and its InfoData, or an error callback with a code and a message. Both
 * apiRequest variants check connectivity first, run the block on the IO dispatcher and deliver the
 * outcome on the Main dispatcher. apiReportWithRetry instead loops on IO, waits between attempts
 * and reports only the final result. The file-level isRequest flag is shared by every
 * apiReportWithRetry call, and a call that finds it set returns without sending.
 */
package com.soltedor.network.utils

import android.util.Log
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.InfoData
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 上报任务是否正在进行中
 */
var isRequest: Boolean = false

/**
 * SupervisorJob keeps one failed request from cancelling the other requests launched in this
 * scope.
 */
val defaultCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

fun <T : Any> apiRequest(
    block: suspend () -> ResponseResult<T>,
    success: (T, InfoData) -> Unit = { _, _ -> },
    error: (Int, String) -> Unit = { _, _ -> }
) {
    // The launched Job is not returned, so the caller cannot cancel this request.
    defaultCoroutineScope.launch {

        try {
            if (!NetworkMonitor.hasNet) {
                withContext(Dispatchers.Main) {
                    error.invoke(-2, "net work failed to connect")
                }
                return@launch
            }
            val googleResult = withContext(Dispatchers.IO) {
                block()
            }
            withContext(Dispatchers.Main) {
                // Success needs both code 0 and a non-null payload; code 0 with null data goes to
                // error with the server msg, or "data is null" when msg is empty.
                if (googleResult.code == 0 && googleResult.data != null) {
                    success.invoke(googleResult.data!!, googleResult.info ?: InfoData())
                } else {
                    error.invoke(
                        googleResult.code,
                        if (googleResult.msg.isEmpty()) "data is null" else googleResult.msg
                    )
                }
            }
        } catch (it: Throwable) {
            // Only Exceptions are mapped through BaseConstant.fetchCode; an Error such as
            // OutOfMemoryError yields -999.
            val e = it as? Exception
            withContext(Dispatchers.Main) {
                error.invoke(
                    e?.let { BaseConstant.fetchCode(it) } ?: -999,
                    it.message ?: ""
                )
            }
        }
    }
}

/**
 * Same flow as the top-level apiRequest, but it is launched in the caller's scope and returns its
 * Job, so the request ends when that scope is cancelled.
 */
fun <T : Any> CoroutineScope.apiRequest(
    block: suspend () -> ResponseResult<T>,
    success: (T, InfoData) -> Unit = { _, _ -> },
    error: (Int, String) -> Unit = { _, _ -> }
) = this.launch {

    try {
        if (!NetworkMonitor.hasNet) {
            // Unlike the other callbacks, this one runs on the caller's dispatcher and is not
            // switched to Main.
            error.invoke(-2, "net work failed to connect")
            return@launch
        }
        val googleResult = withContext(Dispatchers.IO) {
            block()
        }
        withContext(Dispatchers.Main) {
            if (googleResult.code == 0 && googleResult.data != null) {
                success.invoke(googleResult.data!!, googleResult.info ?: InfoData())
            } else {
                error.invoke(
                    googleResult.code,
                    if (googleResult.msg.isEmpty()) "data is null" else googleResult.msg
                )
            }
        }
    } catch (it: Throwable) {
        val e = it as? Exception
        withContext(Dispatchers.Main) {
            error.invoke(
                e?.let { BaseConstant.fetchCode(it) } ?: -999,
                it.message ?: ""
            )
        }
    }
}

/**
 * With the defaults there is one first attempt plus up to 3 retries, so block is called at most 4
 * times, with 60 s before each retry, or about 180 s of waiting before onFinalFailed.
 */
fun <T : Any> CoroutineScope.apiReportWithRetry(
    maxRetries: Int = 3,
    delayMillis: Long = 60000L,
    block: suspend () -> ResponseResult<T>,
    onSuccess: suspend () -> Unit = {},
    onFinalFailed: suspend (String) -> Unit = {}
) = this.launch(Dispatchers.IO) { // 使用 IO 调度器
    // isRequest is cleared on success, on cancellation or on final failure, so a later call can
    // start a new loop.
    if (isRequest) {
        Log.e("TAG353917", "正在上报... 不重复上报")
        return@launch
    }
    isRequest = true

    var attempt = 0
    var isSuccess = false
    // 循环逻辑
    // attempt <= maxRetries: 首次请求之外最多再重试 maxRetries 次
    // !isSuccess: 成功后立即停止
    "===>  轮询任务启动: 最大重试 $maxRetries 次, 间隔 ${delayMillis}ms <===".let { Log.d("TAG353917", it) }
    while (attempt <= maxRetries && !isSuccess) {
        Log.d("TAG353917", "--- 开始执行第 $attempt 次请求 ---")

        try {
            // 在首次尝试时不延迟，后续尝试前延迟
            if (attempt > 0) {

                "等待 ${delayMillis / 1000} 秒后，发起第 $attempt 次重试...".let { Log.d("TAG353917", it) }
                // 关键：调用挂起函数，不会阻塞线程
                delay(delayMillis)
            }

            // An offline attempt still uses up one of the retries.
            if (!NetworkMonitor.hasNet) {
                "第 $attempt 次尝试：无网络连接，跳过本次请求".let { Log.d("TAG353917", it) }
                attempt++
                continue // 跳过本次请求，进入下一轮延迟/尝试
            }

            // 执行网络请求
            val response = block()
            "网络请求返回：code=${response.code}".let { Log.d("TAG353917", it) }

            // 检查业务成功码 (code == 0)
            if (response.code == 0 && response.data != null) {
                // isRequest is cleared before onSuccess, so a report started from onSuccess is not
                // rejected.
                isSuccess = true
                isRequest = false
                onSuccess()
                "上报成功！(总尝试次数: ${attempt + 1})".let { Log.d("TAG353917", it) }
            } else {
                // 业务请求失败，进入下一轮延迟
                "上报失败: 业务错误码 ${response.code}".let { Log.d("TAG353917", it) }
                attempt++
            }

        } catch (e: CancellationException) {
            // 捕获协程取消异常，必须重新抛出，否则会阻止外部取消协程
            isRequest = false
            throw e
        } catch (e: Exception) {
            // 捕获网络请求中的所有异常 (如无网络、超时、解析错误)
            "上报发生异常: ${e.message}".let { Log.d("TAG353917", it) }
            // Any exception, including one from block, counts as a failed attempt and leads to the
            // delayed retry.
            attempt++
        }
    }

    "===> 循环彻底结束 <=== 此时 attempt=$attempt, isSuccess=$isSuccess".let { Log.d("TAG353917", it) }
    // 如果循环因达到最大重试次数而结束，且仍未成功
    if (!isSuccess) {
        isRequest = false
        val failureMessage = "严重警告：已达到最大重试次数 $maxRetries，上报彻底失败！"
        Log.d("TAG353917", failureMessage)
        // The callback receives a fixed text, not the last error code or message.
        onFinalFailed("All retries failed")
    }
}
