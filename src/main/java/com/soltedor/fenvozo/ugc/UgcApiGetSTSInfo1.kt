/*
 * Takes an OSSConfig and ignores it, because invoke's body is empty.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.network.entity.OSSConfig

public object UgcApiGetSTSInfo1 : Function1<OSSConfig, Unit> {
    override fun invoke(config: OSSConfig) {
    }
}
