/*
 * Holds one spending record: coin, bonus and money amounts as nullable strings, a flow type code
 * with its name and detail, a creation time, and series, section and content ids.
 */
package com.soltedor.network.entity

data class SpendHistory(
    val flow_type: Int = 0,
    val coin: String? = "",
    val bonus: String? = "",
    val created_at: Long = 0,
    val flow_type_name: String? = "",
    val flow_type_detail: String? = "",
    val series_id: Int = 0,
    val section_id: Int = 0,
    val content_type: Int = 0,
    val money: String? = ""
)
