/*
 * One wheel award entry with a nullable name, a bonus amount and an id.
 */
package com.soltedor.network.entity

data class SingleWheelsAward(
    val award_name: String? = "",
    val bonus: Int = 0,
    val id: Int = 0
)
