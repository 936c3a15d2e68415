/*
 * Keeps one server-sent-events stream open over OkHttp and passes each parsed event to a caller
 * callback on the main thread. start stores the callbacks and calls connect, whose onResponse
 * reads lines on an OkHttp thread and hands each blank-line-delimited block to parseEvent.
 * parseEvent pushes (event, data) pairs onto a bounded queue that eventDispatcher drains on the
 * main Handler. Volatile flags shared between these threads decide whether a dropped stream
 * reconnects with backoff: stop and onAppBackground set them before cancelling, so their own
 * cancellations never trigger a reconnect.
 */
package com.soltedor.network.sse

import android.os.Handler
import android.os.Looper
import com.soltedor.fenvozo.util.DeviceIdUtil
import com.soltedor.network.constant.NetWorkConstant
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.utils.DebugTool
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.min

object SseClient {

    /**
     * Built on every read, so a change to API_HOST takes effect on the next connect; a null host
     * falls back to a fixed address.
     */
    private val url
        get() = NetWorkConstant.API_HOST?.let { "$it/sse/connect" } ?: "https://sse-api.example/sse/connect"

    /**
     * A read timeout of zero disables it, because the stream stays open between events; silence is
     * detected by heartbeatChecker instead.
     */
    private val client = OkHttpClient.Builder()
        .retryOnConnectionFailure(true)
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .build()

    /**
     * Heartbeat checks, event dispatch and reconnects all run on the main looper, while the read
     * loop runs on an OkHttp thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var call: Call? = null

    /**
     * isStopped ends the session until start runs again; isManuallyClosed only suppresses
     * reconnects and is cleared by onAppForeground.
     */
    @Volatile
    private var isStopped = false
    @Volatile
    private var isManuallyClosed = false
    @Volatile
    private var isConnected = false
    @Volatile
    private var isAbnormalDisconnect = false
    @Volatile
    private var isKicked = false

    @Volatile
    private var hasReceivedMessage = false
    @Volatile
    private var lastMessageTime = 0L

    /**
     * Counts reconnects scheduled since the last successful response; once it reaches MAX_RETRY,
     * connect returns without sending a request.
     */
    private var retryCount = 0
    private val MAX_RETRY = 10

    private val BASE_RECONNECT_DELAY = 3_000L
    private val MAX_RECONNECT_DELAY = 30_000L
    private val HEARTBEAT_TIMEOUT = 20_000L
    private val MAX_EVENT_QUEUE = 50

    private val RETRY_HTTP_CODES = setOf(
        502, 503, 504
    )
    /**
     * Kept so reconnects and onAppForeground can reuse the callbacks.
     */
    private var lastOnEvent: ((String, String) -> Unit)? = null
    private var lastOnError: ((Throwable) -> Unit)? = null

    /**
     * Guarded by eventLock because parseEvent adds from the OkHttp thread while eventDispatcher
     * removes on the main thread.
     */
    private val eventQueue = ArrayDeque<Pair<String, String>>()

    private val eventLock = Any()

    // Delivers queued events on the main thread, one every 100 ms
    private val eventDispatcher = object : Runnable {
        override fun run() {
            if (isStopped) return

            // The lock covers only the removal, so the callback runs outside it.
            val event = synchronized(eventLock) {
                if (eventQueue.isNotEmpty()) eventQueue.removeFirst() else null
            }
            event?.let { lastOnEvent?.invoke(it.first, it.second) }
            // Re-arms even on an empty queue, so polling continues until stop or a background
            // transition removes it.
            handler.postDelayed(this, 100)
        }
    }

    private fun log(msg: String) {
        DebugTool.isCanTest()
    }

    /**
     * isManuallyClosed is set before cancelling, so the resulting onFailure or read-loop exit does
     * not schedule a reconnect.
     */
    fun onAppBackground() {
        log("SSE -> background")
        isManuallyClosed = true
        isConnected = false

        call?.cancel()
        call = null

        handler.removeCallbacks(heartbeatChecker)
        handler.removeCallbacks(eventDispatcher)
    }

    fun onAppForeground() {
        log("SSE -> foreground")
        if (isStopped) return

        // A null call with stored callbacks means the stream was closed by going to the
        // background, so a fresh connect starts with the retry count reset.
        if (call == null && lastOnEvent != null) {
            isManuallyClosed = false
            retryCount = 0
            connect()
        }
    }

    /**
     * Callbacks are cleared before stop, so any failure raised while cancelling reaches no
     * listener.
     */
    fun onDestroy(){
        lastOnEvent = null
        lastOnError = null
        stop()
    }

    fun start(
        onEvent: (event: String, data: String) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        log("SSE start")
        // Cancels any earlier call and clears posted runnables, so a second start replaces the old
        // session.
        stop()

        isStopped = false
        isManuallyClosed = false
        retryCount = 0

        lastOnEvent = onEvent
        lastOnError = onError
        connect()
    }

    fun stop() {
        log("SSE stop")
        isStopped = true
        isManuallyClosed = true
        isConnected = false

        call?.cancel()
        call = null
        // Passing null removes every posted runnable, including pending reconnects.
        handler.removeCallbacksAndMessages(null)
    }

