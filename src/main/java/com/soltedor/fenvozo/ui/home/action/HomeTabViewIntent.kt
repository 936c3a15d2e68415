/*
 * Sealed set of requests that the home tab sends to its view model; a when expression over it must
 * cover every subclass, so adding a request forces each handler to take it up.
 */
package com.soltedor.fenvozo.ui.home.action

/**
 * Requests of the home tab of the older app version (HomeFragment): the recommended list, the
 * last watched series, the sign-in, the user, the start config and the push and link reports.
 */
sealed class HomeTabViewIntent {
    /**
     * pageIndex is the page of the recommended list to load.
     */
    data class GetListData(val pageIndex: Int) : HomeTabViewIntent()
    object GetLastWatchVideo : HomeTabViewIntent()
    object GetSignList : HomeTabViewIntent()
    object Sign : HomeTabViewIntent()
    object GetUserInfo : HomeTabViewIntent()
    object InitConfig : HomeTabViewIntent()
    /**
     * statisticsId identifies the push whose open is reported.
     */
    data class PushStatistics(val statisticsId: String) : HomeTabViewIntent()

    /** The deep link or clipboard link the app was opened with. */
    data class Report(
        val linkType: Int,
        val linkId: Int,
        val seriesId: Int,
        val seriesNo: Int,
        val visitId: Int,
        val isNewInstall: Int = 0,
    ) : HomeTabViewIntent()
}
