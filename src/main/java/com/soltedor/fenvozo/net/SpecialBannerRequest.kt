/*
 * Sends the scene as a one-entry string map to getSpecialBanner on the IO dispatcher when online.
 * On the main thread it then passes the result to specialBannerResult, or any thrown failure to
 * specialBannerError.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.SpecialBannerRootEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun specialBannerRequest(scene: Int):
        ResponseResult<SpecialBannerRootEntity> {
    // For scene 3 the body is the single entry scene to "3".
    val body: Map<String, String> = mapOf(
        "scene" to scene.toString()
    )
    return RetrofitClient.service.getSpecialBanner(body)
}

suspend fun getSpecialBannerApiRequest(scene: Int) {
    try {
        if (!NetworkMonitor.hasNet) return
        val result = withContext(Dispatchers.IO) {
            specialBannerRequest(scene)
        }
        withContext(Dispatchers.Main) {
            specialBannerResult(result)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            specialBannerError(e as? Exception, e)
        }
    }
}
