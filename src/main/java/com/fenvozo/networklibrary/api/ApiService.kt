/*
 * Declares the backend endpoints as Retrofit suspend functions. Each one resolves its path against
 * the base URL of the Retrofit instance that creates this interface, and it returns the converted
 * body as ResponseResult of an endpoint-specific entity. Calls must run inside a coroutine, and
 * Retrofit suspends until the response arrives. Parameters travel as string maps. GET methods, and
 * POST methods without FormUrlEncoded, put them in the query string. Methods marked FormUrlEncoded
 * send them as a form body instead. Because the interface keeps no state, there is no call order
 * between endpoints.
 */
package com.fenvozo.networklibrary.api

import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.AdConfigInfo
import com.fenvozo.networklibrary.entity.BannerList
import com.fenvozo.networklibrary.entity.BonusHistoryListEntity
import com.fenvozo.networklibrary.entity.ChargeItemEntity
import com.fenvozo.networklibrary.entity.ChargeListEntity
import com.fenvozo.networklibrary.entity.CoinBillEntity
import com.fenvozo.networklibrary.entity.CollectListEntity
import com.soltedor.network.entity.CollectResultEntity
import com.fenvozo.networklibrary.entity.ConfigEntity
import com.soltedor.network.entity.DiscoverListEntity
import com.fenvozo.networklibrary.entity.EmptyEntity
import com.fenvozo.networklibrary.entity.FeedbackListEntity
import com.fenvozo.networklibrary.entity.FeedbackStatusEntity
import com.fenvozo.networklibrary.entity.FloorListEntity
import com.fenvozo.networklibrary.entity.HistoryListEntity
import com.soltedor.network.entity.HomeFloorListEntity
import com.fenvozo.networklibrary.entity.HomeListEntity
import com.fenvozo.networklibrary.entity.HotSeriesEntity
import com.fenvozo.networklibrary.entity.HotWordEntity
import com.fenvozo.networklibrary.entity.HoveringRecommendEntity
import com.fenvozo.networklibrary.entity.LastHistoryEntity
import com.soltedor.network.entity.LikeListEntity
import com.soltedor.network.entity.LikeResultEntity
import com.fenvozo.networklibrary.entity.LinkEntity
import com.fenvozo.networklibrary.entity.NavListEntity
import com.soltedor.network.entity.NewVipSignEntity
import com.soltedor.network.entity.NewVipSignListEntity
import com.fenvozo.networklibrary.entity.OrderEntity
import com.fenvozo.networklibrary.entity.PlayInfo
import com.fenvozo.networklibrary.entity.PurchaseConversionEntity
import com.fenvozo.networklibrary.entity.RatingEntity
import com.fenvozo.networklibrary.entity.RechargeHistoryListEntity
import com.fenvozo.networklibrary.entity.RechargeListEntity
import com.fenvozo.networklibrary.entity.RecommendEntity
import com.fenvozo.networklibrary.entity.RecommendList
import com.fenvozo.networklibrary.entity.RegisterEntity
import com.fenvozo.networklibrary.entity.SearchResultPagingEntity
import com.fenvozo.networklibrary.entity.SeriesDetailEntity
import com.fenvozo.networklibrary.entity.SeriesSectionList
import com.fenvozo.networklibrary.entity.ShareResultEntity
import com.fenvozo.networklibrary.entity.ShowLoginAlertEntity
import com.fenvozo.networklibrary.entity.SignListEntity
import com.fenvozo.networklibrary.entity.SignResultEntity
import com.fenvozo.networklibrary.entity.SpendHistoryListEntity
import com.fenvozo.networklibrary.entity.SubsCardEntity
import com.fenvozo.networklibrary.entity.TaskCompleteEntity
import com.fenvozo.networklibrary.entity.TaskListEntity
import com.fenvozo.networklibrary.entity.TaskRewardEntity
import com.fenvozo.networklibrary.entity.TradeListEntity
import com.fenvozo.networklibrary.entity.TrailerDetailEntity
import com.fenvozo.networklibrary.entity.TrailerList
import com.fenvozo.networklibrary.entity.UserCanAdUnlock
import com.fenvozo.networklibrary.entity.UserInfo
import com.fenvozo.networklibrary.entity.VerifyOrderEntity
import com.fenvozo.networklibrary.entity.VideoAuth
import com.soltedor.network.entity.VideoDetailEntity

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit.create builds a proxy for this interface and parses each method's annotations the first
 * time that method is called, unless eager validation is enabled, so a malformed annotation fails
 * at the first call. A suspend function returning a body type throws HttpException on a non-2xx
 * status and rethrows I/O failures. A POST with no FormUrlEncoded and no Body parameter, such as
 * completeTask or reportPlayDuration, sends an empty body and carries its map only in the URL.
 * submitFeedback and submitFeedbackNoPhoto share one path: the first adds a multipart body and the
 * second sends only query parameters.
 */
