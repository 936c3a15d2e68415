/*
 * Callback contract through which the explore view passes user actions on a series (detail, share,
 * watch all, like, follow, avatar) to whatever implements it.
 */
package com.soltedor.fenvozo.ui.player.aliyun.listener.explore

interface OnServerRequestListener {
    /**
     * isTitleAreaClick defaults to false, so callers that omit it are treated as non-title clicks.
     */
    fun onRequestToSeriesDetail(type: Int, seriesId: Int, sectionId: Int, isFirst: Int, autoPlayNextEpisode: Boolean, curProgress: Int, isTitleAreaClick: Boolean = false)
    fun onRequestShare(seriesId: Int)
    fun onRequestWatchAll(seriesId: Int, sectionId: Int, isFirst: Int, curProgress: Int)
    fun onRequestLikeClick(seriesId: Int, sectionId: Int, isLike: Boolean)
    fun onRequestFollowClick(seriesId: Int, isFollow: Boolean)
    fun onAvatarClick(seriesId: Int, seriesNo: Int, isFirst: Int)
}
