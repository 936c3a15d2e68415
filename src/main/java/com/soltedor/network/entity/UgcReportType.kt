package com.soltedor.network.entity

/**
 * UGC 举报类型
 */
data class UgcReportType(
    val key: String? = "",
    val label: String? = "",
    var isSelect: Boolean = false
)
