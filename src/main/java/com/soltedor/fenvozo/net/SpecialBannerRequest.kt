package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.SpecialBannerRootEntity

internal suspend fun specialBannerRequest(scene: Int):
        ResponseResult<SpecialBannerRootEntity> {
    // The scene goes as a decimal string, so scene 3 becomes "3".
    val body: Map<String, String> = mapOf(
        "scene" to scene.toString()
    )
    return RetrofitClient.service.getSpecialBanner(body)
}
