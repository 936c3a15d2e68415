/*
 * Handles a failed permission request: an Exception goes to BaseConstant.fetchCode, then onFailure
 * always gets an empty string.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant

class ApiRequestGameAdPermissionErrorHandler(
    private val exception: Exception?,
    private val e: Throwable,
    onFailure: (String) -> Unit,
) {
    private val onFailure = onFailure
    fun run() {
        exception?.let { BaseConstant.fetchCode(it) }
        onFailure("")
    }
}
