/*
 * Requests the UGC ad config through the Retrofit service as a suspend call, returning the raw
 * response.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.UgcAdConfig

suspend fun ForYouFragment.fetchUgcAdConfig(): ResponseResult<UgcAdConfig> {
    return UgcRetrofitClient.service.ugcAdsConfig()
}
