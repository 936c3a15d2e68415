package com.soltedor.fenvozo.event

/**
 * 推举页面，网络请求的剧集相关的事件
 */
class ForYouActionEvent(
    val id: Int,
    val actionType: Int,
    val actionValue1: Int,
    val actionValue2 : String
)
