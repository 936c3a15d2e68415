/*
 * Record of a word with id, series_id and is_hot, all defaulted.
 */
package com.soltedor.network.entity

data class HotWordEntity(
    val id: Int=0,
    val is_hot: Int=0,
    val series_id: Int=0,
    val word: String?=""
)
