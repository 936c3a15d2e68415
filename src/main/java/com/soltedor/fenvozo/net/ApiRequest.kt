/*
 * A shared singleton that fronts the app's backend calls. Most public methods build a map of
 * string request fields, launch a coroutine on defaultCoroutineScope that runs a suspend
 * *ApiRequest helper, and return at once, so results arrive only through the callbacks passed in.
 * startupTaskList and appStartup2Main group several of these fire-and-forget calls for app start
 * and for entering the main page. Feedback type lists are cached in two mutable fields shared by
 * every caller. The helpers defined here check NetworkMonitor.hasNet first, run the Retrofit call
 * on Dispatchers.IO and accept only code 0 with non-null data, while initConfig, guestRegister and
 * guestLogin hand their result back directly instead of through a callback.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.AuthEventGate
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.ad.utils.AdUtil
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.event.RestoreDataEvent
import com.soltedor.fenvozo.event.UserGroupChangeEvent
import com.soltedor.fenvozo.ui.splash.activity.fetchInitConfig
import com.soltedor.fenvozo.ui.splash.activity.visitorRegisterRequest
import com.soltedor.fenvozo.ui.main.FcmTokenReporter
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.NotificationTools
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.fenvozo.util.utils.VLog
import com.soltedor.fenvozo.util.utils.WhatsappTool
import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.FeedbackTypeEntity
import com.soltedor.network.entity.History
import com.soltedor.network.entity.RegisterEntity
import com.soltedor.network.entity.SeriesTaskEntity
import com.soltedor.network.entity.TaskCompleteEntity
import com.soltedor.network.entity.TaskCompleteEntityV2
import com.soltedor.network.entity.UserInfo
import com.soltedor.network.utils.defaultCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Has no constructor parameters, so all state lives in the fields below and is shared through the
 * single companion instance.
 */
class ApiRequest {
    companion object {
        /**
         * Created lazily on first access, and Kotlin's default lazy is synchronized, so concurrent
         * first callers get the same instance.
         */
        val ins: ApiRequest by lazy { ApiRequest() }
        /**
         * 30 × 60 × 1000 = 1,800,000 ms, which is thirty minutes.
         */
        const val REQUEST_CONFIG_INTERVAL = 30L * 60 * 1000
    }

    /**
     * Cached feedback types for the "user_center" location; null or empty means the next
     * getFeedbackTypeList call goes to the network.
     */
    var mDefaultFeedbackTypeList: MutableList<FeedbackTypeEntity>? = null
    /**
     * Cached feedback types for the "player" location, with the same null-or-empty rule.
     */
    var mPlayerFeedbackTypeList: MutableList<FeedbackTypeEntity>? = null

    /**
     * Holds the startType from the most recent reportAppStart call, and 0 before the first call.
     */
    var startType = 0

    /**
     * Logs through netLog once per construction, which through ins means once per process.
     */
    init {
        this.netLog("init", "ApiRequest")
    }

    /**
     * 进入主页后的请求
     */
    fun appStartup2Main(): ApiRequest {
        // Launches the H5 ad list request in the background and then runs the two synchronous
        // utility calls; returns ins so calls can be chained.
        this.h5advertisingList()
        RechargeOffUtils.setRechargeOffItem()

        ReportApiErrorUseCase.appStartupCheckReport()
        return ins
    }

    /**
     * 应用启动时的初始化请求
     */
    fun startupTaskList(): ApiRequest {
        // Each get* call here only launches a coroutine, so the requests run concurrently and this
        // order does not set their completion order.
        this.getAppConfig()
        this.getSignList()
        this.getTaskList()
        this.getNotificationTaskCoins()
        this.notificationPermissions()
        FcmTokenReporter(this).run()
        WhatsappTool.saveActivateTime()
        ThirdPayUtils.requestThirdPartyPayment(paySource = 0, isStartup = true)
        return ins
    }

    /**
     * 开屏广告
     */
    fun appSplash() {
        this.advertisingList()
    }

    /**
     * 广告信息列表
     */
    fun advertisingList() {
        defaultCoroutineScope.launch {
            advertisingListApiRequest()
        }
    }

    /**
     * H5广告信息列表
     */
    fun h5advertisingList() {
        defaultCoroutineScope.launch {
            h5advertisingListApiRequest()
        }
    }

