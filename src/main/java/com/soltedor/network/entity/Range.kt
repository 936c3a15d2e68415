/*
 * Holds one range option with its id; isSelect is its only mutable field.
 */
package com.soltedor.network.entity

data class Range(
    val range: String? = "",
    val range_id: Int = 0,
    var isSelect: Boolean = false,
)
