/*
 * Posts the given parameters to the ad-unlock check endpoint and returns the raw result.
 * adUnlockIsSuccess calls it on the IO dispatcher.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.EmptyEntity

/**
 * 广告解锁状态检查
 * 用于检测广告解锁后的状态
 */
suspend fun BasePlayPageActivity<*, *>.requestAdUnlock(params: Map<String, String>): ResponseResult<EmptyEntity> {
    return RetrofitClient.service.adUnlockIsSuccess(params)
}
