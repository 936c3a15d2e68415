/*
 * Takes a failed V4 recharge-list request; a code is read only when an Exception was passed.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant

internal fun reportRechargeListV4Error(exception: Exception?, throwable: Throwable) {
    if (exception != null) {
        val code = BaseConstant.fetchCode(exception)
    }
    val message = throwable.message
}
