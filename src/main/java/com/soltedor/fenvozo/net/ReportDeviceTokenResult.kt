/*
 * Treats a response as successful only when its code is 0 and it carries data; otherwise it reads
 * the code and message.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity

internal fun reportDeviceTokenResult(response: ResponseResult<EmptyEntity>) {
    if (response.code == 0 && response.data != null) {
        response.data!!
        val info = response.info
    } else {
        val code = response.code
        val msg = response.msg.length
    }
}
