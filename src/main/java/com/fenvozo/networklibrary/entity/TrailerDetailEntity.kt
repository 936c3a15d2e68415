package com.fenvozo.networklibrary.entity

/**
 * 短剧预约详情
 */
class TrailerDetailEntity(
    val id: Int = 0,
    val series_id: String = "",
    val stage_photos: MutableList<String> = mutableListOf(),
    val description: String = "",
    val series_name: String = "",
    val is_appoint: Int = 0
)
