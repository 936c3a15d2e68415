/*
 * Settings for H5 ad unlocking; each field defaults to 0 or empty.
 */
package com.soltedor.network.entity

data class H5AdUnlockConfig(
    val h5_ad_unlock_switch: Int = 0,

    // 用户能否通过广告解锁
    val user_can_h5_ad_unlock: Int = 0,

    val h5_ad_unlock_num_group_android: MutableList<Int> = mutableListOf()
)
