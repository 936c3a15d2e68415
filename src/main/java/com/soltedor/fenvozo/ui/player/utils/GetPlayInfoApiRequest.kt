/*
 * Fetches play info for a video and reports the outcome through two callbacks, which run on the
 * main dispatcher except when there is no network, where onError runs on the caller's context.
 * getPlayInfoApiRequest checks connectivity first, then io runs the request on the IO dispatcher,
 * and success or error hands the result to the callbacks. Each failure path calls both onError and
 * checkServerUpdate with the same code and message.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.PlayInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/** Code for a request that threw instead of answering (as BaseViewModel's -1000). */
private const val ERROR_CODE_EXCEPTION = -1000

/**
 * Runs on the IO dispatcher, sending the same map to UgcRetrofitClient when isUgcVideo holds for
 * videoType and to RetrofitClient otherwise.
 */
private suspend fun io(
    videoType: Int,
    map: Map<String, Any>
): ResponseResult<PlayInfo> {
    val result = withContext(Dispatchers.IO) {
        if (videoType.isUgcVideo()) {
            UgcRetrofitClient.service.getPlayInfo(map)
        } else {
            RetrofitClient.service.getPlayInfo(map)
        }
    }
    return result
}

private suspend fun success(
    result: ResponseResult<PlayInfo>,
    onSuccess: (chapter: Any?) -> Unit,
    onError: (code: Int, msg: String?) -> Unit
) {
    // Both conditions are required, so a reply with code 0 but null data still goes to onError
    // with code 0.
    if (result.code == 0 && result.data != null) {
        val mo = result.data as PlayInfo
        onSuccess(mo)
    } else {
        checkServerUpdate(result.code, result.msg)
        onError(result.code, result.msg)
    }
}

/**
 * Only caught Exceptions are passed as e, so fetchCode runs only for them, while onError always
 * gets -1000 and the message or "".
 */
private suspend fun error(
    e: Exception?,
    t: Throwable?,
    onError: (code: Int, msg: String?) -> Unit
) {
    e?.let { ex ->
        BaseConstant.fetchCode(ex)
    }
    onError(ERROR_CODE_EXCEPTION, t?.message ?: "")
    checkServerUpdate(ERROR_CODE_EXCEPTION, t?.message ?: "")
}

suspend fun getPlayInfoApiRequest(
    videoType: Int,
    map: Map<String, Any>,
    onError: (code: Int, msg: String?) -> Unit,
    onSuccess: (chapter: Any?) -> Unit
) {
    try {
        // With no network it returns early with code -2, before any request is made.
        if (!NetworkMonitor.hasNet) {
            onError(-2, "net work failed to connect")
            checkServerUpdate(-2, "net work failed to connect")
            return
        }
        val result = io(videoType, map)
        withContext(Dispatchers.Main) { success(result, onSuccess, onError) }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            error(e, e, onError)
        }
    } catch (t: Throwable) {
        // Throwables that are not Exceptions still reach onError with -1000 but skip fetchCode.
        withContext(Dispatchers.Main) {
            error(null, t, onError)
        }
    }
}
