/*
 * Every result HomeTabVM can emit on its homeState flow, one subtype per request outcome: objects
 * where nothing needs carrying, and data classes holding the reply or an error code with its
 * message. The error code is one of three values. It is the server's non-zero code, or 0 when a
 * success code came with no data, or the code taken from a thrown exception, with -2 when the
 * throwable is not an Exception.
 */
package com.soltedor.fenvozo.ui.home.state

import com.soltedor.network.entity.BannerList
import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.LastHistoryEntity
import com.soltedor.network.entity.RecommendList
import com.soltedor.network.entity.SignListEntity
import com.soltedor.network.entity.UserInfo

/**
 * States of the home tab of the older app version (HomeFragment); the errors carry the server
 * code.
 */
sealed class HomeTabViewState {
    object DefaultState : HomeTabViewState()
    object RefreshState : HomeTabViewState()
    object LoadMoreState : HomeTabViewState()
    object LoadingState : HomeTabViewState()
    data class GetListSuccess(val data: RecommendList) : HomeTabViewState()
    data class GetListError(val errorCode: Int, val errorMsg: String) : HomeTabViewState()
    data class GetBannerSuccess(val data: BannerList) : HomeTabViewState()
    data class GetBannerError(val errorCode: Int, val errorMsg: String) : HomeTabViewState()
    data class GetLastWatchVideoSuccess(val data: LastHistoryEntity) : HomeTabViewState()
    /**
     * Carries nothing because HomeTabVM uses it both for a failed request and for a reply whose
     * series_id is not above 0.
     */
    object GetLastWatchVideoError : HomeTabViewState()
    data class GetSignListSuccess(val data: SignListEntity) : HomeTabViewState()
    data class GetSignListError(val errorCode: Int, val errorMsg: String) : HomeTabViewState()
    object SignSuccess : HomeTabViewState()
    data class SignError(val errorCode: Int, val errorMsg: String) : HomeTabViewState()
    data class GetUserInfoSuccess(val userInfo: UserInfo) : HomeTabViewState()
    data class GetUserInfoError(val errorCode: Int, val errorMsg: String) : HomeTabViewState()
    object PushStatisticsSuccess : HomeTabViewState()
    object ReportSuccess : HomeTabViewState()
    data class ReportError(val errorCode: Int, val errorMsg: String) : HomeTabViewState()
    data class InitConfigSuccess(val data: ConfigEntity) : HomeTabViewState()
}
