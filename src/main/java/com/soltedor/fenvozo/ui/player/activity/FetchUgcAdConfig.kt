/*
 * Suspending call that fetches the ad configuration through the retrofit client's service and
 * returns the response as is.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.UgcAdConfig

internal suspend fun fetchUgcAdConfig(): ResponseResult<UgcAdConfig> {
    return UgcRetrofitClient.service.ugcAdsConfig()
}
