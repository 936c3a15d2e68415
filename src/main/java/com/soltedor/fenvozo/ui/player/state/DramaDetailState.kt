/*
 * Sealed set of drama detail outcomes: idle, loaded series detail, follow result, recommendation
 * list or error.
 */
package com.soltedor.fenvozo.ui.player.state

import com.soltedor.network.entity.CollectResultEntity
import com.soltedor.network.entity.RecommendList
import com.soltedor.network.entity.VideoDetailEntity

/**
 * Sealed, so a when over these states covers all five cases without needing an else branch.
 */
sealed class DramaDetailState {
    /**
     * A singleton object that carries no data.
     */
    object IdleState: DramaDetailState()
    data class SeriesState(
        val entity: VideoDetailEntity
    ): DramaDetailState()
    /**
     * cancelFollow tells whether the follow was removed rather than added.
     */
    data class FollowState(
        val results: List<CollectResultEntity>,
        val cancelFollow: Boolean
    ): DramaDetailState()
    data class RecommendState(
        val recommendList: RecommendList
    ): DramaDetailState()
    /**
     * errorCode and errorMsg are required, while methodName is optional.
     */
    data class ErrorState(
        val errorCode: Int,
        val errorMsg: String,
        val methodName: String = ""
    ): DramaDetailState()
}
