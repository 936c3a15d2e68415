package com.soltedor.network.entity

/**
 * Revenue is a Double in dollars, while ad_ecpm stays a string to keep its significant digits.
 */
data class AdSeriesDetailEntity(
    val source_name: String = "", //广告源名字
    val placement_id: String = "",//	广告位id
    val ad_revenue: Double = 0.0,//美元
    val ad_ecpm: String = "0.00",//获取字符串类型 0.001美元 保留有效位数
    var series_id: Int = 0,//剧id
    var series_no : Int = 0//集数
)
