/*
 * Describes one ad reward task: ads required, prerequisite count, linked ad id, coin reward and
 * ads remaining.
 */
package com.soltedor.network.entity

data class H5AdRewardConfig(
    // 任务需要完成的广告次数
    val pop_up_num: Int = 0,
    // 该任务完成前置任务需要次数
    val need_finish_num: Int = 0,
    //任务关联的广告id
    val h5_ad_id: Int = 0,
    // 任务完成可获得金币数量
    val reward_bonus: Int = 0,
    // 任务剩余广告次数
    var remaining_pop_up_num: Int = 0,
    // 任务id
    var task_id: Int = 0,
    //广告类型
    var ad_type: String? = "",

){

}
