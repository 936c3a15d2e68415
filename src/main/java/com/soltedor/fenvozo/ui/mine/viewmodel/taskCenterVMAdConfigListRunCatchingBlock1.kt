/*
 * Fetches the ad configuration list through the Retrofit service and returns the raw response for
 * the caller to check.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.AdConfigInfo

internal suspend fun taskCenterVMAdConfigListRunCatchingBlock1(): ResponseResult<List<AdConfigInfo>> =
    RetrofitClient.service.advertisingList()
