/*
 * Holds one inbox item; every field has a default, so it can be built with no arguments.
 */
package com.soltedor.network.entity

data class InboxItemEntity (
    var itemType:Int = 0,
    val id: Int = 0,
    val series_id: Int = 0,
    val message_title: String? = "",
    val message_content: String? = "",
    val jump_type: String? = "",
    val url: String? = "",
    val image: String? = "",
    val avatar :String? = "",
    val comment_sub_table_id: Int = 0,
    var created_at: Long = 0,
    val from_uid :Int = 0,
    var is_read:Int = 0,
    val nick: String? = "",
    val active_type: String? = "",
    val story_id: String? = "",
    val chapter_no: String? = ""
    )
