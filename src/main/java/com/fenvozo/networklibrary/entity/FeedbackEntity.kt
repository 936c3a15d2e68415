/*
 * Data class for one feedback entry and its reply; every field is required and none has a default.
 */
package com.fenvozo.networklibrary.entity

data class FeedbackEntity(

    val content: String,
    val created_at: Long,
    val id: Int,
    val image_list: List<String>,
    val reply_content: String,
    val reply_time: Long
)
