/*
 * Fetches feed recommendations during splash and, on each outcome, hands the result to
 * handleDiscoverData with true. The network call runs on the IO dispatcher, and the handling is
 * switched back to Main. Being offline, a non-zero code, null data and any thrown error all pass
 * null instead. Only success also stores the entity in GlobalData.feedRecommendCache.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.AppUtil
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 首页数据缓存请求
 * 
 * 在闪屏页请求 feedRecommend 接口，用于缓存首页数据
 * 
 * @param parameters 请求参数
 */
internal suspend fun SplashActivity.homeDataCacheRequest(parameters: HashMap<String, Any>) {
    try {
        // Returning here skips the request and both dispatcher switches.
        if (!NetworkMonitor.hasNet) {
            // 无网络
            AppUtil.recordStartupTime(1, "feedRecommend")
            handleDiscoverData(null, true)
            return
        }
        
        val response = withContext(Dispatchers.IO) {
            RetrofitClient.service.feedRecommend(parameters)
        }
        
        withContext(Dispatchers.Main) {
            // Both conditions are required, so code 0 with null data takes the else branch.
            if (response.code == 0 && response.data != null) {
                val data = response.data!!
                val info = response.info
                AppUtil.recordStartupTime(1, "feedRecommend")
                handleDiscoverData(data, true)
                // 同时缓存到全局
                GlobalData.feedRecommendCache = data
            } else {
                val errorCode = response.code
                val errorMsg = response.msg ?: ""
                AppUtil.recordStartupTime(1, "feedRecommend")
                handleDiscoverData(null, true)
            }
        }
    } catch (throwable: Throwable) {
        // Catching Throwable sends non-Exception errors to the same null fallback; the safe cast
        // limits fetchCode to Exception instances.
        val e = throwable as? Exception
        withContext(Dispatchers.Main) {
            if (e != null) {
                val errorCode = BaseConstant.fetchCode(e)
            }
            AppUtil.recordStartupTime(1, "feedRecommend")
            handleDiscoverData(null, true)
        }
    }
}
