/*
 * Holds attribution and deep-link data in one data class whose fields all have defaults, so an
 * instance can be built from any subset of values. Numeric IDs default to 0 and most strings to
 * empty, while visitId, story_id and chapter_no default to "0" and video_type to "1".
 */
package com.soltedor.network.entity

/**
 * 歸因相關 Data class
 */
data class DeepLinkEntity (
    val linkType: Int = 0,
    val linkId: Int = 0,
    val seriesId: Int = 0,
    val seriesNo: Int = 0,
    var visitId: String = "0",

    var suid: String = "",
    var linkSource: String = "",
    var path: String = "",

    var deeplink: String = "",
    var type: String = "",
    var url: String = "",

    var title: String = "",
    var active_type: String = "",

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
    var af_data: String = "",

    val creativeId: Int = 0,
    val groupId: Int = 0,
    val story_id: String = "0",
    val chapter_no: String = "0",
    val video_type: String = "1",
) {
    /**
     * String tags naming where an attribution came from. Each is a compile-time constant, so
     * comparisons match these exact lowercase values.
     */
    companion object {
        const val SOURCE_TYPE_AF_DDL = "af_ddl"                 //AF歸因
        /**
         * Carries the same AF label as the constant above but a different value, so the two cases
         * stay apart.
         */
        const val SOURCE_TYPE_AF_UDL = "af_udl"                 //AF歸因
        const val SOURCE_TYPE_FB = "facebook"                   //FB歸因
        const val SOURCE_TYPE_GOOGLE = "google"                 //Google歸因
        const val SOURCE_TYPE_SCHEME = "url_scheme"             //URL Scheme
        const val SOURCE_TYPE_CLIPBOARD = "clipboard"           //剪貼簿
    }
}
