/*
 * Callback object that takes a nullable report result and does nothing.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.network.entity.UgcReportResult

object ReportProductCallback : (UgcReportResult?) -> Unit{
    override fun invoke(result: UgcReportResult?) {
    }
}
