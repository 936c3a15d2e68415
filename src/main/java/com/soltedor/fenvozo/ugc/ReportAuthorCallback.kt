/*
 * Callback object that takes a nullable report result and ignores it.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.network.entity.UgcReportResult

object ReportAuthorCallback : (UgcReportResult?) -> Unit{
    override fun invoke(result: UgcReportResult?) {
    }
}
