/*
 * Emits ShareInfoSuccess with isAutoShow only when code is 0 and data is present; any other
 * response leaves the state unchanged.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.ShareResultEntity

/**
 * 处理获取短剧分享信息请求结果
 */
fun handleShareInfoResult(
    vm: UgcVM,
    response: ResponseResult<ShareResultEntity>,
    isAutoShow:Boolean
) {
    if (response.code == 0 && response.data != null) {
        val data = response.data!!
        vm._state.value = UgcState.ShareInfoSuccess(data,isAutoShow)
    }
}
