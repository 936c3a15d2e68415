/*
 * Requests the analytics home data through the shared UGC Retrofit service with one fixed query
 * parameter.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.AuthorAnalyticsEntity

/** UGC 作者中心 · 数据首页接口（size=3）。 */
internal suspend fun ugcVMAnalyticsHomeFetch(): ResponseResult<AuthorAnalyticsEntity> {
    val params = HashMap<String, String>()
    // The value is fixed here, so callers cannot change it.
    params["size"] = "3"
    return UgcRetrofitClient.service.analyticsHome(params)
}
