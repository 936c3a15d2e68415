/*
 * Funnels the play page's network calls through one shared coroutine scope held by a singleton.
 * The page binds its scope first, and every public method then launches its request in that scope.
 * While no scope is bound, the call is dropped without invoking any callback. Most methods hand
 * their callbacks straight to top-level suspend request functions. getPlayInfo, reportPlayDuration
 * and getSeriesShareInfo instead fetch on Dispatchers.IO themselves and route the result or any
 * thrown error to handler functions. cancelScope ends the bound scope unless isCancelScope was
 * cleared beforehand, and later calls do nothing until a new bind.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdRewardTaskEntity
import com.soltedor.network.entity.PlayInfo
import com.soltedor.network.entity.QuitRecommendListEntity
import com.soltedor.network.entity.RecommendEntity
import com.soltedor.network.entity.SeriesDetailEntity
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.UnlockVideoEntity
import com.soltedor.network.entity.UserCanAdUnlock
import com.soltedor.network.entity.UserInfo
import com.soltedor.network.entity.VideoDetailEntity

import com.soltedor.fenvozo.ui.player.utils.quitRecommendList as quitRecommendListRequest
import com.soltedor.fenvozo.ui.player.utils.recommendSeriesInfo as recommendSeriesInfoRequest
import com.soltedor.fenvozo.ui.player.utils.recordHistory as recordHistoryRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The play page's requests. Each one runs in the scope bound by the page (bindScope); with no
 * scope bound nothing is sent. The request bodies are the suspend functions beside this file.
 */
class PlayerApi {

    companion object {
        /**
         * Created on first access under lazy's default synchronized mode, so every caller shares
         * one instance and therefore one bound scope.
         */
        val ins: PlayerApi by lazy { PlayerApi() }
    }

    // cancelScope 时是否真正取消 scope，每次调用后恢复为 true
    var isCancelScope = true
    /**
     * Null before the first bind and after a real cancel; each launch below uses ?. so a null
     * scope silently skips the request.
     */
    private var scope: CoroutineScope? = null

    /**
     * 当前scope
     */
    val getScope: CoroutineScope?
        get() = scope

    /**
     * 绑定scope
     */
    fun bindScope(scope: CoroutineScope) {
        // Replaces any previous scope without cancelling it, so coroutines already running in the
        // old scope keep going.
        this.scope = scope
    }

    /**
     * 取消当前scope
     */
    fun cancelScope() {
        // When isCancelScope is false, this call keeps the scope alive and only re-arms the flag.
        if (isCancelScope) {
            // Cancelling also stops requests still in flight, so their callbacks never run.
            scope?.cancel()
            scope = null
        }
        // Example: set isCancelScope to false and call cancelScope; the scope survives and the
        // flag is back at true, so the next cancelScope call does cancel it.
        isCancelScope = true
    }

    /**
     * 获取播放列表（合集）
     */
    fun getPlayList(
        seriesId: Int,
        videoType: Int = 1,
        success: (list: List<PlayInfo>) -> Unit,
        fail: () -> Unit = {}
    ) {
        scope?.launch {
            // The series id travels as a string, e.g. 42 becomes "42" under "series_id"; fail is
            // wrapped in a lambda and passed before success.
            getPlayListApiRequest(
                videoType,
                mutableMapOf("series_id" to seriesId.toString()),
                { fail() },
                success
            )
        }
    }

    /**
     * 获取广告任务列表
     */
    fun getAdRewardTaskList(onSuccess: (entity: AdRewardTaskEntity?) -> Unit = {}) {
        scope?.launch { adRewardTaskListApiRequest(onSuccess, onSuccess) }
    }

    // 获取广告配置
    fun getAdvertisingList(onSuccess: (list: List<AdConfigInfo>) -> Unit) {
        scope?.launch { advertisingListRequest(onSuccess) }
    }

    // 获取用户信息
    fun getUserInfo(onSuccess: (info: UserInfo) -> Unit = {}) {
        scope?.launch { UserInfoRequest(onSuccess).run() }
    }

    /**
     * 获取剧信息
     */
    fun getSeriesInfo(params: Map<String, String>, onSuccess: (SeriesDetailEntity) -> Unit) {
        scope?.launch { loadSeriesInfo(params, onSuccess) }
    }

    /**
     * 点赞取消点赞
     */
    fun like(delete: Int, seriesId: Int, videoType: Int, onSuccess: () -> Unit = {}) {
        scope?.launch { likeRequest(delete, seriesId, videoType, onSuccess) }
    }

