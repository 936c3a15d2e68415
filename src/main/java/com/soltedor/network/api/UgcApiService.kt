/*
 * Declares the Retrofit endpoint interface for the content platform's backend: creator profiles
 * and applications, works and their feeds, social actions, comments, collections, media upload
 * credentials, playback and author analytics. Retrofit builds the implementation at runtime. Each
 * suspend method makes one HTTP call on a path relative to the Retrofit instance's base URL and
 * returns the decoded body wrapped in ResponseResult. GET endpoints take @QueryMap parameters or
 * none. Every POST except unlike is form-encoded with @FieldMap. The interface holds no state of
 * its own.
 */
package com.soltedor.network.api

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.AuthorAnalyticsEntity
import com.soltedor.network.entity.AuthorAnalyticsStatEntity
import com.soltedor.network.entity.CollectionEntity
import com.soltedor.network.entity.CollectionListEntity
import com.soltedor.network.entity.CommentEntity
import com.soltedor.network.entity.CreateResultEntity
import com.soltedor.network.entity.CreatorRecommendItem
import com.soltedor.network.entity.EmptyEntity
import com.soltedor.network.entity.FeedRecommendEntity
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.network.entity.HomePageInfoEntity
import com.soltedor.network.entity.LikeBodyEntity
import com.soltedor.network.entity.OSSConfig
import com.soltedor.network.entity.PlayInfo
import com.soltedor.network.entity.ProductEntity
import com.soltedor.network.entity.ProductListEntity
import com.soltedor.network.entity.StatsInfoListEntity
import com.soltedor.network.entity.UgcActEntity
import com.soltedor.network.entity.UgcAdConfig
import com.soltedor.network.entity.UgcApplyInfoEntity
import com.soltedor.network.entity.UgcConfigListEntity
import com.soltedor.network.entity.UgcCountryListEntity
import com.soltedor.network.entity.UgcPersonalInfoEntity
import com.soltedor.network.entity.UgcReportInfoEntity
import com.soltedor.network.entity.UgcReportResult
import com.soltedor.network.entity.UnlockVideoEntity
import com.soltedor.network.entity.VideoDetailEntity

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Because every method is suspend, Retrofit awaits the call without blocking the caller's thread.
 * A non-2xx status is thrown as HttpException and a network failure as IOException, so a
 * ResponseResult only comes back for a successful HTTP status and callers must catch these errors.
 */
interface UgcApiService {

    @GET("config/country_list")
    suspend fun countryList(): ResponseResult<UgcCountryListEntity>

    @GET("content/age_limit_list")
    suspend fun ageLimitList(): ResponseResult<UgcConfigListEntity>

    @GET("content/tag_list")
    suspend fun tagList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<UgcConfigListEntity>

    @GET("content/video_type_list")
    suspend fun videoTypeList(): ResponseResult<UgcConfigListEntity>

    @GET("campaign/list")
    suspend fun actList(): ResponseResult<List<UgcActEntity>>

    @GET("ads/config")
    suspend fun ugcAdsConfig(): ResponseResult<UgcAdConfig>

    /**
     * The ? on the type argument exists only on the Kotlin side, and the converter sees the same
     * Java type either way. Callers must null-check the payload before using it.
     */
    @GET("creator/apply-info")
    suspend fun creatorApplyInfo(): ResponseResult<UgcApplyInfoEntity?>

