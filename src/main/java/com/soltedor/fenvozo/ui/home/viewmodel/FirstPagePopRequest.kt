package com.soltedor.fenvozo.ui.home.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.HomePagePopEntity

/**
 * Suspend request for fetching first page popup data.
 */
internal suspend fun firstPagePopRequest(): ResponseResult<List<HomePagePopEntity>> =
    RetrofitClient.service.getFistPagePopV2()
