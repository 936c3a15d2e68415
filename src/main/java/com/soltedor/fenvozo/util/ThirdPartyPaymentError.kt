/*
 * Reports a caught failure as an empty payment list through onFailed, first passing any Exception
 * to BaseConstant.fetchCode.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.constant.BaseConstant
import com.soltedor.network.entity.ThirdPayEntity

internal fun handleThirdPartyPaymentError(
    exception: Exception?,
    throwable: Throwable,
    onFailed: (payData: List<ThirdPayEntity>) -> Unit
) {
    if (exception != null) {
        BaseConstant.fetchCode(exception)
    }
    onFailed(arrayListOf())
}
