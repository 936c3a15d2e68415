/*
 * Reports a failed config request: passes any Exception to BaseConstant.fetchCode, then calls
 * onError(null).
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.network.entity.OSSConfig

class StsInfoFailure(
    private val exception: Exception?,
    private val throwable: Throwable,
    private val onError: (OSSConfig?) -> Unit
) {
    operator fun invoke() {
        // Skipped when the Throwable is not an Exception.
        exception?.apply {
            BaseConstant.fetchCode(this)
        }
        throwable.message
        onError.invoke(null)
    }
}