    @FormUrlEncoded
    @POST("creator/apply")
    suspend fun creatorApply(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    @GET("creator/personal-info")
    suspend fun creatorPersonalInfo(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<UgcPersonalInfoEntity?>

    @GET("creator/homepage-info")
    suspend fun homepageInfo(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<HomePageInfoEntity>

    @GET("recsearch/creator/recommend")
    suspend fun creatorRecommend(): ResponseResult<List<CreatorRecommendItem>>

    @FormUrlEncoded
    @POST("creator/update")
    suspend fun creatorUpdate(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * This shares the content/items path with createProduct. Only the HTTP method separates
     * listing (GET, parameters in the URL) from creation (POST, parameters in the body).
     */
    @GET("content/items")
    suspend fun products(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<ProductListEntity>

    @GET("content/items/feed/public")
    suspend fun feedPublic(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<FeedRecommendEntity>

    @GET("recsearch/feed/following")
    suspend fun feedFollowing(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<FeedRecommendEntity>

    @GET("content/items/detail")
    suspend fun productDetail(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<ProductEntity>

    @FormUrlEncoded
    @POST("social/works/like")
    suspend fun like(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<List<HandleResultEntity>>

    @FormUrlEncoded
    @POST("social/works/collect")
    suspend fun collect(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<List<HandleResultEntity>>

    @FormUrlEncoded
    @POST("social/works/dislike")
    suspend fun dislikeProduct(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    @FormUrlEncoded
    @POST("social/works/report")
    suspend fun reportProduct(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<UgcReportResult>

    @FormUrlEncoded
    @POST("creator/report")
    suspend fun reportAuthor(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<UgcReportResult>

    @FormUrlEncoded
    @POST("social/works/uncollect")
    suspend fun unCollect(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<List<HandleResultEntity>>

    @POST("social/works/unlike")
    suspend fun unlike(@Body body: MutableList<LikeBodyEntity>): ResponseResult<List<HandleResultEntity>>

    /**
     * This and createProduct have identical signatures but post to different paths. Both may
     * return a null CreateResultEntity, so whichever one is used, callers must handle an empty
     * payload.
     */
    @FormUrlEncoded
    @POST("content/itemsv2")
    suspend fun createProductV2(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<CreateResultEntity?>

    @FormUrlEncoded
    @POST("content/items")
    suspend fun createProduct(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<CreateResultEntity?>

    @FormUrlEncoded
    @POST("content/items/update")
    suspend fun editProduct(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    @FormUrlEncoded
    @POST("content/items/delete")
    suspend fun deleteProduct(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    @FormUrlEncoded
    @POST("content/items/publish")
    suspend fun publishProduct(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    @FormUrlEncoded
    @POST("content/items/unpublish")
    suspend fun unpublishProduct(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    @GET("social/report/types")
    suspend fun getProductReportInfo(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<UgcReportInfoEntity>

    @GET("social/follow-list")
    suspend fun followList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<StatsInfoListEntity>

    @GET("social/fans-list")
    suspend fun fansList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<StatsInfoListEntity>

    @FormUrlEncoded
    @POST("social/unfollow")
    suspend fun unfollow(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    @GET("social/comments/parent")
    suspend fun parentCommentList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<CommentEntity>

    @GET("social/comments/sub")
    suspend fun subCommentList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<CommentEntity>

    @FormUrlEncoded
    @POST("social/comments/delete")
    suspend fun deleteComment(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    @FormUrlEncoded
    @POST("social/comments")
    suspend fun writeComment(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<CommentEntity>

    @FormUrlEncoded
    @POST("social/comments/like")
    suspend fun likeComment(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    @FormUrlEncoded
    @POST("social/follow")
    suspend fun follow(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * content/collections is also the GET path of collections, and as with works the HTTP method
     * separates creating from listing. Creation returns the same CreateResultEntity type used for
     * works.
     */
    @FormUrlEncoded
    @POST("content/collections")
    suspend fun createCollection(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<CreateResultEntity>

    @FormUrlEncoded
    @POST("content/collections/delete")
    suspend fun deleteCollection(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    @GET("content/collections")
    suspend fun collections(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<CollectionListEntity>

    @GET("content/collections/public")
    suspend fun collectionsPublic(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<CollectionListEntity>

    @FormUrlEncoded
    @POST("content/collections/update")
    suspend fun editCollection(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    @FormUrlEncoded
    @POST("content/collections/publish")
    suspend fun publishCollection(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    @FormUrlEncoded
    @POST("content/collections/unpublish")
    suspend fun unpublishCollection(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    @GET("content/collections/detail")
    suspend fun collectionDetail(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<CollectionEntity>

    @GET("content/collections/candidates")
    suspend fun collectionCandidates(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<ProductListEntity>

    @FormUrlEncoded
    @POST("content/collections/items/add")
    suspend fun collectionAddProduct(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    @FormUrlEncoded
    @POST("content/collections/items/remove")
    suspend fun collectionRemoveProduct(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * This and refreshSTSInfo both decode into OSSConfig, so a refreshed result has the same shape
     * as the initial one and can replace it without conversion.
     */
    @FormUrlEncoded
    @POST("media/sts/credentials")
    suspend fun getSTSInfo(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<OSSConfig>

    @FormUrlEncoded
    @POST("media/sts/refresh")
    suspend fun refreshSTSInfo(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<OSSConfig>

    @FormUrlEncoded
    @POST("media/upload/complete")
    suspend fun uploadComplete(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    @GET("series/getPlayInfo")
    suspend fun getPlayInfo(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<PlayInfo>

    /**
     * The request path comes only from the annotation string. Renaming the Kotlin method leaves
     * the request unchanged, but editing the string changes the endpoint.
     */
    @GET("series/getSeriesSectionFullListV2")
    suspend fun getSeriesSectionFullListV2(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<VideoDetailEntity>

    /**
     * getPlayInfo decodes a single PlayInfo, but this decodes a list. An empty list is therefore a
     * valid response, and no element at index 0 can be assumed.
     */
    @GET("video/getPlayList")
    suspend fun getPlayList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<List<PlayInfo>>

    @FormUrlEncoded
    @POST("series/unlockVideo")
    suspend fun unlockVideo(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<UnlockVideoEntity>

    @GET("analytics/home")
    suspend fun analyticsHome(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<AuthorAnalyticsEntity>

    @GET("analytics/stat")
    suspend fun analyticsStat(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<AuthorAnalyticsStatEntity>

    /**
     * This posts a form map to its own path, separate from creatorUpdate, so the two calls are
     * independent requests even when they carry the same fields.
     */
    @FormUrlEncoded
    @POST("creator/update-together")
    suspend fun creatorUpdateTogether(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    @FormUrlEncoded
    @POST("social/works/watch/delete")
    suspend fun delHistory(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * recordHistory posts to social/works/watch and delHistory to its /delete child. Both return
     * EmptyEntity, so success can be judged only from ResponseResult itself, and no updated
     * history comes back to the caller.
     */
    @FormUrlEncoded
    @POST("social/works/watch")
    suspend fun recordHistory(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>
}
