/*
 * The outcomes the view model can report to the tab, each a singleton or a data class, so that the
 * observer can match them with when and read the payload: loaded lists, subscribe results, sign
 * data, user info and error codes. MessageError also carries the server's message text.
 */
package com.soltedor.fenvozo.ui.watching.state

import com.soltedor.network.entity.CollectListEntity
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.network.entity.HistoryListEntity
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.soltedor.network.entity.SignListEntity
import com.soltedor.network.entity.UserInfo

/**
 * States of the old watching tab (WatchingFragment); the error cases carry the server code.
 */
sealed class WatchingState {
    object Loading : WatchingState()
    object SignSuccess : WatchingState()
    data class WatchingList(val list: CollectListEntity) : WatchingState()
    data class RecentlyList(val list: HistoryListEntity) : WatchingState()
    data class WatchingListError(val code: Int) : WatchingState()
    data class RecentlyListError(val code: Int) : WatchingState()
    /**
     * The data the collect call returned on success.
     */
    data class SubscribeSuccess(val list: List<HandleResultEntity>) : WatchingState()
    data class SubscribeError(val code: Int) : WatchingState()
    data class ErrorWithToast(val code: Int) : WatchingState()

    /**
     * showDialog opens the sign dialog; otherwise only the sign state on the page is updated.
     */
    data class SignList(val data: SignListEntity, val showDialog: Boolean) : WatchingState()
    data class SignListError(val code: Int) : WatchingState()
    data class UserInfoLoaded(val userInfo: UserInfo) : WatchingState()
    /**
     * Sent when the login-guide request fails, so its failures keep the message.
     */
    data class MessageError(val code: Int, val message: String) : WatchingState()
    data class LoginGuide(val show: ShowLoginAlertEntity) : WatchingState()
}
