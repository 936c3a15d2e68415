package com.fenvozo.baselibrary.viewmodel

import com.fenvozo.baselibrary.entity.ResponseResult

/**
 * The older copy of com.soltedor.base.viewmodel.BaseViewModel: launch, emit, async and the error
 * handling come from there; only the request helper typed on this library's ResponseResult stays.
 */
open class BaseViewModel : com.soltedor.base.viewmodel.BaseViewModel() {

    // runCatching方法，统一处理结果和异常
    @JvmName("runCatchingBlockV1")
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
}
