package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity

// The AppsFlyer report has no callbacks; the response is only inspected.
fun handleReportAppsFlyerResult(response: ResponseResult<EmptyEntity>) {
    // Success needs both code 0 and non-null data; any other response falls to the else branch,
    // and its values are read but not used.
    if (response.code == 0 && response.data != null) {
        response.info
    } else {
        response.code
        response.msg.length
    }
}
