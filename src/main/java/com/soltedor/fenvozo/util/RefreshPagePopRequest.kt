/*
 * Fetches the home page pop list on the IO dispatcher, then on the main thread passes a successful
 * result to SalesSchemeUtils as a mutable list. Offline calls do nothing, and thrown exceptions
 * are reported through BaseConstant.fetchCode.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshPagePopRequest() {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }

        val response = withContext(Dispatchers.IO) {
            RetrofitClient.service.getFistPagePopV2()
        }
        withContext(Dispatchers.Main) {
            // Success needs code 0 and non-null data; any other response leaves the stored pop
            // data unchanged.
            if (response.code == 0 && response.data != null) {
                val data = response.data!!
                val msg = response.info
                SalesSchemeUtils.updateHomePagePopData(data.toMutableList())
            } else {
                val code = response.code
                val msg = response.msg.length
            }
        }
    } catch (e: Throwable) {
        val exception = e as? Exception
        withContext(Dispatchers.Main) {
            if (exception != null) {
                BaseConstant.fetchCode(exception)
            }
            val msg = e.message
        }
    }
}
