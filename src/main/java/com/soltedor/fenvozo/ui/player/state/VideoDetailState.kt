/*
 * Defines a closed set of state values for a video detail screen. Each value is either a
 * payload-free singleton or a data class carrying a result entity, an error code and message, or
 * the ids that go with them. None of the states holds logic, so a consumer can only tell cases
 * apart by concrete type and read their fields. Because every case is declared inside this sealed
 * class, a `when` expression over VideoDetailState must cover each subclass or add an else branch.
 * Data classes compare by their fields, so two states built from equal arguments are equal.
 */
package com.soltedor.fenvozo.ui.player.state

import com.fenvozo.networklibrary.entity.ChargeListEntity
import com.soltedor.network.entity.CollectResultEntity
import com.fenvozo.networklibrary.entity.EmptyEntity
import com.fenvozo.networklibrary.entity.HoveringRecommendEntity
import com.soltedor.network.entity.LikeResultEntity
import com.fenvozo.networklibrary.entity.OrderEntity
import com.fenvozo.networklibrary.entity.PlayInfo
import com.fenvozo.networklibrary.entity.PurchaseConversionEntity
import com.fenvozo.networklibrary.entity.RatingEntity
import com.fenvozo.networklibrary.entity.RecommendEntity
import com.fenvozo.networklibrary.entity.RecommendList
import com.fenvozo.networklibrary.entity.SeriesSectionList
import com.fenvozo.networklibrary.entity.ShareResultEntity
import com.fenvozo.networklibrary.entity.TaskCompleteEntity
import com.fenvozo.networklibrary.entity.TrailerList
import com.fenvozo.networklibrary.entity.UserInfo
import com.fenvozo.networklibrary.entity.VerifyOrderEntity

/**
 * Adding a subclass here makes every exhaustive `when` expression over this type fail to compile
 * until the new case is handled.
 */
sealed class VideoDetailState {
    /**
     * The four objects are singletons with no fields, so they compare by identity and carry no
     * information beyond their type.
     */
    object DefaultState : VideoDetailState()
    object LoadingState : VideoDetailState()
    object RefreshState : VideoDetailState()
    object LoadMoreState : VideoDetailState()

    /**
     * Has the same fields as GetDataError and several other error states, yet stays a distinct
     * type, so a consumer tells them apart by class and not by errorCode.
     */
    data class HandleError(
        val errorCode: Int,
        val errorMsg: String
    ) : VideoDetailState()

    data class GetDataError(val errorCode: Int, val errorMsg: String) : VideoDetailState()

    /**
     * Both flags default to false, so GetDataSuccess(data) alone sets neither of them; nothing
     * here stops both from being true at once.
     */
    data class GetDataSuccess(
        val data: SeriesSectionList,
        val isLoadPre: Boolean = false,
        val isLoadMore: Boolean = false,
    ) : VideoDetailState()

    data class GetUserInfoError(val errorCode: Int, val errorMsg: String) : VideoDetailState()

    /**
     * Bundles the user info with section id, series number, price and unlock flag in one value, so
     * all five arrive together; none of them has a default.
     */
    data class GetUserInfoSuccess(
        val userInfo: UserInfo,
        val sectionId: Int,
        val seriesNo: Int,
        val price: Int,
        val hasUnlockHistory: Boolean
    ) : VideoDetailState()

    data class GetHoveringRecommendSuccess(
        val data: HoveringRecommendEntity
    ) : VideoDetailState()

    data class GetRetainListSuccess(
        val data: RecommendList
    ) : VideoDetailState()

    data class GetTrailerRecommendSuccess(
        val data: TrailerList
    ) : VideoDetailState()

    data class RecommendSeriesSuccess(
        val data: RecommendEntity
    ) : VideoDetailState()

    data class GetSeriesSectionListSuccess(
        val data: SeriesSectionList
    ) : VideoDetailState()

    /**
     * needInitDialog defaults to false, so only callers that pass true set it.
     */
    data class GetScanningDirectorySuccess(
        val data: SeriesSectionList,
        val needInitDialog: Boolean = false
    ) : VideoDetailState()

