/*
 * Carries one incoming deep link: numeric link and series ids fixed at construction, plus mutable
 * strings for campaign, ad set, ad, channel and source that can be filled in later.
 */
package com.fenvozo.networklibrary.entity

/**
 * Not a data class, so equality is by reference and no copy is generated; visitId defaults to "0".
 */
class DeepLinkEntity(
    val linkType: Int = 0,
    val linkId: Int = 0,
    val seriesId: Int = 0,
    val seriesNo: Int = 0,
    var visitId: String = "0",
    var suid: String = "",
    var linkSource: String = "",
    var path: String = "",
    var deeplink: String = "",
    var deeplink_source: String = "",
    var campaign_name: String = "",
    var campaign_id: String = "",
    var adset_name: String = "",
    var adset_id: String = "",
    var ad_name: String = "",
    var ad_id: String = "",
    var placement: String = "",
    var partner: String = "",
    var mediaSource: String = "",
    var channel: String = "",
    var keywords: String = "",
) {
    //渠道场景来源
    companion object {
        // UDL深度链接
        const val SOURCE_TYPE_AF_UDL = "af_udl"

        // DDL深度链接
        const val SOURCE_TYPE_AF_DDL = "af_ddl"
        /**
         * Link attributed to Facebook.
         */
        const val SOURCE_TYPE_FB = "facebook"

        /**
         * Link opened through a URL scheme.
         */
        const val SOURCE_TYPE_SCHEME = "url_scheme"

        // 剪贴板
        const val SOURCE_TYPE_CLIPBOARD = "clipboard"
    }
}
