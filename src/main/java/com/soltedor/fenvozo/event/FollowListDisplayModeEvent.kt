package com.soltedor.fenvozo.event

/**
 * 关注列表显示模式改变事件
 */
class FollowListDisplayModeEvent(
    val newDisplayMode: String,
    val index:Int
)
