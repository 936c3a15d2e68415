/*
 * Routes a CDN refresh response to one of three callbacks: onSuccess with the URL and expiry,
 * onCdnFailed when the server accepted the call but returned no URL, and onFailed otherwise.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.RefreshCDNUrlEntity

internal class RefreshCdnPlayUrlSuccess(
    private val response: ResponseResult<RefreshCDNUrlEntity>,
    private val onSuccess: (String, Long) -> Unit,
    private val onCdnFailed: (Int, String) -> Unit,
    private val onFailed: (Int, String) -> Unit,
) {
    fun run() {
        // Only code 0 with non-null data counts as a server success.
        if (response.code == 0 && response.data != null) {
            val result = response.data!!
            if (result.url.isNullOrEmpty()) {
                onCdnFailed(-11, "url is empty")
            } else {
                onSuccess.invoke(result.url!!, result.expireInMS)
            }
        } else {
            // An empty msg becomes "data is null", even when data is present but the code is
            // nonzero.
            onFailed.invoke(
                response.code,
                response.msg.ifEmpty { "data is null" }
            )
        }
    }
}