    /**
     * 获取反馈类型列表
     */
    fun getFeedbackTypeList(
        local: String = "user_center",
        onSuccess: (List<FeedbackTypeEntity>) -> Unit = { _ -> }
    ) {
        // A cache hit needs the location to match and the list to be non-empty; an empty list is
        // treated as a miss and refetched.
        if (local == "player" && !mPlayerFeedbackTypeList.isNullOrEmpty()) {
            // Both caches have their isSelect flags cleared before the list is handed out, so a
            // new screen never starts with a previous selection.
            resetFeedbackDataCache()
            // The callback receives the cached list object itself, not a copy, so later
            // clearFeedbackCache calls empty the list the caller holds.
            onSuccess(mPlayerFeedbackTypeList!!)
            return
        }

        if (local == "user_center" && !mDefaultFeedbackTypeList.isNullOrEmpty()) {
            resetFeedbackDataCache()

            onSuccess(mDefaultFeedbackTypeList!!)
            return
        }

        // Reached on a cache miss or for any location other than "player" or "user_center", which
        // are never served from cache.
        defaultCoroutineScope.launch {
            getFeedbackTypeListApiRequest(local,onSuccess)
        }
    }

    /**
     * 清除反馈类型的选中状态
     */
    fun resetFeedbackDataCache() {
        // Clears selection state in place on both lists; a null list is skipped.
        mPlayerFeedbackTypeList?.forEach { it.isSelect = false }
        mDefaultFeedbackTypeList?.forEach { it.isSelect = false }
    }

    fun submitFeedback(
        content: String,
        contactInfo: String = "",
        feedbackFrom: Int = 1,
        feedbackType: Int = 0,
        fileList: List<String>? = null,
        onSuccess: () -> Unit = {},
        onFailed: (message: String) -> Unit = { _ -> }
    ) {
        // Every field is sent as a string, so the numeric feedbackFrom and feedbackType are
        // converted here; the fileList is passed separately from this map.
        val request = mapOf(
            "content" to content,
            "contact_info" to contactInfo,
            "feedback_from" to feedbackFrom.toString(),
            "feedback_type" to feedbackType.toString()
        )

        defaultCoroutineScope.launch {
            submitFeedbackApiRequest(onFailed,fileList,request,onSuccess)
        }
    }

    /**
     * 上报Popularise
     */
    fun reportPopularise(map: Map<String, String>) {
        // Runs on Dispatchers.IO and passes a count of 3 and an interval of 60,000 ms, which is
        // one minute as the inline note says.
        defaultCoroutineScope.launch(Dispatchers.IO) {//重试间隔1分钟
            reportPopulariseApiReportWithRetry(3, 60 * 1000L, map)
        }
    }

    /**
     * 获取所有配置
     */
    fun getAppConfig() {
        defaultCoroutineScope.launch {
            getAppConfigApiRequest()
        }
    }

    /**
     * 获历史记录
     */
    fun getHistoryList(onSuccess: (List<History>) -> Unit) {
        defaultCoroutineScope.launch {
            getHistoryListApiRequest(onSuccess)
        }
    }

    /**
     * 获所有分类
     */
    fun getClassify() {
        defaultCoroutineScope.launch {
            getClassifyApiRequest()
        }
    }

    /**
     * 上报推送启动
     */
    fun pushReportStart() {
        defaultCoroutineScope.launch {
            pushReportStartApiRequest()
        }
    }

    /**
     * 上报推送设备token
     */
    fun reportDeviceToken(token: String) {
        defaultCoroutineScope.launch {
            reportDeviceTokenApiRequest(token)
        }
    }

    /**
     * 上报推送统计
     */
    fun pushStatistics(statisticsId: String) {
        defaultCoroutineScope.launch {
            pushStatisticsApiRequest(statisticsId)
        }
    }

    /**
     * 上报AppsFlyer ID
     */
    fun reportAppsFlyer(appsflyerId: String?) {
        // A null or empty ID returns without any request.
        if (appsflyerId.isNullOrEmpty()) {
            return
        }
        defaultCoroutineScope.launch {
            reportAppsFlyerApiRequest(appsflyerId)
        }
    }

    /**
     * App启动以后上报
     */
    fun reportAppStart(
        startType: Int,
        notifyEnabled: Boolean,
        isSplashFrom: Boolean = false,
        isFirst: Boolean = false
    ) {
        // The shared field is written before the coroutine starts, so it reflects this call even
        // while the report is still in flight.
        this.startType = startType
        defaultCoroutineScope.launch {
            reportAppStartApiRequest(startType,notifyEnabled,isFirst,isSplashFrom)
        }
    }

