package com.soltedor.network.entity

/**
 * UGC 举报结果
 */
data class UgcReportResult(
    val ticket_no: String? = ""
)
