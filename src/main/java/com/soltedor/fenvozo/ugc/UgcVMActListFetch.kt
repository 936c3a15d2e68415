package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.UgcActEntity

/** 活动列表网络请求。 */
internal suspend fun ugcVMActListFetch(): ResponseResult<List<UgcActEntity>> =
    UgcRetrofitClient.service.actList()
