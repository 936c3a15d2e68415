/*
 * Holds optional server settings, each with a default, so any key the server leaves out gives a
 * null config, an empty review-version string, or retention set to 0 (off).
 */
package com.soltedor.network.entity

data class OtherConfigEntity(
    val for_you_ad_config: ForYouAdConfig? = null,
    var subscription_promotion_price_show: PriceShowEntity? = null,
    var h5_ad_unlock_config: H5AdUnlockConfig? = null,
    /**
     * 是否是谷歌不需要充值版本
     * go_notch-是，空或者不传-否
     */
    var android_review_version: String? = "",

    /**
     * 充值成功返回首页开启挽留（活动页跳转的不用）
     * 0=关闭，1=开启
     */
    var recharge_retention_automatically_open: Int = 0
)
