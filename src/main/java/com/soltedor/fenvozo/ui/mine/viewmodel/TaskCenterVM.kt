package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.ui.mine.action.TaskCenterViewIntent
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Turns view intents into StateFlow states. Each intent runs one request, and the outcome is
 * handed to the matching success or failure helper.
 */
class TaskCenterVM : BaseViewModel() {

    /**
     * Starts as DefaultState. Because StateFlow drops a value equal to the current one, each
     * request resets to DefaultState first, so the same result state can reach observers again.
     */
    private val _state = MutableStateFlow<TaskCenterViewState>(TaskCenterViewState.DefaultState)
    val state: StateFlow<TaskCenterViewState> = _state.asStateFlow()
    /**
     * Has no replay and no buffer. dispatchIntent suspends until the collector takes the intent,
     * and an intent sent before collection starts is not kept.
     */
    private val intent = MutableSharedFlow<TaskCenterViewIntent>()

    // 防止重复请求任务列表
    private var isRequesting = false

    /**
     * Collection must start here, so intents dispatched right after construction have a collector
     * to reach.
     */
    init {
        handleIntent()
    }

    /**
     * Handlers run one at a time in this single collector. A slow request delays every later
     * intent until its handler returns.
     */
    private fun handleIntent() {
        launch {
            intent.collect(object : FlowCollector<TaskCenterViewIntent> {
                override suspend fun emit(value: TaskCenterViewIntent) {
                    // Each intent type maps to exactly one private handler. A new intent type
                    // needs a branch here, or nothing will handle it.
                    when (value) {
                        is TaskCenterViewIntent.NetReconnect -> {
                            // Reruns the request named by taskType after the network comes back.
                            // Only the values listed here are rerun; any other taskType is
                            // ignored.
                            when (value.taskType) {
                                TaskCenterViewState.GET_TASK_LIST -> getTaskList()
                                TaskCenterViewState.GET_USER_INFO -> getUserInfo()
                                TaskCenterViewState.GET_SIGN_LIST -> getSignList()
                                // The original day is not carried by NetReconnect, so the retry
                                // always signs with day 0.
                                TaskCenterViewState.SING -> sign(0)
                                // The retry always sends 0 as the notice flag, whatever the first
                                // call used.
                                TaskCenterViewState.SING_NOTICE -> signNotice(0)
                                TaskCenterViewState.SUBMIT_EVALUATE -> submitEvaluate(
                                    value.evaluateContent, value.evaluateStarLevel,
                                    value.evaluateScene, value.taskTaskId
                                )

                                // For a retried watch-time task, taskTaskId is passed as the
                                // sub-task id.
                                TaskCenterViewState.ADD_WATCH_TIME -> startTask(
                                    value.taskId,
                                    value.activityType,
                                    value.isSubTask,
                                    value.taskTaskId
                                )

                                TaskCenterViewState.ADS_CONFIG_LIST -> adConfigList()
                                // The retry always asks for the sign-scene banner, whatever scene
                                // the first call used.
                                TaskCenterViewState.SPECIAL_BANNER -> getSpecialBanner(
                                    TaskCenterViewState.SPECIAL_BANNER_SIGN
                                )
                            }
                        }

                        is TaskCenterViewIntent.GetTaskList -> getTaskList()

                        is TaskCenterViewIntent.GetUserInfo -> getUserInfo()

                        is TaskCenterViewIntent.GetSignList -> getSignList()

                        is TaskCenterViewIntent.Sign -> sign(value.day)

                        is TaskCenterViewIntent.SignNotice -> signNotice(value.isSignNotice)

                        is TaskCenterViewIntent.StartTask -> startTask(
                            value.taskId, value.activityType, value.isSubTask,
                            value.subTaskId
                        )

                        is TaskCenterViewIntent.GetTaskReward -> getTaskReward(
                            value.taskId,
                            value.activityType
                        )

                        is TaskCenterViewIntent.SubmitEvaluate -> submitEvaluate(
                            value.evaluateContent,
                            value.evaluateStarLevel, value.evaluateScene, value.taskTaskId
                        )

                        is TaskCenterViewIntent.CompleteTask -> completeTask(
                            value.taskId,
                            value.activityType, value.seriesId, value.seriesNo
                        )

                        is TaskCenterViewIntent.AdConfigList -> adConfigList()

                        is TaskCenterViewIntent.DataCensus -> dataCensus(
                            value.adType,
                            value.advertType, value.adAction, value.adId, value.adSpaceId,
                            value.adExtend, value.testName
                        )

                        is TaskCenterViewIntent.GetSpecialBanner -> getSpecialBanner(value.scene)

                        is TaskCenterViewIntent.FullInEmail -> fullInEmail(value.email)
                    }
                }
            })
        }
    }

