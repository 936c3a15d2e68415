/*
 * Holds the settings for one ad placement: platform and type codes, frequency limits, trigger
 * scenes and revenue figures.
 */
package com.soltedor.network.entity

/**
 * Every parameter has a default, so an instance can be built with no arguments; ad_ecpm is text
 * starting at "0.00", while ad_revenue is a number.
 */
data class AdConfigInfo(
    var ad_space_name: String? = "",//广告位名称
    var ad_space_id: String? = "",//广告位ID

    var ad_platform_type: Int = 0,
//    广告平台类型

    var ad_type: Int=0,
//    广告类型

    var ad_scene_id: Int=0, // 广告场景id
    var freq_cooldown: Int=0,
//    频控参数：广告位冷却时间

    var freq_daily_limit: Int=0, // 广告位每日浏览广告次数

    // 触发广告位展示的场景
    val scenes: List<String>? = null,

    var source_name: String? = "", // 广告源名称
    var placement_id: String? = "", // 广告位ID
    var ad_revenue: Double=0.0,
    var ad_ecpm: String? = "0.00", // ecpm
    var formatLabel: String? = "",

    var test_name: String? = "",
    var extAd: AdExt = AdExt(),

    var callback: Long = 0,
    var method: String? = "",
)
