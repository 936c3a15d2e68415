/*
 * Accepts a country-list response only when code is 0 and data is non-null, storing the entity on
 * api before calling onSuccess; anything else is only logged.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.UgcCountryListEntity

internal fun handleCountryListResponse(
    api: UgcApi,
    response: ResponseResult<UgcCountryListEntity>,
    onSuccess: (UgcCountryListEntity) -> Unit,
) {
    val entity = response.data
    if (response.code == 0 && entity != null) {
        logDebugD("逻辑测试 请求成功 ${response.info}")
        api.mUgcCountryListEntity = entity
        onSuccess(entity)
    } else {
        logDebugD("逻辑测试 接口返回数据异常 ${response.code} ${response.msg}", info = "UgcVideoPlayer")
    }
}
