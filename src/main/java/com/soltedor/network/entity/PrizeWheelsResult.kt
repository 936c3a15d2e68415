/*
 * Holds four prize wheel result fields, all defaulting to zero or false.
 */
package com.soltedor.network.entity

data class PrizeWheelsResult(
    val bonus: Int = 0,
    val changes: Int = 0,
    val id: Int = 0,
    val ret: Boolean = false,
)
