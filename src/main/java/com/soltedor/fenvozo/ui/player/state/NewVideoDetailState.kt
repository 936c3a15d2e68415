/*
 * Defines the closed set of outcomes for a video detail screen: series info, play info, unlocks,
 * recharge lists, follow changes, recommendations, user data and errors. A consumer can branch
 * over them with an exhaustive `when`. Variants with no payload are singleton objects, and the
 * rest are data classes compared by value. Several results also carry sectionId, seriesNo or
 * position next to their payload, so a handler can match each outcome to an episode and list slot.
 */
package com.soltedor.fenvozo.ui.player.state

import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.network.entity.ChargeListEntity
import com.soltedor.network.entity.EmptyEntity
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.network.entity.HoveringRecommendEntity
import com.soltedor.network.entity.PlayInfo
import com.soltedor.network.entity.PurchaseConversionEntity
import com.soltedor.network.entity.RecommendEntity
import com.soltedor.network.entity.SeriesDetailEntity
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.soltedor.network.entity.TaskCompleteEntity
import com.soltedor.network.entity.UnlockVideoEntity
import com.soltedor.network.entity.UserCanAdUnlock
import com.soltedor.network.entity.UserInfo
import com.soltedor.network.entity.VideoDetailEntity

/**
 * Because the class is sealed, every subtype is declared in this file, and a `when` without an
 * else branch must cover each one.
 */
sealed class NewVideoDetailState {
    /**
     * Has no payload, so it serves as the state before any result arrives.
     */
    object DefaultState : NewVideoDetailState()

    data class GetSeriesInfoSuccess(val data: SeriesDetailEntity, val curOrientation: VideoOrientation) :
        NewVideoDetailState()

    /**
     * Has the same fields as GetSeriesInfoSuccess, but as a separate type it lets a handler treat
     * preloaded series info apart from a normal load.
     */
    data class GetSeriesInfoPreloadSuccess(val data: SeriesDetailEntity, val curOrientation: VideoOrientation) :
        NewVideoDetailState()

    data class GetSeriesSectionFullListV2(val data: VideoDetailEntity) :
        NewVideoDetailState()

    /**
     * When omitted, position defaults to 0 and isUnlockVip to false.
     */
    data class GetPlayInfoSuccess(
        val sectionId: Int,
        val data: PlayInfo,
        val position: Int = 0,
        val isUnlockVip: Boolean = false
    ) :
        NewVideoDetailState()

    /**
     * Unlike UnlockVideoError, this also carries price, along with the ids needed to retry or
     * prompt for the same section.
     */
    data class GetPlayInfoError(
        val errorCode: Int,
        val errorMsg: String,
        val sectionId: Int,
        val seriesNo: Int,
        val price: Int,
        val position: Int,
    ) : NewVideoDetailState()

    /**
     * 完成任务
     */
    data class CompleteTaskSuccess(val data: TaskCompleteEntity, val needShow: Boolean) :
        NewVideoDetailState()

    data class GetUserInfoSuccess(val userInfo: UserInfo) : NewVideoDetailState()

    data class RecordHistorySuccess(val data: EmptyEntity) : NewVideoDetailState()

    object ReportPlayDurationSuccess : NewVideoDetailState()

    data class GetHoveringRecommendSuccess(val data: HoveringRecommendEntity) :
        NewVideoDetailState()

    data class RecommendSeriesSuccess(val data: RecommendEntity) : NewVideoDetailState()

    data class IsShowLoginAlertSuccess(val data: ShowLoginAlertEntity) : NewVideoDetailState()

    object PaymentRecordSuccess : NewVideoDetailState()

    data class GetRechargeListSuccess(
        val data: ChargeListEntity,
        val seriesNo: Int,
        val PromotionType: Int,
        val sectionId: Int,
        val rechargeScene: Int,
        val isRefreshData: Boolean
    ) : NewVideoDetailState()

    data class ChangeSeriesFollowSuccess(
        val data: List<HandleResultEntity>,
        val isDelete: Int,
        val isAuto: Boolean
    ) : NewVideoDetailState()

    data class UnlockVideoSuccess(
        val data: UnlockVideoEntity,
        val sectionId: Int,
        val seriesNo: Int,
        val position: Int,
    ) : NewVideoDetailState()

    data class UnlockVideoError(
        val errorCode: Int,
        val errorMsg: String,
        val sectionId: Int,
        val seriesNo: Int,
        val position: Int,
    ) : NewVideoDetailState()

    /**
     * Carries only the list position next to an empty body, so the receiver finds the unlocked
     * item by index.
     */
    data class AdUnlockIsSuccessSuccess(
        val data: EmptyEntity,
        val position: Int,
    ) : NewVideoDetailState()

    data class UserCanAdUnlockSuccess(
        val data: UserCanAdUnlock
    ) : NewVideoDetailState()

    data class PurchaseConversionSuccess(
        val data: PurchaseConversionEntity, val orderId: String, val productId: String
    ) : NewVideoDetailState()

    /**
     * A general error, where methodName may be passed to say which request failed.
     */
    data class HandleError(
        val errorCode: Int, val errorMsg: String, val methodName: String = ""
    ) : NewVideoDetailState()
}
