package com.soltedor.fenvozo.ui.player.state

import com.soltedor.network.entity.CollectResultEntity
import com.soltedor.network.entity.SeriesSectionList

/**
 * Sealed, so a when over these states must handle every case or use an else branch. EpisodesVM
 * builds them through the companion (SectionList, SectionListUpdated, FollowChanged, EventTracked).
 */
sealed class EpisodesState {
    object Idle: EpisodesState()
    object Loading: EpisodesState()
    object Retry: EpisodesState()
    object Empty: EpisodesState()
    object Cleared: EpisodesState()
    data class Content(
        val data: SeriesSectionList
    ): EpisodesState()
    data class ListLoaded(
        val data: SeriesSectionList
    ): EpisodesState()
    /**
     * delete is an Int flag while isAuto is a Boolean. Keep these types when building this
     * state.
     */
    data class Followed(
        val data: List<CollectResultEntity>,
        val delete: Int,
        val isAuto: Boolean,
    ): EpisodesState()
    data class Error(
        val code: Int,
        val message: String
    ): EpisodesState()

    companion object {
        fun SectionList(data: SeriesSectionList): EpisodesState = Content(data)

        fun SectionListUpdated(data: SeriesSectionList): EpisodesState = ListLoaded(data)

        fun FollowChanged(data: List<CollectResultEntity>, delete: Int, isAuto: Boolean): EpisodesState =
            Followed(data, delete, isAuto)

        /** A tracked event changes nothing on screen. */
        val EventTracked: EpisodesState get() = Idle
    }
}
