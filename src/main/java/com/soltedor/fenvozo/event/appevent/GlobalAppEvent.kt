/*
 * Buffers app report events in a local repository and uploads them as JSON through ApiClient's
 * reportDataV3 call. A single shared GlobalAppEvent sets itself up through initDb, which loads the
 * server config, creates a main-thread coroutine scope and starts a Handler loop that triggers a
 * direct report every reportSeconds seconds. A real-time report that fails is inserted into the
 * repository, and each insert runs checkReport, which uploads in batches once enough unreported
 * rows exist. A batch is flagged is_report = 1 before its request and deleted by report_id range
 * after a successful response. Every public entry point checks isEnable, and the work runs in
 * scope, which ensureScope recreates when it is missing or inactive.
 */
package com.soltedor.fenvozo.event.appevent

import com.soltedor.fenvozo.constant.FlexConfig
import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.text.format.Formatter
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.fenvozo.room.RoomHelper
import com.soltedor.fenvozo.room.entity.AppReportParameter
import com.soltedor.fenvozo.room.repository.LocalEventRepository
import com.soltedor.fenvozo.util.getMainHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.soltedor.fenvozo.util.utils.VLog
import com.soltedor.fenvozo.util.utils.DebugTool

class GlobalAppEvent {

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so getInstance returns one shared instance
         * even when first called from several threads.
         */
        private val instance = lazy { GlobalAppEvent() }
        /**
         * These defaults stay in effect until loadConfig replaces them with positive server
         * values. They live in the companion, so they are shared by every caller.
         */
        private var reportSeconds = 30
        private var maxReportSize = 50

        fun getInstance() = instance.value

        fun getReportSecondsValue(): Int = reportSeconds

