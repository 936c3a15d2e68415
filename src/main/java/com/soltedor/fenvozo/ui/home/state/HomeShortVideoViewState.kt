/*
 * Lists the states a home short-video screen can be in: singleton objects for states with no data,
 * and data classes that carry a result or an error.
 */
package com.soltedor.fenvozo.ui.home.state

import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.SignListEntity
import com.soltedor.network.entity.SignResultEntity
import com.soltedor.network.entity.UserInfo

/**
 * Because the class is sealed, a when over it can cover every subclass without an else branch.
 */
sealed class HomeShortVideoViewState {
    object DefaultState : HomeShortVideoViewState()
    object EventTrackSuccess : HomeShortVideoViewState()

    object LoadingState :HomeShortVideoViewState()
    object RefreshState : HomeShortVideoViewState()
    object LoadMoreState : HomeShortVideoViewState()
    /**
     * methodName is an empty string unless the caller passes one.
     */
    data class HandleError(
        val errorCode: Int,
        val errorMsg: String,
        val methodName: String = ""
    ) : HomeShortVideoViewState()

    /**
     * needShowDialog is true unless the caller passes false.
     */
    data class GetSignListSuccess(
        val data: SignListEntity,
        val needShowDialog: Boolean = true
    ) : HomeShortVideoViewState()
    data class SignSuccess(
        val data: SignResultEntity
    ) : HomeShortVideoViewState()

    /**
     * As a data class, two instances with equal values in all five fields are equal.
     */
    data class ReportSuccess(
        val linkType: Int,
        val linkId: Int,
        val seriesId: Int,
        val seriesNo: Int,
        val visitId: String
    ) : HomeShortVideoViewState()

    data class GetUserInfoSuccess(
        val userInfo: UserInfo
    ) : HomeShortVideoViewState()

    data class GetUserInfoError(
        val errorCode: Int,
        val errorMsg: String
    ) : HomeShortVideoViewState()

    data class InitConfigSuccess(
        val data: ConfigEntity
    ) : HomeShortVideoViewState()
}
