/*
 * Holds one list item; only watch_num has a default, so it alone may be omitted.
 */
package com.soltedor.network.entity

data class LikeEntity(
    val cover: String,
    val progress: String,
    val section_id: Int,
    val series_id: Int,
    val series_name: String,
    val watch_num: String = "",
    val series_no: Int
)
