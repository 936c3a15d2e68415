/*
 * Pairs a range label and id with a mutable selection flag.
 */
package com.fenvozo.networklibrary.entity

data class Range(
    val range: String = "",
    val range_id: Int = 0,
    var isSelect: Boolean = false
)
