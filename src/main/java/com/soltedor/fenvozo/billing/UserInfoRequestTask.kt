/*
 * Fetches the user info on the IO dispatcher and, back on Main, hands it to the ApiRequest to save
 * and check its group. With no network it returns without requesting, and any throwable is caught
 * and not passed on.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.net.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 用户信息请求任务
 */
class UserInfoRequestTask(
    private val request: ApiRequest
) {
    suspend fun execute() {
        try {
            //无网络就不请求了
            if (!NetworkMonitor.hasNet){
                return
            }
            val response = withContext(Dispatchers.IO) {
                RetrofitClient.service.getUserInfo()
            }
            withContext(Dispatchers.Main) {
                // Only a zero code with non-null data is saved; any other response is ignored.
                if (response.code == 0 && response.data != null) {
                    request.saveUserInfoAndCheckGroup(response.data!!)
                }
            }
        } catch (exception: Throwable) {
            withContext(Dispatchers.Main) {
                (exception as? Exception)?.let { BaseConstant.fetchCode(it) }
            }
        }
    }
}