    private fun connect() {
        if (isKicked) {
            log("SSE kicked")
            return
        }

        if (isStopped) return
        if (retryCount >= MAX_RETRY) return

        log("SSE connect() retry=$retryCount")

        val request = Request.Builder()
            .url(url)
            .addHeader("Accept", "text/event-stream")
            .addHeader("appId","YOUR_APP_ID")
            .addHeader("token", UserUtil.getToken())
            .addHeader("deviceNumber",DeviceIdUtil.getAndroidId())
            .addHeader("client","ANDROID")
            .build()

        log("SSE Header:\n" + request.headers)

        call = client.newCall(request)

        call?.enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                log("SSE onFailure")
                // Cancellation by stop or background also lands here, and these flags keep it from
                // counting as a failure.
                if (isStopped || isManuallyClosed) return

                isAbnormalDisconnect = true
                isConnected = false
                lastOnError?.invoke(e)
                scheduleReconnect()
            }

            override fun onResponse(call: Call, response: Response) {
                log("SSE onResponse code=${response.code}")
                log("SSE Header:\n" + response.headers)
                if (!response.isSuccessful) {
                    response.close()
                    // Auth rejections set isStopped, so no reconnect follows; codes outside
                    // RETRY_HTTP_CODES return without reconnecting or reporting.
                    if (response.code == 401 || response.code == 403) {
                        isStopped = true
                        lastOnError?.invoke(IllegalStateException("HTTP ${response.code}"))
                        return
                    }
                    if (response.code in RETRY_HTTP_CODES) {
                        isAbnormalDisconnect = true
                        lastOnError?.invoke(IllegalStateException("HTTP ${response.code}"))
                        scheduleReconnect()
                    }
                    return
                }

                // Success resets retryCount, so backoff restarts at 3 s after the next drop.
                isConnected = true
                isAbnormalDisconnect = false
                retryCount = 0
                hasReceivedMessage = false
                lastMessageTime = System.currentTimeMillis()

                // Removing before posting keeps a reconnect from running two copies of each
                // runnable.
                handler.removeCallbacks(heartbeatChecker)
                handler.removeCallbacks(eventDispatcher)

                handler.post(heartbeatChecker)
                handler.post(eventDispatcher)

                val source = response.body?.source() ?: return
                val buffer = StringBuilder()

                try {
                    // readUtf8Line blocks until a line arrives; the loop ends at end of stream, on
                    // cancellation or on stop.
                    while (!source.exhausted() && !call.isCanceled() && !isStopped) {

                        val line = source.readUtf8Line()

                        // A blank line ends one event block
                        if (line.isNullOrBlank()) {
                            parseEvent(buffer.toString())
                            buffer.clear()
                        } else {
                            buffer.append(line).append('\n')
                        }
                    }
                } catch (e: Exception) {
                    log("SSE Exception ${e.message}")
                    isAbnormalDisconnect = true
                    lastOnError?.invoke(e)
                } finally {
                    log("SSE finally abnormal=$isAbnormalDisconnect manual=$isManuallyClosed")
                    isConnected = false
                    response.close()
                    // A stream the server closes cleanly leaves isAbnormalDisconnect false, so
                    // only exceptions and heartbeat timeouts reconnect.
                    if (!isStopped && !isManuallyClosed && isAbnormalDisconnect) {
                        scheduleReconnect()
                    }
                }
            }
        })
    }

    // Cancels the stream when no message arrived within the timeout after the first one
    private val heartbeatChecker = object : Runnable {
        override fun run() {
            if (!isConnected || isStopped || isManuallyClosed) return
            // Until the first data event, the check only re-arms, so a stream that has not yet
            // sent data is never cancelled.
            if (!hasReceivedMessage) {
                handler.postDelayed(this, HEARTBEAT_TIMEOUT)
                return
            }
            if (System.currentTimeMillis() - lastMessageTime > HEARTBEAT_TIMEOUT) {
                log("Heartbeat timeout -> cancel")
                isAbnormalDisconnect = true
                // Cancelling makes the blocked read fail or the loop exit, and the finally block
                // then reconnects because the flag is set.
                call?.cancel()
                return
            }
            handler.postDelayed(this, HEARTBEAT_TIMEOUT)
        }
    }

    /**
     * "event: update", "data: a", "data: b" yields ("update", "ab"): data lines are trimmed and
     * joined with no separator, and a block without event: defaults to "message".
     */
    private fun parseEvent(raw: String) {
        if (raw.isBlank()) return
        var eventType = "message"
        val dataBuffer = StringBuilder()
        raw.lines().forEach { line ->
            when {
                line.startsWith("event:") -> eventType = line.removePrefix("event:").trim()
                line.startsWith("data:") -> dataBuffer.append(line.removePrefix("data:").trim())
            }
        }
        // Any event type containing "kicked" tears down the whole session through onDestroy
        // instead of being queued.
        if (eventType.contains("kicked")) {
            onDestroy()
            return
        }
        val data = dataBuffer.toString()
        if (data.isBlank()) return

        hasReceivedMessage = true
        lastMessageTime = System.currentTimeMillis()

        synchronized(eventLock) {
            // When 50 events are waiting, the oldest is dropped to make room.
            if (eventQueue.size >= MAX_EVENT_QUEUE) {
                eventQueue.removeFirst()
            }
            eventQueue.addLast(eventType to data)
        }
        log("SSE receive -> $eventType  $data")
    }

    // Exponential backoff, capped at MAX_RECONNECT_DELAY
    private fun scheduleReconnect() {
        if (isStopped) return
        // exp is taken before retryCount is incremented, so delays run 3 s, 6 s, 12 s, 24 s, then
        // 48 s capped to 30 s.
        val exp = 1 shl retryCount
        val delay = min(BASE_RECONNECT_DELAY * exp, MAX_RECONNECT_DELAY)
        log("scheduleReconnect delay=$delay retry=${++retryCount}")
        handler.postDelayed({
            if (!isStopped) connect()
        }, delay)
    }
}
