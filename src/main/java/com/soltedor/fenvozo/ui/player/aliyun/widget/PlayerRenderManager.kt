/*
 * A thin Kotlin front over PlayerPool: every member forwards to a single pool call. contains and
 * get are second names for hasRenderView and getRenderView.
 */
package com.soltedor.fenvozo.ui.player.aliyun.widget

/**
 * Looks up and hands out the pooled players by the id a list row binds them to (the section id).
 * The players themselves live in PlayerPool; this keeps the list adapters' view of them in one
 * place.
 */
object PlayerRenderManager {

    /**
     * Every pooled player, in the pool's current order.
     */
    val renderViews: List<PlayerRenderView>
        get() = PlayerPool.getRenderViews()

    /**
     * Answers through PlayerPool.isPreparePlayer, the same check PlayerPreload uses to skip ids.
     */
    fun hasRenderView(id: String): Boolean = PlayerPool.isPreparePlayer(id)

    fun contains(id: String): Boolean = hasRenderView(id)

    fun getRenderView(id: String): PlayerRenderView? = PlayerPool.getPlayerUnSort(id)

    fun get(id: String): PlayerRenderView? = getRenderView(id)

    /**
     * Takes a player from the pool for id (stayIndex as PlayerPool.initPlayer reads it) and binds
     * it to id at once, so lookups by id find it before its source is prepared.
     */
    fun createRenderView(stayIndex: Int, id: String, fromPage: String): PlayerRenderView {
        val renderView = PlayerPool.initPlayer(id, stayIndex, fromPage)
        renderView.bindSectionId(id)
        return renderView
    }

    fun pauseOthers(id: String) {
        // Calls the pool's stop method for every player other than the one for id.
        PlayerPool.stopOtherPlayer(id)
    }

    fun pauseAll() {
        PlayerPool.stopAllPlayer()
    }
}
