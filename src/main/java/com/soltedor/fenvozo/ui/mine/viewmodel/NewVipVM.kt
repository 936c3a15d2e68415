/*
 * Drives a VIP sign-in and task screen by exposing a state flow and running network requests in
 * response to view intents. Every suspend operation follows one pattern: if there is no network it
 * sets an error state, otherwise it sets LoadingState, runs the request on the IO dispatcher, then
 * hands the result or error to a handler on the main dispatcher. Intents from dispatchIntent go
 * into a shared flow, which is collected by an IntentCollector built with this view model and
 * started in init. LoadNewVipIntent skips that flow and calls loadNewVipData directly.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.mine.action.LoadNewVipIntent
import com.soltedor.fenvozo.ui.mine.action.NewVipViewIntent
import com.soltedor.fenvozo.ui.mine.state.NewVipViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NewVipVM : BaseViewModel() {

    /**
     * Internal, so code elsewhere in the module can write it. The UI reads the read-only view on
     * the next line. It starts at DefaultState.
     */
    internal val _state = MutableStateFlow<NewVipViewState>(NewVipViewState.DefaultState)
    val state: StateFlow<NewVipViewState> = _state.asStateFlow()
    /**
     * Created with default settings (no replay, no buffer), so each emit suspends until the
     * collector started in init has taken the value.
     */
    private val intent = MutableSharedFlow<NewVipViewIntent>()

    init {
        // Starts collecting as soon as the view model is built, so intents dispatched afterwards
        // reach the collector.
        handleIntent()
    }

    private fun handleIntent() {
        launch {
            intent.collect(IntentCollector(this@NewVipVM))
        }
    }

    /**
     * isYesterday defaults to 0 and goes only to SignRequest. day goes only to the result block.
     * When offline, HandleError(-2, ...) is set without first passing through LoadingState.
     */
    internal suspend fun sign(day: Int, isYesterday: Int = 0) {
        if (NetworkMonitor.hasNet.not()) {
            _state.value = NewVipViewState.HandleError(-2, "net work failed to connect")
            return
        }
        _state.value = NewVipViewState.LoadingState
        runCatching {
            withContext(Dispatchers.IO) {
                SignRequest(isYesterday).run()
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                SignResultBlock(it, this@NewVipVM, this@NewVipVM, day).run()
            }
        }.onFailure {
            // An UninitializedPropertyAccessException whose message contains "service" restarts
            // the app through FlexApp.resetStart and skips the error block. Any other failure
            // reaches SignErrorBlock on the main thread. The other operations below repeat this
            // check.
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    SignErrorBlock(it, this@NewVipVM).run()
                }
            }
        }
    }

    internal suspend fun getUserInfo() {
        if (NetworkMonitor.hasNet.not()) {
            _state.value = NewVipViewState.HandleError(-2, "net work failed to connect")
            return
        }
        _state.value = NewVipViewState.LoadingState
        runCatching {
            withContext(Dispatchers.IO) {
                GetUserInfoRequest().run()
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                GetUserInfoResultBlock(it, this@NewVipVM, this@NewVipVM).run()
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    GetUserInfoErrorBlock(it, this@NewVipVM).run()
                }
            }
        }
    }

    internal suspend fun getTaskList() {
        if (NetworkMonitor.hasNet.not()) {
            _state.value = NewVipViewState.HandleError(-2, "net work failed to connect")
            return
        }
        _state.value = NewVipViewState.LoadingState
        runCatching {
            withContext(Dispatchers.IO) {
                getTaskListCall()
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                handleGetTaskListResult(it, this@NewVipVM)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    handleGetTaskListFailure(it)
                }
            }

        }
    }

    internal suspend fun completeTask(taskId: Int, activityType: Int, seriesId: Int, seriesNo: Int) {
        if (NetworkMonitor.hasNet.not()) {
            _state.value = NewVipViewState.HandleError(-2, "net work failed to connect")
            return
        }
        _state.value = NewVipViewState.LoadingState
        runCatching {
            withContext(Dispatchers.IO) {
                // The argument order here is taskId, seriesId, seriesNo, activityType, which
                // differs from this method's own parameter order.
                completeTaskCall(taskId, seriesId, seriesNo, activityType)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                handleCompleteTaskResult(it, this@NewVipVM, taskId)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    handleCompleteTaskFailure(it)
                }
            }

        }
    }

    internal suspend fun getTaskReward(taskId: Int, type: Int) {
        if (NetworkMonitor.hasNet.not()) {
            // Unlike the other operations, the offline case sets GetTaskRewardError rather than
            // HandleError, so the reward flow sees its own error state.
            _state.value = NewVipViewState.GetTaskRewardError(-2, "net work failed to connect")
            return
        }
        _state.value = NewVipViewState.LoadingState
        runCatching {
            withContext(Dispatchers.IO) {
                getTaskRewardCall(taskId, type)
            }
        }.onSuccess {
            withContext(Dispatchers.Main) {
                handleGetTaskRewardResult(it, this@NewVipVM, taskId)
            }
        }.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    GetTaskRewardErrorBlock(it, this@NewVipVM).run()
                }
            }
        }
    }

    fun dispatchIntent(viewAction: NewVipViewIntent) {
        // Launched in viewModelScope because emit suspends until the intent collector receives the
        // value.
        viewModelScope.launch {
            intent.emit(viewAction)
        }
    }

    /**
     * The older VIP page's load (NewVipActivity): its sign data together with the ad configs.
     */
    fun dispatchIntent(viewAction: LoadNewVipIntent) {
        viewModelScope.launch {
            loadNewVipData()
        }
    }

    /**
     * Success needs code 0 and sign data; the ad configs are optional and fall back to an empty
     * list. Errors take the same path as the sign request.
     */
    internal suspend fun loadNewVipData() {
        if (NetworkMonitor.hasNet.not()) {
            _state.value = NewVipViewState.HandleError(-2, "net work failed to connect")
            return
        }
        _state.value = NewVipViewState.LoadingState
        runCatching {
            withContext(Dispatchers.IO) {
                // Both calls run one after the other in a single IO block and are returned as a
                // pair. If either call throws, even after the sign call has succeeded, the whole
                // load goes to onFailure and neither result is used.
                RetrofitClient.service.getNewVipSignList() to RetrofitClient.service.advertisingList()
            }
        }.onSuccess { (signResult, adResult) ->
            withContext(Dispatchers.Main) {
                val signData = signResult.data
                // Success needs code 0 and non-null sign data. For example, code 0 with null data
                // still takes the else branch and gives HandleError(0, msg).
                if (signResult.code == 0 && signData != null) {
                    // Null ad data becomes an empty list, so a missing ad response never fails the
                    // load.
                    _state.value = NewVipViewState.GetDataSuccess(signData, adResult.data ?: emptyList())
                } else {
                    // The server code and message go to the shared handler first, then the same
                    // values are published as HandleError.
                    handleNormalErrorCode(signResult.code, signResult.msg)
                    _state.value = NewVipViewState.HandleError(signResult.code, signResult.msg)
                }
            }
        }.onFailure {
            // The same restart check as the other operations. Other failures reuse the sign
            // request's error block.
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true){
                FlexApp.resetStart()
            }else{
                withContext(Dispatchers.Main) {
                    SignErrorBlock(it, this@NewVipVM).run()
                }
            }
        }
    }

}
