/*
 * Wraps one integer flag for ad unlocking, zero when absent.
 */
package com.soltedor.network.entity

data class UserCanAdUnlock(
    // 是否可广告解锁
    val can_ad_unlock: Int = 0,
)
