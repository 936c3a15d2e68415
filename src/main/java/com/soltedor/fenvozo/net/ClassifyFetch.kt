/*
 * Fetches the classify data by suspending on RetrofitClient.service.getClassify().
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.ClassifyEntity

internal suspend fun classifyFetch(): ResponseResult<ClassifyEntity> {
    // An empty map is passed, and no entries are ever put into it.
    val map: MutableMap<String, String> = mutableMapOf()
    return RetrofitClient.service.getClassify(map)
}
