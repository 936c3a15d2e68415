/*
 * Fetches the sign list from the shared Retrofit service with no parameters, and the caller
 * handles any thrown failure.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.SignListEntity

internal suspend fun requestSignList(): ResponseResult<SignListEntity> {
    return RetrofitClient.service.getSignList()
}
