/*
 * Holds ad task target and finished counts plus a first-ad reward rate kept as text.
 */
package com.soltedor.network.entity

data class TaskExt(
    val ad_task_num: Int = 0,
    val ad_finish_num: Int = 0,
    val first_ad_reward_rate: String? = ""
)