interface ApiService {
    /**
     * 冷启接口
     */
    @GET("initConfig")
    suspend fun initConfig(): ResponseResult<ConfigEntity>

    /**
     * 注册接口
     */
    @FormUrlEncoded
    @POST("authRegister")
    suspend fun authRegister(@FieldMap param: MutableMap<String, String>): ResponseResult<RegisterEntity>

    /**
     * 游客登录
     */
    @POST("visitorRegister")
    suspend fun visitorRegister(): ResponseResult<RegisterEntity>

    /**
     * 获取轮播图
     */
    @GET("getBannerList")
    suspend fun getBannerList(@QueryMap param: MutableMap<String, String>): ResponseResult<BannerList>

    /**
     * 获取轮播推荐
     */
    @GET("getCarouselRecommend")
    suspend fun getCarouselRecommend(@QueryMap param: MutableMap<String, String>): ResponseResult<BannerList>

    /**
     * 获取预告片推荐
     */
    @GET("getTrailerRecommend")
    suspend fun getTrailerRecommend(@QueryMap param: MutableMap<String, String>): ResponseResult<TrailerList>
    /**
     * 获取系列集列表
     */
    @GET("series/getSeriesSectionList")
    suspend fun getSeriesSectionList(@QueryMap param: MutableMap<String, String>): ResponseResult<SeriesSectionList>

    /**
     * 获取系列全部集的信息
     */
    @GET("series/getSeriesSectionFullList")
    suspend fun getSeriesSectionFullList(@QueryMap param: MutableMap<String, String>): ResponseResult<SeriesSectionList>

    /**
     * 获取系列全部集的信息
     */
    @GET("series/getSeriesSectionFullListV2")
    suspend fun getSeriesSectionFullListV2(@QueryMap param: MutableMap<String, String>) : ResponseResult<VideoDetailEntity>

    /**
     * 设置收藏
     */
    @FormUrlEncoded
    @POST("collect")
    suspend fun collect(@FieldMap param: MutableMap<String, String>): ResponseResult<MutableList<CollectResultEntity>>

    /**
     * 请求播放地址
     */
    @GET("getPlayInfo")
    suspend fun getPlayInfo(@QueryMap param: MutableMap<String, String>): ResponseResult<PlayInfo>

    /**
     * 获取推荐
     */
    @GET("getSeriesRecommendList")
    suspend fun getSeriesRecommendList(@QueryMap param: MutableMap<String, String>): ResponseResult<RecommendList>

    /**
     * 获取预告片列表
     */
    @GET("series/getTrailerList")
    suspend fun getTrailerList(@QueryMap param: MutableMap<String, String>): ResponseResult<TrailerList>

    /**
     * 获取分享相关链接
     */
    @GET("getSeriesShareInfo")
    suspend fun getSeriesShareInfo(@QueryMap param: MutableMap<String, String>): ResponseResult<ShareResultEntity>

