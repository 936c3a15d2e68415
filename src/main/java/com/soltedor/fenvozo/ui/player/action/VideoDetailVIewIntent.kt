/*
 * Requests that the video detail screen can send, each one a value that carries the parameters for
 * one action. Because the class is sealed, a `when` over these values can be exhaustive. Most
 * requests are data classes, so they compare by value and can be copied with changes. Several have
 * an extra constructor that takes an older set of arguments and fills the missing fields, so both
 * call shapes build the same type with the same fields.
 */
package com.soltedor.fenvozo.ui.player.action

sealed class VideoDetailVIewIntent {
    /**
     * Secondary constructor example: ChangeSeriesLike(3, 12, 1) has curLikeNum 0 and equals
     * ChangeSeriesLike(3, 12, 1, 0).
     */
    data class ChangeSeriesLike(
        val seriesId: Int,
        val sectionId: Int,
        val isDelete: Int,
        val curLikeNum: Int
    ) : VideoDetailVIewIntent() {
        /** The older play page sends no like count. */
        constructor(seriesId: Int, sectionId: Int, isDelete: Int) :
                this(seriesId, sectionId, isDelete, 0)
    }

    /**
     * Overloads are told apart by argument types: two Ints plus an optional Boolean pick the
     * secondary constructor, while three Ints pick the primary one. For example,
     * ChangeSeriesFollow(7, 0) gives followNum 0, isAuto false and isTrailer false.
     */
    data class ChangeSeriesFollow(
        val seriesId: Int,
        val isDelete: Int,
        val followNum: Int,
        val isAuto: Boolean = false,
        val isTrailer: Boolean = false
    ) : VideoDetailVIewIntent() {
        /** The older play page sends no follow count; isAuto marks a follow made by an unlock. */
        constructor(seriesId: Int, isDelete: Int, isAuto: Boolean = false) :
                this(seriesId, isDelete, 0, isAuto)
    }

    data class RecommendSeries(
        val seriesId: Int
    ) : VideoDetailVIewIntent()

    /**
     * With only seriesId given, seriesNo and pageNo are 0 and both load flags are false; nothing
     * here stops isLoadPre and isLoadMore from both being true.
     */
    data class GetSeriesSectionList(
        val seriesId: Int,
        val seriesNo: Int = 0,
        val pageNo: Int = 0,
        val isLoadPre: Boolean = false,
        val isLoadMore: Boolean = false
    ) : VideoDetailVIewIntent()

    data class RecordHistory(
        val sectionId: Int
    ) : VideoDetailVIewIntent()

    data class TrailerLike(
        val trailerId: Int,
        val isDelete: Int
    ) : VideoDetailVIewIntent()

    data class SubmitFeedback(
        val content: String,
        val positiveVoteStar: Int,
        val feedbackFrom: Int
    ) : VideoDetailVIewIntent()

    /**
     * A singleton with no parameters, so every use is the same instance and it is matched with
     * `is` or by identity.
     */
    object GetRatingState : VideoDetailVIewIntent()

    /**
     * payment and rechargeOriginate have fixed defaults, so callers can leave them out; coins has
     * no default and must always be given.
     */
    data class CreateOrder(
        val productId: String,
        val productType: Int,
        val rechargeId: String,
        val rechargeSource: Int,
        val sourceId: Int,
        val payment: Int = 1,
        val coins: Int,
        val rechargeOriginate: Int = 10
    ) : VideoDetailVIewIntent()

    /**
     * In the secondary constructor, errorCode becomes orderFlag, isCheckOrder stays false and
     * productId takes its default.
     */
    data class GooglePay(
        val orderId: String,
        val tradeNo: String,
        val moneyLocal: String,
        val currency: String,
        val packageName: String,
        val purchaseToken: String,
        val isSubscription: String,
        val isCheckOrder: Boolean = false,
        val orderFlag: Int,
        val productId: String = ""
    ) : VideoDetailVIewIntent() {
        /**
         * The older play page names the store order number thirdOrderId and sends its result as
         * errorCode (0: the purchase went through), which the verification takes as its order flag.
         */
        constructor(
            orderId: String,
            thirdOrderId: String,
            moneyLocal: String,
            currency: String,
            packageName: String,
            purchaseToken: String,
            isSubscription: String,
            errorCode: Int
        ) : this(
            orderId, thirdOrderId, moneyLocal, currency, packageName, purchaseToken,
            isSubscription, orderFlag = errorCode
        )
    }

