/*
 * Performs the ads-config call through the shared service client and returns its wrapped response
 * to the caller unchanged.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.UgcAdConfig

/**
 * Remote Ads Config (Retrofit-only).
 */
internal suspend fun ugcAdsConfigFetch(): ResponseResult<UgcAdConfig> {
    return UgcRetrofitClient.service.ugcAdsConfig()
}
