/*
 * Describes one ad slot: its space, platform, format and scene, which source filled it, and its
 * revenue and eCPM kept as decimal strings defaulting to "0.00". Every field is mutable with a
 * default, so an empty instance can be made and filled in later.
 */
package com.fenvozo.networklibrary.entity

import com.soltedor.network.entity.AdExt

data class AdConfigInfo(
    var ad_space_name: String = "",                 // 广告展位标识
    var ad_space_id: String = "",                  // 广告展位id
    var ad_platform_type: Int = 0,                // 广告平台类型
    var ad_type: Int = 0,              // 广告格式
    var ad_scene_id: Int = 0,                    // 广告场景id
    var source_name: String = "",                   // 广告源
    var placement_id: String = "",                 // 广告填充id
    var ad_revenue: String = "0.00",                  // 广告费用
    var ad_ecpm: String = "0.00",                     // 广告ecpm
    var extAd : AdExt = AdExt(),
    var callback : Long = 0,
    var method : String = ""
)