    /**
     * 记录用户的近期播放记录
     */
    fun recordRecentPlay(gameId: String?) {
        // A null or empty game ID returns without recording anything.
        if (gameId.isNullOrEmpty()) {
            return
        }
        defaultCoroutineScope.launch {
            recordRecentPlayApiRequest(gameId)
        }
    }

    /**
     * 刷新cdn能力
     */
    fun refreshCdnPlayUrl(
        expiredUrl: String,
        onSuccess: (response: String, timeStamp: Long) -> Unit = { _, _ -> },
        onFailed: (errCode: Int, message: String) -> Unit = { _, _ -> }
    ) {
        defaultCoroutineScope.launch {
            RefreshCdnPlayUrlRequest(onFailed, expiredUrl, onFailed, onSuccess).run()
        }
    }

    /**
     * 广告数据统计上报
     */
    fun dataCensus(
        adType: Int,
        advertType: Int,
        adAction: Int,
        adId: String,
        adSpaceId: String,
        adExtend: String = "{}",
        testName: String,
        collectionId: Int = 0,
        itemId: Int = 0,
        videoType: Int = 1,
        gameAdToken:String = "",
        onSuccess: (request:Map<String,String>) -> Unit  = {_->}
    ) {
        // All values go as strings; adExtend defaults to the text "{}", and collectionId and
        // itemId default to "0".
        val request = mapOf(
            "ad_type" to adType.toString(),
            "advert_type" to advertType.toString(),
            "ad_action" to adAction.toString(),
            "ad_id" to adId,
            "ad_space_id" to adSpaceId,
            "ad_extends" to adExtend,
            "test_name" to testName,
            "collection_id" to collectionId.toString(),
            "item_id" to itemId.toString(),
            "video_type" to videoType.toString(),
            "game_ad_token" to gameAdToken,
        )

        defaultCoroutineScope.launch {
            dataCensusApiRequest(request,onSuccess)
        }
    }

