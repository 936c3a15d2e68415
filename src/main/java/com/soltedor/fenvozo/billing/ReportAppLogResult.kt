/*
 * Splits a report-app-log response into success and failure, using the same test as the
 * purchase-conversion result.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity

internal fun handleReportAppLogResult(response: ResponseResult<EmptyEntity>) {
    if (response.code == 0 && response.data != null) {
        val data = response.data!!
        val info = response.info
    } else {
        val code = response.code
        // Keeps only whether a message exists, not its text.
        val hasMessage = response.msg.isNotEmpty()
    }
}
