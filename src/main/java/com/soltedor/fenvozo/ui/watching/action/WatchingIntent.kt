/*
 * Each request the watching tab can send to WatchingTabVM.dispatchIntent. The list requests carry
 * the page to load, and RefreshSignInfo acts as GetSignList without the dialog.
 */
package com.soltedor.fenvozo.ui.watching.action

/**
 * Requests of the old watching tab (WatchingFragment).
 */
sealed class WatchingIntent {
    data class GetHistoryList(val pageIndex: Int) : WatchingIntent()
    data class GetCollectList(val pageIndex: Int) : WatchingIntent()

    /**
     * isDelete is 1 to unfollow the series.
     */
    data class ChangeSubscribe(val seriesId: String, val isDelete: Int) : WatchingIntent()

    /**
     * showDialog opens the sign dialog once the list arrives.
     */
    data class GetSignList(val showDialog: Boolean) : WatchingIntent()
    object RefreshSignInfo : WatchingIntent()
    object GetLoginAlert : WatchingIntent()
}
