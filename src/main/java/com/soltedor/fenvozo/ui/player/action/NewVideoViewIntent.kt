/*
 * Defines the closed set of requests a video player screen can send, where each subtype carries
 * only the values its request needs. Because the class is sealed, a `when` over it can be
 * exhaustive without an else branch. The data classes compare by field values, so two intents with
 * equal fields are equal, while the two objects are field-less singletons.
 */
package com.soltedor.fenvozo.ui.player.action

import com.soltedor.fenvozo.vod.entity.VideoOrientation

sealed class NewVideoViewIntent {
    data class GetSeriesInfo(
        val seriesId: Int,
        val curOrientation: VideoOrientation
    ) : NewVideoViewIntent()

    /**
     * Its fields match GetSeriesInfo's, so only the type itself tells a handler which of the two
     * was sent.
     */
    data class GetSeriesInfoPreload(
        val seriesId: Int,
        val curOrientation: VideoOrientation
    ) : NewVideoViewIntent()

    data class RecommendSeries(
        val seriesId: Int,
    ) : NewVideoViewIntent()

    /**
     * isDelete is an Int rather than a Boolean, and isAuto is false when omitted.
     */
    data class ChangeSeriesFollow(
        val seriesId: Int,
        val isDelete: Int,
        val isAuto: Boolean = false
    ) : NewVideoViewIntent()

    /**
     * seriesId is a String here but an Int in every other intent, so callers must convert it.
     */
    data class GetHoveringRecommend(
        val seriesId: String
    ) : NewVideoViewIntent()

    data class UnlockVideo(
        val sectionId: Int,
        val seriesNo: Int,
        val position: Int
    ) : NewVideoViewIntent()

    data class GetPlayInfo(
        val position: Int,
        val seriesId: Int,
        val sectionId: Int,
        val sectionNo: Int,
        val price: Int,
    ) : NewVideoViewIntent()

    object IsShowLoginAlert : NewVideoViewIntent()

    object GetUserInfo : NewVideoViewIntent()

    /**
     * duration is a String here, whereas RecordHistory takes an Int.
     */
    data class ReportPlayDuration(
        val seriesId: Int,
        val sectionId: Int,
        val duration: String
    ) : NewVideoViewIntent()

    data class CompleteTask(
        val task_id: Int,
        val activity_type: Int,
        val series_id: Int,
        val series_no: Int,
        val needShow: Boolean = false
    ) : NewVideoViewIntent()

    data class AdUnlockIsSuccess(
        val seriesId: Int,
        val sectionId: Int,
        val position: Int
    ) : NewVideoViewIntent()

    data class UserCanAdUnlock(
        val seriesId: Int,
        val sectionId: Int
    ) : NewVideoViewIntent()

    /**
     * sectionId and rechargeScene follow parameters that have defaults. To leave isActivate,
     * promotionType or isRefreshData at their defaults, a caller must pass sectionId and
     * rechargeScene by name.
     */
    data class GetRechargeList(
        val seriesNo: Int,
        val isActivate: Int = 0,
        val promotionType: Int = 0,
        val sectionId: Int,
        val rechargeScene: Int,
        val isRefreshData: Boolean = false
    ) : NewVideoViewIntent()

    data class RecordHistory(
        val sectionId: Int,
        val duration: Int
    ) : NewVideoViewIntent()

    data class PaymentRecord(
        val orderId: String,
        val tradeNo: String,
        val moneyLocal: String,
        val currency: String,
        val purchaseToken: String,
    ) : NewVideoViewIntent()

    data class PurchaseConversion(val orderId: String, val productId: String) : NewVideoViewIntent()

    /**
     * seriesNo is 0 when omitted.
     */
    data class GetSeriesSectionFullListV2(
        val seriesId: Int,
        val seriesNo: Int = 0
    ) : NewVideoViewIntent()
}
