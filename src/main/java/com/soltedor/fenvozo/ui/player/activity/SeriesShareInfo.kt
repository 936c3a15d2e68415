/*
 * Loads share data for a series and opens the share dialog. The request runs on the IO dispatcher.
 * On a code-0 response with data, the result is stored in mShareResultEntity before
 * showShareDialog(orientation) is called on Main. Other codes, null data and thrown errors leave
 * the screen unchanged.
 */
package com.soltedor.fenvozo.ui.player.activity

import androidx.lifecycle.lifecycleScope
import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.network.entity.ShareResultEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Calls the shared Retrofit service directly with the caller's parameter map.
 */
suspend fun fetchSeriesShareInfo(map: MutableMap<String, Any?>): ResponseResult<ShareResultEntity> =
    RetrofitClient.service.getSeriesShareInfo(map)

fun BasePlayPageActivity<*, *>.getSeriesShareInfo(
    map: MutableMap<String, Any?>,
    orientation: VideoOrientation
) {
    val activity = this@getSeriesShareInfo
    lifecycleScope.launch {
        try {
            val response = withContext(Dispatchers.IO) { fetchSeriesShareInfo(map) }
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    // The entity is assigned before the dialog is shown.
                    activity.mShareResultEntity = response.data
                    activity.showShareDialog(orientation)
                }
            }
        } catch (_: Throwable) {
        }
    }
}
