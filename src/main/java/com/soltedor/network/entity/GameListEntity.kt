/*
 * Holds a paged game list response and flattens its recently played and you may like sections into
 * one list, with a header row before each non-empty section.
 */
package com.soltedor.network.entity

data class GameListEntity(
    val recently_play: List<Game>? = null,
    val you_may_like: List<Game>? = null,
    val paging: Paging? = null,
) {
    /**
     * Null or empty sections add nothing; header rows have itemType 1 and game_id -1 or -2.
     */
    fun getList(): MutableList<Game> {
        val gamelist = ArrayList<Game>()

        val game_recently = recently_play
        if (game_recently != null && game_recently.isNotEmpty()) {
            val desItemData = Game(game_id = -1, itemType = 1)
            gamelist.add(0, desItemData)
            for (game in game_recently) {
                // Tags the parsed objects in place, so the entries in the source list change too.
                game.item_type_name = "recently_play"
            }
            gamelist.addAll(game_recently)
        }

        val game_you_may_like = you_may_like
        if (game_you_may_like != null && game_you_may_like.isNotEmpty()) {

            val desItemData = Game(game_id = -2, itemType = 1)
            gamelist.add(desItemData)
            for (game in game_you_may_like) {
                game.item_type_name = "you_may_like"
            }
            gamelist.addAll(game_you_may_like)
        }
        return gamelist
    }
}
