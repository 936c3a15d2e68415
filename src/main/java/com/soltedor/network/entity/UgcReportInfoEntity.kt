package com.soltedor.network.entity

/**
 * UGC 举报类型数据
 */
data class UgcReportInfoEntity(
    val types: List<UgcReportType>? = null,
    var infringement_description: List<UgcReportInfo>? = null,
    val infringement_link: String? = "",
    val footer_description: String? = "",
    val ticket_description: String? = ""
)
