/*
 * Each case is one request: objects carry no arguments and data classes carry the ids and flags
 * the view model needs. The secondary constructors and companion invoke functions pass their
 * arguments on by position, so a parameter name there often differs from the field it fills. Field
 * meanings are fixed by the primary constructors, and a handler should read the fields rather than
 * the name a caller used.
 */
package com.soltedor.fenvozo.ui.player.action

import com.soltedor.fenvozo.vod.entity.VideoOrientation

/**
 * Requests the new video detail screen sends to NewVideoDetailVM. Sealed, so a `when` over these
 * intents must cover every case. Some cases are built by callers with more than one set of
 * argument names; the companion `invoke` functions map those onto the one set of fields.
 */
sealed class DetailIntents {

    /**
     * Bare `DetailIntents.LoadDetailIntent` (the companion) reloads the current series;
     * `LoadDetailIntent(seriesId)` loads the given one.
     */
    data class LoadDetailIntent(val seriesId: String = "") : DetailIntents() {
        /**
         * The companion is a separate DetailIntents case, distinct from every LoadDetailIntent
         * instance, so an `is LoadDetailIntent` check does not match it, and an exhaustive `when`
         * must cover it on its own.
         */
        companion object : DetailIntents()
    }

    /**
     * These objects carry no data, so one instance stands for every request of its kind.
     */
    object RefreshAccountIntent : DetailIntents()

    object RequestInitDataIntent : DetailIntents()

    object FetchAdConfigs : DetailIntents()

    data class VipSeriesIntent(
        val seriesId: Int,
        val seriesNo: Int
    ) : DetailIntents()

    /**
     * A caller that passes only the series gets sectionId 0 and position -1.
     */
    data class LoadVideoLinkIntent(
        val seriesId: Int,
        val sectionId: Int = 0,
        val position: Int = -1
    ) : DetailIntents()

    data class SelectSeriesIntent(val position: Int) : DetailIntents()

    data class PlayInfoLoadedIntent(val index: Int) : DetailIntents()

    data class ShareIntent(
        val seriesId: Int,
        val curOrientation: VideoOrientation
    ) : DetailIntents()

    data class SwitchSectionIntent(
        val seriesId: Int,
        val curOrientation: VideoOrientation
    ) : DetailIntents()

    /**
     * isFollow is 1 to follow and 0 to unfollow; isFromPush marks a follow that came from the
     * follow push rather than from the user.
     */
    data class FollowSeriesIntent(
        val position: Int,
        val isFollow: Int,
        val isFromPush: Boolean
    ) : DetailIntents()

    data class LikeIntent(
        val seriesId: Int,
        val seriesNo: Int,
        val likeState: Int
    ) : DetailIntents()

    data class ReportDurationIntent(
        val seriesId: Int,
        val position: Int,
        val reportKey: String
    ) : DetailIntents()

    data class PlayEndIntent(
        val taskId: Int,
        val activityType: Int,
        val seriesId: Int,
        val seriesNo: Int,
        val needShow: Boolean
    ) : DetailIntents()

    data class UnlockIntent(
        val sectionId: Int,
        val seriesNo: Int
    ) : DetailIntents()

    /**
     * Unlock after a rewarded ad completed.
     */
    data class UnlockSectionIntent(
        val seriesId: Int = 0,
        val sectionId: Int,
        val seriesNo: Int = 0
    ) : DetailIntents() {
        companion object {
            /**
             * Called with the names sectionVId and episodeNumber, e.g. sectionVId = 7 and
             * episodeNumber = 3 give seriesId 0, sectionId 7, seriesNo 3.
             */
            operator fun invoke(sectionVId: Int, episodeNumber: Int) =
                UnlockSectionIntent(sectionId = sectionVId, seriesNo = episodeNumber)
        }
    }

    data class UserCanAdUnlockIntent(
        val seriesId: Int,
        val sectionId: Int
    ) : DetailIntents()

    data class AdUnlockIntent(
        val seriesId: Int,
        val sectionId: Int
    ) : DetailIntents()

    /**
     * Asks for the recharge list: isActivate and promotionType default to 0, rechargeScene tells
     * the server where the recharge was opened.
     */
    data class RechargeIntent(
        val seriesNo: Int,
        val isActivate: Int = 0,
        val promotionType: Int = 0,
        val sectionId: Int = 0,
        val rechargeScene: Int = 0,
        val isRefreshData: Boolean = false
    ) : DetailIntents() {
        /**
         * Passes on by position, e.g. (3, 1, 0, 55, 2) gives seriesNo 3, isActivate 1,
         * promotionType 0, sectionId 55, rechargeScene 2 and isRefreshData false.
         */
        constructor(
            coinsRechargeTargetPosition: Int,
            entrance: Int,
            typeEnter: Int,
            videoId: Int,
            type: Int
        ) : this(coinsRechargeTargetPosition, entrance, typeEnter, videoId, type, false)

        /**
         * videoId becomes seriesNo, fromType becomes isActivate and openType becomes
         * rechargeScene; promotionType and sectionId stay 0.
         */
        constructor(videoId: Int, fromType: Int, openType: Int) :
            this(seriesNo = videoId, isActivate = fromType, rechargeScene = openType)

        companion object {
            // JvmName only sets the name Java callers see. episodeNumber becomes seriesNo and
            // source becomes rechargeScene; since sectionId has a default but source does not, a
            // Kotlin caller that skips sectionId must name source.
            @JvmName("ofEpisode")
            operator fun invoke(episodeNumber: Int, sectionId: Int = 0, source: Int) =
                RechargeIntent(seriesNo = episodeNumber, sectionId = sectionId, rechargeScene = source)

            // Here sectionSequence becomes seriesNo, the seriesNo argument becomes sectionId,
            // patMethod becomes rechargeScene and showProgress becomes isRefreshData.
            @JvmName("ofSection")
            operator fun invoke(
                sectionSequence: Int,
                seriesId: Int,
                seriesNo: Int,
                patMethod: Int,
                showProgress: Boolean
            ) = RechargeIntent(
                seriesNo = sectionSequence,
                sectionId = seriesNo,
                rechargeScene = patMethod,
                isRefreshData = showProgress
            )

            // Positional again: curPlayPosition fills isActivate, discount fills promotionType,
            // payType fills sectionId and fromType fills rechargeScene, e.g. (5, 0, 0, 2, 1) gives
            // seriesNo 5, sectionId 2, rechargeScene 1.
            @JvmName("ofPayType")
            operator fun invoke(
                seriesNo: Int,
                curPlayPosition: Int = 0,
                discount: Int = 0,
                payType: Int,
                fromType: Int
            ) = RechargeIntent(seriesNo, curPlayPosition, discount, payType, fromType, false)
        }
    }

