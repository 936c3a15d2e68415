/*
 * Bundles a nullable list of sign-in day items with today's sign status, day count, task id and
 * popup data.
 */
package com.soltedor.network.entity

data class SignListEntity(
    val list: List<SignItemEntity>? = null,
    var today_is_sign: Int = 0, // 今天是否签到
    var days: Int = 0,
    var task_id: Int = 0, // 任务id
    val checkin_popup_type: Int = 0, // 签到弹窗类型
    val first_sign_reward: String? = "",
    var first_sign_reward_rate: String? = "",
    var is_startup_cache: Boolean = false
)
