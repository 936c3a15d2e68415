/*
 * Ends a failed ads-config request by passing null to the failure callback, whatever the exception
 * or throwable was.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.network.entity.UgcAdConfig

internal fun ugcAdsConfigError(
    exception: Exception?,
    throwable: Throwable,
    onFailure: (UgcAdConfig?) -> Unit,
) {
    exception?.let { BaseConstant.fetchCode(it) }
    throwable.message
    onFailure(null)
}
