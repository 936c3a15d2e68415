package com.soltedor.fenvozo.event

/**
 * Event for a series follow result; isDelete is a code, not a flag: 0 added, 1 removed, 2 failed.
 */
class HomeListItemFollowEvent(
    val seriesId:Int,
    val isDelete:Int, // 0:增加 1:删除 2:失败
)
