/*
 * Sends the scene number as the string parameter "scene" to RetrofitClient.service.commentGuide
 * and returns its result unchanged, on the caller's dispatcher.
 */
package com.soltedor.fenvozo.util.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.Skip2GoogleShopEntity

/**
 * 请求评论引导数据
 */
suspend fun commentGuideRequest(scene: Int): ResponseResult<Skip2GoogleShopEntity> {
    val params = mapOf("scene" to scene.toString())
    return RetrofitClient.service.commentGuide(params)
}
