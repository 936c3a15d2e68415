package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.ad.utils.AdUtil
import com.soltedor.network.entity.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiRequest {

    /**
     * Fetch user info from backend and, if success, save it then onSuccess().
     */
    suspend fun getUserInfo(onSuccess: () -> Unit = {}) {
        try {
            // When offline, the method returns before any request, so onSuccess is not called and
            // nothing is saved.
            if (!NetworkMonitor.hasNet) return
            // The request runs on the IO dispatcher; the result is then handled on Main.
            val response = withContext(Dispatchers.IO) { RetrofitClient.service.getUserInfo() }
            withContext(Dispatchers.Main) {
                // Success needs both code 0 and non-null data, which is why the following !!
                // cannot throw here.
                if (response.code == 0 && response.data != null) {
                    val userInfo: UserInfo = response.data!!
                    response.info
                    // Runs on the main dispatcher and before onSuccess, so the callback sees the
                    // saved user info.
                    saveUserInfoAndCheckGroup(userInfo)
                    onSuccess()
                } else {
                    response.code
                    response.msg.length
                }
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                // Only an Exception is passed to fetchCode; any other Throwable, such as an Error,
                // leaves code null.
                val code = (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                val msg = e.message
            }
        }
    }

    /**
     * Fetch H5 ads config list; if success, initAdH5ConfigData(list).
     */
    suspend fun h5advertisingList() {
        try {
            if (!NetworkMonitor.hasNet) return
            val response = withContext(Dispatchers.IO) { RetrofitClient.service.h5advertisingList() }
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    val list = response.data!!
                    response.info
                    AdUtil.initAdH5ConfigData(list)
                } else {
                    response.code
                    response.msg.length
                }
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                val code = (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                val msg = e.message
            }
        }
    }

    fun saveUserInfoAndCheckGroup(info: UserInfo) {
    }
}
