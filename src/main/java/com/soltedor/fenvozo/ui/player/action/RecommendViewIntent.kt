/*
 * Sealed intent type whose only case requests one page of data for a series.
 */
package com.soltedor.fenvozo.ui.player.action

sealed class RecommendViewIntent {
    /**
     * 获取推荐 data
     */
    data class GetRecommendListData(
        val seriesId: Int,
        val pageIndex: Int
    ) : RecommendViewIntent()
}
