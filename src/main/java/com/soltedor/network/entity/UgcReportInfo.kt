package com.soltedor.network.entity

/**
 * UGC 举报信息
 */
data class UgcReportInfo(
    val title: String? = "",
    val description: String? = "",
    var ticketNo: String? = "",
    var ticketDescription: String? = "",
    var footerDescription: String? = ""
)
