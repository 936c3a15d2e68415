/*
 * Holds one word entry; all four read-only fields have defaults.
 */
package com.fenvozo.networklibrary.entity

data class HotWordEntity(
    val id: Int = 0,
    val is_hot: Int = 0,
    val series_id: Int = 0,
    val word: String ="",
)
