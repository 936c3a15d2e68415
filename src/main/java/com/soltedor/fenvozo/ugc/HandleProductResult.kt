/*
 * Routes a product report response to one of two callbacks, treating only code 0 with non-null
 * data as success.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.UgcReportResult

fun handleProductResult(
    result: ResponseResult<UgcReportResult>,
    onSuccess: (UgcReportResult) -> Unit,
    onError: (UgcReportResult?) -> Unit
) {
    if (result.code == 0 && result.data != null) {
        onSuccess(result.data!!)
    } else {
        onError(null)
    }
}
