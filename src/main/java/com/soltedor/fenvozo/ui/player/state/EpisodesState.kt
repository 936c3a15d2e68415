package com.soltedor.fenvozo.ui.player.state

import com.fenvozo.networklibrary.entity.CollectResultEntity
import com.fenvozo.networklibrary.entity.SeriesSectionList

/**
 * Sealed, so a when over these states must handle every case or use an else branch.
 */
sealed class EpisodesState {
    object DefaultState: EpisodesState()
    object LoadingState: EpisodesState()
    object RefreshState: EpisodesState()
    object LoadMoreState: EpisodesState()
    object EventTrackSuccess: EpisodesState()
    data class GetSeriesSectionListSuccess(
        val data: SeriesSectionList
    ): EpisodesState()
    data class UpdateSeriesSectionListSuccess(
        val data: SeriesSectionList
    ): EpisodesState()
    /**
     * isDelete is an Int flag while isAuto is a Boolean. Keep these types when building this
     * state.
     */
    data class ChangeSeriesFollowSuccess(
        val data: List<CollectResultEntity>,
        val isDelete: Int,
        val isAuto: Boolean,
    ): EpisodesState()
    data class HandleError(
        val errorCode: Int,
        val errorMsg: String
    ): EpisodesState()
}
