/*
 * Holds one server payload as read-only fields covering status, reward coins, ad placement, toast,
 * popup and loading settings, plus a URL and a list of content strings.
 */
package com.fenvozo.networklibrary.entity

import com.soltedor.network.entity.AdExt

/**
 * Every property has a default, so a bare DataBean() is valid; pop_content and pop_bt_content
 * default to "0", not empty.
 */
data class DataBean(
    val name: String = "",
    val status: Int = 0,
    val login_type: Int = 0,
    val prize_coin: Int = 0,//integral
    val ad_space_name: String = "",
    val ad_space_id: String = "",
    val ad_ext: AdExt = AdExt(),
    val ad_platform_type: Int = 0,
    val ad_type: Int = 0,
    val ad_scene_id: Int = 0,
    val toast: String = "",
    val toast_type: Int = 0,
    val section_id: Int = 0,
    val series_id: Int = 0,
    val pop_type: Int = 0,
    val expire_time: Long = 0,
    val pop_content: String = "0",
    val pop_bt_content: String = "0",
    val loading_type: Int = 0,
    val url: String = "",
    val content: List<String> = arrayListOf(),
)
