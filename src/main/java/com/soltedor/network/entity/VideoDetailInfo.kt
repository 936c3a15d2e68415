package com.soltedor.network.entity

import java.io.Serializable

/**
 * The series part of the play-page reply (VideoDetailEntity.detail) and of a For You item's ext.
 * Counts come as a number and as display text (*_str); Int flags are 0 off, 1 on.
 */
data class VideoDetailInfo(
    var id: Int = 0,
    var series_id: Int = 0,
    var series_no: Int = 0,
    var series_name: String? = "",
    var description: String? = "",
    var lang: String? = "",
    var director: String? = "",
    var writer: String? = "",
    var starring: String? = "",
    var video_type: Int = 0,
    var cover: String? = "",
    var series_cover: String? = "",
    var is_collect: Int = 0,
    var collect_num: Int = 0,
    var collect_num_str: String? = "",
    var is_liked: Int = 0,
    var likes: Int = 0,
    var likes_str: String? = "",
    var total_comment_num: Int = 0,
    var total_comment_num_str: String? = "",
    var watch_num: String? = "",
    var release_date: String? = "",
    var series_level: String? = "",
    var serial_status: Int = 0,
    var video_duration: String? = "",
    var unit_price: Int = 0,
    var recently_series_no: Int = 0,
    var last_series_no: Int = 0,
    var current_series_no: Int = 0,
    var current_range_id: Int = 0,
    var max_can_play_series_no: Int = 0,
    var has_unlock_history: Int = 0,
    var collection_id: Int = 0,
    var can_ad_unlock: Int = 0,
    var max_ad_unlock_num: Int = 15,
    var has_ad_unlock_num: Int = 0,
    var release_protection: Int = 0,
    var whether_display_19_popup: Int = 0,
    var paid_count_str: String? = "",
    var kmrb_number: String? = "",
    var kr_rating_level: Int = 0,
    var kr_content_warning_tags: List<Int>? = null,
    var h5_ad_reward_config: H5AdRewardConfig? = null,
    var app_ad_reward_config: AppAdRewardConfig? = null,
) : Serializable {
    /**
     * The play limit the page works with (copied from max_can_play_series_no).
     */
    @Transient
    var maxCanPlaySeriesNo: Int = 0
}
