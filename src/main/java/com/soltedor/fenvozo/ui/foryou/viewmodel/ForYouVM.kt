/*
 * A view model for the For You feed: intents arrive on a shared flow and go to handleForYouIntent,
 * while each network action checks connectivity, sets LoadingState, then runs its request through
 * runCatchingBlock with success and error handlers. Every outcome goes through one StateFlow, so a
 * newer action's state replaces an older one until clearState restores DefaultState. Collection
 * starts in init, before any dispatchIntent call can emit.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.ext.isGameVideo
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.ui.foryou.action.ForYouViewIntent
import com.soltedor.fenvozo.ui.foryou.state.ForYouViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ForYouVM : BaseViewModel() {

    /**
     * Internal rather than private, so code elsewhere in the module can also write it; state is
     * the read-only view of the same flow.
     */
    internal val _state = MutableStateFlow<ForYouViewState>(ForYouViewState.DefaultState)  // 私有可变
    val state: StateFlow<ForYouViewState> = _state.asStateFlow()  // 对外只读

    /**
     * No replay and no buffer: emit suspends until the collector takes the value, and a value
     * emitted with no collector is lost.
     */
    private val intent = MutableSharedFlow<ForYouViewIntent>()

    init {
        handleIntent()
    }

    private fun handleIntent() {
        //处理Intent
        launch {
            // Intents are handled one at a time, in the order they were emitted.
            intent.collect { handleForYouIntent(this@ForYouVM, it) }
        }
    }

    fun dispatchIntent(viewAction: ForYouViewIntent) {
        // A coroutine per call lets non-suspending UI code dispatch, but two quick dispatches may
        // emit in either order.
        viewModelScope.launch {
            intent.emit(viewAction)
        }
    }

    /*点赞*/
    internal suspend fun like(videoType: Int, objId: Int, isLike: Boolean) {
        // Offline, a like is dropped silently and state is left as it was, unlike
        // getSeriesShareInfo, which publishes HandleError(-2).
        if (!NetworkMonitor.hasNet) return

        _state.value = ForYouViewState.LoadingState

        runCatchingBlock(
            call = { likeRequest(isLike, objId, videoType) },
            onSuccess = { handleLikeResult(this@ForYouVM, it) },
            onError = { logLikeFailure(it) })
    }

    /*获取分享内容*/
    internal suspend fun getSeriesShareInfo(
        seriesId: Int,
        isAutoShow: Boolean,
        objType: Int = 1,
        subType: Int = 1
    ) {
        // A seriesId of 0 means there is nothing to share, so no state is set.
        if (seriesId == 0) return

        if (!NetworkMonitor.hasNet) {
            _state.value = ForYouViewState.HandleError(-2, "net work failed to connect")
            return
        }

        _state.value = ForYouViewState.LoadingState

        runCatchingBlock(
            call = {
                fetchSeriesShareInfo(seriesId, objType, subType)
            },
            onSuccess = {
                handleSeriesShareInfoResult(it, this@ForYouVM, isAutoShow)
            },
            onError = {
                handleSeriesShareInfoFailure(this@ForYouVM, it)
            })
    }

    /**关注*/
    internal suspend fun followAuthor(
        followUid: Int,
        videoType: Int,
        objId: Int,
        isFollow: Boolean
    ) {
        if (followUid == 0) return

        if (!NetworkMonitor.hasNet) return

        _state.value = ForYouViewState.LoadingState

        runCatchingBlock(
            call = {
                followAuthorRequest(followUid, objId, videoType, isFollow)
            },
            onSuccess = { handleFollowResult(it) },
            onError = { followAuthorError(it) })
    }

    /*收藏*/
    internal suspend fun collect(videoType: Int, objId: Int, isCollect: Boolean) {
        if (objId == 0) return

        if (!NetworkMonitor.hasNet) return

        _state.value = ForYouViewState.LoadingState

        runCatchingBlock(
            call = {
                collectRequest(videoType, objId, isCollect)
            },
            onSuccess = { handleCollectResult(it) },
            onError = { collectError(it) })
    }

    /*游戏实时回传播放时长*/
    internal suspend fun reportPlayDuration(seriesId: Int, objType: Int = 1) {
        // Only game video types report play time; any objType for which isGameVideo is false
        // returns at once.
        if (seriesId == 0 || !objType.isGameVideo()) return

        if (!NetworkMonitor.hasNet) return

        _state.value = ForYouViewState.LoadingState

        runCatchingBlock(
            call = {
                reportPlayDurationRequest(seriesId, objType)
            },
            onSuccess = {
                handleReportPlayDurationResult(this@ForYouVM, it)
            },
            onError = {
                logReportPlayDurationFailure(it)
            })
    }

    //清空状态
    fun clearState() {
        _state.value = ForYouViewState.DefaultState
    }

    internal suspend fun getList(
        cursor: String, navId: Int,
        isNotFirstRequest: Boolean, productId: Int = 0,
        direction: String = "backward"
    ) {
        val isTrue = (navId == R.id.tabForYou)

        // An empty cursor on the For You tab marks a first-page load.
        if (cursor.isEmpty() && isTrue) PageExposeUtils.feedRecommend(true)

        var isBreak = false
        // isUseFeedCache is set before use, so the cached feed is shown at most once while that
        // flag stays true.
        if (!GlobalData.isUseFeedCache
            && navId == R.id.tabForYou
            && GlobalData.feedRecommendCache != null
        ) {
            //先用一下缓存，再重新请求,是否是第一次请求
            // The cache stands in for the first page once; later pages come from the network.
            GlobalData.isUseFeedCache = true
            PageExposeUtils.feedRecommend(isInterface = true)
            _state.value = ForYouViewState.GetListSuccess(GlobalData.feedRecommendCache!!)

            // On the first For You load, a fresh recommendation request replaces the normal list
            // request below.
            if (GlobalData.isForYouFirst) {
                isBreak = true
                val isFirstRequest =
                    if (MMKVUtil.decodeBoolean("not_first_request_discover", false)) "0" else "1"
                val map = hashMapOf<String, Any>("is_first" to isFirstRequest)

                requestFeedRecommend(map)
            }
        }

        // Without the first-load case, a cached feed is followed by the normal network request.
        if (isBreak) return

        if (!NetworkMonitor.hasNet) {
            // The "feedRecommend" tag tells the error apart from the share-info error, which has
            // the same code.
            _state.value = ForYouViewState.HandleError(-2, "net work failed to connect", "feedRecommend")
            return
        }

        _state.value = ForYouViewState.LoadingState

        // handleGetListResult receives the cursor, so results can be told apart by page.
        runCatchingBlock(
            call = {
                getListRequest(
                    navId, cursor, isNotFirstRequest,
                    productId, direction
                )
            },
            onSuccess = {
                handleGetListResult(it, navId, cursor, this@ForYouVM)
            },
            onError = { handleGetListError(it, this@ForYouVM) })
    }
}
