package com.soltedor.network.entity

/**
 * is_selected is mutable so selection can toggle locally.
 */
data class MangaTag(
    val tag_id: Int = 0,
    val tag_name: String? = "",
    var is_selected: Int = 0,  //是否选中 0 未选中 1选中
)
