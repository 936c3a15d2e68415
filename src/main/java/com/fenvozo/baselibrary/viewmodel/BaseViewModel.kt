package com.fenvozo.baselibrary.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.fenvozo.baselibrary.entity.ResponseResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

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
        preRunBlock: (() -> Unit)? = null,  // 前置任务（如加载状态），更新UI为加载中
        block: suspend () -> ResponseResult<T>, // 任务体
        successCallBack: (ResponseResult<T>.() -> Unit), // 成功返回数据的回调
        errorCallBack: (Int, String) -> Unit // 错误回调，返回错误码和错误信息
    ) {
        // Runs before block, on the caller's thread, so the loading state is shown before the
        // request starts.
        preRunBlock?.invoke()
        // A null exception message is passed on as the text "null" through toString.
        runCatching { block() }
            .onSuccess { result -> handleResult(result, successCallBack, errorCallBack) }
            .onFailure { e -> errorCallBack(-1000, e.message.toString()) } // 业务异常之外的错误，自定义为-1000 error exception
    }

    // 内部方法，将内部方法声明为private，避免被外部访问和调用
    private fun <T> handleResult(
        result: ResponseResult<T>,
        successCallBack: (ResponseResult<T>.() -> Unit),
        errorCallBack: (Int, String) -> Unit
    ) {
        // Success needs both code 0 and non-null data. A code-0 response with null data goes to
        // errorCallBack with code 0.
        if (result.code == 0 && result.data != null) {
            successCallBack(result)
        } else {
            // server error 业务错误
            errorCallBack(result.code, result.msg)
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
