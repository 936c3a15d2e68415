package com.fenvozo.networklibrary.entity

/**
 * 广告播放成功回调接口
 */
class UnlockVideoResultEntity
