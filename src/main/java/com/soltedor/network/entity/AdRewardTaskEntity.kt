/*
 * Pairs the H5 reward config with the app ad task list, both defaulting to null.
 */
package com.soltedor.network.entity

data class AdRewardTaskEntity(
    //广告奖励配置（看广告解锁章节）
    val h5_ad_reward_config: H5AdRewardConfig? = null,
    //广告任务列表，有可能为空
    val app_ad_reward_task_list: List<TaskEntity>? = null
)
