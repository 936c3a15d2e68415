/*
 * Describes a paged floor-data request as a sealed intent, so handlers can match it exhaustively.
 */
package com.soltedor.fenvozo.ui.home.action

sealed class FloorListViewIntent {
    data class GetIndexFloorDataList(
        val pageNo: Int,
        val navId: Int = -1,
        val floorId: Int = -1,
        val contentType: Int = 0,
        val isLoadMore: Boolean
    ) : FloorListViewIntent()
}
