/*
 * Holds one history record; no field has a default, so every value must be supplied.
 */
package com.fenvozo.networklibrary.entity

data class LastHistoryEntity(
    val cover: String,
    val section_id: Int,
    val series_id: Int,
    val series_name: String,
    val series_no: Int,
    val video_id: String
)
