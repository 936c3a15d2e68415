package com.soltedor.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.event.NeedReLoginEvent
import com.soltedor.fenvozo.event.RefreshTokenEvent
import com.soltedor.fenvozo.event.ServerUpdateEvent
import com.soltedor.fenvozo.util.EventUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 错误码为 60000 时发送服务器更新事件。
 */
 fun checkServerUpdate(errorCode: Int, errorMsg: String) {
    // Only code 60000 triggers the event; errorMsg is passed through unchanged.
    if (errorCode == 60000) {
        EventUtil.sendServerUpdateEvent(
            ServerUpdateEvent(errorMsg)
        )
    }
}

open class BaseViewModel : ViewModel() {

    // launch方法，支持取消回调
    fun launch(
        cancel: (suspend (e: Exception) -> Unit)? = null, // 取消作用域时的回调，根据具体业务判断是否必须回调
        block: suspend CoroutineScope.() -> Unit          // 任务体
    ) {
        viewModelScope.launch {
            try {
                block() // 执行任务体
            } catch (e: Exception) {
                // Only cancellation reaches the cancel callback. Any other exception ends the
                // coroutine here without notifying the caller.
                if (e is CancellationException) cancel?.invoke(e)
            }
        }
    }

    // runCatching方法，统一处理结果和异常
    suspend fun <T> runCatchingBlock(
        onRequest: (() -> Unit)? = null,  // 前置任务（如加载状态），更新UI为加载中
        apiCall: suspend () -> ResponseResult<T>, // 任务体
        onSuccess: (ResponseResult<T>) -> Unit, // 成功返回数据的回调
        onError: (Int, String) -> Unit // 错误回调，返回错误码和错误信息
    ) {
        onRequest?.invoke()
        runCatching { apiCall() }
            .onSuccess { result ->
                // Success needs both code 0 and non-null data.
                if (result.code == 0 && result.data != null) {
                    onSuccess(result)
                } else {
                    // server error 业务错误
                    onError(result.code, result.msg)
                }
            }
            .onFailure { e -> onError(-1000, e.message.toString()) } // 业务异常之外的错误，自定义为-1000 error exception
    }

    /**
     * The whole response goes to onSuccess, whatever its code; only a thrown request reaches
     * onError.
     */
    suspend fun <T> runCatchingBlock(
        call: suspend () -> ResponseResult<T>,
        onSuccess: suspend (ResponseResult<T>) -> Unit,
        onError: suspend (Throwable) -> Unit
    ) {
        val result = try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
            return
        }
        onSuccess(result)
    }

    /**
     * Common handling of a failed business code: 60000 announces a server update, the token
     * codes ask the main screen to refresh the token (20003: to sign in again); the gate keeps
     * several failing requests from sending the same event twice.
     */
    fun handleNormalErrorCode(errorCode: Int, errorMsg: String) {
        checkServerUpdate(errorCode, errorMsg)
        when (errorCode) {
            20001, 20002, 20004, 20005, 20007, 20008 -> {
                if (AuthEventGate.tryRefresh()) {
                    EventUtil.sendRefreshTokenEvent(RefreshTokenEvent())
                }
            }

            20003 -> {
                if (AuthEventGate.tryReLogin()) {
                    EventUtil.sendNeedReLoginEvent(NeedReLoginEvent())
                }
            }
        }
    }

    // 通过liveData构建器执行任务体，并将结果发送到返回的LiveData
    fun <T> emit(
        cancel: (suspend (e: Exception) -> Unit)? = null,
        block: suspend LiveDataScope<T>.() -> T
    ): LiveData<T> = liveData {
        try {
            // This emit resolves to LiveDataScope.emit, the innermost receiver, not this method,
            // so it does not recurse.
            emit(block())
        } catch (e: Exception) {
            if (e is CancellationException) cancel?.invoke(e)
        }
    }

    /**
     * Tied to viewModelScope and cancelled when the ViewModel is cleared. Failures surface at
     * await.
     */
    protected fun <T> async(block: suspend () -> T): Deferred<T> =
        viewModelScope.async {
            block() // 执行任务体
        }
}
