/*
 * Passes a failed VIP list request's exception to BaseConstant.fetchCode, and drops a throwable
 * that is not an Exception.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant

fun reportVipListError(error: Exception?, throwable: Throwable) {
    error?.let { BaseConstant.fetchCode(it) }
}