        fun log(msg: String) {
            if (!DebugTool.isCanTest()) return
            VLog.d("TAG353903", "-> $msg")
        }
    }

    private var scope: CoroutineScope? = null
    private var repository: LocalEventRepository? = null
    private var mainHandler: Handler = getMainHandler()
    private var gson: Gson? = null
    private var timerTask: ReportTimerTask? = null
    private var isLowMemory: Boolean = false
    private var memoryInfoString: String = ""
    private var appContext: Context? = null
    /**
     * Holds the time of the last non-direct checkReport, which limits that path to one check per
     * 400 ms.
     */
    private var lastCheckTime = 0L
    /**
     * The timer's first run happens right away, and this flag makes onAction ignore that run.
     */
    private var skipFirstAutoInit = false
    var isEnable = true
        private set


    /**
     * 断网处理
     */
    fun onNetUnConnected() {
        log("onNetUnConnected")
    }

    /**
     * 网络重连处理
     */
    fun onReNetConnected(isConnected: Boolean) {
        log("onReNetConnected isReconnect{$isConnected}")
        // Assigns a fresh scope on every call, including when isConnected is false.
        scope = newScope()
        if (isConnected) {
            reportByTrigger(3)
        }
    }

    /**
     * 实时上报
     */
    fun realTimeReport(appReportParameter: AppReportParameter) {
        if (!isEnable) return
        // The single event is wrapped in a list, so the payload has the same array shape as a
        // batch upload.
        val reportData = getGson()?.toJson(listOf(appReportParameter))
        reportDataV3(reportData, { success(appReportParameter, reportData) }, { error(appReportParameter, reportData) })
    }

    private fun success(appReportParameter: AppReportParameter, reportData: String?) = log("realTimeReport<ReportDataV3> success<2>${AppReportParameter.dump(appReportParameter)}\n$reportData")
    private fun error(appReportParameter: AppReportParameter, reportData: String?) {
        log("realTimeReport<ReportDataV3> error<2> insetEvent ->${AppReportParameter.dump(appReportParameter)}\n$reportData")
        insertEvent(appReportParameter)
    }

    /**
     * 分批上报
     */
    fun reportInBatches(reportList: List<AppReportParameter>) {
        // Example: 120 events with maxReportSize 50 give reportCount 2 and finalSize 20, so the
        // slices are [0,50), [50,100) and then [100,120).
        val reportCount = reportList.size / maxReportSize
        val finalSize = reportList.size - maxReportSize * reportCount
        log("reportCount{$reportCount} finalSize{$finalSize}")
        for (i in 0 until reportCount) {
            val startIndex = i * maxReportSize
            val endIndex = startIndex + maxReportSize
            val interimList = reportList.subList(startIndex, endIndex)
            val jsonData = toJsonList(interimList)
            // Each batch is launched as its own coroutine, so the uploads run concurrently and may
            // finish in any order.
            reportBatch(jsonData,interimList)
        }
        if (finalSize > 0) {
            val finalList = reportList.subList(reportCount * maxReportSize, reportList.size)
            val jsonData = toJsonList(finalList)
            reportBatch(jsonData,finalList)
        }
    }

    private fun reportBatch(jsonData: String?, realList: List<AppReportParameter>) {
        // Rows are flagged as reported before the request is sent. They are deleted only on code 0
        // with non-null data; otherwise they remain in the repository with the flag set.
        updateEvents(realList)
        jsonData?.let {
            // There is no ensureScope here, so a null scope means nothing is sent even though the
            // rows were already updated.
            scope?.launch {
                withContext(Dispatchers.IO) {
                    try {
                        val request = mapOf("report_data" to jsonData)
                        val response = ApiClient.getApiService().reportDataV3(request)
                        // Exceptions from the request and from the response check are both caught
                        // and ignored, so a failed batch produces no log and no retry.
                        try {
                            if (response.code == 0 && response.data != null) {
                                log("reportDataV3 success<1> \n↓↓↓\n$jsonData\n---")
                                deleteEvents(realList)
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Every element goes through EmptyStringAsNullTypeAdapter, so report_id and is_report never
     * appear in the payload.
     */
    private fun toJsonList(interimList: List<AppReportParameter>) = getGson()?.toJson(interimList)

    /**
     * 批量执行ReportDataV3
     */
    fun reportDataV3(json: String?, onSuccess: () -> Unit, onError: () -> Unit) {
        if (!isEnable) return
        ensureScope()
        scope?.launch {
            withContext(Dispatchers.IO) {
                // When json is null, neither callback runs. The elvis onError fires only if scope
                // has become null before the inner launch.
                json?.let {
                    scope?.launch {
                        withContext(Dispatchers.IO) {
                            try {
                                val request = mapOf("report_data" to json)
                                val response = ApiClient.getApiService().reportDataV3(request)
                                // Success needs code 0 and non-null data. Any other response, or
                                // any exception, calls onError.
                                if (response.code == 0 && response.data != null) {
                                    onSuccess()
                                } else onError()
                            } catch (e: Exception) {
                                onError()
                            }
                        }
                    } ?: onError()
                }
            }
        }
    }

    /**
     * After each callback the task posts itself again, so it repeats until removeCallbacks is
     * called. The delay is read on every run, so a new reportSeconds applies from the next tick.
     */
    open class ReportTimerTask(private val handler: Handler, private val callback: () -> Unit) : Runnable {
        override fun run() {
            callback.invoke()
            handler.postDelayed(this, getReportSecondsValue() * 1000L)
        }
    }

    /**
     * 开始循环上报
     */
    fun startReportTimer() {
        if (!isEnable) return
        // The post below runs the task at once. This flag makes that first run do nothing, so the
        // first report comes one interval later.
        skipFirstAutoInit = true
        log("startReportEventTimer")
        // Removing the previous task first keeps two loops from running on the same handler.
        stopReportTimer()
        timerTask = ReportTimerTask(mainHandler, { onAction() })
        mainHandler.post(timerTask!!)
    }

    /**
     * Runs on the main thread through the handler. Every tick except the skipped first one calls
     * reportByTrigger(1).
     */
    private val onAction: () -> Unit = {
        if (skipFirstAutoInit) skipFirstAutoInit = false
        else reportByTrigger(1)
    }

    /**
     * 停止循环上报
     */
    fun stopReportTimer() {
        timerTask?.let { mainHandler.removeCallbacks(it) }
    }

    /**
     * 更新上报状态
     */
    fun updateEvents(appReportParameters: List<AppReportParameter>) {
        if (!isEnable) return
        getRepository()?.let { repository ->
            ensureScope()
            scope?.launch {
                withContext(Dispatchers.IO) {
                    // Sets the flag on the caller's own objects before they are written to the
                    // repository.
                    appReportParameters.forEach { it.is_report = 1 }
                    repository.updateEvents(appReportParameters)
                }
            }
        }
    }

    fun ensureScope() {
        // A new scope is created when none exists or when its job is no longer active. Because it
        // uses a SupervisorJob, one failed child does not cancel the others.
        if (scope == null || scope?.isActive == false) {
            log("error{CoroutineScope} -> $scope")
            scope?.cancel()
            scope = null
            scope = newScope()
            log("recreate{$scope}")
        }
    }

    fun refreshMemoryInfo(context: Context) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memInfo)
        isLowMemory = memInfo.lowMemory
        // This formatted string is only used in the initDb log. isLowMemory is what affects
        // behaviour, through loadConfig.
        memoryInfoString = "可用/总共：${Formatter.formatFileSize(context, memInfo.availMem)}/${Formatter.formatFileSize(context, memInfo.totalMem)}"
    }

    /**
     * 达到条件时上报数据
     */
    suspend fun checkReport(repository: LocalEventRepository?, isDirect: Boolean = false) {
        if (!isEnable) return
        if (!isDirect) {
            val lastInsertTime = System.currentTimeMillis()
            // Example: checks at t=0 and t=300 ms mean the second one returns early; a check at
            // t=500 ms would go ahead and reset lastCheckTime.
            if (lastCheckTime > 0 && (lastInsertTime - lastCheckTime) <= 400) return
            lastCheckTime = lastInsertTime
            val reportList = repository?.queryNoReportEvents()
            reportList?.let {
                // Below the threshold nothing is uploaded. For example, 49 unreported rows with
                // maxReportSize 50 stay where they are until a later check or a direct report.
                if (reportList.size >= maxReportSize) {
                    log("checkReport dbSize{${reportList.size}}")
                    reportInBatches(reportList)
                } else {
                    log("No Report dbSize{${reportList.size}}")
                }
            }
        } else {
            // The direct path skips the throttle and the size threshold. It passes maxReportSize
            // to queryAll and uploads whatever that returns.
            val dbList = repository?.queryAll(maxReportSize)
            dbList?.let {
                log("directReport dbSize{${dbList.size}}")
                reportInBatches(dbList)
            }
        }
    }

    /**
     * 删除上报事件组
     */
    fun deleteEvents(deleteList: List<AppReportParameter>) {
        if (!isEnable) return
        // Returning early on an empty list also protects the index-0 access below.
        if (deleteList.size == 0) return
        getRepository()?.let { repository ->
            ensureScope()
            scope?.launch {
                withContext(Dispatchers.IO) {
                    // Only the first and last report_id are passed, so the repository receives a
                    // range instead of the list itself.
                    val startReportId = deleteList[0].report_id
                    val endReportId = deleteList[deleteList.lastIndex].report_id
                    log("deleteEvents startReportId{$startReportId}-endReportId{$endReportId}")
                    repository.deleteEvents(startReportId, endReportId)
                }
            }
        }
    }

    /**
     * 触发上报
     * trigger: 1 timer, 2 app in foreground, 3 network restored
     */
    fun reportByTrigger(trigger: Int) {
        if (!isEnable) return
        // An unknown trigger value only skips the log line; the report still runs.
        when (trigger) {
            1 -> log("Timer：seconds{$reportSeconds}S -> checkReport")
            2 -> log("foregroundApp -> checkReport")
            3 -> log("networkRestore -> checkReport")
        }
        getRepository()?.let { repo ->
            ensureScope()
            scope?.launch {
                withContext(Dispatchers.IO) {
                    // Triggered reports always take the direct branch of checkReport.
                    checkReport(repo, true)
                }
            }
        }
    }

    fun getRepository(): LocalEventRepository? {
        // initDb also restarts the scope and the timer. If FlexApp.app is null, repository stays
        // null and callers skip their work.
        if (repository == null) {
            log("reset LocalEventRepository")
            initDb()
        }
        return repository
    }

    fun newScope() = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun getHandler(): Handler = mainHandler

    fun getGson(): Gson? {
        if (gson != null) return gson
        // Built once and then reused. The adapter is registered for AppReportParameter only.
        gson = GsonBuilder().registerTypeAdapter(AppReportParameter::class.java, EmptyStringAsNullTypeAdapter()).create()
        return gson
    }

    /**
     * Uses reflection to serialize every declared field except report_id and is_report. Fields
     * whose names contain "value" are written only when they hold a non-empty String: value1 = ""
     * is omitted, value1 = "x" is written and value2 = 5 is omitted. A null event or null context
     * produces an empty object.
     */
    class EmptyStringAsNullTypeAdapter : JsonSerializer<AppReportParameter> {
        override fun serialize(
            event: AppReportParameter?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            val jsonObject = JsonObject()
            event?.let {
                val clazz = event.javaClass
                val fields = clazz.declaredFields
                fields?.let {
                    for (field in fields) {
                        // This is required to read private backing fields through reflection.
                        field.isAccessible = true
                        try {
                            val value = field.get(event)
                            val name = field.name
                            val isList = name.contains("value")
                            if ((isList && value is String && !TextUtils.isEmpty(value)) || (!isList && name != "report_id" && name != "is_report")) {
                                context?.let { jsonObject.add(name, it.serialize(value)) }
                            }
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            return jsonObject
        }
    }

    fun initDb() {
        FlexApp.app?.applicationContext?.let { context ->
            appContext = context
            repository = LocalEventRepository.getInstance(context)
            // repository is assigned before this check, so a disabled instance does not re-run
            // initDb on every getRepository call.
            if (!isEnable) {
                log("不使用上报功能")
                return
            }
            scope = newScope()
            // Memory is read before loadConfig because a low-memory device caps the batch size
            // there.
            refreshMemoryInfo(context)
            loadConfig()
            log("initDb \n-$context\n-$repository\n-$scope\n-maxReportSize{${maxReportSize}}\n-reportSeconds{${reportSeconds}}\n-isLowMemory{$isLowMemory--$memoryInfoString}")
            startReportTimer()
        }
    }

    /**
     * 加载服务端配置
     */
    fun loadConfig() {
        val configEntity = FlexConfig.get()
        val reportEveryEvent = configEntity.report_v3_every_events
        val reportEverySeconds = configEntity.report_v3_every_seconds
        if (reportEveryEvent > 0) {
            maxReportSize = configEntity.report_v3_every_events
            // The cap of 10 applies only when the server sends a positive event count; otherwise
            // the current maxReportSize stays.
            if (isLowMemory) maxReportSize = 10
        }
        if (reportEverySeconds > 0) {
            reportSeconds = configEntity.report_v3_every_seconds
        }
        log("config： report_v3_every_events{$reportEveryEvent} report_v3_every_seconds{$reportEverySeconds}")
    }

    /**
     * 插入一条事件
     */
    fun insertEvent(appReportParameter: AppReportParameter) {
        if (!isEnable) return
        // When RoomHelper.checkStorage fails, the event is dropped without being stored.
        if (!RoomHelper.checkStorage(appContext)) return
        getRepository()?.let { repository ->
            ensureScope()
            scope?.launch {
                withContext(Dispatchers.IO) {
                    log("insertEvent ${AppReportParameter.dump(appReportParameter)}")
                    repository.insertEvent(appReportParameter)
                    // Each insert runs the throttled, non-direct check, which can start a batch
                    // upload once enough unreported rows exist.
                    checkReport(repository)
                }
            }
        }
    }

}
