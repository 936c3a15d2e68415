/*
 * Award data whose counts default to zero, changes to an empty string, and list to null.
 */
package com.soltedor.network.entity

data class PrizeWheelsAwardEntity(
    val ad_changes: Int=0,
    var changes: String? = "",
    val free_changes: Int=0,
    val list: List<SingleWheelsAward>? =null
)
