/*
 * A failure callback that discards the code and message it receives.
 */
package com.soltedor.fenvozo.net

internal object RefreshCdnPlayUrlOnFailed : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
    }
}
