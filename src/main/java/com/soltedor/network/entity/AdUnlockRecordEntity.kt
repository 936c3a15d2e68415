/*
 * Holds a series id, user id and unlock time as Ints, each defaulting to zero.
 */
package com.soltedor.network.entity

data class AdUnlockRecordEntity(
    val seriesId: Int = 0,
    val userId: Int = 0,
    var unlockedTime: Int = 0,
)
