/*
 * Receives a history-list failure; BaseConstant.fetchCode runs only for a non-null Exception.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant

fun reportHistoryListError(exception: Exception?, e: Throwable) {
    exception?.let { BaseConstant.fetchCode(it) }
    e.message
}
