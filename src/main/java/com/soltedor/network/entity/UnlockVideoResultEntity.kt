package com.soltedor.network.entity

/**
 * 解锁视频的结果
 */
class UnlockVideoResultEntity(

)