    /**
     * Takes the same order identifiers as GooglePay but without packageName, the subscription flag
     * or the order flag.
     */
    data class PaymentRecord(
        val orderId: String,
        val tradeNo: String,
        val moneyLocal: String,
        val currency: String,
        val purchaseToken: String
    ) : VideoDetailVIewIntent()

    /**
     * timestamp is held as a String, so callers format it themselves; itemId defaults to "0".
     */
    data class EventTrack(
        val eventId: String,
        val eventKey: String,
        val timestamp: String,
        val itemId: String = "0"
    ) : VideoDetailVIewIntent()

    /**
     * The secondary constructor fills linkSource with a default, so both call shapes yield one
     * data class that compares on all seven fields.
     */
    data class Report(
        val linkType: Int,
        val linkId: Int,
        val seriesId: Int,
        val seriesNo: Int,
        val visitId: String,
        val isNewInstall: Int,
        val linkSource: String
    ) : VideoDetailVIewIntent() {
        /** The older play page reports a link without its source. */
        constructor(
            linkType: Int,
            linkId: Int,
            seriesId: Int,
            seriesNo: Int,
            visitId: String,
            isNewInstall: Int
        ) : this(linkType, linkId, seriesId, seriesNo, visitId, isNewInstall, "")
    }

    data class GetUserInfo(
        val sectionId: Int,
        val seriesNo: Int,
        val price: Int,
        val hasUnlockHistory: Boolean
    ) : VideoDetailVIewIntent()

    /**
     * The secondary constructor takes its arguments in a different order, (String, Int, String),
     * so ReportAppLog("timeout", 500) gives eventCode 500 and eventReason "timeout". Its String
     * first parameter keeps it from clashing with the primary constructor.
     */
    data class ReportAppLog(
        val eventCode: Int,
        val eventReason: String,
        val eventDetail: String = ""
    ) : VideoDetailVIewIntent() {
        /** The older play page's names: code, its message and the report detail. */
        constructor(message: String, code: Int, report: String = "") :
                this(code, message, report)
    }

    /**
     * needInitDialog defaults to false and pageNo to 0 when only seriesId is given.
     */
    data class ScanningDirectory(
        val seriesId: Int,
        val pageNo: Int = 0,
        val needInitDialog: Boolean = false
    ) : VideoDetailVIewIntent()

    data class GetSeriesShareInfo(
        val seriesId: Int
    ) : VideoDetailVIewIntent()

    data class GetAllSeriesSectionList(
        val seriesId: Int
    ) : VideoDetailVIewIntent()

    data class GetPlayInfo(
        val seriesId: Int,
        val sectionId: Int
    ) : VideoDetailVIewIntent()

    data class GetRechargeList(
        val seriesNo: Int,
        val isActivate: Int = 0,
        val promotionType: Int = 0
    ) : VideoDetailVIewIntent()

    data class UnlockVideo(
        val sectionId: Int,
        val seriesNo: Int
    ) : VideoDetailVIewIntent()

    /**
     * These three recommendation requests take seriesId as a String, unlike the Int used
     * elsewhere, so callers convert it before building them.
     */
    data class GetHoveringRecommend(
        val seriesId: String
    ) : VideoDetailVIewIntent()

    data class GetTrailerRecommend(
        val seriesId: String
    ) : VideoDetailVIewIntent()

    data class GetRetainListData(
        val seriesId: String
    ) : VideoDetailVIewIntent()

    data class PurchaseConversion(
        val orderId: String,
        val productId: String
    ) : VideoDetailVIewIntent()

    /**
     * The snake_case fields keep the order task, activity type, series and episode number, and all
     * four must be given.
     */
    data class CompleteTask(
        val task_id: Int,
        val activity_type: Int,
        val series_id: Int,
        val series_no: Int
    ) : VideoDetailVIewIntent()
}
