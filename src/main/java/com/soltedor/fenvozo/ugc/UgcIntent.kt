/*
 * Defines a closed set of request values: objects for requests with no arguments, and data classes
 * that carry each request's arguments.
 */
package com.soltedor.fenvozo.ugc

/**
 * Being sealed, every subclass is known to the compiler, so an exhaustive when over UgcIntent
 * stops compiling once a new subclass goes unhandled.
 */
sealed class UgcIntent {
    /**
     * Each object is a single shared instance, so comparisons are by identity and there is no
     * state to carry.
     */
    object GetVideoTypeList : UgcIntent()
    data class CreatorUpdate(val creatorId: Int, val updateType: Int, val value: String) : UgcIntent()
    data class CreatorPersonalInfo(val creatorId: Int) : UgcIntent()
    data class HomepageInfo(val uid: Int) : UgcIntent()
    object CreatorApplyInfo : UgcIntent()
    data class CreateCollection(val valueMap: Map<String, String>) : UgcIntent()
    data class EditCollection(val valueMap: Map<String, String>) : UgcIntent()
    data class GetCollectionPublicList(val pageNo: Int, val uid: Int) : UgcIntent()
    /**
     * withStats defaults to 0, so GetCollectionList(2) equals GetCollectionList(2, 0).
     */
    data class GetCollectionList(val pageNo: Int, val withStats: Int = 0) : UgcIntent()
    data class GetCollectionsCandidatesList(val pageNo: Int, val collectionId: Int, val keyword: String) : UgcIntent()
    /**
     * Because isAdd defaults to true, leaving it out builds the add case, and removal must pass
     * false explicitly.
     */
    data class CollectionsAddOrRemoveProduct(val collectionId: Int, val itemId: Int, val isAdd: Boolean = true) : UgcIntent()
    data class CollectionDetail(val id: Int) : UgcIntent()
    data class FollowAuthor(val followUid: Int, val isFollow: Boolean) : UgcIntent()
    data class CreateProduct(val valueMap: Map<String, String>, val uploadMethod: Int) : UgcIntent()
    data class EditProduct(val valueMap: Map<String, String>) : UgcIntent()
    /**
     * Every argument except pageNo has a default, so GetProductList(1) equals GetProductList(1, 0,
     * 0, true, "yesterday").
     */
    data class GetProductList(val pageNo: Int, val uid: Int = 0, val collectionId: Int = 0, val isPublic: Boolean = true, val scope: String = "yesterday") : UgcIntent()
    data class ProductDetail(val id: Int) : UgcIntent()
    data class DeleteProduct(val ids: String) : UgcIntent()
    object ActList : UgcIntent()
    data class GetList(val type: Int, val pageNo: Int) : UgcIntent()
    object AnalyticsHome : UgcIntent()
    /**
     * The dates are plain Strings, and nothing here parses or validates them.
     */
    data class AnalyticsStat(val startDate: String, val endDate: String, val itemId: Int, val collectionId: Int) : UgcIntent()
    /**
     * objType and subType both default to 1 when omitted.
     */
    data class GetSeriesShareInfo(
        val seriesId: Int,
        val isAutoShow: Boolean,
        val objType: Int = 1,
        val subType: Int = 1
    ) : UgcIntent()
}
