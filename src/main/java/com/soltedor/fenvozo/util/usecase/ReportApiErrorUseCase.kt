/*
 * Buffers API error records in memory, keeping at most the 50 newest, and sends them in one
 * reportAppLog request when flush runs with a network. reportError only queues records;
 * appStartupCheckReport and onReNetConnected are the two calls that trigger flush. Records leave
 * the queue before sending, and a failed send is ignored without putting them back.
 */
package com.soltedor.fenvozo.util.usecase

import android.os.Build
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ApiErrorEntity
import com.soltedor.network.utils.GsonUtils
import com.soltedor.network.utils.getDefaultCoroutineScope
import kotlinx.coroutines.launch

/**
 * Collects failed API calls (HTTP errors, business codes, network failures) and sends them as app
 * logs once the app reaches the main screen or the network comes back.
 */
object ReportApiErrorUseCase {
    private const val MAX_PENDING = 50
    private const val REPORT_PATH = "reportAppLog"

    private val pending = ArrayDeque<ApiErrorEntity>()

    fun reportError(
        timestamp: Long,
        code: Int,
        message: String?,
        url: String,
        responseBody: String = "",
        requestId: String = "",
        requestParam: String = ""
    ) {
        // A failing report must not queue itself again.
        if (url.endsWith(REPORT_PATH)) return
        // Each record carries device and OS details; when request parameters are given, they are
        // appended to the response body after a space.
        val entity = ApiErrorEntity(
            app_version = "4.7.0",
            os_version = Build.VERSION.RELEASE ?: "",
            device_model = Build.MODEL ?: "",
            timestamp = timestamp,
            error_code = code,
            error_msg = message,
            api_url = url,
            response_body = if (requestParam.isEmpty()) responseBody else "$responseBody $requestParam".trim(),
            request_id = requestId
        )
        synchronized(pending) {
            // When the queue is full the oldest record is dropped, so the 51st error pushes out
            // the first.
            if (pending.size >= MAX_PENDING) pending.removeFirst()
            pending.addLast(entity)
        }
    }

    fun appStartupCheckReport() {
        flush()
    }

    fun onReNetConnected() {
        flush()
    }

    private fun flush() {
        // Without a network the queue is left as it is for the next trigger.
        if (!NetworkMonitor.hasNet) return
        val errors = synchronized(pending) {
            // Copying and clearing happen together under the lock, so an error queued meanwhile
            // goes into the next batch and is not sent twice.
            pending.toList().also { pending.clear() }
        }
        if (errors.isEmpty()) return
        getDefaultCoroutineScope().launch {
            try {
                RetrofitClient.service.reportAppLog(
                    mapOf(
                        "event_code" to errors.last().error_code.toString(),
                        "event_reason" to "api_error",
                        "event_detail" to GsonUtils.ins.gson.toJson(errors)
                    )
                )
            } catch (e: Exception) {
            }
        }
    }
}
