package com.soltedor.fenvozo.event

/**
 * 剧集底部选集条目的点击事件
 */
class DramaSectionClickEvent(
    val seriesId: Int, //剧集ID
    val sectionId :Int,  //单集ID
    val seriesNo: Int, //单集序号
    val fromPage: String, //点击事件来自何处
    val isForYouPromote:Boolean //是否为 ForU 商业广告
)
