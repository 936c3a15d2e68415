package com.soltedor.fenvozo.event

import com.soltedor.network.entity.AdConfigInfo

/**
 * 首页广告位配置拉取完成事件
 */
data class HomeFragmentReSignEvent(val data: List<AdConfigInfo>)
