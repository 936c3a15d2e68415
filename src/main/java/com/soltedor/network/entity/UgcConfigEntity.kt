package com.soltedor.network.entity

// ugc creative配置
data class UgcConfigEntity(
    val type_id: Int = 0,
    val type_name: String? = "",
    val age_limit: Int = 0,

    val label: String? = "",
    val tag_id: Int = 0,
    val tag_name: String? = "",
    var isSelect: Boolean = false,
)
