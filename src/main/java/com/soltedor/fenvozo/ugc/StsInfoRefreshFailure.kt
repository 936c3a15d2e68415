/*
 * Reports a failed config refresh: any Exception goes to BaseConstant.fetchCode, then onError
 * receives null and false.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.network.entity.OSSConfig

class StsInfoRefreshFailure(
    private val exception: Exception?,
    private val throwable: Throwable,
    private val onError: (OSSConfig?, Boolean) -> Unit
) {
    operator fun invoke() {
        exception?.apply {
            BaseConstant.fetchCode(this)
        }
        throwable.message
        onError.invoke(null, false)
    }
}
