/*
 * WatchingVM turns UI intents into network requests and publishes what comes back through one
 * WatchingViewState flow. Callers hand intents to dispatchIntent, which emits them on a shared
 * flow. A collector started in init passes each intent to WatchingIntentCollector, which calls the
 * internal suspend functions below. Most of these pass a request, a success handler and an error
 * handler to runCatchingBlock. unCollect instead runs up to two requests at once and merges their
 * lists itself.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.watching.action.WatchingViewIntent
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.network.entity.LikeBodyEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WatchingVM : BaseViewModel() {

    /**
     * This is internal so that handlers outside the class can write it. It starts at DefaultState,
     * and a StateFlow does not re-emit a value equal to the current one.
     */
    internal val _state = MutableStateFlow<WatchingViewState>(WatchingViewState.DefaultState)
    val state: StateFlow<WatchingViewState> get() = _state

    /**
     * This uses the default MutableSharedFlow settings, with no replay and no buffer. So emit
     * suspends until the collector takes the intent, and an intent emitted with no collector is
     * lost.
     */
    private val watchingIntent = MutableSharedFlow<WatchingViewIntent>()

    /**
     * The flows above must be declared before this block, or handleIntent would start collecting a
     * flow that is not yet initialized.
     */
    init {
        handleIntent()
    }

    /**
     * If the state is already DefaultState, collectors see no new emission.
     */
    fun clearState() {
        _state.value = WatchingViewState.DefaultState
    }

    /**
     * Each call launches its own coroutine, so the caller never suspends, even while the collector
     * is still busy with an earlier intent.
     */
    fun dispatchIntent(watchingViewIntent: WatchingViewIntent) {
        viewModelScope.launch {
            watchingIntent.emit(watchingViewIntent)
        }
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // The handlers are suspend calls made inside collect, so a slow request delays every
            // later intent until it finishes.
            watchingIntent.collect(WatchingIntentCollector(this@WatchingVM))
        }
    }

    /**
     * An empty id string skips that request. Both requests are started before either is awaited,
     * so they run concurrently. For example, if series returns 2 entries and ugc returns null
     * data, the result is HandleSuccess with those 2 entries. If both strings are empty, the
     * result is CollectError. An exception thrown by a request is rethrown from await rather than
     * turned into CollectError.
     */
    internal suspend fun unCollect(seriesIds: String, ugcIds: String) {
        val seriesDeferred = if (seriesIds.isNotEmpty()) {
            viewModelScope.async { unCollectSeriesRequest(seriesIds) }
        } else null

        val drameDeferred = if (ugcIds.isNotEmpty()) {
            viewModelScope.async { unCollectUgcRequest(ugcIds) }
        } else null

        val resultList = mutableListOf<HandleResultEntity>()
        seriesDeferred?.await()?.data?.let { resultList.addAll(it) }
        drameDeferred?.await()?.data?.let { resultList.addAll(it) }
        if (resultList.isNotEmpty()) {
            _state.value = WatchingViewState.HandleSuccess(resultList, 1)
        } else {
            _state.value = WatchingViewState.CollectError
        }
    }

    /**
     * delete goes to both the request and the success handler.
     */
    internal suspend fun collect(videoType: Int, id: Int, delete: Int) {
        runCatchingBlock(
            call = { collectCatchingBlock1(videoType, id, delete) },
            onSuccess = { collectCatchingBlock2(it, delete) },
            onError = { _state.collectCatchingBlock3(it) }
        )
    }

    internal suspend fun unLike(ids: List<LikeBodyEntity>) {
        runCatchingBlock(
            call = { unLikeRequest(ids) },
            onSuccess = { handleUnLikeResult(it, this, this) },
            onError = { handleUnLikeError(it) }
        )
    }

    /**
     * This defaults to page 1 and size 18. The recently-watched and game lists instead require a
     * page and default to size 20.
     */
    internal suspend fun getCollectList(page: Int = 1, size: Int = 18) {
        runCatchingBlock(
            call = { collectListCatchingBlock(page, size) },
            onSuccess = { handleCollectListResult(it, this, this) },
            onError = { handleCollectListError(it, this) }
        )
    }

    internal suspend fun getRecentlyWatchedData(page: Int, size: Int = 20) {
        runCatchingBlock(
            call = { requestRecentlyWatched(page, size) },
            onSuccess = { handleRecentlyWatchedResult(it, this, this) },
            onError = { handleRecentlyWatchedError(it, this) }
        )
    }

    internal suspend fun getMyLikeData(page: Int = 1, size: Int = 18) {
        runCatchingBlock(
            call = { requestMyLikeList(page, size) },
            onSuccess = { handleMyLikeListResult(it, this, this) },
            onError = { handleMyLikeListError(it, this) }
        )
    }

    internal suspend fun getGameList(page: Int, size: Int = 20) {
        runCatchingBlock(
            call = { fetchGameList(page, size) },
            onSuccess = { handleGameListResult(it, this, this) },
            onError = { handleGameListError(it, this) }
        )
    }

    internal suspend fun getFollowAuthorList() {
        runCatchingBlock(
            call = { fetchFollowAuthorList() },
            onSuccess = { handleFollowAuthorListResult(it, this, this) },
            onError = { handleFollowAuthorListError(it, this) }
        )
    }

    internal suspend fun getPlayListRecommend() {
        runCatchingBlock(
            call = { requestPlayListRecommend() },
            onSuccess = { handlePlayListRecommendResult(it, this, this) },
            onError = { handlePlayListRecommendError(it, this) }
        )
    }

    internal suspend fun getSpecialBanner(scene: Int) {
        runCatchingBlock(
            call = { requestSpecialBanner(scene) },
            onSuccess = { handleSpecialBannerResult(it, this, this) },
            onError = { handleSpecialBannerError(it, this) }
        )
    }

    /**
     * Unlike the other handlers, these two receive only the result or the error.
     */
    internal suspend fun isShowLoginAlert() {
        runCatchingBlock(
            call = { fetchShowLoginAlert() },
            onSuccess = { handleShowLoginAlertResult(it) },
            onError = { handleShowLoginAlertError(it) }
        )
    }

    /**
     * objType and subType both default to 1.
     */
    internal suspend fun getSeriesShareInfo(seriesId: Int, objType: Int = 1, subType: Int = 1) {
        runCatchingBlock(
            call = { requestSeriesShareInfo(seriesId, objType, subType) },
            onSuccess = { handleSeriesShareInfoResult(it, this, this) },
            onError = { handleSeriesShareInfoError(it, this) }
        )
    }

}