    /**
     * 刷新用户token
     */
    fun refreshToken(
        oldToken: String,
        accountType: Int,
        onSuccess: (String) -> Unit = { _ ->

        },
        onFailed: (code: Int, message: String) -> Unit = { _, _ -> }
    ) {
        defaultCoroutineScope.launch {
            refreshTokenApiRequest(onFailed, oldToken, accountType, onSuccess)
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(onSuccess: () -> Unit = {}) {
        defaultCoroutineScope.launch {
            getUserInfoApiRequest(onSuccess)
        }
    }

    /**
     * 初始化配置：成功时保存配置并返回，失败返回 null
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun initConfig(scope: CoroutineScope): ConfigEntity? {
        return try {
            // With no network this returns null before any call is made, the same as a failed
            // response.
            if (!NetworkMonitor.hasNet) return null
            val response = withContext(Dispatchers.IO) { fetchInitConfig() }
            val data = response.data
            // Success needs both code 0 and non-null data; the config is applied through
            // FlexConfig and two of its switches are also stored in MMKV before the entity is
            // returned.
            if (response.code == 0 && data != null) {
                FlexConfig.startupSet(data)
                MMKVUtil.encode("korean_app_switched_language", data.korean_app_switched_lanuage)
                MMKVUtil.encode("ugc_switch_open", data.ugc_switch_open)
                data
            } else {
                // A non-zero code or a missing data field is logged with the server's code and
                // message and turned into null.
                netLog("code=${response.code} msg=${response.msg}", "initConfig")
                null
            }
        } catch (e: Throwable) {
            netLog("${e.message}", "initConfig")
            null
        }
    }

    /**
     * 游客注册：成功返回注册数据，失败返回 null
     */
    suspend fun guestRegister(): RegisterEntity? {
        return try {
            if (!NetworkMonitor.hasNet) return null
            val response = withContext(Dispatchers.IO) { visitorRegisterRequest() }
            // Uses the same success rule as initConfig: code 0 with non-null data; anything else
            // is logged and yields null.
            if (response.code == 0 && response.data != null) {
                response.data
            } else {
                netLog("code=${response.code} msg=${response.msg}", "visitorRegister")
                null
            }
        } catch (e: Throwable) {
            netLog("${e.message}", "visitorRegister")
            null
        }
    }

    /**
     * 重新以游客登录：保存新 token 后通知页面恢复数据，并结束这次重登
     */
    suspend fun guestLogin(): RegisterEntity? {
        // guestRegister already maps no network, error codes and exceptions to null, so this
        // method does not throw for those cases.
        val data = guestRegister()
        if (data != null) {
            // The token and account type are stored before the restore event is sent, so anything
            // that reads them while handling the event sees the new values.
            UserUtil.saveToken(data.token)
            UserUtil.saveAccountType(data.account_type)
            EventUtil.sendRestoreDataEvent(RestoreDataEvent())
        }
        // Called on both the success and the null path, so a failed guest registration still ends
        // the re-login.
        AuthEventGate.onReLoginFinished()
        return data
    }

    /**
     * 保存用户信息
     * @param newUserInfo: 用户信息
     */
    fun saveUserInfoAndCheckGroup(newUserInfo: UserInfo): Boolean {
        // Reads the stored user before saving, so the comparison is old against new.
        val localUserInfo = UserUtil.getUserInfo()
        // For example, a stored group A and a new group B send an event carrying (A, B) and return
        // true; equal groups send no event and return false.
        val groupChanged = newUserInfo.user_group_extended != localUserInfo.user_group_extended
        if (groupChanged) {
            EventUtil.sendUserGroupChangeEvent(
                UserGroupChangeEvent(
                    localUserInfo.user_group_extended,
                    newUserInfo.user_group_extended
                )
            )
        }
        // 查询销售优惠数据
        SalesSchemeUtils.requestSalesData(isRefresh = true)
        // The new user info replaces the stored one only after the event and the sales refresh
        // request have been issued.
        UserUtil.saveUserInfo(newUserInfo)
        return groupChanged
    }

    /**
     * 获取签到列表
     */
    fun getSignList() {
        defaultCoroutineScope.launch {
            getSignListApiRequest()
        }
    }

    /**
     * 完成任务
     */
    fun completeTask(
        taskId: Int,
        activityType: Int,
        seriesId: Int,
        seriesNo: Int,
        onSuccess: (TaskCompleteEntity) -> Unit
    ) {
        // Converts all four integer IDs to strings for the request map.
        val request = mapOf(
            "task_id" to taskId.toString(),
            "series_id" to seriesId.toString(),
            "series_no" to seriesNo.toString(),
            "activity_type" to activityType.toString()
        )
        defaultCoroutineScope.launch {
            completeTaskApiRequest(request, onSuccess)
        }
    }

    /**
     * 获取任务列表
     */
    fun getTaskList() {
        defaultCoroutineScope.launch {
            getTaskListApiRequest()
        }
    }

    /**
     * 获取通知任务金币，本地已缓存时不再请求
     */
    fun getNotificationTaskCoins() {
        // Requests only when nothing is cached under "notification_task_coins_data"; once a
        // non-empty value is stored, this call does nothing.
        if (MMKVUtil.decodeString("notification_task_coins_data").isEmpty()) {
            defaultCoroutineScope.launch {
                getNotificationTaskCoinsApiRequest()
            }
        }
    }

    /**
     * 获取金币任务完成总值
     */
    fun getTaskTotalCoins(onSuccess: (Int) -> Unit = { _ -> }) {
        defaultCoroutineScope.launch {
            getTaskTotalCoinsApiRequest(onSuccess)
        }
    }

    /**
     * 用户查询广告权益
     */
    fun gameAdPermission(onResult: (String) -> Unit = { _ -> }) {
        defaultCoroutineScope.launch {
            ApiRequestGameAdPermissionInlined(onResult, onResult).run()
        }
    }

    /**
     * 上报游戏内广告token
     */
    fun gameAdReward(token: String?, gameParams: String, onResult: (String) -> Unit = { _ -> }) {
        // A null or empty token reports an empty string to onResult at once and skips the request.
        if (token.isNullOrEmpty()){
            onResult("")
            return
        }
        defaultCoroutineScope.launch {
            gameAdRewardApiRequest(onResult,token,gameParams)
        }
    }

    /**
     * 获取特定的Banner列表
     */
    fun getSpecialBanner(scene: Int) {
        defaultCoroutineScope.launch {
            getSpecialBannerApiRequest(scene)
        }
    }

    /**
     * Launches the update request without a network check of its own and returns at once.
     */
    fun updateNotificationTaskCoins() {
        defaultCoroutineScope.launch {
            updateNotificationTaskCoinsApiRequest()
        }
    }

    /**
     * 未读消息数量
     * @param after 回调
     */
    fun getUnreadNum(after: (Int) -> Unit) {
        defaultCoroutineScope.launch {
            getUnreadNumApiRequest(after)
        }
    }

    fun clearFeedbackCache() {
        // The lists are emptied in place before the fields are nulled, so any reference already
        // handed to a callback also becomes empty.
        mPlayerFeedbackTypeList?.clear()
        mDefaultFeedbackTypeList?.clear()
        // With both fields null, the next getFeedbackTypeList call for either location fetches
        // from the network.
        mPlayerFeedbackTypeList = null
        mDefaultFeedbackTypeList = null
    }

    fun reportDataV3(json: String, onSuccess: () -> Unit, onError: (String) -> Unit = { _ -> }) {
        // The caller's JSON text is sent unchanged as the single "report_data" field.
        val request = mapOf(
            "report_data" to json,
        )
        defaultCoroutineScope.launch {
            reportDataV3ApiRequest(onError,request,onSuccess)
        }
    }

    /**
     * 完成任务V2
     */
    fun completeTaskV2(
        taskId: Int,
        taskSource:Int,
        seriesId: Int,
        seriesNo: Int,
        onSuccess: (TaskCompleteEntityV2?) -> Unit = CompleteTaskV2Callback
    ) {
        defaultCoroutineScope.launch {
            completeTaskV2ApiRequest(
                onSuccess,
                taskId,
                taskSource,
                seriesId,
                seriesNo,
                onSuccess
            )
        }
    }

    /**
     * 查询任务
     */
    fun searchTask(
        from:Int,
        onSuccess: (List<SeriesTaskEntity>?,Boolean) -> Unit
    ) {
        // The activity_type is fixed here and does not depend on the from argument, which is
        // passed to the helper separately.
        val request = mapOf(
            "activity_type" to "33"
        )
        defaultCoroutineScope.launch {
            searchTaskApiRequest(request,from,onSuccess)
        }
    }

    fun netLog(content: String, api: String = "") {
        // Every entry uses the same log tag, with the api label and the content on their own lines
        // so one call's output can be found.
        VLog.l("TAG353902", "「单例模式接口日志」\n「$api」 ⬇⬇⬇ \n$content\n---")
    }

    /**
     * 上报通知权限状态
     */
    private fun notificationPermissions() {
        val app = FlexApp.app
        // The value is "1" only when FlexApp.app is non-null and notifications are enabled; a null
        // app or disabled notifications both send "2".
        val request = hashMapOf(
            "notification_permissions" to if (app?.let { NotificationTools.isNotifyEnabled(it) } == true) "1" else "2"
        )
        defaultCoroutineScope.launch {
            notificationPermissionsApiRequest(request)
        }
    }

    /**
     * Fetch user info from backend and, if success, save it then onSuccess().
     */
    suspend fun getUserInfoApiRequest(onSuccess: () -> Unit = {}) {
        try {
            // Without a network this returns silently, so onSuccess is not called.
            if (!NetworkMonitor.hasNet) return
            val response = withContext(Dispatchers.IO) { RetrofitClient.service.getUserInfo() }
            // The response is handled on Dispatchers.Main, so saveUserInfoAndCheckGroup and
            // onSuccess run on the main thread.
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    val userInfo: UserInfo = response.data!!
                    response.info
                    // Saving happens before onSuccess, so the callback can read the updated user
                    // info.
                    saveUserInfoAndCheckGroup(userInfo)
                    onSuccess()
                } else {
                    response.code
                    response.msg.length
                }
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                val code = (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                val msg = e.message
            }
        }
    }

    /**
     * Fetch the unread message count; if success, after(notReadNums).
     */
    suspend fun getUnreadNumApiRequest(after: (Int) -> Unit) {
        try {
            if (!NetworkMonitor.hasNet) return
            // The request runs on Dispatchers.IO, and its result is checked back on
            // Dispatchers.Main.
            val response = withContext(Dispatchers.IO) { RetrofitClient.service.getSiteMsgNotReadNum() }
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    // The callback runs only on success; no network, an error code or an exception
                    // leaves it uncalled.
                    after(response.data!!.notReadNums)
                }
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                (e as? Exception)?.let { BaseConstant.fetchCode(it) }
            }
        }
    }

    /**
     * Fetch H5 ads config list; if success, initAdH5ConfigData(list).
     */
    suspend fun h5advertisingListApiRequest() {
        try {
            if (!NetworkMonitor.hasNet) return
            // Uses the same pattern as the user info helper: an IO fetch, then handling on Main
            // with the code 0 and non-null data check.
            val response = withContext(Dispatchers.IO) { RetrofitClient.service.h5advertisingList() }
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    val list = response.data!!
                    response.info
                    // The returned list is passed to AdUtil on the main thread only when the
                    // response succeeds; failures leave the ad config untouched.
                    AdUtil.initAdH5ConfigData(list)
                } else {
                    response.code
                    response.msg.length
                }
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                val code = (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                val msg = e.message
            }
        }
    }
}
