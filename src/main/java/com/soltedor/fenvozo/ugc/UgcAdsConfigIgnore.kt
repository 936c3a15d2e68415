/*
 * No-op success callback, used as the default by ugcAdsConfigRequest.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.network.entity.UgcAdConfig

object UgcAdsConfigIgnore : (UgcAdConfig) -> Unit {
    override fun invoke(config: UgcAdConfig) = Unit
}
