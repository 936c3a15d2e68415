package com.soltedor.network.entity

// 用户上次申请信息
data class UgcApplyInfoEntity(
    val nickname: String? = "",
    val publish_country: String? = "",
    val publish_country_text: String? = "",
    val email: String? = "",
    val fail_reason: String? = "",
    val status: Int = 0,
    val creative_type: Int = 0,
    val creative_type_text: String? = "",
    val avatar: String? = "",
)
