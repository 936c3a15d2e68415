/*
 * Pairs a series and a user with an unlock time, which alone can change; all values default to
 * zero.
 */
package com.fenvozo.networklibrary.entity

class AdUnlockRecordEntity(
    val seriesId: Int = 0,
    val userId: Int = 0,
    var unlockedTime: Int = 0
)
