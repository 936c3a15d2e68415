/*
 * Describes one coin flow record. isDateRow flags a date row, and date is the only property that
 * can change after construction.
 */
package com.soltedor.network.entity

data class Row(
    val coin: String = "",
    val created_at: Long = 0L,
    val flow_type: Int = 0,
    val flow_type_name: String = "",
    val id: Int = 0,
    val section_id: Int = 0,
    val series_id: Int = 0,
    val uid: Int = 0,
    val isDateRow: Boolean = false,
    var date: String = ""
)
