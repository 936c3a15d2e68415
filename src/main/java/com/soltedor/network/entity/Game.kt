/*
 * Holds one game entry from the network; text fields are nullable and default to empty strings,
 * and numbers default to zero.
 */
package com.soltedor.network.entity

/**
 * item_type_name is mutable so GameListEntity.getList can tag each entry with its section after
 * parsing.
 */
data class Game(
    val icon_url: String? = "",
    val frontend_name: String? = "",
    val game_url: String? = "",
    val intro: String? = "",
    val score: String? = "",
    var game_id: Int = 0,
    //1--Description header
    var itemType: Int = 0,
    var play_count: Int = 0,
    //recently_play 最近玩过        you_may_like 猜你喜欢
    var item_type_name: String? = "",
)
