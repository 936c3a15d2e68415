/*
 * Collects analytics events in a bounded in-memory FIFO queue and uploads them in batches. track
 * reads the batch settings once, appends the event and, when the atomic counter reaches the batch
 * size, hands a drain task to a single background thread; flush does the same for everything
 * queued. Both drains pass their list to report, which serializes it with the shared Gson and
 * posts it from a coroutine, while realTimeReport sends one event at once without touching the
 * queue. The counter moves with every poll and offer so that threshold checks follow the queue
 * length.
 */
package com.soltedor.fenvozo.event.appevent.tack

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.room.entity.AppReportParameter
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.util.utils.VLog
import com.soltedor.network.utils.getDefaultCoroutineScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TrackManager {

    private var mGson: Gson? = null

    private const val MAX_CACHE_SIZE = 50 // 最大缓存限制
    private val queue = ConcurrentLinkedQueue<AppReportParameter>()

    /**
     * Tracks the queue length separately because ConcurrentLinkedQueue.size walks the whole queue;
     * each poll and offer below adjusts it by the same amount.
     */
    private val counter = AtomicInteger(0) // 事件数量
    /**
     * One worker thread runs drain tasks one after another in submission order, so two drains
     * never split the same events between them.
     */
    private val uploadExecutor: ExecutorService =
        Executors.newSingleThreadExecutor { r -> Thread(r, "track-upload-thread") }


    private var isRequestInitConfig = false

    // 配置未下发时使用的默认值
    private var mReportSize = 30 // 默认 30 条
    private var mReportSeconds = 30 // 默认 30 秒

    /**
     * 取出全部缓存并上报
     */
    private fun drainAllAndUpload(reason: String) {
        val list = ArrayList<AppReportParameter>()
        while (true) {
            // poll returns null once the queue is empty, which ends the loop; events added
            // meanwhile may be taken in the same batch.
            val cache = queue.poll() ?: break
            list.add(cache)
        }
        if (list.isEmpty()) return // 队列为空

        // Subtracts what was actually taken, e.g. 42 events polled moves the counter from 42 to 0.
        counter.addAndGet(-list.size) // 扣减计数器
        uploadInternal(list, reason)
    }

    /**
     * 按批次取出缓存并上报，在上传线程中执行，不阻塞调用方。
     */
    private fun drainBatchAndUpload() {
        //准备一个装载容器
        val list = ArrayList<AppReportParameter>(mReportSize)
        // 1. 使用 poll() 批量取出数据。每个循环，从头部取一条。如果为空，立即停止，不会 hang 住。
        while (list.size < mReportSize) {
            // With a batch size of 30 and 45 events queued, 30 are taken here and 15 stay for a
            // later batch.
            val cache = queue.poll() ?: break
            list.add(cache)
        }
        if (list.isEmpty()) return // 队列为空，不发请求。

        // 2. 扣减计数器
        counter.addAndGet(-list.size)
        //3.上报
        uploadInternal(list, "DEFAULT")
    }

    /**
     * 统一上传入口
     */
    private fun uploadInternal(list: List<AppReportParameter>, reason: String) {
        try {
            eventLog("触发上传，场景：$reason")
            // report only launches a coroutine, so request errors are handled inside its own catch
            // rather than here.
            report(list)
        } catch (e: Exception) {
            // 上传异常时忽略
        }
    }

    fun eventLog(msg: String) {
        if (DebugTool.isCanTest()) {
            VLog.l("TAG353903", "-> $msg")
        }
    }

    /**
     * 立即上传全部缓存，不等待批次
     */
    fun flush(reason: String = "DEFAULT") {
        if (counter.get() <= 0) return // 无数据，直接退出
        // The counter check avoids queueing a task when nothing is cached; the drain itself also
        // returns early on an empty queue.
        uploadExecutor.execute { drainAllAndUpload(reason) }
    }

    /**
     * Builds the Gson once and reuses it; the registered adapter applies to each
     * AppReportParameter element when a list is serialized.
     */
    fun getJson(): Gson? {
        if (mGson != null) {
            return mGson
        }
        val gson = GsonBuilder()
            .registerTypeAdapter(
                AppReportParameter::class.java,
                EmptyStringAsNullTypeAdapter() // 空字符串按 null 处理的适配器
            )
            .create()
        mGson = gson
        return mGson
    }

    //========================数据上报==================================

    /**
     * 上报实时数据
     */
    fun realTimeReport(parameter: AppReportParameter) {
        // Wraps the single event in a list so the payload has the same array shape as a batch sent
        // by report.
        val json = getJson()?.toJson(mutableListOf(parameter))
        if (json.isNullOrEmpty()) {
            return
        }
        val reportData = mapOf("report_data" to json)
        getDefaultCoroutineScope().launch {
            try {
                if (!NetworkMonitor.hasNet) {
                    eventLog("实时上报失败ID：${parameter.event_id}")
                    return@launch
                }
                val api = withContext(Dispatchers.IO) {
                    RetrofitClient.service.reportDataV3(reportData)
                }
                withContext(Dispatchers.Main) {
                    // Success needs both code 0 and non-null data; any other response is logged as
                    // a failure for this event's id.
                    if (api.code == 0 && api.data != null) {
                        if (DebugTool.isCanTest()) {
                            eventLog("实时上报成功：" + AppReportParameter.dump(parameter))
                        }
                    } else {
                        eventLog("实时上报失败ID：${parameter.event_id}")
                    }
                }
            } catch (e: Throwable) {
                // Only Exceptions reach BaseConstant.fetchCode; other Throwables are just logged.
                withContext(Dispatchers.Main) {
                    (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                    eventLog("实时上报失败ID：${parameter.event_id}")
                }
            }
        }
    }

    //多个数据包上报
    /**
     * 上报 埋点数据
     *
     */
    fun report(list: List<AppReportParameter>) {
        val json = getJson()?.toJson(list)
        if (json.isNullOrEmpty()) {
            return
        }
        val reportData = mapOf("report_data" to json)
        getDefaultCoroutineScope().launch {
            try {
                // Without network the batch is only logged; its events were already removed from
                // the queue and are not put back.
                if (!NetworkMonitor.hasNet) {
                    eventLog("批量上报失败")
                    return@launch
                }
                val api = withContext(Dispatchers.IO) {
                    RetrofitClient.service.reportDataV3(reportData)
                }
                withContext(Dispatchers.Main) {
                    if (api.code == 0 && api.data != null) {
                        if (DebugTool.isCanTest()) {
                            eventLog("批量上报成功：\n${list.joinToString(";\n") {
                                "{pv_id=${it.pv_id} , event_id=${it.event_id}} , scene=${it.scene} , from=${it.from} , from_id=${it.from_id} , video_type=${it.video_type}"
                            }}")
                        }
                    } else {
                        eventLog("批量上报失败")
                    }
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                    eventLog("批量上报失败")
                }
            }
        }
    }

    /**
     * 读取一次上报配置（批次条数、间隔秒数）
     */
    private fun initReportConfig() {
        // Only the first call reads FlexConfig; later calls return here, so config changes after
        // the first track are not picked up.
        if (isRequestInitConfig) {
            return
        }
        isRequestInitConfig = true
        val curConfig = FlexConfig.get()

        val reportSize = curConfig.report_v3_every_events
        val reportSeconds = curConfig.report_v3_every_seconds

        // Non-positive values keep the defaults, e.g. report_v3_every_events of 0 leaves the batch
        // size at 30.
        if (reportSize > 0) {
            mReportSize = curConfig.report_v3_every_events
        }
        if (reportSeconds > 0) {
            mReportSeconds = curConfig.report_v3_every_seconds
        }
        eventLog("config： report_v3_every_events{$reportSize} report_v3_every_seconds{$reportSeconds}")
    }

    /**
     * 触发上报。
     * 用于轻量计算
     */
    private fun triggerUpload() {
        // Reads the counter again instead of trusting the caller's count, so if another drain
        // already lowered it below the batch size no task is queued.
        if (counter.get() < mReportSize) {
            return
        }
        uploadExecutor.execute {
            drainBatchAndUpload()
        }
    }

    /*========================== 向外暴露能力 ===========================*/

    /**
     * 应用层收集埋点的入口
     */
    fun track(parameter: AppReportParameter) {
        //延迟初始化
        initReportConfig()
        // 保证不会无限制膨胀
        if (queue.size >= MAX_CACHE_SIZE) {
            // When 50 events are cached, the oldest is dropped and the counter decremented, so
            // after the offer and increment below both stay at 50.
            queue.poll() // 丢最老数据
            counter.decrementAndGet()
            eventLog("超过最大缓存")
        }
        //追加到队列中，FIFO
        queue.offer(parameter)
        // Guarded so the size walk and the dump string are only computed when test logging is on.
        if (DebugTool.isCanTest()) {
            eventLog("当前添加量「${queue.size}」 ---->添加：${AppReportParameter.dump(parameter)}")
        }
        //计数器自增
        val count = counter.incrementAndGet()

        // 数量达到阈值，触发上传
        if (count >= mReportSize) {
            // With the default size of 30, the 30th queued event triggers a batch, and each
            // further call while the count stays at or above 30 queues another drain.
            triggerUpload() // 触发上传
        }
    }

    /**
     * 将重试任务加入 WorkManager 队列
     */
    private fun scheduleRetry() {
        TrackRetryWorker.enqueue()
    }
}
