/*
 * A plain class rather than a data class, so it has no generated equals, copy or component
 * functions.
 */
package com.fenvozo.networklibrary.entity

/**
 * The first eight parameters have no default and must be passed. index_page_activate_tab is the
 * only reassignable field. It and the three retain-alert flags default to 1, while the other
 * defaulted ints start at 0.
 */
class ConfigEntity(
    val has_new_version: Int,
    val is_upgrade_alert: Int,
    val store_address: String,
    val version_upgrade_title: String,
    val version_upgrade_info: String,
    val positive_vote_star: Int,
    val is_force_upgrade: Int,
    val min_play_time: Int,
    val extend_check_time: Int = 0,
    val task_is_switch_h5: Int = 0,
    val is_show_invite: Int = 0,
    val invite_prize_bonus_limit: Int = 0,
    val invite_tab_url: String = "",
    val h5_v: String = "",
    val is_open_home_alert: Int = 0,
    val is_open_my_page_login_alert: Int = 0,
    val is_open_recharge_login_alert: Int = 0,
    var index_page_activate_tab: Int = 1,
    val is_open_task_retain_alert: Int = 1,
    val is_open_ad_retain_alert: Int = 1,
    val is_open_recharge_retain_alert: Int = 1,
    val number_of_popup_tweets_per_day: Int = 0,
    val video_expire_min: Int = 0,
    val video_max_capacity_mb: Int = 0,
    val video_free_storage_mb: Int = 0,
) {

}
