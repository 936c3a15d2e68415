package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdRewardTaskEntity
import com.soltedor.network.entity.PlayInfo
import com.soltedor.network.entity.QuitRecommendListEntity
import com.soltedor.network.entity.RecommendEntity
import com.soltedor.network.entity.SeriesDetailEntity
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.ShowLoginAlertEntity
import com.soltedor.network.entity.TaskCompleteEntity
import com.soltedor.network.entity.TaskRewardEntity
import com.soltedor.network.entity.UnlockVideoEntity
import com.soltedor.network.entity.UserCanAdUnlock
import com.soltedor.network.entity.UserInfo
import com.soltedor.network.entity.VideoDetailEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class PlayerApi {

    companion object {
        /**
         * One shared instance, so every screen using PlayerApi works on the single scope bound
         * last.
         */
        val ins: PlayerApi by lazy { PlayerApi() }
    }

    // cancelScope 时是否真正取消 scope，每次调用后恢复为 true
    var isCancelScope = true
    private var scope: CoroutineScope? = null


    /**
     * 绑定scope
     */
    fun bindScope(scope: CoroutineScope) {
        // This replaces any earlier scope without cancelling it. Cancel the old one first if its
        // pending requests must stop.
        this.scope = scope
    }

    /**
     * 获取当前scope
     */
    fun getGetScope(): CoroutineScope? {
        return scope
    }

    /**
     * 取消当前scope
     */
    fun cancelScope() {
        // When isCancelScope is false, this call keeps the scope alive and only re-arms the flag.
        // A caller can skip exactly one cancellation by setting it to false just before calling.
        if (isCancelScope) {
            scope?.cancel()
            scope = null
        }
        // Reset on every path, so a skip never carries over to a later call.
        isCancelScope = true
    }

    /**
     * 获取播放列表
     * @param seriesId 剧id
     */
    fun getPlayList(
        seriesId: Int,
        videoType: Int = 1,
        onSuccess: (list: List<PlayInfo>) -> Unit
    ) {
        // Ids of zero or below are answered at once with an empty list and no network call.
        // Callers therefore always get a list, never null.
        if (seriesId <= 0) {
            onSuccess.invoke(emptyList())
            return
        }
        val params = mapOf("series_id" to seriesId.toString())
        // When no scope is bound (none bound yet, or cleared by cancelScope), the request is never
        // sent and neither callback runs. The same holds for every method below.
        getGetScope()?.apiRequest(
            onError = { _, _ -> onSuccess(emptyList()) },
            request = { RetrofitClient.service.getPlayList(videoType, params) },
            onSuccess = { onSuccess(it ?: emptyList()) }
        )
    }

    /**
     * 判断是否显示登录提示
     */
    fun isShowLoginAlert(onSuccess: (entity: ShowLoginAlertEntity?) -> Unit) {
        // No onError is given here, so the caller hears nothing from this method when the request
        // fails.
        getGetScope()?.apiRequest(
            request = { RetrofitClient.service.isShowLoginAlert() },
            onSuccess = { onSuccess(it) }
        )
    }

    /**
     * 获取广告任务列表
     */
    fun getAdRewardTaskList(onSuccess: (entity: AdRewardTaskEntity?) -> Unit = {}) {
        // Errors are reported as onSuccess(null), so callers must treat null as "no task list"
        // rather than wait for a separate failure callback.
        getGetScope()?.apiRequest(
            onError = { _, _ -> onSuccess(null) },
            request = { RetrofitClient.service.getAdRewardTaskList() },
            onSuccess = { onSuccess(it) }
        )
    }

    // 获取广告配置
    fun getAdvertisingList(onSuccess: (list: MutableList<AdConfigInfo>?) -> Unit) {
        // No onError is given here, so a failed request never reaches the caller's callback.
        getGetScope()?.apiRequest(
            request = { RetrofitClient.service.getAdvertisingList() },
            onSuccess = { onSuccess(it) }
        )
    }

    // 获取用户信息
    fun getUserInfo(onSuccess: (info: UserInfo?) -> Unit) {
        getGetScope()?.apiRequest(
            request = { RetrofitClient.service.getUserInfo() },
            onSuccess = { onSuccess(it) }
        )
    }

    /**
     * 获取剧信息
     */
    fun getSeriesInfo(seriesId: Int, onSuccess: (SeriesDetailEntity?) -> Unit) {
        val params = mapOf("series_id" to seriesId.toString())
        getGetScope()?.apiRequest(
            request = { RetrofitClient.service.getSeriesInfo(params) },
            onSuccess = { onSuccess(it) }
        )
    }

    /**
     * 点赞取消点赞
     */
    fun like(
        seriesId: Int,
        videoType: Int,
        delete: Int,
        onSuccess: () -> Unit
    ) {
        // The callback takes no result. It only signals that the request reported success.
        getGetScope()?.apiRequest(
            request = { RetrofitClient.service.like(delete, seriesId, videoType) },
            onSuccess = { onSuccess() }
        )
    }

    /**
     * 追剧取消追剧
     */
    fun changeSeriesFollow(
        seriesId: Int,
        delete: Int,
        videoType: Int = 1,
        onSuccess: () -> Unit
    ) {
        getGetScope()?.apiRequest(
            request = { RetrofitClient.service.changeSeriesFollow(videoType, seriesId, delete) },
            onSuccess = { onSuccess() }
        )
    }

    /**
     * 关注
     */
    fun follow(
        id: Int,
        followUid: Int,
    ) {
        // Fire-and-forget: there is no callback of any kind.
        getGetScope()?.apiRequest(
            request = { RetrofitClient.service.follow(followUid, id) }
        )
    }


    /**
     * 获取播放地址
     */
    fun getPlayInfo(
        position: Int,
        seriesId: Int,
        sectionId: Int,
        videoType: Int = 1,
        onSuccess: (entity: PlayInfo?) -> Unit,
        onError: (code: Int, msg: String?) -> Unit
    ) {
        val params = mapOf(
            "series_id" to seriesId.toString(),
            "section_id" to sectionId.toString()
        )
        // Both code and message reach the caller unchanged.
        getGetScope()?.apiRequest(
            onError = { code, msg -> onError(code, msg) },
            request = { RetrofitClient.service.getPlayInfo(videoType, params) },
            onSuccess = { onSuccess(it) }
        )
    }

    // 获取剧详情
    fun getSeriesSectionFullListV2(
        seriesId: Int,
        seriesNo: Int,
        videoType: Int = 1,
        onSuccess: (episode: VideoDetailEntity?) -> Unit,
        onError: (code: Int) -> Unit = {}
    ) {
        val params = mapOf(
            "series_id" to seriesId.toString(),
            "series_no" to seriesNo.toString()
        )
        // Only the error code is passed on and the message is dropped. The default onError does
        // nothing.
        getGetScope()?.apiRequest(
            onError = { code, _ -> onError(code) },
            request = { RetrofitClient.service.getSeriesSectionFullListV2(videoType, params) },
            onSuccess = { onSuccess(it) }
        )
    }

    /**
     * 获取推荐剧集信息
     */
    fun recommendSeriesInfo(
        seriesId: Int,
        onSuccess: (entity: RecommendEntity?) -> Unit,
        onFailed: () -> Unit
    ) {
        val params = mapOf("series_id" to seriesId.toString())
        // Both an error and a null body end in onFailed, so onSuccess only ever receives a
        // non-null entity.
        getGetScope()?.apiRequest(
            onError = { _, _ -> onFailed() },
            request = { RetrofitClient.service.recommendSeriesInfo(params) },
            onSuccess = {
                if (it != null) {
                    onSuccess(it)
                } else {
                    onFailed()
                }
            }
        )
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
        // Fire-and-forget: history is sent without telling the caller about success or failure.
        getGetScope()?.apiRequest(
            request = {
                RetrofitClient.service.recordHistory(duration, isEnd, isSeriesEnd, videoType, sectionId)
            }
        )
    }

    // 解锁视频
    fun unlockVideo(
        sectionId: Int,
        position: Int,
        videoType: Int = 1,
        onSuccess: (entity: UnlockVideoEntity?) -> Unit,
        onError: (code: Int, msg: String?) -> Unit,
    ) {
        val params = mapOf(
            "section_id" to sectionId.toString(),
        )
        // Both code and message reach the caller unchanged.
        getGetScope()?.apiRequest(
            onError = { code, msg -> onError(code, msg) },
            request = { RetrofitClient.service.unlockVideo(videoType, params) },
            onSuccess = { onSuccess(it) }
        )
    }

    // 完成任务
    fun completeTask(
        taskId: Int,
        activityType: Int,
        seriesId: Int,
        seriesNo: Int,
        needShow: Boolean,
        onSuccess: (entity: TaskCompleteEntity?) -> Unit
    ) {
        // Every id is converted to a string, while needShow is passed to the service separately
        // from this map.
        val params = mapOf(
            "task_id" to taskId.toString(),
            "series_id" to seriesId.toString(),
            "series_no" to seriesNo.toString(),
            "activity_type" to activityType.toString()
        )
        // As with the task list, an error comes back as onSuccess(null), the same as an empty
        // body.
        getGetScope()?.apiRequest(
            onError = { _, _ -> onSuccess(null) },
            request = { RetrofitClient.service.completeTask(params, needShow) },
            onSuccess = { onSuccess(it) }
        )
    }

    /**
     * 获取任务奖励
     */
    fun receiveTaskReward(
        taskId: Int,
        activityType: Int,
        onSuccess: (entity: TaskRewardEntity?) -> Unit
    ) {
        val params = mapOf(
            "task_id" to taskId.toString(),
            "activity_type" to activityType.toString()
        )
        // An error is delivered as onSuccess(null), so a null reward covers both failure and an
        // empty body.
        getGetScope()?.apiRequest(
            onError = { _, _ -> onSuccess(null) },
            request = { RetrofitClient.service.receiveTaskReward(params) },
            onSuccess = { onSuccess(it) }
        )
    }

    // 上报播放时长
    fun reportPlayDuration(seriesId: Int, sectionId: Int, duration: String) {
        val params = mapOf(
            "series_id" to seriesId.toString(),
            "section_id" to sectionId.toString(),
            "duration" to duration
        )
        // Fire-and-forget. The duration is sent exactly as the caller formatted it.
        getGetScope()?.apiRequest(
            request = { RetrofitClient.service.reportPlayDuration(params) }
        )
    }

    // 广告是否解锁成功
    fun adUnlockIsSuccess(
        seriesId: Int,
        sectionId: Int,
        position: Int,
        onSuccess: (position: Int) -> Unit
    ) {
        val params = mapOf(
            "series_id" to seriesId.toString(),
            "section_id" to sectionId.toString(),
        )
        // The response body is ignored. The caller's own position is handed back so it can tell
        // which item the result belongs to.
        getGetScope()?.apiRequest(
            request = { RetrofitClient.service.adUnlockIsSuccess(params) },
            onSuccess = { onSuccess(position) }
        )
    }

    //获取剧的分享链接
    fun getSeriesShareInfo(
        seriesId: Int,
        objType: Int = 1,
        subType: Int = 1,
        onSuccess: (entity: ShareResultEntity?) -> Unit
    ) {
        // All three values are sent as strings. For example, with the defaults, seriesId 7 becomes
        // series_id "7", obj_type "1" and sub_type "1".
        val params = mapOf("series_id" to seriesId.toString(), "obj_type" to objType.toString(),"sub_type" to subType.toString())
        getGetScope()?.apiRequest(
            request = { RetrofitClient.service.getSeriesShareInfo(params) },
            onSuccess = { onSuccess(it) }
        )
    }

    // 退出推荐列表
    fun quitRecommendList(
        seriesId: Int,
        onSuccess: (list: List<QuitRecommendListEntity>?) -> Unit
    ) {
        val params = mapOf("series_id" to seriesId.toString())
        getGetScope()?.apiRequest(
            request = { RetrofitClient.service.quitRecommendList(params) },
            onSuccess = { onSuccess(it) }
        )
    }

    // 用户是否能解锁广告
    fun userCanAdUnlock(
        seriesId: Int,
        sectionId: Int,
        onSuccess: (entity: UserCanAdUnlock?) -> Unit
    ) {
        val params = mapOf(
            "series_id" to seriesId.toString(),
            "section_id" to sectionId.toString()
        )
        getGetScope()?.apiRequest(
            request = { RetrofitClient.service.userCanAdUnlock(params) },
            onSuccess = { onSuccess(it) }
        )
    }
}
