/*
 * Holds one series entry of a home floor; is_collect alone can change after construction, and
 * every field defaults to zero or empty.
 */
package com.fenvozo.networklibrary.entity

data class HomeFloorItemEntity(
    val id: Int = 0,
    val series_id: Int = 0,
    val icon: String = "",
    val sort: Int = 0,
    val lang: String = "",
    val series_name: String = "",
    val description: String = "",
    val cover: String = "",
    val progress: String = "",
    val watch_num: String = "",
    val watch_series_no: Int = 0,
    val last_series_no: Int = 0,
    var is_collect: Int = 0,
)
