/*
 * Immutable message record; being a data class, equality and copy cover all nine constructor
 * fields.
 */
package com.soltedor.network.entity

data class MessageItemEntity(
    val avatar: String,
    val comment_sub_table_id: Int,
    val created_at: Long,
    val from_uid: Int,
    val id: Int,
    val is_read: Int,
    val message_content: String,
    val nick: String,
    val series_id: Int,
)
