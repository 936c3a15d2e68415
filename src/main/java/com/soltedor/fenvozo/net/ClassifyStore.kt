/*
 * Caches a successful classify response in GlobalData.classifyCache.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.network.entity.ClassifyEntity

internal fun classifyStore(response: ResponseResult<ClassifyEntity>) {
    val data = response.data
    // Success needs code 0 and non-null data; any other response leaves the existing cache
    // untouched.
    if (response.code == 0 && data != null) {
        response.info
        GlobalData.classifyCache = data
    } else {
        response.code
        response.msg.length
    }
}