    /**
     * 关注
     */
    fun follow(id: Int, followUid: Int) {
        // The request receives followUid before id, the reverse of this method's parameter order.
        scope?.launch { followApiRequest(followUid, id) }
    }

    /**
     * 获取播放地址
     */
    fun getPlayInfo(
        params: Map<String, String>,
        videoType: Int = 1,
        onError: (code: Int, msg: String) -> Unit = { _, _ -> },
        onSuccess: (entity: PlayInfo) -> Unit
    ) {
        scope?.launch {
            try {
                // Only the fetch runs on the IO dispatcher; the response handler then runs on the
                // scope's own dispatcher.
                val response = withContext(Dispatchers.IO) { fetchPlayInfo(videoType, params) }
                handlePlayInfoResponse(response, onSuccess, onError)
            } catch (e: Throwable) {
                // Any Throwable lands here; the first argument is the same object cast to
                // Exception, or null when it is not one, such as an Error.
                handlePlayInfoError(e as? Exception, e, onError)
            }
        }
    }

    // 获取剧详情
    fun getSeriesSectionFullListV2(
        params: Map<String, String>,
        videoType: Int = 1,
        onError: (code: Int) -> Unit = {},
        onSuccess: (episode: VideoDetailEntity) -> Unit
    ) {
        scope?.launch { seriesSectionFullListRequest(videoType, params, onSuccess, onError) }
    }

    /**
     * 获取推荐剧集信息
     */
    fun recommendSeriesInfo(
        params: Map<String, String>,
        onSuccess: (entity: RecommendEntity) -> Unit,
        onFailed: () -> Unit = {}
    ) {
        scope?.launch {
            // onFailed runs here only when data is null; with data present, let returns
            // onSuccess's Unit result, so the elvis branch is not reached. The third argument
            // sends request-level failures to the same onFailed.
            recommendSeriesInfoRequest(params, { result -> result.data?.let(onSuccess) ?: onFailed() }, onFailed)
        }
    }

    /**
     * 记录看剧历史
     */
    fun recordHistory(
        sectionId: Int,
        duration: Long,
        isEnd: Boolean,
        isSeriesEnd: Boolean,
        videoType: Int = 1,
    ) {
        // sectionId moves to the last argument of the request, after the flags and videoType.
        scope?.launch { recordHistoryRequest(duration, isEnd, isSeriesEnd, videoType, sectionId) }
    }

    // 解锁视频
    fun unlockVideo(
        params: Map<String, String>,
        videoType: Int = 1,
        onSuccess: (entity: UnlockVideoEntity) -> Unit,
        onError: (code: Int, msg: String) -> Unit,
    ) {
        scope?.launch { unlockVideoRequest(videoType, params, onSuccess, onError) }
    }

    // 上报播放时长
    fun reportPlayDuration(seriesId: Int, sectionId: Int, duration: String) {
        // The map is built even when no scope is bound; duration is forwarded unchanged as a
        // string.
        val params = mutableMapOf(
            "series_id" to seriesId.toString(),
            "section_id" to sectionId.toString(),
            "duration" to duration
        )
        scope?.launch {
            try {
                val response = withContext(Dispatchers.IO) { reportPlayDurationRequest(params) }
                handleReportPlayDurationSuccess(response)
            } catch (e: Throwable) {
                handleReportPlayDurationError(e as? Exception, e)
            }
        }
    }

    // 广告是否解锁成功
    fun adUnlockIsSuccess(
        params: Map<String, String>,
        position: Int = 0,
        onSuccess: (position: Int) -> Unit
    ) {
        scope?.launch { adUnlockRequest(params, onSuccess, position) }
    }

    //获取剧的分享链接
    fun getSeriesShareInfo(params: Map<String, String>, onSuccess: (entity: ShareResultEntity) -> Unit) {
        scope?.launch {
            try {
                val response = withContext(Dispatchers.IO) { seriesShareInfoRequest(params) }
                seriesShareInfoSuccess(response, onSuccess)
            } catch (e: Throwable) {
                // As in getPlayInfo, a throwable that is not an Exception arrives with a null
                // first argument.
                seriesShareInfoFailure(e as? Exception, e)
            }
        }
    }

    // 退出推荐列表
    fun quitRecommendList(
        params: Map<String, String>,
        onSuccess: (list: List<QuitRecommendListEntity>) -> Unit
    ) {
        scope?.launch { quitRecommendListRequest(params, onSuccess) }
    }

    // 用户是否能解锁广告
    fun userCanAdUnlock(params: Map<String, String>, onSuccess: (entity: UserCanAdUnlock) -> Unit) {
        scope?.launch { userCanAdUnlockRequest(params, onSuccess) }
    }
}
