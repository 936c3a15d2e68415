package com.soltedor.fenvozo.event

/**
 * 剧集选集列表的点击事件
 */
class EpisodesChoiceEvent(
    val seriesId: Int, //剧集ID
    val seriesNo: Int, //单集序号
)
