/*
 * Sealed set of states for the mine screen: singleton objects signal bare events such as loading,
 * refresh, load-more or a submitted feedback, while data classes carry fetched entities or an
 * error code and message. Because the class is sealed, a `when` over its states can be checked
 * exhaustively.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.FeedbackStatusEntity
import com.soltedor.network.entity.RegisterEntity
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.soltedor.network.entity.SubsCardEntity
import com.soltedor.network.entity.UserInfo

sealed class MineViewState {

    object DefaultState : MineViewState()

    object LoadingState : MineViewState()

    data class GetSubscribeVipCardSuccess(val data: List<SubsCardEntity>) : MineViewState()

    data class GetUserInfoSuccess(val userInfo: UserInfo, val jumpType: Int) : MineViewState()

    data class GetUserInfoError(val errorCode: Int, val errorMsg: String) : MineViewState()

    data class VisitorRegisterSuccess(val data: RegisterEntity) : MineViewState()
    /**
     * Its message field is named msg, unlike errorMsg in the other error states.
     */
    data class VisitorRegisterError(val errorCode: Int, val msg: String) : MineViewState()
    object SubmitFeedbackSuccess : MineViewState()
    data class GetReplyStatusSuccess(val data: FeedbackStatusEntity) : MineViewState()

    data class IsShowLoginAlertSuccess(val data: ShowLoginAlertEntity) : MineViewState()
    object RefreshState : MineViewState()
    object LoadMoreState : MineViewState()
    /**
     * General error state, separate from the user-info and visitor-register errors.
     */
    data class HandleError(val errorCode: Int, val errorMsg: String) : MineViewState()
}
