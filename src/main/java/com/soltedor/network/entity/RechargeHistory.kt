/*
 * Holds one flow record; coin and gems are nullable strings, and created_at is a Long defaulting
 * to 0.
 */
package com.soltedor.network.entity

data class RechargeHistory(
    val flow_type: Int = 0,
    val coin: String? = "",
    val created_at: Long = 0,
    val flow_type_name: String? = "",
    val jump_type: String? = "",
    val series_id: Int = 0,
    val topup_type: Int = 0,
    val gems: String? = "",
)
