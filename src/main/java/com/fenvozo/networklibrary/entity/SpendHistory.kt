/*
 * One record of coin and bonus changes; every field has a default, with coin and bonus as strings
 * defaulting to "+0".
 */
package com.fenvozo.networklibrary.entity

data class SpendHistory(
	val flow_type: Int = 0,
	val coin: String = "+0",
	val bonus: String = "+0",
	val created_at: Long = 0,
	val flow_type_name: String = "",
	val flow_type_detail: String = "",
	val series_id: Int = 0,
	val section_id: Int = 0
)