    /**
     * Unlike the other error states, this one also carries sectionId, tying the failure to one
     * section.
     */
    data class GetPlayInfoError(
        val errorCode: Int,
        val errorMsg: String,
        val sectionId: Int
    ) : VideoDetailState()

    data class GetPlayInfoSuccess(
        val sectionId: Int,
        val data: PlayInfo
    ) : VideoDetailState()

    data class GetPurchaseConversionSuccess(
        val data: PurchaseConversionEntity,
        val orderId: String,
        val productId: String,
    ) : VideoDetailState()

    data class GetRatingStateSuccess(
        val data: RatingEntity
    ) : VideoDetailState()

    data class GetSeriesShareInfoSuccess(
        val data: ShareResultEntity
    ) : VideoDetailState()

    /**
     * isDelete is an Int rather than a Boolean, and no range for it is enforced here. isTrailer
     * defaults to false.
     */
    data class ChangeSeriesFollowSuccess(
        val resultEntity: CollectResultEntity,
        val seriesId: Int,
        val isDelete: Int,
        val isAuto: Boolean,
        val isTrailer: Boolean = false
    ) : VideoDetailState()

    data class ChangeFollowSuccess(
        val seriesId: Int,
        val isDelete: Int,
    ) : VideoDetailState()

    data class ChangeSeriesFollowError(
        val errorCode: Int,
        val errorMsg: String
    ) : VideoDetailState()

    /**
     * Carries both seriesId and sectionId, while TrailerLikeSuccess below carries only a
     * trailerId.
     */
    data class ChangeSeriesLikeSuccess(
        val likeResult: LikeResultEntity,
        val seriesId: Int,
        val sectionId: Int,
        val isDelete: Int
    ) : VideoDetailState()

    data class TrailerLikeSuccess(
        val trailerId: Int,
        val isDelete: Int
    ) : VideoDetailState()

    data class ChangeSeriesLikeError(
        val errorCode: Int,
        val errorMsg: String
    ) : VideoDetailState()

    data class Report(
        val data: EmptyEntity
    ) : VideoDetailState()

    /**
     * Payload-free like the other objects declared later, so only its type signals the outcome.
     */
    object SubmitFeedbackSuccess : VideoDetailState()

    data class GetRechargeListSuccess(
        val data: ChargeListEntity,
        val seriesNo: Int,
        val PromotionType: Int
    ) : VideoDetailState()

    data class GetRechargeListError(
        val errorCode: Int,
        val errorMsg: String
    ) : VideoDetailState()

    /**
     * productId is a String while productType and coins are Ints; all four fields are required and
     * none has a default.
     */
    data class CreateOrderSuccess(
        val productId: String,
        val productType: Int,
        val coins: Int,
        val data: OrderEntity
    ) : VideoDetailState()

    data class GooglePaySuccess(
        val isCheckOrder: Boolean,
        val data: VerifyOrderEntity
    ) : VideoDetailState()

    object PaymentRecordSuccess : VideoDetailState()

    /**
     * visitId is a String while the four ids before it are Ints.
     */
    data class ReportSuccess(
        val linkType: Int,
        val linkId: Int,
        val seriesId: Int,
        val seriesNo: Int,
        val visitId: String
    ) : VideoDetailState()

    data class RecordHistoryError(
        val errorCode: Int,
        val errorMsg: String
    ) : VideoDetailState()

    data class RecordHistorySuccess(val data: EmptyEntity) : VideoDetailState()

    data class UnlockVideoSuccess(
        val data: EmptyEntity,
        val sectionId: Int,
        val seriesNo: Int
    ) : VideoDetailState()

    data class UnlockVideoError(
        val errorCode: Int,
        val errorMsg: String
    ) : VideoDetailState()

    object ReportAppLogSuccess : VideoDetailState()

    object EventTrackSuccess : VideoDetailState()

    /**
     * Last case in the hierarchy; it holds the task result entity as its only field.
     */
    data class CompleteTaskSuccess(val data: TaskCompleteEntity) : VideoDetailState()
}
