package com.soltedor.network.entity

/**
 * Each flag is 1 to show and 0 to hide, and all default to 0, hidden.
 */
data class GameStatus(
    //show_game_list_tab 是否显示主页游戏入口,  has_recently_play 是否显示 最近玩过, has_you_may_like 是否显示 猜你喜欢   1显示  0 不显示
    var show_game_list_tab: Int = 0,
    var has_recently_play: Int = 0,
    var has_you_may_like: Int = 0
){
}
