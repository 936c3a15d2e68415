package com.soltedor.fenvozo.event

/**
 * 首页索引选择
 */
data class HomeIndexChoiceEvent(
    var navIndex : Int,
)
