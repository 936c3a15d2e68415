/*
 * Holds device, request and user details describing one failed API call as a single record.
 */
package com.soltedor.network.entity

/**
 * Only timestamp and error_code must be passed; the user fields are var, so they can be set after
 * construction.
 */
data class ApiErrorEntity(
    val device_id: String = "",
    val app_version: String = "",
    val os: String = "Android",
    val os_version: String = "",
    val device_model: String = "",
    val network_type: String = "",
    val timestamp: Long,

    val error_code: Int,
    val error_msg: String? = "",
    val api_url: String = "",
    val response_body: String = "",
    val request_id: String = "",
    var uid: String = "",
    var user_status: Int = 0,
    var is_vip: Int = 0,
    var country_code: String = "",
    var language: String = "",
)
