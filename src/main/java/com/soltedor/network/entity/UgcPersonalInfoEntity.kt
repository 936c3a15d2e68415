/*
 * Holds a creator's profile as a data class whose fields are all read-only and all have defaults,
 * so it can be built with no arguments.
 */
package com.soltedor.network.entity

/**
 * String fields default to empty but are still nullable, and mcn_info alone defaults to null, so
 * readers must check for null.
 */
data class UgcPersonalInfoEntity(
    val creator_id: Int = 0,
    val nickname: String? = "",
    val nickname_status: Int = 0,
    val avatar: String? = "",
    val avatar_status: Int = 0,
    val publish_country: String? = "",
    val publish_country_str: String? = "",
    val email: String? = "",
    val phone_num: String? = "",
    val remark: String? = "",
    val remark_status: Int = 0,
    val mcn_type: Int = 0,
    val mcn_info: McnInfo? = null
)
