/*
 * Handles a thrown request failure: a non-null exception goes to BaseConstant.fetchCode, then
 * onError always receives null.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.network.entity.UgcReportResult

fun reportProductError(exception: Exception?, e: Throwable, onError: (UgcReportResult?) -> Unit) {
    if (exception != null) {
        BaseConstant.fetchCode(exception)
    }
    onError(null)
}
