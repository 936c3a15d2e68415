package com.soltedor.network.entity

/**
 * Zero is the default when ad_type is missing and matches none of the listed types.
 */
data class AdType (
    /**
     * 开屏广告在控制 实体类中单独提供
     * 广告类型
     * 详见 AdTypeConstants
     * 1 admob banner
     * 2 native
     * 4 DrawVideo
     * 5 RewardVideo
     * 6 BuiltNativeAd
     * 7 InsertAd
     * 8 OpenScreenAd
     */
    val ad_type: Int = 0
)
