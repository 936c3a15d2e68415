/*
 * Fetches one upload config for a MIME type and file name. When offline it calls onError(null)
 * without a request. Otherwise it fetches on Dispatchers.IO and hands the response to
 * StsInfoDeliver on Dispatchers.Main. Anything thrown goes to StsInfoFailure, also on Main.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.OSSConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StsInfoApiRequest(
    private val onError: (OSSConfig?) -> Unit,
    private val mimeType: String,
    private val fileName: String,
    private val onSuccess: (OSSConfig?) -> Unit
) {
    suspend operator fun invoke() {
        try {

            if (!NetworkMonitor.hasNet){
                onError.invoke(null)
                return
            }

            val response = withContext(Dispatchers.IO) {
                StsInfoFetch(mimeType, fileName)()
            }
            withContext(Dispatchers.Main) {
                StsInfoDeliver(response, onSuccess, onError)()
            }
        } catch (e: Throwable) {
            // Throwables that are not Exceptions still reach StsInfoFailure, with a null
            // exception.
            val exception = e as? Exception
            withContext(Dispatchers.Main) {
                StsInfoFailure(exception, e, onError)()
            }
        }
    }
}
