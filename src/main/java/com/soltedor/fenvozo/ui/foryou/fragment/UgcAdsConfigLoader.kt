package com.soltedor.fenvozo.ui.foryou.fragment

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.network.entity.UgcAdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the UGC ad config (fetchUgcAdConfig) and sets the ad managers up from it
 * (applyUgcAdConfig). Offline or on a failed request the failure branch sets them up from the
 * cached ad lists.
 */
suspend fun ForYouFragment.loadUgcAdsConfig() {
    val response: ResponseResult<UgcAdConfig> = try {
        if (!NetworkMonitor.hasNet) {
            ResponseResult()
        } else {
            withContext(Dispatchers.IO) { fetchUgcAdConfig() }
        }
    } catch (e: Throwable) {
        if (e is Exception) {
            BaseConstant.fetchCode(e)
        }
        ResponseResult()
    }
    withContext(Dispatchers.Main) {
        if (response.code == 0 && response.data != null) {
            UgcApi.ins.mUgcAdsConfig = response.data
        }
        applyUgcAdConfig(response)
    }
}