    data class BuyIntent(
        val productId: String?,
        val productType: Int,
        val rechargeId: String?,
        val videoId: Int,
        val coin: Int
    ) : DetailIntents()

    data class CreateOrderIntent(
        val productId: String?,
        val isCombo: Boolean = false
    ) : DetailIntents()

    data class OrderCoinsIntent(
        val orderId: String,
        val tradeNo: String
    ) : DetailIntents()

    data class PaySuccessIntent(
        val orderId: String,
        val tradeNo: String?,
        val moneyLocal: String,
        val currency: String,
        val purchaseToken: String
    ) : DetailIntents()

    /**
     * Reports a purchase found in the store; restored marks one picked up again later, with
     * restoreFlag 1 for an automatic restore and 2 for one the user asked for.
     */
    data class UpdateOrderIntent(
        val orderId: String,
        val tradeNo: String?,
        val moneyLocal: String,
        val currency: String,
        val packageName: String,
        val purchaseToken: String,
        val isSubscription: String,
        val restored: Boolean = false,
        val restoreFlag: Int = 0,
        val productId: String = ""
    ) : DetailIntents()

    data class LoginIntent(
        val loginType: Int,
        val token: String?
    ) : DetailIntents()

    data class DeepLinkIntent(
        val linkType: Int,
        val linkId: Int,
        val seriesId: Int,
        val seriesNo: Int,
        val visitId: String,
        val suid: String,
        val linkSource: String,
        val deeplink: String,
        val deeplinkSource: String
    ) : DetailIntents()

    /**
     * Shows a message on the page; code 0 is a success, extra carries detail for the log.
     */
    data class ViewIntent(
        val code: Int,
        val msg: String,
        val extra: String
    ) : DetailIntents()

    data class SetPageState(
        val code: Int,
        val type: Int,
        val seriesId: Int,
        val seriesNo: Int,
        val isShow: Boolean
    ) : DetailIntents()

    data class AdShowIntent(
        val ad_scene_Id: String,
        val ad_platform_type: Int,
        val ad_show_stat: Int,
        val ad_space_id: String?,
        val msg: String
    ) : DetailIntents()

    data class AdReportIntent(
        val adSceneId: String,
        val adPlatformType: Int,
        val adShowStat: Int,
        val adSpaceId: String,
        val adExtend: String
    ) : DetailIntents()

    /**
     * One tracking event. itemId carries the series (or the ad type) the event is about; the
     * player events also carry the page they came from, the section, whether the user triggered
     * it and the order number; scene is the numeric scene code some events send.
     */
    data class AdTrackIntent(
        val eventId: String,
        val eventKey: String,
        val timestamp: String?,
        val itemId: String = "",
        val fromPage: String = "",
        val sectionId: String = "",
        val isTriggered: String = "0",
        val orderNo: String = "",
        val scene: Int = 0
    ) : DetailIntents() {
        // The first four arguments fill eventId, eventKey, timestamp and itemId in order, and
        // current_online_num goes into scene; the other fields keep their defaults.
        constructor(
            ad_service_scene_code: String,
            current_data_ext: String,
            optDateTimeStampStr: String?,
            activity_id: String,
            current_online_num: Int
        ) : this(
            ad_service_scene_code,
            current_data_ext,
            optDateTimeStampStr,
            activity_id,
            scene = current_online_num
        )

        companion object {
            // A null position or action is stored as "", and adType goes into itemId.
            @JvmName("ofAdPosition")
            operator fun invoke(adPosition: String?, action: String?, timestamp: String, adType: String = "") =
                AdTrackIntent(adPosition ?: "", action ?: "", timestamp, adType)

            // eName, eAction, eValue and eContent fill eventId, eventKey, timestamp and itemId, so
            // the event value travels in the timestamp field.
            @JvmName("ofEName")
            operator fun invoke(eName: String, eAction: String, eValue: String, eContent: String = "") =
                AdTrackIntent(eName, eAction, eValue, eContent)

            // Fills only the first three fields; itemId and the rest keep their defaults.
            @JvmName("ofEventPosition")
            operator fun invoke(eventPosition: String, eventName: String, stamp: String) =
                AdTrackIntent(eventPosition, eventName, stamp)
        }
    }
}
