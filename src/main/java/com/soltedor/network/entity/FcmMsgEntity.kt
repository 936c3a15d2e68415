/*
 * Holds one message's fields; every value except needShow and playProgress is a string.
 */
package com.soltedor.network.entity

/**
 * Every property has a default, so an instance builds from partial data; videoType alone starts at
 * "1", other id-like fields at "0".
 */
data class FcmMsgEntity(
    var action: String = "",
    var url: String = "",
    var seriesId: String = "0",
    var seriesNo: String = "0",
    val statisticsId: String = "0",
    var needShow: Boolean = false,
    val from_id: String = "0", // 0(default)
    var activeType: String = "0", //0(default)
    var storyId: String = "0", //0(default)
    var chapterNo: String = "0", //0(default)
    var pushStyle: String = "0",
    var pushTag: String = "",
    var pushButton: String = "",
    val videoType: String = "1", //视频类型
    var playProgress: Long = 0L//播放进度
)