    /**
     * Guarded by isRequesting, so a second call is dropped while the flag is set.
     */
    private suspend fun getTaskList() {
        // 如果正在请求中，直接返回，防止重复请求
        if (isRequesting) return
        // Set before any other step, so a call arriving while this one is suspended sees the flag.
        isRequesting = true

        // 通知任务列表请求开始
        PageExposeUtils.taskListInterface(true)

        // The no-network path clears the flag itself. Without that, every later getTaskList would
        // return at once.
        if (!NetworkMonitor.hasNet) {
            isRequesting = false
            // The -2 code and the tag "getTaskList" let the view tell this offline error apart
            // from other HandleError states.
            _state.value = TaskCenterViewState.HandleError(
                -2,
                "net work failed to connect",
                "getTaskList"
            )
            return
        }

        // Reset so the success or failure state is always a change the collector sees.
        _state.value = TaskCenterViewState.DefaultState

        // runCatching also catches a CancellationException thrown inside the IO block, which then
        // goes to onFailure.
        runCatching {
            // The request runs on IO, and the result helpers switch back to Main because they
            // write UI-facing state.
            withContext(Dispatchers.IO) { getTaskListRequest() }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                getTaskListSuccess(it, this@TaskCenterVM, this@TaskCenterVM, this@TaskCenterVM)
            }
        }.onFailure {
            // An uninitialized property whose message mentions "service" means app setup has not
            // finished. The app is restarted instead of reporting a request error, and no failure
            // state is set.
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    getTaskListFailure(it, this@TaskCenterVM)
                }
            }
        }
    }

    /**
     * Offline errors here carry no tag, unlike getTaskList and getSignList.
     */
    private suspend fun getUserInfo() {
        if (!NetworkMonitor.hasNet) {
            _state.value = TaskCenterViewState.HandleError(
                -2,
                "net work failed to connect"
            )
            return
        }

        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) { getUserInfoRequest() }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                getUserInfoSuccess(it, this@TaskCenterVM, this@TaskCenterVM, this@TaskCenterVM)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    getUserInfoFailure(it, this@TaskCenterVM)
                }
            }
        }
    }

    /**
     * Reports the sign-list request as started before checking the network. The offline branch
     * then reports false to close it.
     */
    private suspend fun getSignList() {
        PageExposeUtils.signListInterface(true)
        if (!NetworkMonitor.hasNet) {
            _state.value = TaskCenterViewState.HandleError(
                -2,
                "net work failed to connect",
                "getSignList"
            )
            // The tracking true/false pair must stay balanced on this early return.
            PageExposeUtils.signListInterface(false)
            return
        }

        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) { getSignListRequest() }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                getSignListSuccess(it, this@TaskCenterVM, this@TaskCenterVM, this@TaskCenterVM)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    getSignListFailure(it, this@TaskCenterVM)
                }
            }
        }
    }

    /**
     * day is not sent with the request. It only goes to signSuccess to decide how the result is
     * shown.
     */
    private suspend fun sign(day: Int) {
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
            withContext(Dispatchers.IO) { signRequest() }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                signSuccess(it, this@TaskCenterVM, this@TaskCenterVM, day, this@TaskCenterVM)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    signFailure(it, this@TaskCenterVM)
                }
            }
        }
    }

    /**
     * isSignNotice is sent as given. Reconnect retries send 0.
     */
    private suspend fun signNotice(isSignNotice: Int) {
        if (!NetworkMonitor.hasNet) {
            _state.value = TaskCenterViewState.HandleError(
                -2,
                "net work failed to connect"
            )
            return
        }

        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) { signNoticeRequest(isSignNotice) }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                signNoticeSuccess(it, this@TaskCenterVM, this@TaskCenterVM, this@TaskCenterVM)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    signNoticeFailure(it, this@TaskCenterVM)
                }
            }
        }
    }

    /**
     * Offline uses GetTaskRewardError rather than HandleError, so the view can handle reward
     * failures on their own.
     */
    private suspend fun getTaskReward(taskId: Int, type: Int) {
        if (!NetworkMonitor.hasNet) {
            _state.value = TaskCenterViewState.GetTaskRewardError(
                -2,
                "net work failed to connect"
            )
            return
        }

        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) { getTaskRewardRequest(taskId, type) }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                // taskId is passed on so the success state can say which task was rewarded.
                getTaskRewardSuccess(it, this@TaskCenterVM, this@TaskCenterVM, taskId, this@TaskCenterVM)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    getTaskRewardFailure(it, this@TaskCenterVM)
                }
            }
        }
    }

    /**
     * 完成任务
     * */
    private suspend fun completeTask(taskId: String, activityType: Int, seriesId: Int, seriesNo: Int) {
        // Offline shows a generic untagged error.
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
                // The argument order differs from this method's parameters: seriesId and seriesNo
                // come before activityType.
                completeTaskRequest(taskId, seriesId, seriesNo, activityType)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                completeTaskSuccess(it, this@TaskCenterVM, this@TaskCenterVM, taskId, activityType, this@TaskCenterVM)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    completeTaskFailure(it, this@TaskCenterVM)
                }
            }
        }
    }

    /**
     * Offline it returns quietly with no state change. It also does not reset to DefaultState, so
     * the current state stays while the request runs.
     */
    private suspend fun startTask(taskId: Int, activityType: Int, isSubTask: Int, subTaskId: String) {
        if (!NetworkMonitor.hasNet) return

        runCatching {
            withContext(Dispatchers.IO) { startTaskRequest(taskId, activityType, isSubTask, subTaskId) }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                startTaskSuccess(it, this@TaskCenterVM)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    startTaskFailure(it)
                }
            }
        }
    }

    /**
     * fileList is also what the reconnect path passes as taskTaskId. It goes to the request and to
     * both result helpers.
     */
    private suspend fun submitEvaluate(
        content: String,
        positiveVoteStar: Int,
        feedbackFrom: Int,
        fileList: List<String>
    ) {
        if (!NetworkMonitor.hasNet) {
            // The offline error is shown only when fileList is not empty. With an empty list the
            // call returns quietly.
            if (fileList.isNotEmpty())
                _state.value = TaskCenterViewState.HandleError(
                    -2,
                    "net work failed to connect",
                    "submitEvaluate"
                )
            return
        }

        // No DefaultState reset here, unlike most handlers.
        runCatching {
            withContext(Dispatchers.IO) {
                submitEvaluateRequest(content, positiveVoteStar, feedbackFrom, fileList)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                // fileList is passed twice because the helper takes it in two argument positions.
                submitEvaluateSuccess(it, this@TaskCenterVM, fileList, this@TaskCenterVM, fileList, this@TaskCenterVM)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    submitEvaluateFailure(it, fileList, this@TaskCenterVM)
                }
            }
        }
    }

    private suspend fun adConfigList() {
        if (!NetworkMonitor.hasNet) {
            _state.value = TaskCenterViewState.HandleError(
                -2,
                "net work failed to connect"
            )
            return
        }

        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) { adConfigListRequest() }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                adConfigListSuccess(it, this@TaskCenterVM, this@TaskCenterVM, this@TaskCenterVM)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    adConfigListFailure(it, this@TaskCenterVM)
                }
            }
        }
    }

    /**
     * adExtend defaults to "{}", but every call here passes the intent's value, so the default
     * only applies to other callers.
     */
    private suspend fun dataCensus(adType: Int, advertType: Int, adAction: Int, adId: String?, adSpaceId: String?, adExtend: String? = "{}", testName: String?){
        // Reporting is best-effort: offline it is skipped with no error state.
        if (!NetworkMonitor.hasNet) {
            return
        }

        // Resets the shared state even though this reporting call sets no state of its own, which
        // clears any pending result shown to the view.
        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) { dataCensusRequest(adType, advertType, adAction, adId,adSpaceId, adExtend, testName) }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                dataCensusSuccess(it, this@TaskCenterVM)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    // The failure helper gets no ViewModel reference, so a failed report sets no
                    // state here.
                    dataCensusFailure(it)
                }
            }
        }
    }

    /**
     * scene picks the banner slot. Reconnect always asks for SPECIAL_BANNER_SIGN.
     */
    private suspend fun getSpecialBanner(scene: Int) {
        if (!NetworkMonitor.hasNet) {
            _state.value = TaskCenterViewState.HandleError(
                -2,
                "net work failed to connect"
            )
            return
        }

        _state.value = TaskCenterViewState.DefaultState

        runCatching {
            withContext(Dispatchers.IO) { getSpecialBannerRequest(scene) }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                getSpecialBannerSuccess(it, this@TaskCenterVM, this@TaskCenterVM, this@TaskCenterVM)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    getSpecialBannerFailure(it, this@TaskCenterVM)
                }
            }
        }
    }

    /**
     * The email is sent as given, with no format check here.
     */
    private suspend fun fullInEmail(email: String) {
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
            withContext(Dispatchers.IO) { fullInEmailRequest(email) }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                fullInEmailSuccess(it, this@TaskCenterVM, this@TaskCenterVM, this@TaskCenterVM)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    fullInEmailFailure(it, this@TaskCenterVM)
                }
            }
        }
    }

    /**
     * Each call starts its own coroutine, which suspends on emit until the collector is free.
     * Intents sent from one caller may arrive out of order if several are pending.
     */
    fun dispatchIntent(viewAction: TaskCenterViewIntent) {
        viewModelScope.launch {
            intent.emit(viewAction)
        }
    }

    /**
     * Lets the view consume a one-off state so it is not handled again, for example after a
     * configuration change.
     */
    fun clearState() {
        _state.value = TaskCenterViewState.DefaultState
    }
}
