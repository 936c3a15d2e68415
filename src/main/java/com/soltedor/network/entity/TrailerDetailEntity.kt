/*
 * Trailer detail record; every field has a default, and series_id is a String, unlike Trailer's
 * Int.
 */
package com.soltedor.network.entity

class TrailerDetailEntity(
    val id: Int = 0,
    val series_id: String = "",
    val stage_photos: List<String> = arrayListOf(),
    val description: String = "",
    val series_name: String = "",
    val is_appoint: Int = 0
)