    /**
     * 获取播放、下载等权限
     */
    @GET("getVideoPlayAuth")
    suspend fun getVideoPlayAuth(@QueryMap param: MutableMap<String, String>): ResponseResult<VideoAuth>

    /**
     * 请求集合详情
     */
    @GET("series/getSeriesInfo")
    suspend fun getSeriesInfo(@QueryMap param: MutableMap<String, String>): ResponseResult<SeriesDetailEntity>

    /**
     * 请求预告片详情
     */
    @GET("series/getSeriesPreviewInfo")
    suspend fun getSeriesPreviewInfo(@QueryMap param: MutableMap<String, String>): ResponseResult<TrailerDetailEntity>

    /**
     * 获取用户信息
     */
    @GET("getUserInfo")
    suspend fun getUserInfo(): ResponseResult<UserInfo>

    /**
     * TV登录
     */
    @FormUrlEncoded
    @POST("tvLogin")
    suspend fun tvLogin(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * 切换语言环境
     */
    @FormUrlEncoded
    @POST("user/switchLang")
    suspend fun switchLang(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * 获取收藏列表
     */
    @GET("getCollectList")
    suspend fun getCollectList(@QueryMap param: MutableMap<String, String>): ResponseResult<CollectListEntity>


    /**
     * 获取首页楼层数据列表
     */
    @GET("getIndexFloorDataList")
    suspend fun getIndexFloorDataList(@QueryMap param: MutableMap<String, String>): ResponseResult<FloorListEntity>


    /**
     * 获取首页楼层列表
     */
    @GET("getIndexFloorList")
    suspend fun getIndexFloorList(@QueryMap param: MutableMap<String, String>): ResponseResult<HomeListEntity>

    /**
     * 获取首页楼层列表V2
     */
    @GET("getIndexFloorListV2")
    suspend fun getIndexFloorListV2(@QueryMap param: MutableMap<String, String>): ResponseResult<HomeFloorListEntity>

    /**
     * 上传用户观看数据
     */
    @GET("recordHistory")
    suspend fun recordHistory(@QueryMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>


    /**
     * 获取播放历史
     */
    @GET("getHistoryList")
    suspend fun getHistoryList(@QueryMap param: MutableMap<String, String>): ResponseResult<HistoryListEntity>

    /**
     * 获取充值列表
     */
    @GET("getRechargeList")
    suspend fun getRechargeList(@QueryMap param: MutableMap<String, String>): ResponseResult<ChargeListEntity>

    /**
     * 系列点赞
     */
    @FormUrlEncoded
    @POST("seriesLike")
    suspend fun seriesLike(@FieldMap param: MutableMap<String, String>): ResponseResult<LikeResultEntity>

    /**
     *  预告片点赞、取消点赞
     */
    @FormUrlEncoded
    @POST("trailerLike")
    suspend fun trailerLike(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     *  预告片预约
     */
    @FormUrlEncoded
    @POST("seriesAppoint")
    suspend fun seriesAppoint(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * 热播短剧推荐列表
     */
    @GET("getRecommendPageList")
    suspend fun getRecommendPageList(@QueryMap param: MutableMap<String, String>): ResponseResult<DiscoverListEntity>

    /**
     * 推荐下一部系列
     */
    @GET("recommendNextSeriesInfo")
    suspend fun recommendNextSeriesInfo(@QueryMap param: MutableMap<String, String>): ResponseResult<RecommendEntity>

    /**
     * 获取币币流水
     */
    @GET("getCoinFlow")
    suspend fun getCoinFlow(@QueryMap param: MutableMap<String, String>): ResponseResult<CoinBillEntity>

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("createOrder")
    suspend fun createOrder(@FieldMap param: MutableMap<String, String>): ResponseResult<OrderEntity>

    /**
     * 谷歌支付订单校验
     */
    @FormUrlEncoded
    @POST("googlePay")
    suspend fun googlePay(@FieldMap param: MutableMap<String, String>): ResponseResult<VerifyOrderEntity>

    /**
     * 上报支付记录
     */
    @FormUrlEncoded
    @POST("paymentRecord")
    suspend fun paymentRecord(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * 获取任务列表
     */
    @GET("getTaskList")
    suspend fun getTaskList(@QueryMap param: MutableMap<String, String>): ResponseResult<TaskListEntity>

    /**
     * 开始任务
     */
    @FormUrlEncoded
    @POST("startTask")
    suspend fun startTask(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * 任务完成
     */
    @POST("completeTask")
    suspend fun completeTask(@QueryMap param: MutableMap<String, String>): ResponseResult<TaskCompleteEntity>

    /**
     * 领取任务奖励
     */
    @POST("receiveTaskReward")
    suspend fun receiveTaskReward(@QueryMap param: MutableMap<String, String>): ResponseResult<TaskRewardEntity>

    /**
     * 获取赠币记录
     */
    @GET("user/getBonusHistory")
    suspend fun getBonusHistory(@QueryMap param: MutableMap<String, String>): ResponseResult<BonusHistoryListEntity>

    /**
     * 获取消费记录
     */
    @GET("user/getSpendingList")
    suspend fun getSpendList(@QueryMap param: MutableMap<String, String>): ResponseResult<SpendHistoryListEntity>

    /**
     * 获取充值记录
     */
    @GET("user/getTopUpList")
    suspend fun getRechargeHistoryList(@QueryMap param: MutableMap<String, String>): ResponseResult<RechargeHistoryListEntity>

    /**
     * 删除历史记录
     */
    @FormUrlEncoded
    @POST("history/delHistory")
    suspend fun delHistory(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * 获取最近观看历史
     */
    @GET("lastHistory")
    suspend fun getLastHistory(): ResponseResult<LastHistoryEntity>

    /**
     * 获取点赞列表
     */
    @GET("getLikeList")
    suspend fun getLikeList(@QueryMap param: MutableMap<String, String>): ResponseResult<LikeListEntity>

    /**
     * 广告数据统计
     */
    @FormUrlEncoded
    @POST("ad/dataCensus")
    suspend fun dataCensus(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * 广告配置
     */
    @GET("ad/advertisingList")
    suspend fun advertisingList(@QueryMap param: MutableMap<String, String>): ResponseResult<MutableList<AdConfigInfo>>

    /**
     * 上报应用启动
     */
    @FormUrlEncoded
    @POST("reportAppStart")
    suspend fun reportAppStart(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * 获取搜索页热搜词
     */
    @GET("appSearch/hotWords")
    suspend fun hotWords(): ResponseResult<MutableList<HotWordEntity>>

    /**
     * 获取热门系列
     */
    @GET("appSearch/hotSeries")
    suspend fun hotSeries(): ResponseResult<MutableList<HotSeriesEntity>>

    /**
     * 获取搜索结果
     */
    @GET("appSearch/search")
    suspend fun search(@QueryMap param: MutableMap<String, String>): ResponseResult<SearchResultPagingEntity>

    /**
     * 得到导航栏列表
     */
    @GET("getIndexNavList")
    suspend fun getIndexNavList(): ResponseResult<NavListEntity>

    /**
     * 删除用户账号
     */
    @POST("closeAccount")
    suspend fun closeAccount(): ResponseResult<EmptyEntity>

    /**
     * 退出登录
     */
    @POST("logout")
    suspend fun logout(): ResponseResult<EmptyEntity>

    /**
     * 上报埋点事件
     */
    @FormUrlEncoded
    @POST("eventTrack")
    suspend fun eventTrack(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>


    /**
     * 获取悬浮推荐
     */
    @GET("getHoveringRecommend")
    suspend fun getHoveringRecommend(@QueryMap param: MutableMap<String, String>): ResponseResult<HoveringRecommendEntity>


    /**
     * 提交反馈
     */
    @POST("submitFeedback")
    suspend fun submitFeedback(@QueryMap param: MutableMap<String, String>, @Body multipartBody: MultipartBody): ResponseResult<EmptyEntity>

    /**
     * 提交反馈无图片
     */
    @POST("submitFeedback")
    suspend fun submitFeedbackNoPhoto(@QueryMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * 获取反馈记录
     */
    @GET("getFeedbackList")
    suspend fun getFeedbackList(@QueryMap param: MutableMap<String, String>): ResponseResult<FeedbackListEntity>

    /**
     * 获取反馈状态
     */
    @GET("replyStatus")
    suspend fun replyStatus(@QueryMap param: MutableMap<String, String>): ResponseResult<FeedbackStatusEntity>

    /**
     * AppsFlyer上送接口
     */
    @POST("reportAppsFlyer")
    suspend fun reportAppsFlyer(@QueryMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * 上传推送统计数据
     */
    @FormUrlEncoded
    @POST("push/pushStatistics")
    suspend fun pushStatistics(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * 上报播放时长
     */
    @POST("reportPlayDuration")
    suspend fun reportPlayDuration(@QueryMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * 上传推送设备token
     */
    @FormUrlEncoded
    @POST("push/reportDeviceToken")
    suspend fun reportDeviceToken(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * 获取推荐系列详情列表
     */
    @GET("recommend/getPlayListRecommend")
    suspend fun getPlayListRecommend(): ResponseResult<MutableList<HotSeriesEntity>>

    /**
     * This GET takes no parameters, so the request is just the relative path with an empty query
     * string. The whole result arrives in one NewVipSignListEntity, with no paging arguments to
     * split it. The path has no leading slash, so it keeps any path segment of the base URL,
     * unlike subscribeVipSign further down.
     */
    @GET("subscribeVip/subscribeVipSignList")
    suspend fun getNewVipSignList(): ResponseResult<NewVipSignListEntity>

    /**
     * This GET has no parameters, so each call sends an identical request. Any difference between
     * users or sessions has to come from outside this signature, because nothing here identifies
     * the caller. The SignListEntity is returned as converted, with no client-side filtering in
     * this interface.
     */
    @GET("user/getSignList")
    suspend fun getSignList(): ResponseResult<SignListEntity>

    /**
     * sign performs its action through a GET with no parameters and no body. Two calls send two
     * identical requests, and nothing in this interface collapses or deduplicates them.
     * SignResultEntity is the only data handed back to the caller.
     */
    @GET("user/sign")
    suspend fun sign(): ResponseResult<SignResultEntity>

    /**
     * FormUrlEncoded makes Retrofit URL-encode each map entry into the request body rather than
     * the URL. For example, the map {a=1, b=2} becomes the body a=1&b=2. The response type is
     * EmptyEntity, so the caller learns the outcome only from the ResponseResult wrapper or from a
     * thrown exception.
     */
    @FormUrlEncoded
    @POST("user/signNotice")
    suspend fun signNotice(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * This is a parameterless GET, so the server decides the answer from the request alone. The
     * client receives the result as a ShowLoginAlertEntity and passes nothing that could change
     * it.
     */
    @GET("task/isShowLoginAlert")
    suspend fun isShowLoginAlert(): ResponseResult<ShowLoginAlertEntity>

    /**
     * This GET takes no query map and returns a single TradeListEntity. Any paging or filtering
     * would have to be server-side, because this signature cannot express it.
     */
    @GET("getUnconsumedTradeList")
    suspend fun getUnconsumedTradeList(): ResponseResult<TradeListEntity>

    /**
     * The map is sent as a form body because of FormUrlEncoded. If the map is empty, the body is
     * empty but the POST is still made. The EmptyEntity result carries no data beyond the
     * ResponseResult wrapper.
     */
    @FormUrlEncoded
    @POST("consumeTradeNotice")
    suspend fun consumeTradeNotice(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * This is a parameterless GET whose whole result is a RatingEntity. Repeated calls send the
     * same request.
     */
    @GET("user/positiveVoteAlert")
    suspend fun positiveVoteAlert(): ResponseResult<RatingEntity>

    /**
     * The map entries go into a form-encoded body instead of the URL, so their size is not bounded
     * by URL length limits. Each value is URL-encoded by Retrofit unless the encoded flag is set,
     * and it is not set here.
     */
    @FormUrlEncoded
    @POST("reportAppLog")
    suspend fun reportAppLog(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * This is a form POST under the popularise prefix, which it shares with report and
     * purchaseConversion below. Only this one returns data, a LinkEntity; the report call returns
     * EmptyEntity.
     */
    @FormUrlEncoded
    @POST("popularise/matchLinkInfo")
    suspend fun matchLinkInfo(@FieldMap param: MutableMap<String, String>): ResponseResult<LinkEntity>

    /**
     * The map becomes an encoded form body, the same way as the other FormUrlEncoded calls. The
     * EmptyEntity response means a caller can only distinguish success from failure.
     */
    @FormUrlEncoded
    @POST("popularise/report")
    suspend fun report(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * ad/userCanAdUnlock接口:
     */
    @GET("ad/userCanAdUnlock")
    suspend fun userCanAdUnlock(@QueryMap param: MutableMap<String, String>): ResponseResult<UserCanAdUnlock>

    /**
     * series/adUnlockIsSuccess：广告解锁成功
     * */
    @GET("series/adUnlockIsSuccess")
    suspend fun adUnlockIsSuccess(@QueryMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * series/unlockVideo：会员卡解锁集数
     * */
    @FormUrlEncoded
    @POST("series/unlockVideo")
    suspend fun unlockVideo(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * Unlike its form-POST neighbours under popularise, this is a GET, so the map is appended to
     * the URL. For example, {id=5, type=1} yields ?id=5&type=1, in the map's iteration order. An
     * empty map adds no query string.
     */
    @GET("popularise/purchaseConversion")
    suspend fun purchaseConversion(@QueryMap param: MutableMap<String, String>): ResponseResult<PurchaseConversionEntity>

    /**
     * fullInEmail sends its fields in a form body. Keeping values out of the URL means they do not
     * appear in the query string. The result is EmptyEntity.
     */
    @FormUrlEncoded
    @POST("user/fullInEmail")
    suspend fun fullInEmail(@FieldMap param: MutableMap<String, String>): ResponseResult<EmptyEntity>

    /**
     * This parameterless GET returns a MutableList of ChargeItemEntity directly inside
     * ResponseResult, rather than in a wrapper entity, and the response has no paging fields.
     */
    @GET("subscribeVip/getFullVipList")
    suspend fun getFullVipList(): ResponseResult<MutableList<ChargeItemEntity>>

    @FormUrlEncoded
    @POST("/subscribeVip/subscribeVipSign")
    suspend fun subscribeVipSign(@FieldMap param: MutableMap<String, String>): ResponseResult<NewVipSignEntity>

    /**
     * This is a GET whose query map is encoded into the URL. It returns a MutableList of
     * SubsCardEntity inside ResponseResult, with no wrapper entity around the list.
     */
    @GET("subscribeVip/subscribeVipCard")
    suspend fun subscribeVipCard(@QueryMap param: MutableMap<String, String>): ResponseResult<MutableList<SubsCardEntity>>

    /**
     * Both this endpoint and getRechargeList exist at once and return different entity types:
     * RechargeListEntity here and ChargeListEntity there. A caller must choose the one whose
     * response shape it parses. Both take their parameters in the query string.
     */
    @GET("getRechargeListV4")
    suspend fun getRechargeListV4(@QueryMap param: MutableMap<String, String>): ResponseResult<RechargeListEntity>
}
