/*
 * Declares the app's HTTP endpoints as a Retrofit interface, covering startup configuration,
 * visitor and token login, playback and episode unlocking, comments and likes, recharge and
 * subscription purchases, tasks and rewards, stories, games, inbox messages and usage reporting.
 * Every method is a suspend function whose response body is decoded into a ResponseResult wrapping
 * a per-endpoint entity, or EmptyEntity when the call returns no payload. Parameters travel three
 * ways. @FieldMap sends a url-encoded form body. @QueryMap appends to the URL, even on several
 * POSTs such as completeTask and receiveTaskReward. @Body sends a raw payload, such as the like
 * list for unlike or the multipart form for submitFeedback.
 */
package com.soltedor.network.api

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdH5Data
import com.soltedor.network.entity.AdListConfig
import com.soltedor.network.entity.AdRewardTaskEntity
import com.soltedor.network.entity.AppActiveEntity
import com.soltedor.network.entity.BonusHistoryListEntity
import com.soltedor.network.entity.BookShelfListEntity
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.ChargeListEntity
import com.soltedor.network.entity.ClassifyEntity
import com.soltedor.network.entity.CollectListEntity
import com.soltedor.network.entity.CommentEntity
import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.EmptyEntity
import com.soltedor.network.entity.FeedRecommendEntity
import com.soltedor.network.entity.FeedbackListEntity
import com.soltedor.network.entity.FeedbackStatusEntity
import com.soltedor.network.entity.FeedbackTypeEntity
import com.soltedor.network.entity.FloorListEntity
import com.soltedor.network.entity.GPayRechargeEntity
import com.soltedor.network.entity.GameListEntity
import com.soltedor.network.entity.GamePermissionEntity
import com.soltedor.network.entity.GoogleAccessibleEntity
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.network.entity.HistoryListEntity
import com.soltedor.network.entity.HomeFloorListEntity
import com.soltedor.network.entity.HomePagePopEntity
import com.soltedor.network.entity.HomeRankListEntity
import com.soltedor.network.entity.HotSeriesEntity
import com.soltedor.network.entity.HotWordEntity
import com.soltedor.network.entity.HoveringRecommendEntity
import com.soltedor.network.entity.InboxEntity
import com.soltedor.network.entity.LastHistoryEntity
import com.soltedor.network.entity.LikeBodyEntity
import com.soltedor.network.entity.MessageStatusEntity
import com.soltedor.network.entity.NewVipListItem
import com.soltedor.network.entity.NewVipSignEntity
import com.soltedor.network.entity.NewVipSignListEntity
import com.soltedor.network.entity.NoticeStatusEntity
import com.soltedor.network.entity.NotificationTaskCoinsEntity
import com.soltedor.network.entity.OrderEntity
import com.soltedor.network.entity.OtherConfigEntity
import com.soltedor.network.entity.PlayInfo
import com.soltedor.network.entity.PrizeWheelsAwardEntity
import com.soltedor.network.entity.PrizeWheelsResult
import com.soltedor.network.entity.PromotionProductsEntity
import com.soltedor.network.entity.PromotionRecommendEntity
import com.soltedor.network.entity.PurchaseConversionEntity
import com.soltedor.network.entity.QuitRecommendListEntity
import com.soltedor.network.entity.RechargeHistoryListEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.RecommendEntity
import com.soltedor.network.entity.RecommendList
import com.soltedor.network.entity.RedeemResultEntity
import com.soltedor.network.entity.RefreshCDNUrlEntity
import com.soltedor.network.entity.RefreshTokenEntity
import com.soltedor.network.entity.RegisterEntity
import com.soltedor.network.entity.SceneActiveEntity
import com.soltedor.network.entity.SearchResultPagingEntity
import com.soltedor.network.entity.SearchTaskEntity
import com.soltedor.network.entity.SeriesDetailEntity
import com.soltedor.network.entity.SeriesSectionList
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.soltedor.network.entity.SignListEntity
import com.soltedor.network.entity.SignResultEntity
import com.soltedor.network.entity.Skip2GoogleShopEntity
import com.soltedor.network.entity.SpecialBannerRootEntity
import com.soltedor.network.entity.SpendHistoryListEntity
import com.soltedor.network.entity.StoryChapterListEntity
import com.soltedor.network.entity.StoryListEntity
import com.soltedor.network.entity.SubsCardEntity
import com.soltedor.network.entity.SubscribeVip10TimesSignEntity
import com.soltedor.network.entity.TaskCompleteEntity
import com.soltedor.network.entity.TaskCompleteEntityV2
import com.soltedor.network.entity.TaskListEntity
import com.soltedor.network.entity.TaskRewardEntity
import com.soltedor.network.entity.TaskTotalCoinsEntity
import com.soltedor.network.entity.ThirdPayEntity
import com.soltedor.network.entity.UnlockVideoEntity
import com.soltedor.network.entity.UserCanAdUnlock
import com.soltedor.network.entity.UserInfo
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.entity.VideoDetailEntity
import com.soltedor.network.entity.WhatsappEntity

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * 初始化配置文件
     */
    @GET("initConfig")
    suspend fun initConfig(): ResponseResult<ConfigEntity>

    /**
     * 获取临时Token
     */
    @FormUrlEncoded
    @POST("visitorRegister")
    suspend fun visitorRegister(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<RegisterEntity>

    /**
     * 游客授权登录接口
     */
    @FormUrlEncoded
    @POST("authRegister")
    suspend fun authRegister(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<RegisterEntity>

    /**
     * 刷新Token
     */
    @FormUrlEncoded
    @POST("refreshToken")
    suspend fun refreshToken(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<RefreshTokenEntity>

    /**
     * 登出
     */
    @POST("logout")
    suspend fun logout(): ResponseResult<EmptyEntity>

    /**
     * 注销帐号
     */
    @POST("closeAccount")
    suspend fun closeAccount(): ResponseResult<EmptyEntity>

    /**
     * 广告信息上报接口
     */
    @POST("reportAppsFlyer")
    suspend fun reportAppsFlyer(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 进入APP上报
     */
    @FormUrlEncoded
    @POST("reportAppStart")
    suspend fun reportAppStart(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * app日志上传
     */
    @FormUrlEncoded
    @POST("reportAppLog")
    suspend fun reportAppLog(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 刷新CDN地址
     */
    @GET("refreshUrl")
    suspend fun refreshUrl(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<RefreshCDNUrlEntity>

    /**
     * 推荐页瀑布流
     */
    @Deprecated("ugc版本-此接口废弃")
    @GET("getRecommendPageListV2")
    suspend fun getRecommendPageListV2(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<FeedRecommendEntity>

    /**
     * 获取悬浮推荐
     */
    @GET("getHoveringRecommend")
    suspend fun getHoveringRecommend(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<HoveringRecommendEntity>

    /**
     * 获取分类
     */
    @GET("seriesClassify/getClassify")
    suspend fun getClassify(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<ClassifyEntity>

    /**
     * 获取分类banner
     */
    @GET("seriesClassify/getClassifyBanner")
    suspend fun getClassifyBanner(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<ClassifyEntity>

    /**
     * 获取首页楼层数据
     */
    @Deprecated("废弃")
    @GET("getIndexFloorList")
    suspend fun getIndexFloorList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 新首页楼层数据
     */
    @GET("getIndexFloorListV4")
    suspend fun getIndexFloorListV4(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<HomeFloorListEntity>

    /**
     * 新首页楼层数据
     */
    @GET("getIndexFloorDataListV4")
    suspend fun getIndexFloorDataListV4(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<FloorListEntity>

    /**
     * 首页标签
     */
    @Deprecated("废弃")
    @GET("getIndexNavList")
    suspend fun getIndexNavList(): ResponseResult<EmptyEntity>

    /**
     * 获取系列分享信息
     */
    @GET("getSeriesShareInfo")
    suspend fun getSeriesShareInfo(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<ShareResultEntity>

    /**
     * 获取评论列表
     */
    @GET("seriesComment/parentCommentList")
    suspend fun parentCommentList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<CommentEntity>

    /**
     * 获取子评论列表
     */
    @GET("seriesComment/subCommentList")
    suspend fun subCommentList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<CommentEntity>

    /**
     * 发送评论
     */
    @FormUrlEncoded
    @POST("seriesComment/writeComment")
    suspend fun writeComment(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<CommentEntity>

    /**
     * 删除评论
     */
    @FormUrlEncoded
    @POST("seriesComment/deleteComment")
    suspend fun deleteComment(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 点赞评论
     */
    @FormUrlEncoded
    @POST("seriesComment/likeComment")
    suspend fun likeComment(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("social/works/like")
    suspend fun like(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<List<HandleResultEntity>>

    /**
     * 取消点赞
     */
    @POST("social/works/unlike")
    suspend fun unlike(@Body body: List<LikeBodyEntity>): ResponseResult<List<HandleResultEntity>>

    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("collect")
    suspend fun collect(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<List<HandleResultEntity>>

    /**
     * 上报播放时长
     */
    @POST("reportPlayDuration")
    suspend fun reportPlayDuration(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 搜索
     */
    @GET("appSearch/search")
    suspend fun search(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<SearchResultPagingEntity>

    /**
     * 热播剧
     */
    @GET("appSearch/hotSeries")
    suspend fun hotSeries(): ResponseResult<MutableList<HotSeriesEntity>>

    /**
     * 热搜词
     */
    @GET("appSearch/hotWords")
    suspend fun hotWords(): ResponseResult<MutableList<HotWordEntity>>

    /**
     * 获取系列详情
     */
    @GET("series/getSeriesInfo")
    suspend fun getSeriesInfo(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<SeriesDetailEntity>

    /**
     * 通过系列获取系列剧集列表 (分页)
     */
    @GET("series/getSeriesSectionList")
    suspend fun getSeriesSectionList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<SeriesSectionList>

    /**
     * 通过系列获取完整系列剧集列表
     */
    @GET("series/getSeriesSectionFullList")
    suspend fun getSeriesSectionFullList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<SeriesSectionList>

    /**
     * 通过系列获取完整系列剧集列表
     */
    @GET("series/getSeriesSectionFullListV2")
    suspend fun getSeriesSectionFullListV2(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<VideoDetailEntity>

    /**
     * 保存记录
     */
    @GET("recordHistory")
    suspend fun recordHistory(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 信息流推荐
     */
    @GET("recsearch/feed/recommend")
    suspend fun feedRecommend(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<FeedRecommendEntity>

    /**
     * 广告列表
     */
    @GET("ad/advertisingList")
    suspend fun advertisingList(): ResponseResult<List<AdConfigInfo>>

    /**
     * H5广告列表
     */
    @GET("ad/h5advertisingList")
    suspend fun h5advertisingList(): ResponseResult<List<AdH5Data>>

    /**
     * 获取收藏列表
     */
    @GET("getCollectList")
    suspend fun getCollectList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<CollectListEntity>

    /**
     * 获取点赞列表
     */
    @GET("getWorkLikeList")
    suspend fun getWorkLikeList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<CollectListEntity>

    /**
     * 获取促销商品
     */
    @GET("getPromotionProducts")
    suspend fun getPromotionProducts(): ResponseResult<PromotionProductsEntity>

    /**
     * 获取历史记录列表
     */
    @GET("getHistoryList")
    suspend fun getHistoryList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<HistoryListEntity>

    /**
     * 获取充值列表
     */
    @GET("getRechargeList")
    suspend fun getRechargeList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<ChargeListEntity>

    /**
     * 获取充值列表V4
     */
    @GET("getRechargeListV4")
    suspend fun getRechargeListV4(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<RechargeListEntity>

    /**
     * 获取充值列表V6
     */
    @GET("getRechargeListV6")
    suspend fun getRechargeListV6(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<RechargeListEntity>

    /**
     * 获取ugc充值列表
     */
    @GET("getUgcRechargeList")
    suspend fun getUgcRechargeList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<RechargeListEntity>

    /**
     * 获取可补回点列表
     */
    @GET("getRestoreRechargeListV5")
    suspend fun getRestoreRechargeListV5(): ResponseResult<List<GPayRechargeEntity>>

    /**
     * 获取可补回点列表(安卓端专用)
     */
    @GET("getRestoreRechargeListAnd")
    suspend fun getRestoreRechargeListAnd(): ResponseResult<List<GPayRechargeEntity>>

    /**
     * 获取会员充值列表
     */
    @GET("subscribeVip/getVipList")
    suspend fun getVipList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<List<ChargeItemEntity>>

    /**
     * 获取会员充值列表V2
     */
    @GET("subscribeVip/getVipListV2")
    suspend fun getVipListV2(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<List<NewVipListItem>>

    /**
     * 超级会员充值列表
     */
    @GET("subscribeVip/getFullVipList")
    suspend fun getFullVipList(): ResponseResult<List<ChargeItemEntity>>

    /**
     * 电视登录
     */
    @FormUrlEncoded
    @POST("tvLogin")
    suspend fun tvLogin(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 填写邮箱
     */
    @FormUrlEncoded
    @POST("user/fullInEmail")
    suspend fun fullInEmail(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 获取用户信息
     */
    @GET("getUserInfo")
    suspend fun getUserInfo(): ResponseResult<UserInfo>

    /**
     * 获取播放信息
     */
    @GET("getPlayInfo")
    suspend fun getPlayInfo(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<PlayInfo>

    /**
     * 获取播放列表
     */
    @GET("video/getPlayList")
    suspend fun getPlayList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<List<PlayInfo>>

    /**
     * 获取是否有播放权限
     */
    @GET("getVideoPlayAuth")
    suspend fun getVideoPlayAuth(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 获取预告片列表
     */
    @Deprecated("废弃")
    @GET("series/getTrailerList")
    suspend fun getTrailerList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 获取预告推荐
     */
    @Deprecated("废弃")
    @GET("getTrailerRecommend")
    suspend fun getTrailerRecommend(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 获取轮播推荐
     */
    @Deprecated("废弃")
    @GET("getCarouselRecommend")
    suspend fun getCarouselRecommend(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 获取系列推荐列表
     */
    @GET("getSeriesRecommendList")
    suspend fun getSeriesRecommendList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<RecommendList>

    /**
     * 推荐下一部系列
     */
    @GET("recommendNextSeriesInfo")
    suspend fun recommendNextSeriesInfo(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<RecommendEntity>

    /**
     * 订单创建
     */
    @FormUrlEncoded
    @POST("createOrder")
    suspend fun createOrder(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<OrderEntity>

    /**
     * 订单创建h5
     */
    @FormUrlEncoded
    @POST("createOrderH5")
    suspend fun createOrderH5(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<OrderEntity>

    /**
     * google支付
     */
    @FormUrlEncoded
    @POST("googlePay")
    suspend fun googlePay(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<VerifyOrderEntity>

    /**
     * 检测Google是否可用
     */
    @FormUrlEncoded
    @POST("isGoogleAccessible")
    suspend fun isGoogleAccessible(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<GoogleAccessibleEntity>

    /**
     * 提交未处理订单
     */
    @FormUrlEncoded
    @POST("consumeTradeNotice")
    suspend fun consumeTradeNotice(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 获取未处理订单列表
     */
    @Deprecated("废弃")
    @GET("getUnconsumedTradeList")
    suspend fun getUnconsumedTradeList(): ResponseResult<EmptyEntity>

    /**
     * 获取金币流水
     */
    @Deprecated("废弃")
    @GET("getCoinFlow")
    suspend fun getCoinFlow(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 获取充值记录
     */
    @GET("user/getTopUpList")
    suspend fun getRechargeHistoryList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<RechargeHistoryListEntity>

    /**
     * 获取消费列表
     */
    @GET("user/getSpendingList")
    suspend fun getSpendList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<SpendHistoryListEntity>

    /**
     * 意见反馈
     */
    @POST("submitFeedback")
    suspend fun submitFeedback(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>, @Body multipartBody: MultipartBody): ResponseResult<EmptyEntity>

    /**
     * 意见反馈，无图片
     */
    @POST("submitFeedback")
    suspend fun submitFeedbackNoPhoto(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 获取意见反馈类型
     */
    @GET("getFeedbackTypeList")
    suspend fun getFeedbackTypeList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<List<FeedbackTypeEntity>>

    /**
     * 获取意见反馈列表
     */
    @GET("getFeedbackList")
    suspend fun getFeedbackList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<FeedbackListEntity>

    /**
     * 获取意见反馈回复状态
     */
    @GET("replyStatus")
    suspend fun replyStatus(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<FeedbackStatusEntity>

    /**
     * 转盘抽奖
     */
    @GET("getPrizeWheelsAward")
    suspend fun getPrizeWheelsAward(): ResponseResult<PrizeWheelsAwardEntity>

    /**
     * 转盘抽奖结果
     */
    @GET("getPrizeWheelsResult")
    suspend fun getPrizeWheelsResult(): ResponseResult<PrizeWheelsResult>

    /**
     * 获取额外奖励
     */
    @GET("getExtBonus")
    suspend fun getExtBonus(): ResponseResult<PrizeWheelsResult>

    /**
     * 获取离开推荐
     */
    @GET("quitRecommendList")
    suspend fun quitRecommendList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<List<QuitRecommendListEntity>>

    /**
     * 评论引导
     */
    @GET("commentGuide")
    suspend fun commentGuide(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<Skip2GoogleShopEntity>

    /**
     * 确认点击评论引导
     */
    @GET("confirmCommentGuide")
    suspend fun confirmCommentGuide(): ResponseResult<EmptyEntity>

    /**
     * 拿排行榜
     */
    @GET("getAppRankingList")
    suspend fun getRankingList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<HomeRankListEntity>

    /**
     * 获取app配置
     */
    @GET("appConfig")
    suspend fun appConfig(): ResponseResult<OtherConfigEntity>

    /**
     * 获取任务列表
     */
    @GET("getTaskList")
    suspend fun getTaskList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<TaskListEntity>

    /**
     * 通知开始做任务
     */
    @FormUrlEncoded
    @POST("startTask")
    suspend fun startTask(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 任务奖励领取
     */
    @POST("receiveTaskReward")
    suspend fun receiveTaskReward(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<TaskRewardEntity>

    /**
     * 删除历史记录
     */
    @FormUrlEncoded
    @POST("history/delHistory")
    suspend fun delHistory(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 提交推广转化数据
     */
    @Deprecated("废弃")
    @FormUrlEncoded
    @POST("popularise/matchLinkInfo")
    suspend fun matchLinkInfo(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 推广剧数据上报
     */
    @FormUrlEncoded
    @POST("popularise/report")
    suspend fun report(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 获取购买转化数据
     */
    @GET("popularise/purchaseConversion")
    suspend fun purchaseConversion(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<PurchaseConversionEntity>

    /**
     * push推送上报接口
     */
    @FormUrlEncoded
    @POST("push/pushStatistics")
    suspend fun pushStatistics(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 上报设备推送Token
     */
    @FormUrlEncoded
    @POST("push/reportDeviceToken")
    suspend fun reportDeviceToken(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * push启动上报
     */
    @FormUrlEncoded
    @POST("push/reportStart")
    suspend fun pushReportStart(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 获取任务金币
     */
    @GET("task/getTaskCoins")
    suspend fun getTaskCoins(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<NotificationTaskCoinsEntity>

    /**
     * 获取任务总金币
     */
    @GET("task/getTaskTotalCoins")
    suspend fun getTaskTotalCoins(): ResponseResult<TaskTotalCoinsEntity>

    /**
     * 广告数据统计上报
     */
    @FormUrlEncoded
    @POST("ad/dataCensus")
    suspend fun dataCensus(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 删除短剧历史
     */
    @FormUrlEncoded
    @POST("story/delStoryHistory")
    suspend fun delStoryHistory(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 获取系列预览信息
     */
    @Deprecated("废弃")
    @GET("series/getSeriesPreviewInfo")
    suspend fun getSeriesPreviewInfo(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 预告片点赞
     */
    @FormUrlEncoded
    @POST("trailerLike")
    suspend fun trailerLike(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 首页活动弹窗
     */
    @GET("/recommend/getFistPagePop")
    suspend fun getFistPagePop(): ResponseResult<HomePagePopEntity>

    /**
     * 新首页活动弹窗
     */
    @GET("recommend/getFistPagePopV2")
    suspend fun getFistPagePopV2(): ResponseResult<List<HomePagePopEntity>>

    /**
     * 获取banner数据
     */
    @Deprecated("废弃")
    @GET("getBannerList")
    suspend fun getBannerList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 订阅vip签到
     */
    @FormUrlEncoded
    @POST("/subscribeVip/subscribeVipSign")
    suspend fun subscribeVipSign(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<NewVipSignEntity>

    /**
     * 订阅会员签到信息
     */
    @GET("/subscribeVip/subscribeVip10TimesSign")
    suspend fun subscribeVip10TimesSign(): ResponseResult<SubscribeVip10TimesSignEntity>

    /**
     * 订阅会员卡列表
     */
    @GET("subscribeVip/subscribeVipCard")
    suspend fun subscribeVipCard(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<List<SubsCardEntity>>

    /**
     * 订阅会员签到列表
     */
    @GET("subscribeVip/subscribeVipSignList")
    suspend fun getNewVipSignList(): ResponseResult<NewVipSignListEntity>

    /**
     * 事件上报
     */
    @Deprecated("废弃")
    @FormUrlEncoded
    @POST("eventTrack")
    suspend fun eventTrack(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 数据上报
     */
    @FormUrlEncoded
    @POST("reportDataV3")
    suspend fun reportDataV3(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 支付记录上报
     */
    @FormUrlEncoded
    @POST("paymentRecord")
    suspend fun paymentRecord(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 解锁视频
     */
    @FormUrlEncoded
    @POST("series/unlockVideo")
    suspend fun unlockVideo(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<UnlockVideoEntity>

    /**
     * 获取收藏的短剧列表
     */
    @GET("story/getCollectList")
    suspend fun getStoryCollectList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<BookShelfListEntity>

    /**
     * 获取短剧列表
     */
    @GET("story/list")
    suspend fun getStoryList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<StoryListEntity>

    /**
     * 获取短剧观看历史
     */
    @GET("story/getWatchHistory")
    suspend fun getStoryWatchHistory(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<BookShelfListEntity>

    /**
     * 获取短剧章节列表
     */
    @GET("story/chapterList")
    suspend fun chapterList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<StoryChapterListEntity>

    /**
     * 上报短剧观看进度
     */
    @FormUrlEncoded
    @POST("story/reportStoryHistory")
    suspend fun reportStoryHistory(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 短剧收藏/取消收藏
     */
    @FormUrlEncoded
    @POST("story/collect")
    suspend fun storyCollect(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<List<HandleResultEntity>>

    /**
     * 短剧解锁
     */
    @FormUrlEncoded
    @POST("story/unlock")
    suspend fun storyUnlock(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 短剧点赞
     */
    @FormUrlEncoded
    @POST("story/like")
    suspend fun storyLike(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 切换语言
     */
    @FormUrlEncoded
    @POST("user/switchLang")
    suspend fun switchLang(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 通知开关上报
     */
    @FormUrlEncoded
    @POST("user/notificationPermissions")
    suspend fun notificationPermissions(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 签到提醒上报
     */
    @FormUrlEncoded
    @POST("user/signNotice")
    suspend fun signNotice(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 首页悬浮活动配置
     */
    @GET("/recommend/getHomeSuspend")
    suspend fun getHomeSuspend(): ResponseResult<AppActiveEntity>

    /**
     * 获取推广推荐
     */
    @GET("/recommend/getPromotionRecommend")
    suspend fun getPromotionRecommend(): ResponseResult<PromotionRecommendEntity>

    /**
     * 场景悬浮活动配置
     */
    @GET("/recommend/getSceneSuspend")
    suspend fun getSceneSuspend(): ResponseResult<SceneActiveEntity>

    /**
     * This is a GET with no parameters, and its payload type is EmptyEntity, so only the
     * ResponseResult wrapper carries information back. Being marked deprecated, any call site gets
     * a compiler warning. Like every suspend method here, a non-2xx status is thrown into the
     * caller's coroutine as an HttpException, and a network failure as an IOException, instead of
     * being returned. Callers therefore need their own try/catch around the call.
     */
    @Deprecated("废弃")
    @GET("user/positiveVoteAlert")
    suspend fun positiveVoteAlert(): ResponseResult<EmptyEntity>

    /**
     * 支付轮询
     */
    @GET("pay/getPaymentResult")
    suspend fun getPaymentResult(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<VerifyOrderEntity>

    /**
     * 获取最后观看记录
     */
    @GET("lastHistory")
    suspend fun getLastHistory(): ResponseResult<LastHistoryEntity>

    /**
     * 获取H5广告列表
     */
    @GET("task/getAdH5List")
    suspend fun getAdH5List(): ResponseResult<AdListConfig>

    /**
     * 第三方支付列表
     */
    @FormUrlEncoded
    @POST("pay/getThirdPartyPaymentV2")
    suspend fun getThirdPartyPayment(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<MutableList<ThirdPayEntity>>

    /**
     * 获取奖励记录
     */
    @GET("user/getBonusHistory")
    suspend fun getBonusHistory(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<BonusHistoryListEntity>

    /**
     * 用户是否可以广告解锁
     */
    @GET("ad/userCanAdUnlock")
    suspend fun userCanAdUnlock(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<UserCanAdUnlock>

    /**
     * 广告解锁是否成功
     */
    @GET("series/adUnlockIsSuccess")
    suspend fun adUnlockIsSuccess(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 播放列表推荐
     */
    @GET("recommend/getPlayListRecommend")
    suspend fun getPlayListRecommend(): ResponseResult<List<HotSeriesEntity>>

    /**
     * 获取Whatsapp链接
     */
    @GET("getWhatsappLink")
    suspend fun getWhatsappLink(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<WhatsappEntity>

    /**
     * 记录最近玩的游戏
     */
    @FormUrlEncoded
    @POST("game/recordRecentPlay")
    suspend fun recordRecentPlay(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 是否显示登录弹窗
     */
    @GET("task/isShowLoginAlert")
    suspend fun isShowLoginAlert(): ResponseResult<ShowLoginAlertEntity>

    /**
     * 获取广告奖励任务列表
     */
    @GET("series/getAdRewardTaskList")
    suspend fun getAdRewardTaskList(): ResponseResult<AdRewardTaskEntity>

    /**
     * 游戏广告奖励
     */
    @FormUrlEncoded
    @POST("game/adReward")
    suspend fun gameAdReward(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 游戏获取权限
     */
    @GET("game/adPermission")
    suspend fun gameAdPermission(): ResponseResult<GamePermissionEntity>

    /**
     * 获取我的游戏列表
     */
    @GET("game/getMyList")
    suspend fun getGameList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<GameListEntity>

    /**
     * 查找任务
     */
    @GET("/task/searchTask")
    suspend fun searchTask(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<SearchTaskEntity>

    /**
     * 完成任务
     */
    @POST("completeTask")
    suspend fun completeTask(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<TaskCompleteEntity>

    /**
     * 完成服务器任务
     */
    @FormUrlEncoded
    @POST("taskV2/completeTask")
    suspend fun completeTaskV2(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<TaskCompleteEntityV2>

    /**
     * 系列预约
     */
    @FormUrlEncoded
    @POST("seriesAppoint")
    suspend fun seriesAppoint(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 提交兑换码
     */
    @GET("submitRedeemCode")
    suspend fun submitRedeemCode(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<RedeemResultEntity>

    /**
     * Get sign list
     */
    @GET("userV2/getSignList")
    suspend fun getSignList(): ResponseResult<SignListEntity>

    /**
     * sign
     */
    @GET("userV2/sign")
    suspend fun sign(): ResponseResult<SignResultEntity>

    /**
     * 获取特殊banner
     */
    @GET("getSpecialBanner")
    suspend fun getSpecialBanner(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<SpecialBannerRootEntity>

    /**
     * 获取消息状态
     */
    @GET("message/getStatus")
    suspend fun getStatus(): ResponseResult<MessageStatusEntity>

    /**
     * 收件箱通知消息
     */
    @GET("/message/getClassificationList")
    suspend fun getClassificationList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<InboxEntity>

    /**
     * 获取收件箱消息
     */
    @GET("/message/getListV2")
    suspend fun inboxList(@QueryMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<InboxEntity>

    /**
     * 用户阅读了某消息
     */
    @FormUrlEncoded
    @POST("/message/readMessage")
    suspend fun readMessage(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<EmptyEntity>

    /**
     * 获取消息未读数
     */
    @GET("/message/getSiteMsgNotReadNums")
    suspend fun getSiteMsgNotReadNum(): ResponseResult<MessageStatusEntity>

    /**
     * 获取通知状态
     */
    @GET("/notice/getStatus")
    suspend fun getNoticeStatus(): ResponseResult<NoticeStatusEntity>

    /**
     * 设置通知状态
     */
    @FormUrlEncoded
    @POST("/notice/setStatus")
    suspend fun setNoticeStatus(@FieldMap param: Map<String, @JvmSuppressWildcards Any?>): ResponseResult<NoticeStatusEntity>
}
