package com.soltedor.network.entity

/**
 * All counts default to 0; status 0 means notifications are off, 1 means they are on and coins can
 * be claimed.
 */
data class NotificationTaskCoinsEntity(
    val current_task_coins: Int = 0, //已领取开启消息推送的都今天币数量
    val total_coins: Int = 0, //上面 current_task_coins 是否达到这里total_coins上限
    val status: Int = 0, //0未开启消息推送或关闭消息开关,1已开启消息推送,可领取金币
)
