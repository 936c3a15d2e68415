/*
 * Sealed set of result states for user-generated-content operations: profile, creator
 * applications, feedback and video type lists, analytics, creation and editing, activities, home
 * info, collections, products, sharing and following. Most variants wrap one nullable payload, so
 * a null payload is a legal state that consumers must handle.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.network.entity.AuthorAnalyticsEntity
import com.soltedor.network.entity.AuthorAnalyticsStatEntity
import com.soltedor.network.entity.CollectionEntity
import com.soltedor.network.entity.CollectionListEntity
import com.soltedor.network.entity.FeedbackTypeEntity
import com.soltedor.network.entity.HomePageInfoEntity
import com.soltedor.network.entity.ProductEntity
import com.soltedor.network.entity.ProductListEntity
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.StatsInfoListEntity
import com.soltedor.network.entity.UgcActEntity
import com.soltedor.network.entity.UgcApplyInfoEntity
import com.soltedor.network.entity.UgcConfigListEntity
import com.soltedor.network.entity.UgcPersonalInfoEntity

/**
 * Being sealed, every subtype is declared here, so an exhaustive when over UgcState must be
 * updated whenever a variant is added; data-class variants with equal fields compare equal.
 */
sealed class UgcState {
    data class PersonalInfoResult(val data: UgcPersonalInfoEntity?): UgcState()
    data class CreatorApplyInfoResult(val data: UgcApplyInfoEntity?): UgcState()
    data class GetTypeListResult(val data: List<FeedbackTypeEntity>?): UgcState()
    data class GetVideoTypeListResult(val data: UgcConfigListEntity?): UgcState()
    data class GetListResult(val data: StatsInfoListEntity?): UgcState()
    data class AnalyticsHomeResult(val data: AuthorAnalyticsEntity?): UgcState()
    data class AuthorAnalyticsStatResult(val data: AuthorAnalyticsStatEntity?): UgcState()
    data class CreateResult(val id: Int, val errorMsg: String = ""): UgcState()
    data class EditeResult(val message: String): UgcState()
    data class ActListResult(val data: List<UgcActEntity>?): UgcState()
    object DeleteSuccess: UgcState()
    /**
     * Bundles three independently nullable payloads, so any one may be missing while the others
     * are present.
     */
    data class GetHomeInfoResult(
        val info: HomePageInfoEntity?,
        val collections: CollectionListEntity?,
        val products: ProductListEntity?
    ): UgcState()
    data class GetCollectionListResult(val data: CollectionListEntity?): UgcState()
    data class CollectionDetailResult(val data: CollectionEntity?) : UgcState()
    /**
     * isAdd defaults to true, so a caller that omits it reports an add rather than a removal.
     */
    data class CollectionAddOrRemoveProductResult(val result: String, val isAdd: Boolean = true) : UgcState()

    data class GetProductListResult(val data: ProductListEntity?): UgcState()
    data class ProductDetailResult(val data: ProductEntity?): UgcState()
    data class CollectionCandidatesResult(val data: ProductListEntity?): UgcState()

    /**
     * Unlike most variants, data is non-null here.
     */
    data class ShareInfoSuccess(
        val data: ShareResultEntity,
        val isAutoShow: Boolean
    ) : UgcState()

    /**
     * FollowSuccess and FollowFailed carry no payload; each is a single shared instance.
     */
    object FollowSuccess : UgcState()
    object FollowFailed : UgcState()

    /**
     * Carries no payload.
     */
    object DefaultState: UgcState()
}
