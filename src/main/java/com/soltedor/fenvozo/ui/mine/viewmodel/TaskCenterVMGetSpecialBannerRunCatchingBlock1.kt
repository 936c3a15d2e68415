/*
 * Requests the special banner for a scene, sending the scene number as a string under the "scene"
 * key, so 3 becomes "3".
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.SpecialBannerRootEntity

internal suspend fun requestSpecialBanner(scene: Int): ResponseResult<SpecialBannerRootEntity> {
    val params = HashMap<String, String>()
    params["scene"] = scene.toString()

    return RetrofitClient.service.getSpecialBanner(params)
}
