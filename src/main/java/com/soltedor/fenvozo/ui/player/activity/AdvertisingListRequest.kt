/*
 * Two wrappers over the same advertisingList service call; the loader uses the one with the
 * declared return type.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.AdConfigInfo

internal suspend fun requestAdvertisingList(): ResponseResult<List<AdConfigInfo>> {
    return RetrofitClient.service.advertisingList()
}

internal suspend fun advertisingListRequest() = RetrofitClient.service.advertisingList()
