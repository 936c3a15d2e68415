/*
 * Turns task-centre intents into network calls and publishes each outcome as one
 * TaskCenterViewState in a StateFlow. dispatchIntent emits intents into a shared flow, and a
 * collector started in init runs the matching suspend request method. Most request methods follow
 * the same steps: check NetworkMonitor.hasNet, reset the state to DefaultState, run the call on
 * Dispatchers.IO, then pass the result or the error to a handler on Dispatchers.Main. A second
 * dispatchIntent overload maps the older screen's TaskIntent values onto these intents. From its
 * first call, it also rewrites results in the same state flow into TaskState* states.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.fenvozo.ui.mine.action.ReportTaskIntent
import com.soltedor.fenvozo.ui.mine.action.TaskCenterViewIntent
import com.soltedor.fenvozo.ui.mine.action.TaskClaimIntent
import com.soltedor.fenvozo.ui.mine.action.TaskClickIntent
import com.soltedor.fenvozo.ui.mine.action.TaskCollectIntent
import com.soltedor.fenvozo.ui.mine.action.TaskEvaluateIntent
import com.soltedor.fenvozo.ui.mine.action.TaskInitIntent
import com.soltedor.fenvozo.ui.mine.action.TaskIntent
import com.soltedor.fenvozo.ui.mine.action.TaskSignIntent
import com.soltedor.fenvozo.ui.mine.state.TaskStateClaimSuccess
import com.soltedor.fenvozo.ui.mine.state.TaskStateHttpLoading
import com.soltedor.fenvozo.ui.mine.state.TaskStateReportEvaluateTask
import com.soltedor.fenvozo.ui.mine.state.TaskStateShowErrorLayout
import com.soltedor.fenvozo.ui.mine.state.TaskStateSignListSuccess
import com.soltedor.fenvozo.ui.mine.state.TaskStateSignSuccess
import com.soltedor.fenvozo.ui.mine.state.TaskStateSpecialBanner
import com.soltedor.fenvozo.ui.mine.state.TaskStateTaskListSuccess
import com.soltedor.fenvozo.ui.mine.state.TaskStateUserInfoSuccess
import com.soltedor.network.entity.AdConfigInfo
import kotlinx.coroutines.Job
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TaskCenterVM : BaseViewModel() {

    /**
     * Internal, so code in this module can set it; views read it through state.
     */
    internal val _state = MutableStateFlow<TaskCenterViewState>(TaskCenterViewState.DefaultState)
    val state: StateFlow<TaskCenterViewState> = _state.asStateFlow()
    /**
     * A MutableSharedFlow created with no arguments has no replay and no buffer. An intent emitted
     * while nothing collects is dropped, and emit suspends until the collector has taken the
     * value.
     */
    private val intent = MutableSharedFlow<TaskCenterViewIntent>()

    // 防止重复请求任务列表
    internal var isRequesting = false

    init {
        // Starts collecting intents when the view model is built, so intents from dispatchIntent
        // have a consumer.
        handleIntent()
    }

    private fun handleIntent() {
        launch {
            // collect hands intents to the collector one at a time, so a handler that suspends
            // delays the next intent until it finishes.
            intent.collect(TaskCenterIntentCollector(this@TaskCenterVM))
        }
    }

    internal suspend fun getTaskList() {
        // 如果正在请求中，直接返回，防止重复请求
        if (isRequesting) return
        isRequesting = true

        // 通知任务列表请求开始
        PageExposeUtils.taskListInterface(true)

        // Clearing isRequesting before returning lets a later call retry. The "getTaskList" method
        // name makes toOldScreenState show the error layout instead of only ending the loading
        // dialog.
        if (!NetworkMonitor.hasNet) {
            isRequesting = false
            _state.value = TaskCenterViewState.HandleError(
                -2,
                "net work failed to connect",
                "getTaskList"
            )
            return
        }

        // A StateFlow does not re-emit a value equal to its current one. Going through
        // DefaultState first lets a result equal to the previous one count as a change for the
        // flow.
        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) { fetchTaskList() }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                onTaskListResult(it, this@TaskCenterVM)
            }
        }.onFailure {
            // An UninitializedPropertyAccessException whose message contains "service" (Kotlin's
            // message for an unset lateinit property named service has this form) restarts through
            // FlexApp.resetStart. No error handler runs for it, so no error state is posted for
            // this call.
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    onTaskListError(it)
                }
            }
        }
    }

    /**
     * The no-network error here has no method name, so the older screen maps it to
     * TaskStateHttpLoading(false) rather than the error layout.
     */
    internal suspend fun getUserInfo() {
        if (!NetworkMonitor.hasNet) {
            _state.value = TaskCenterViewState.HandleError(
                -2,
                "net work failed to connect"
            )
            return
        }

        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) { GetUserInfoRequest().fetch() }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                GetUserInfoResultHandler(it, this@TaskCenterVM, this@TaskCenterVM).handle()
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    GetUserInfoErrorHandler(it, this@TaskCenterVM).handle()
                }
            }
        }
    }

    internal suspend fun getSignList() {
        // The sign-list exposure is reported as started before the network check. The no-network
        // branch below reports it ended with false.
        PageExposeUtils.signListInterface(true)
        if (!NetworkMonitor.hasNet) {
            _state.value = TaskCenterViewState.HandleError(
                -2,
                "net work failed to connect",
                "getSignList"
            )
            PageExposeUtils.signListInterface(false)
            return
        }

        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) { requestSignList() }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                handleSignListResult(it, this@TaskCenterVM)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    handleGetSignListError(it)
                }
            }
        }
    }

    /**
     * day is not part of the request; it is only handed to SignResultHandler, and the SignSuccess
     * state mapped for the older screen carries a day.
     */
    internal suspend fun sign(day: Int) {
        if (!NetworkMonitor.hasNet) {
            _state.value = TaskCenterViewState.HandleError(
                -2,
                "net work failed to connect",
                "sign"
            )
            return
        }

        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) { TaskCenterSignRequest().fetch() }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                SignResultHandler(it, this@TaskCenterVM, this@TaskCenterVM, day).handle()
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    SignErrorHandler(it, this@TaskCenterVM).handle()
                }
            }
        }
    }

    /**
     * isSignNotice is passed unchanged into SignNoticeRequest.
     */
    internal suspend fun signNotice(isSignNotice: Int) {
        if (!NetworkMonitor.hasNet) {
            _state.value = TaskCenterViewState.HandleError(
                -2,
                "net work failed to connect"
            )
            return
        }

        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) { SignNoticeRequest(isSignNotice).load() }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                SignNoticeResult(it, this@TaskCenterVM, this@TaskCenterVM).handle()
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    SignNoticeError(it, this@TaskCenterVM).handle()
                }
            }
        }
    }

    /**
     * With no network this posts GetTaskRewardError instead of HandleError; the older screen maps
     * that to TaskStateHttpLoading(false).
     */
    internal suspend fun getTaskReward(taskId: Int, type: Int) {
        if (!NetworkMonitor.hasNet) {
            _state.value = TaskCenterViewState.GetTaskRewardError(
                -2,
                "net work failed to connect"
            )
            return
        }

        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) { receiveTaskReward(taskId, type) }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                onTaskRewardResult(it, this@TaskCenterVM, taskId)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    onTaskRewardError(it)
                }
            }
        }
    }

    /**
     * 完成任务
     * */
    internal suspend fun completeTask(taskId: String, activityType: Int, seriesId: Int, seriesNo: Int) {
        // The request takes taskId, seriesId, seriesNo and activityType, while the success handler
        // gets only taskId and activityType.
        if (!NetworkMonitor.hasNet) {
            _state.value = TaskCenterViewState.HandleError(
                -2,
                "net work failed to connect"
            )

            return
        }

        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) {
                taskCenterVMCompleteTaskRunCatchingBlock1(taskId, seriesId, seriesNo, activityType)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                taskCenterVMCompleteTaskRunCatchingBlock2(it, this@TaskCenterVM, taskId, activityType)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    taskCenterVMCompleteTaskRunCatchingBlock3(it)
                }
            }
        }
    }

    internal suspend fun startTask(taskId: Int, activityType: Int, isSubTask: Int, subTaskId: String) {
        // Without a network this returns silently and, unlike most calls here, leaves the current
        // state untouched.
        if (!NetworkMonitor.hasNet) return

        runCatching {
            withContext(Dispatchers.IO) { StartTaskRequest(taskId, activityType, isSubTask, subTaskId).load() }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                StartTaskResult(it, this@TaskCenterVM).handle()
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    StartTaskError(it).handle()
                }
            }
        }
    }

    internal suspend fun submitEvaluate(
        content: String,
        positiveVoteStar: Int,
        feedbackFrom: Int,
        fileList: List<String>
    ) {
        // With no network the error is posted only when fileList is not empty; an empty list
        // returns silently. This method never resets the state to DefaultState.
        if (!NetworkMonitor.hasNet) {
            if (fileList.isNotEmpty())
                _state.value = TaskCenterViewState.HandleError(
                    -2,
                    "net work failed to connect",
                    "submitEvaluate"
                )
            return
        }

        runCatching {
            withContext(Dispatchers.IO) {
                SubmitEvaluateRequest(content, positiveVoteStar, feedbackFrom, fileList).load()
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                SubmitEvaluateResult(it, this@TaskCenterVM, fileList, this@TaskCenterVM).handle()
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    submitEvaluateError(it, fileList)
                }
            }
        }
    }

    /**
     * Its AdConfigListSuccess result is cached by toOldScreenState for the next task-list state of
     * the older screen.
     */
    internal suspend fun adConfigList() {
        if (!NetworkMonitor.hasNet) {
            _state.value = TaskCenterViewState.HandleError(
                -2,
                "net work failed to connect"
            )
            return
        }

        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) { taskCenterVMAdConfigListRunCatchingBlock1() }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                taskCenterVMAdConfigListRunCatchingBlock2(it, this@TaskCenterVM)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    taskCenterVMAdConfigListRunCatchingBlock3(it)
                }
            }
        }
    }

    /**
     * Null strings reach the request as "" through orEmpty. adExtend becomes "{}" only when
     * omitted; passing null explicitly gives "".
     */
    internal suspend fun dataCensus(adType: Int, advertType: Int, adAction: Int, adId: String?, adSpaceId: String?, adExtend: String? = "{}", testName: String?){
        if (!NetworkMonitor.hasNet) {
            return
        }

        // Unlike the silent no-network return above, a request that goes ahead still replaces the
        // current state with DefaultState.
        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) { taskCenterVMDataCensusRunCatchingBlock1(adType, advertType, adAction, adId.orEmpty(), adSpaceId.orEmpty(), adExtend.orEmpty(), testName.orEmpty()) }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                taskCenterVMDataCensusRunCatchingBlock2(it)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    handleDataCensusError(it)
                }
            }
        }
    }

    /**
     * The older screen's TaskCollectIntent lands here with the default scene of
     * TaskCenterViewIntent.GetSpecialBanner.
     */
    internal suspend fun getSpecialBanner(scene: Int) {
        if (!NetworkMonitor.hasNet) {
            _state.value = TaskCenterViewState.HandleError(
                -2,
                "net work failed to connect"
            )
            return
        }

        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) { requestSpecialBanner(scene) }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                onSpecialBannerResult(it, this@TaskCenterVM)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    onSpecialBannerError(it)
                }
            }
        }
    }

    /**
     * "fullInEmail" is not one of the names toOldScreenState checks, so on the older screen this
     * error only ends the loading dialog.
     */
    internal suspend fun fullInEmail(email: String) {
        if (!NetworkMonitor.hasNet) {
            _state.value = TaskCenterViewState.HandleError(
                -2,
                "net work failed to connect",
                "fullInEmail"
            )
            return
        }

        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) { requestFullInEmail(email) }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                handleFullInEmailResult(it, this@TaskCenterVM)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    handleFullInEmailError(it)
                }
            }
        }
    }

    /**
     * Emitting inside viewModelScope.launch keeps the caller from suspending while the collector
     * is still busy with an earlier intent.
     */
    fun dispatchIntent(viewAction: TaskCenterViewIntent) {
        viewModelScope.launch {
            intent.emit(viewAction)
        }
    }

    /**
     * Ad configs for the older task centre, sent along with its task list state.
     */
    private var oldScreenAdList: List<AdConfigInfo>? = null
    /**
     * The collector that rewrites states for the older screen. It stays null until the first
     * TaskIntent arrives and then lives as long as viewModelScope.
     */
    private var oldScreenStates: Job? = null

    /**
     * Requests of the older native task centre (TaskCenterActivity). Each runs the matching request
     * of this view model; from the first one on, the results are also turned into that screen's
     * TaskState* states.
     */
    fun dispatchIntent(viewAction: TaskIntent) {
        // The null check keeps this to a single rewriting collector, however many TaskIntents
        // arrive.
        if (oldScreenStates == null) {
            oldScreenStates = viewModelScope.launch {
                // A state written here comes back through this same collector and is only
                // rewritten again if it matches a branch of toOldScreenState. Other collectors of
                // state may miss the original result, since it is replaced right away.
                _state.collect { state -> toOldScreenState(state)?.let { _state.value = it } }
            }
        }
        // Several mappings drop data. TaskInitIntent fields are ignored and it loads ad configs.
        // ReportTaskIntent passes only task_id and activity_type to CompleteTask.
        // TaskEvaluateIntent starts a task rather than submitting an evaluation.
        when (viewAction) {
            TaskIntent.TaskIntentGetUserInfo -> dispatchIntent(TaskCenterViewIntent.GetUserInfo)
            TaskIntent.TaskIntentGetTaskList -> dispatchIntent(TaskCenterViewIntent.GetTaskList)
            TaskIntent.TaskIntentGetSignList -> dispatchIntent(TaskCenterViewIntent.GetSignList)
            is TaskInitIntent -> dispatchIntent(TaskCenterViewIntent.AdConfigList)
            TaskCollectIntent.TaskIntentCollect -> dispatchIntent(TaskCenterViewIntent.GetSpecialBanner())
            is TaskSignIntent -> dispatchIntent(TaskCenterViewIntent.Sign(viewAction.day))
            is ReportTaskIntent -> dispatchIntent(
                TaskCenterViewIntent.CompleteTask(viewAction.task_id, viewAction.activity_type)
            )
            is TaskClaimIntent -> dispatchIntent(TaskCenterViewIntent.GetTaskReward(viewAction.taskId, viewAction.type))
            is TaskEvaluateIntent -> dispatchIntent(
                TaskCenterViewIntent.StartTask(viewAction.taskId, viewAction.activityType)
            )
            // Click tracking is best-effort: its result and failures are not shown.
            is TaskClickIntent -> viewModelScope.launch {
                // There is no network check, and both the response and any failure are discarded,
                // so no state changes.
                runCatching {
                    withContext(Dispatchers.IO) {
                        // The click intent's scene, e_name, timestamp and p_from are sent under
                        // the keys event_id, event_key, timestamp and p_from.
                        ApiClient.apiService().eventTrack(
                            mapOf(
                                "event_id" to viewAction.scene,
                                "event_key" to viewAction.e_name,
                                "timestamp" to viewAction.timestamp,
                                "p_from" to viewAction.p_from
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The older task centre's state for a result of this view model, or null when that screen has
     * none for it. A failed task or sign list shows its error layout; other failures only end the
     * loading dialog.
     */
    private fun toOldScreenState(state: TaskCenterViewState): TaskCenterViewState? = when (state) {
        is TaskCenterViewState.GetTaskListSuccess -> TaskStateTaskListSuccess(state.taskData, oldScreenAdList)
        is TaskCenterViewState.GetSignListSuccess -> TaskStateSignListSuccess(state.signData)
        is TaskCenterViewState.GetSpecialBannerSuccess -> TaskStateSpecialBanner(state.data)
        is TaskCenterViewState.GetUserInfoSuccess -> TaskStateUserInfoSuccess(state.userInfo)
        is TaskCenterViewState.GetTaskRewardSuccess -> TaskStateClaimSuccess(state.taskId, state.data)
        is TaskCenterViewState.SignSuccess -> TaskStateSignSuccess(state.day, state.signResultEntity)
        // SubmitEvaluateSuccess is matched without is, as a single value, and maps to the
        // TaskStateReportEvaluateTask value.
        TaskCenterViewState.SubmitEvaluateSuccess -> TaskStateReportEvaluateTask
        is TaskCenterViewState.AdConfigListSuccess -> {
            // Only caches the list; returning null leaves the state as it is. If the task list
            // arrives before the ad configs, its TaskStateTaskListSuccess carries whatever list is
            // cached at that point, null at first.
            oldScreenAdList = state.data
            null
        }
        is TaskCenterViewState.GetTaskRewardError -> TaskStateHttpLoading(false)
        is TaskCenterViewState.HandleError ->
            if (state.methodName == "getTaskList" || state.methodName == "getSignList") {
                // The match is on the exact method name. HandleError from "getTaskList" or
                // "getSignList" shows the error layout, while one from "sign", "fullInEmail" or a
                // call with no name gives TaskStateHttpLoading(false).
                TaskStateShowErrorLayout
            } else {
                TaskStateHttpLoading(false)
            }
        else -> null
    }

    fun clearState() {
        // toOldScreenState has no branch for DefaultState, so the value set here stays even while
        // the older screen's collector runs.
        _state.value = TaskCenterViewState.DefaultState
    }
}
