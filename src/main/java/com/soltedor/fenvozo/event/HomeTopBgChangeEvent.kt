package com.soltedor.fenvozo.event

/**
 * 首页顶部背景更换
 */
data class HomeTopBgChangeEvent(
    val navId: Int,
    val bannerMainColor: Int,
    val photoUrl: String
)
