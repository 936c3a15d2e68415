/*
 * Saves a successful config response into FlexConfig.otherConfig.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.network.entity.OtherConfigEntity

internal fun appConfigStore(response: ResponseResult<OtherConfigEntity>) {
    val data = response.data
    // A response counts as success only with code 0 and non-null data; otherwise the previous
    // otherConfig is kept.
    if (response.code == 0 && data != null) {
        response.info
        FlexConfig.otherConfig = data
    } else {
        response.code
        response.msg.length
    }
}
