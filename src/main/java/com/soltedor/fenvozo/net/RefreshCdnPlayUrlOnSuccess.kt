/*
 * Default onSuccess for RefreshCdnPlayUrlRequest; it discards the new URL and expiry.
 */
package com.soltedor.fenvozo.net

internal object RefreshCdnPlayUrlOnSuccess : (String, Long) -> Unit {
    override fun invoke(url: String, expireInMs: Long) {
    }
}
