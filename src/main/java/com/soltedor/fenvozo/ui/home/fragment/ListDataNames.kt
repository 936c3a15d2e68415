/*
 * Adapts the list page to current types. It turns ListDataVM's view states into the page's
 * ListUiState, gives a Floor's series as a list, and builds a banner Floor from a tab's banners by
 * copying each Banner into a BannerInfo.
 */
package com.soltedor.fenvozo.ui.home.fragment

import com.soltedor.fenvozo.ui.home.state.ListDataViewState
import com.soltedor.fenvozo.ui.home.state.ListUiState
import com.soltedor.network.entity.Banner
import com.soltedor.network.entity.BannerInfo
import com.soltedor.network.entity.Floor
import com.soltedor.network.entity.FloorItem
import kotlinx.coroutines.flow.Flow

/*
 * What the old home list page (ListDataFragment) uses under other names.
 */

/**
 * Hands ListDataVM's states to the page's collector as the page's own states: a floor list
 * (first page or more), an error, or nothing to draw.
 */
internal suspend fun Flow<ListDataViewState>.collect(collector: ListDataStateCollector) {
    // Every state is mapped and passed on in arrival order; states the when does not name become
    // ListUiState.Unknown rather than being dropped.
    collect { state ->
        collector.emit(
            when (state) {
                is ListDataViewState.OnFloorListSuccess -> ListUiState.Success(state.data, state.isLoadMore)
                is ListDataViewState.HandleError -> ListUiState.Error(state.errorCode, state.errorMsg)
                // DefaultState is matched by equality, as there are no fields to read from it.
                ListDataViewState.DefaultState -> ListUiState.Idle
                else -> ListUiState.Unknown
            }
        )
    }
}

/** The series of a floor, which a further page adds to. */
internal val Floor.list: MutableList<FloorItem> get() = series_list ?: mutableListOf()

/**
 * A floor built by the page: the banner floor (style "banner", template 0) holds the tab's
 * banners; navId is the tab the floor belongs to (the page's floors carry none).
 */
internal fun Floor(style: String, navId: Int, banner: List<Banner>): Floor = Floor(
    template_type = if (style == "banner") 0 else -1,
    bannerList = banner.map {
        // An empty recommend_name falls back to title and an empty url falls back to link, so a
        // banner that fills only the other field still gets a name and a target.
        BannerInfo(
            id = it.id,
            recommend_name = it.recommend_name.ifEmpty { it.title },
            image = it.image,
            jump_type = it.jump_type,
            url = it.url.ifEmpty { it.link },
            series_id = it.series_id,
            is_collect = it.is_collect,
            tags = it.tags
        )
    }
)
