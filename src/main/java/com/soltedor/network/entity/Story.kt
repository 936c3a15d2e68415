/*
 * Holds one story entry with a default for every field, so an absent value becomes zero, an empty
 * string or null.
 */
package com.soltedor.network.entity

/**
 * Only is_collect, isEditing and isSelect can be reassigned after construction, and they still
 * count in equals and copy.
 */
data class Story(
    val story_id: Int = 0,
    val icon_type: Int = 0,
    val icon_text: String? = "",
    val icon_color: String? = "",
    val story_name: String? = "",
    val watch_num: String? = "",
    val cover: String? = "",
    val id: Int = 0,
    val uid: Int = 0,
    val watch_time: Int = 0,

    val tags: List<String>? = null,
    val author: String? = "",

    var is_collect: Int = 0,
    var isEditing: Boolean = false,
    var isSelect: Boolean = false
)
