/*
 * Holds the message fields of one event payload; every field is nullable and defaults to an empty
 * string.
 */
package com.soltedor.network.entity

data class SSEData(
    val content : String? = "",
    val from_avatar : String? = "",
    val from_nickname : String? = "",
    val from_user : String? = "",
    val image_url : String? = "",
    val jump_type : String? = "",
    val target_id : String? = ""
)
