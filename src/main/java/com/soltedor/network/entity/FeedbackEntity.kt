/*
 * One feedback entry with optional images and a reply, with times held as Long values.
 */
package com.soltedor.network.entity

data class FeedbackEntity(
    val content: String? = "",
    val created_at: Long = 0,
    val id: Int = 0,
    val image_list: List<String>? = null,
    val reply_content: String? = "",
    val reply_time: Long = 0
)
