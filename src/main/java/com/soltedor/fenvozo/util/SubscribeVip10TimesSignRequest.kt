/*
 * Runs the VIP sign request: skips it without network, fetches on IO, then handles the response or
 * reports any failure on Main.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun subscribeVip10TimesSignRequest(isRefresh: Boolean) {
    try {
        // Returning here skips both the response handler and error reporting.
        if (!NetworkMonitor.hasNet) {
            return
        }
        // The network call runs on IO; handling switches to Main because it may write
        // SalesSchemeUtils state.
        val response = withContext(Dispatchers.IO) {
            fetchSubscribeVip10TimesSign()
        }
        withContext(Dispatchers.Main) {
            handleSubscribeVip10TimesSignResponse(response, isRefresh)
        }
    }catch (e: Throwable){
        // Any Throwable lands here and is passed as e, and also as exception only when it is an
        // Exception.
        withContext(Dispatchers.Main) {
            reportSubscribeVip10TimesSignError(
                exception = if (e is Exception) e else null,
                e = e
            )
        }
    }
}
