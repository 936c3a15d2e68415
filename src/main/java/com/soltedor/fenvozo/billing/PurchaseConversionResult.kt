/*
 * Splits a purchase-conversion response into a success case and a failure case.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.PurchaseConversionEntity

internal fun handlePurchaseConversionResult(response: ResponseResult<PurchaseConversionEntity>) {
    // Success needs code 0 and non-null data. Any other code, or null data with code 0, counts as
    // failure.
    if (response.code == 0 && response.data != null) {
        val data = response.data!!
        val info = response.info
    } else {
        val code = response.code
        val hasMessage = response.msg.isNotEmpty()
    }
}
