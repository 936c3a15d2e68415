/*
 * Singleton function object that accepts a non-null report info entity and returns Unit.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.network.entity.UgcReportInfoEntity

object ReportTypeInfoCallback : (UgcReportInfoEntity) -> Unit {
    override fun invoke(entity: UgcReportInfoEntity) = Unit
}
