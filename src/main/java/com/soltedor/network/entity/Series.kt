/*
 * Holds one series' data; most fields are read-only with defaults, while the var fields can be
 * changed in place after construction.
 */
package com.soltedor.network.entity

/**
 * Generated equals and hashCode include the var flags, so toggling isSelect changes an instance's
 * hash even while it is stored in a hashed set.
 */
data class Series(
    val cover: String? = "",
    val icon: String? = "",
    var id: Int = 0,
    val progress: String? = "",
    val series_id: Int = 0,
    val series_name: String? = "",
    val description: String? = "",
    val watch_num: String? = "",
    val like_count: Int = 0,
    val like_count_str: String? = "",
    val last_series_no: Int = 0,
    val section_num: Int = 0,
    val watch_process: String? = "",
    val video_type: Int = 0,
    val series_no: Int = 0,
    var isEditing: Boolean = false,
    var isSelect: Boolean = false,
    var tags: List<String>? = null,
    var displayMode: String? = "display_mode_grid",
    var isLikeTab: Boolean = false,
    var banner: SpecialBannerRootEntity? = null,
    var isShowBanner: Boolean = true
)
