/*
 * Takes an optional OSSConfig and a flag, and ignores both because the body is empty.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.network.entity.OSSConfig

public object UgcApiGetSTSInfo5 : Function2<OSSConfig?, Boolean, Unit> {
    override fun invoke(config: OSSConfig?, result: Boolean) {
    }
}
