package com.fenvozo.networklibrary.entity

/**
 * Description:单个视频具体信息
 */
data class Section(
    val firstFrameUrl: String = "",
    var cover: String = "",  // 视频封面
    val has_pay: Int = 0,
    val id: Int = 0, // 视频id
    val is_charge: Int = 0,//是否是需要付费的集数
    var series_id: Int = 0, //剧id
    val series_no: Int = 0, //当前集数
    val video_id: String = "", //视频唯一ID
    var like_num: Int = 0,
    var like_num_str: String = "0", // 点赞数
    var watch_num: String = "", // 观看数
    var is_like: Int = 0, // 是否已点赞
    var is_vip_free: Int = 0, // 是否VIP免费
    var isSelect: Boolean = false, // 是否选中集数
    var whichPage: Int = 0,
    var unit_price: Int = 0,
    var trailer_id: Int = 0,
    var trailer_name: String = "",
    var description: String = "",
    var video_url: String = "",
    var is_collect: Int = 0,
    var UUID: String = "",
    /** 试看剧集/短剧 */
    var isTrailer: Boolean = false

)
