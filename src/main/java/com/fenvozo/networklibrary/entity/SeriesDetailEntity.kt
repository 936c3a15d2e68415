/*
 * Carries a series' descriptive fields, each defaulting to an empty string, zero or an empty list.
 */
package com.fenvozo.networklibrary.entity

import com.soltedor.network.entity.Tag

/**
 * Only series_level and video_duration are var, and tag gets a new empty ArrayList for each
 * instance that is built without one.
 */
class SeriesDetailEntity(
    val series_id: Int = 0,
    val series_name: String = "",
    val lang: String = "",
    val cover: String = "",
    val description: String = "",
    val release_date: String = "",
    val director: String = "",
    val writer: String = "",
    val starring: String = "",
    val video_type: Int = 0,
    val serial_status: Int = 0,
    val watch_num: Int = 0,
    val max_series_no: Int = 0,
    val tag: List<Tag> = ArrayList(),
    var series_level: String = "",
    var video_duration: String = ""
)
