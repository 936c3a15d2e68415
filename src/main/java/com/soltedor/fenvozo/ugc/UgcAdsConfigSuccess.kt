/*
 * Sends an ads-config response to exactly one callback: success only when code is 0 and data is
 * non-null, otherwise failure with null.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.UgcAdConfig

internal fun ugcAdsConfigSuccess(
    response: ResponseResult<UgcAdConfig>,
    onSuccess: (UgcAdConfig) -> Unit,
    onFailure: (UgcAdConfig?) -> Unit,
) {
    val data = response.data
    if (response.code == 0 && data != null) {
        response.info
        onSuccess(data)
    } else {
        response.code
        response.msg.length
        onFailure(null)
    }
}
