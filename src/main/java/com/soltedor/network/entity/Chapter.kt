/*
 * Groups a chapter's id, number, nullable url and is_charge as an Int.
 */
package com.soltedor.network.entity

data class Chapter(
    val chapter_id: Int = 0,
    val chapter_no: Int = 0,
    val url: String? = "",
    val is_charge: Int = 0
)
