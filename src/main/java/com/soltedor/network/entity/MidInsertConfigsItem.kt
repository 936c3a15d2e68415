/*
 * Holds integer start, end, play and type values, each defaulting to zero.
 */
package com.soltedor.network.entity

data class MidInsertConfigsItem(
    val end_play: Int = 0, val start_play: Int = 0, val play: Int = 0, val type: Int = 0
)
