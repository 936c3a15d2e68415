/*
 * Holds one story's details with its chapters, defaulting every field to zero, an empty string or
 * null.
 */
package com.soltedor.network.entity

/**
 * Every property is a val, yet list is a MutableList of Chapter whose contents can still change in
 * place.
 */
data class StoryChapterListEntity(
    val id: Int = 0,
    val story_name: String? = "",
    val cover: String? = "",
    val chapter_total: Int = 0,
    val serial_status: Int = 0,
    val charge_type: Int = 0,
    val fee_chapter: Int = 0,
    val watch_num: String? = "",
    val collect_num: String? = "",
    val like_num: String? = "",
    val story_introductions: String? = "",
    val is_pay: Int = 0,
    val is_collect: Int = 0,
    val price: Int = 0,
    val tags: List<String>? = null,
    val list: MutableList<Chapter>? = null,
    val author: String? = "",
    val last_chapter_no: Int = 0
)
