package com.soltedor.fenvozo.event

/**
 * 剧集底部推荐列表的点击事件
 */
class DramaRecommendClickEvent(
    val seriesId: Int, //剧集ID
    val seriesNo: Int, //剧集序号
    val fromPage: String, //点击事件来自何处
    val isForYouPromote:Boolean //是否为 ForU 商业广告
)
