package com.soltedor.fenvozo.ui.home.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.AdConfigInfo

/**
 * Suspend request for fetching the advertising list.
 */
internal suspend fun advertisingListRequest(): ResponseResult<List<AdConfigInfo>> =
    RetrofitClient.service.advertisingList()
