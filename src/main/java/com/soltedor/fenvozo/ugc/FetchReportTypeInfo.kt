/*
 * Requests report info from the UGC service, sending the creator translation code for type 1 and
 * the item code for any other type.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.fenvozo.net.UgcRetrofitClient

internal suspend fun fetchReportTypeInfo(type: Int) = UgcRetrofitClient.service.getProductReportInfo(
    mapOf(
        "translation_code" to if (type == 1) "report.creator.types" else "report.item.types"
    )
)
