/*
 * Fetches the special banner for one scene, sending the scene number as a string under the scene
 * key and returning the wrapped response.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.SpecialBannerRootEntity

/**
 * 请求特殊横幅
 * */
internal suspend fun requestSpecialBanner(scene: Int): ResponseResult<SpecialBannerRootEntity> {
    return RetrofitClient.service.getSpecialBanner(mapOf("scene" to scene.toString()))
}
