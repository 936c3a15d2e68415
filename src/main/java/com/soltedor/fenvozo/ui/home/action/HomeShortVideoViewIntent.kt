/*
 * Lists the home short-video requests as a sealed hierarchy, so a `when` over them can be
 * exhaustive; requests without arguments are singleton objects, and the rest are data classes
 * carrying their parameters.
 */
package com.soltedor.fenvozo.ui.home.action

sealed class HomeShortVideoViewIntent {
    data class GetSignList(val needShowDialog: Boolean = true) : HomeShortVideoViewIntent()
    object Sign : HomeShortVideoViewIntent()
    /**
     * Both fields are strings with defaults "0" and "1", so a bare GetHoveringRecommend() still
     * carries values.
     */
    data class GetHoveringRecommend(
        val seriesId: String = "0",
        val alertType: String = "1"
    ) : HomeShortVideoViewIntent()

    object InitConfig : HomeShortVideoViewIntent()
    object GetUserInfo : HomeShortVideoViewIntent()
    object GetLastWatchVideo : HomeShortVideoViewIntent()
    data class PushStatistics(val statisticsId: String) : HomeShortVideoViewIntent()
    data class Report(
        val linkType: Int,
        val linkId: Int,
        val seriesId: Int,
        val seriesNo: Int,
        val visitId: String,
        val isNewInstall: Int,
        val linkSource: String
    ) : HomeShortVideoViewIntent()

    /**
     * The timestamp travels as a String, and itemId defaults to empty when the caller gives none.
     */
    data class EventTrack(
        val eventId: String,
        val eventKey: String,
        val timestamp: String,
        val itemId: String = ""
    ) : HomeShortVideoViewIntent()

    object GetUnconsumedTradeList : HomeShortVideoViewIntent()
    data class ConsumeTradeNotice(
        val tradeNo: String,
        val isSuccess: Boolean,
        val message: String = ""
    ) : HomeShortVideoViewIntent()
}
