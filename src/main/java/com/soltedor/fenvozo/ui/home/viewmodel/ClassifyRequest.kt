/*
 * Builds the query map for the classify endpoint and makes the call through the shared Retrofit
 * service.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.ClassifyEntity

/**
 * Suspend request for fetching classify data.
 */
internal suspend fun classifyRequest(classifyId: Int): ResponseResult<ClassifyEntity> {
    val params = mutableMapOf<String, String>()
    // A negative id leaves classify_id out, so -1 sends an empty map while 3 sends classify_id=3.
    if (classifyId >= 0) {
        params["classify_id"] = classifyId.toString()
    }
    return RetrofitClient.service.getClassify(params)
}
