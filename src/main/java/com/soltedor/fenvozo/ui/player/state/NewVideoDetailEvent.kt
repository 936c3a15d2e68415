/*
 * Each case is either a payload-free object for a plain signal or a data class carrying one
 * request's result. Some data classes also carry the context needed to apply the result, such as
 * the orientation, list position or section id it concerned. Data classes compare by their fields,
 * so two events built from the same values are equal, while each object equals only itself.
 */
package com.soltedor.fenvozo.ui.player.state

import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.ChargeListEntity
import com.soltedor.network.entity.CollectResultEntity
import com.soltedor.network.entity.EmptyEntity
import com.soltedor.network.entity.HoveringRecommendEntity
import com.soltedor.network.entity.LikeResultEntity
import com.soltedor.network.entity.OrderEntity
import com.soltedor.network.entity.PlayInfo
import com.soltedor.network.entity.RecommendEntity
import com.soltedor.network.entity.RegisterEntity
import com.soltedor.network.entity.SeriesDetailEntity
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.soltedor.network.entity.TaskCompleteEntity
import com.soltedor.network.entity.UserCanAdUnlock
import com.soltedor.network.entity.UserInfo
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.entity.VideoDetailEntity

/**
 * What NewVideoDetailVM tells the new video detail screen. Sealed, so the screen's `when` over it
 * must cover every case; Idle is the start value and is skipped by the screen.
 */
sealed class NewVideoDetailEvent {
    /**
     * Objects hold no state, and every send of a case shares the same single instance.
     */
    object Idle : NewVideoDetailEvent()
    object Noop : NewVideoDetailEvent()
    object None : NewVideoDetailEvent()
    object Dismiss : NewVideoDetailEvent()
    object Hide : NewVideoDetailEvent()
    object Reset : NewVideoDetailEvent()
    object Tick : NewVideoDetailEvent()
    object Close : NewVideoDetailEvent()
    object Completed : NewVideoDetailEvent()

    /**
     * A request finished (either way); requestName tells which one, e.g. "getSeriesInfo",
     * "GetSeriesSectionFullListV2" or "adConfigList".
     */
    data class ApiRequestDone(val requestName: String) : NewVideoDetailEvent()

    /**
     * code 30002 means the balance is too low for the episode itemId.
     */
    data class ApiError(
        val code: Int,
        val message: String,
        val itemId: Int = 0
    ) : NewVideoDetailEvent()

    /**
     * Follow result: the server's follow list, the is_delete flag sent, and whether to skip the
     * toast.
     */
    data class FollowChanged(
        val seriesId: List<CollectResultEntity>,
        val isFollow: Int,
        val position: Boolean = false
    ) : NewVideoDetailEvent()

    /**
     * Like result with the section it was for and the is_delete flag sent.
     */
    data class LikeChanged(
        val seriesId: LikeResultEntity,
        val sectionId: Int,
        val isLike: Int,
        val position: Int
    ) : NewVideoDetailEvent()

    /**
     * Carries whether the task is complete together with the server's task record.
     */
    data class CompleteTask(
        val isCompleted: Boolean,
        val task: TaskCompleteEntity
    ) : NewVideoDetailEvent()

    /**
     * A play-info result, tagged with the index it was loaded for.
     */
    data class PlayInfoLoaded(
        val playInfo: PlayInfo,
        val index: Int
    ) : NewVideoDetailEvent()

    /**
     * type 2 opens the recharge dialog; position is the item to select in the list.
     */
    data class RechargeInfo(
        val type: Int,
        val data: ChargeListEntity,
        val position: Int
    ) : NewVideoDetailEvent()

    /**
     * An order was created on the server; the screen saves it and starts the store purchase.
     */
    data class PurchaseState(
        val data: OrderEntity,
        val storeProductId: String,
        val productId: String,
        val payAmount: String
    ) : NewVideoDetailEvent()

    /**
     * Carries the order record returned after the purchase was verified.
     */
    data class PaySuccessEvent(val order: VerifyOrderEntity) : NewVideoDetailEvent()

    /**
     * sectionId names the episode that was unlocked.
     */
    data class UnlockResultEvent(val sectionId: Int) : NewVideoDetailEvent()

    /**
     * Carries the full series detail that the screen loads into the player.
     */
    data class SetData(val data: VideoDetailEntity) : NewVideoDetailEvent()

    /**
     * A share result, together with the orientation it was requested in.
     */
    data class ShareEvent(
        val data: ShareResultEntity,
        val orientation: VideoOrientation
    ) : NewVideoDetailEvent()

    /**
     * Carries the hovering recommendation returned by the server.
     */
    data class HoveringRecommend(val recommend: HoveringRecommendEntity) : NewVideoDetailEvent()

    /**
     * Series detail, together with the orientation it was requested in.
     */
    data class SeriesInfo(
        val seriesInfo: SeriesDetailEntity,
        val orientation: VideoOrientation
    ) : NewVideoDetailEvent()

    /**
     * Carries the recommendation list shown in a dialog.
     */
    data class RecommendDialog(val recommendList: RecommendEntity) : NewVideoDetailEvent()

    /**
     * Carries the server's login-alert settings.
     */
    data class LoginGuide(val loginGuide: ShowLoginAlertEntity) : NewVideoDetailEvent()

    /**
     * url is the address the screen is asked to open.
     */
    data class OpenUrl(val url: String) : NewVideoDetailEvent()

    /**
     * Login finished; the screen toasts, stores loginData and tells the app.
     */
    data class Toast(val loginData: RegisterEntity) : NewVideoDetailEvent()

    /**
     * Carries the ad configuration list used for ad unlocking.
     */
    data class AdUnlock(val data: List<AdConfigInfo>) : NewVideoDetailEvent()

    /**
     * Signals that the ad-unlock request succeeded; its entity carries no fields the screen needs.
     */
    data class AdUnlockHttp(val data: EmptyEntity) : NewVideoDetailEvent()

    /**
     * Carries the server's answer on whether the user may unlock by ad.
     */
    data class CanAdUnlock(val data: UserCanAdUnlock) : NewVideoDetailEvent()

    /**
     * Carries the user's account info once it has loaded.
     */
    data class UserInfoLoaded(val userInfo: UserInfo) : NewVideoDetailEvent()
}
