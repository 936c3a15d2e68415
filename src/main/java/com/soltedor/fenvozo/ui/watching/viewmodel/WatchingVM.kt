package com.soltedor.fenvozo.ui.watching.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.ui.watching.action.WatchingViewIntent
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import com.soltedor.network.entity.LikeBodyEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WatchingVM : BaseViewModel() {

    /**
     * Every request funnels its outcome through this single StateFlow, so a new result overwrites
     * the previous one. StateFlow also skips an assignment equal to the current value, so an
     * identical result set twice in a row is not re-delivered to collectors.
     */
    private val _state = MutableStateFlow<WatchingViewState>(WatchingViewState.DefaultState)
    val state: StateFlow<WatchingViewState> get() = _state

    /**
     * Created with no replay and no buffer, so emit suspends until the collector started in init
     * is ready. Intents are handled one at a time, in the order they were emitted.
     */
    private val watchingIntent = MutableSharedFlow<WatchingViewIntent>()

    init {
        handleIntent()
    }

    fun clearState() {
        _state.value = WatchingViewState.DefaultState
    }

    fun dispatchIntent(watchingViewIntent: WatchingViewIntent) {
        // Each intent is emitted from its own coroutine so callers never suspend; two intents
        // dispatched back to back are therefore not guaranteed to arrive in call order.
        viewModelScope.launch {
            watchingIntent.emit(watchingViewIntent)
        }
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // The handlers are suspend calls made inside collect, so a slow request delays every
            // later intent until it finishes. delHistory is the exception: it launches its own
            // coroutine and returns immediately.
            watchingIntent.collect { intent ->
                when (intent) {
                    is WatchingViewIntent.Collect -> collect(intent.videoType, intent.id, intent.delete)
                    is WatchingViewIntent.UnCollect -> unCollect(intent.seriesIds, intent.ugcIds)
                    is WatchingViewIntent.UnLike -> unLike(intent.ids)
                    is WatchingViewIntent.DelHistory -> delHistory(intent.seriesIds, intent.ugcIds)
                    is WatchingViewIntent.GetCollectList -> getCollectList(intent.pageNo)
                    is WatchingViewIntent.GetGameList -> getGameList(intent.pageNo)
                    is WatchingViewIntent.GetMyLikeData -> getMyLikeData(intent.pageNo)
                    is WatchingViewIntent.GetRecentlyWatchedData -> getRecentlyWatchedData(intent.pageNo)
                    is WatchingViewIntent.GetFollowAuthorList -> getFollowAuthorList()
                    is WatchingViewIntent.GetPlayListRecommend -> getPlayListRecommend()
                    is WatchingViewIntent.GetSeriesShareInfo -> getSeriesShareInfo(intent.seriesId, intent.objType, intent.subType)
                    is WatchingViewIntent.GetSpecialBanner -> getSpecialBanner(intent.scene)
                    is WatchingViewIntent.IsShowLoginAlert -> isShowLoginAlert()
                    else -> {}
                }
            }
        }
    }

    /**
     * Series and ugc removals run concurrently when both id strings are non-empty. An empty string
     * skips its request entirely; if both are empty, nothing is sent and CollectError is posted.
     */
    private suspend fun unCollect(seriesIds: String, ugcIds: String) {
        val seriesDeferred = if (seriesIds.isNotEmpty()) {
            viewModelScope.async { unCollectSeries(seriesIds) }
        } else null

        val drameDeferred = if (ugcIds.isNotEmpty()) {
            viewModelScope.async { unCollectUgc(ugcIds) }
        } else null

        // Only responses whose data is a List contribute here. A non-list or null payload counts
        // as no result, so CollectError means neither call returned any items, not necessarily
        // that a request failed.
        val resultList = mutableListOf<Any>()
        seriesDeferred?.let {
            // Results are awaited in a fixed order, series first, so their items precede the ugc
            // items in the combined list regardless of which request completes first.
            val result = it.await()
            result?.data?.let { data ->
                if (data is List<*>) resultList.addAll(data as List<Any>)
            }
        }
        drameDeferred?.let {
            val result = it.await()
            result?.data?.let { data ->
                if (data is List<*>) resultList.addAll(data as List<Any>)
            }
        }
        if (resultList.isNotEmpty()) {
            // The second argument 1 sets this result apart from the other HandleSuccess emissions,
            // which pass only data.
            _state.value = WatchingViewState.HandleSuccess(resultList, 1)
        } else {
            _state.value = WatchingViewState.CollectError
        }
    }

    private suspend fun collect(videoType: Int, id: Int, delete: Int) {
        // When offline, the request is skipped and CollectError is reported immediately, with no
        // LoadingState beforehand.
        if (!NetworkMonitor.hasNet) {
            _state.value = WatchingViewState.CollectError
            return
        }
        _state.value = WatchingViewState.LoadingState
        val result = runCatching {
            withContext(Dispatchers.IO) {
                collectSeries(videoType, id, delete)
            }
        }
        result.onSuccess { data ->
            withContext(Dispatchers.Main) {
                // A success with null data leaves LoadingState in place, because no further state
                // is posted.
                data.data?.let {
                    _state.value = WatchingViewState.CollectSuccess(it, delete)
                }
            }
        }
        result.onFailure {
            // the network service has not been set up yet
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    _state.value = WatchingViewState.CollectError
                }
            }
        }
    }

    private suspend fun unLike(ids: List<LikeBodyEntity>) {
        // When offline, unLike returns silently and the UI receives no state change at all.
        if (!NetworkMonitor.hasNet) return
        // DefaultState is set here rather than LoadingState, so no loading indicator appears for
        // this action.
        _state.value = WatchingViewState.DefaultState
        val result = runCatching {
            withContext(Dispatchers.IO) {
                unlike(ids)
            }
        }
        result.onSuccess { data ->
            withContext(Dispatchers.Main) {
                data.data?.let {
                    _state.value = WatchingViewState.HandleSuccess(it)
                }
            }
        }
        result.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                // Failures other than the uninitialized-service case post no state, leaving
                // DefaultState in place.
                withContext(Dispatchers.Main) {
                }
            }
        }
    }

    /**
     * Each id string is processed only when non-empty, and the two calls run one after the other.
     * When both succeed, ClearHistorySuccess is emitted twice, and the second emission overwrites
     * the first. Failures post no state.
     */
    private fun delHistory(seriesIds: String, ugcIds: String) {
        viewModelScope.launch {
            if (seriesIds.isNotEmpty()) {
                val seriesResult = delHistory(seriesIds)
                seriesResult.onSuccess {
                    _state.value = WatchingViewState.ClearHistorySuccess(it)
                }
            }

            if (ugcIds.isNotEmpty()) {
                // The ugc ids are cleared through delCollectList, not through delHistory.
                val followResult = delCollectList(ugcIds)
                followResult.onSuccess {
                    _state.value = WatchingViewState.ClearHistorySuccess(it)
                }
            }
        }
    }

    /**
     * Defaults give 18 items per page, starting from page 1.
     */
    private suspend fun getCollectList(page: Int = 1, size: Int = 18) {
        if (!NetworkMonitor.hasNet) {
            // The code -2 marks a missing network, while -1 below marks a request that threw. The
            // UI can use these codes to tell the two cases apart.
            _state.value = WatchingViewState.GetListError(-2, "net work failed to connect")
            return
        }
        _state.value = WatchingViewState.LoadingState
        val result = runCatching {
            withContext(Dispatchers.IO) {
                getCollects(page, size)
            }
        }
        result.onSuccess { data ->
            withContext(Dispatchers.Main) {
                // A response with null data or null lists leaves LoadingState in place.
                data.data?.lists?.let {
                    _state.value = WatchingViewState.GetListData(it)
                }
            }
        }
        result.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    _state.value = WatchingViewState.GetListError(-1, it.message ?: "")
                }
            }
        }
    }

    /**
     * Recently watched pages hold 20 items, unlike collect and like lists, which hold 18.
     */
    private suspend fun getRecentlyWatchedData(page: Int, size: Int = 20) {
        if (!NetworkMonitor.hasNet) {
            _state.value = WatchingViewState.GetRecentlyListError(-2, "net work failed to connect")
            return
        }
        _state.value = WatchingViewState.LoadingState
        val result = runCatching {
            withContext(Dispatchers.IO) {
                getWatchHistory(page, size)
            }
        }
        result.onSuccess { data ->
            withContext(Dispatchers.Main) {
                data.data?.lists?.let { history ->
                    _state.value = WatchingViewState.GetRecentlyListData(history)
                }
            }
        }
        result.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    _state.value = WatchingViewState.GetRecentlyListError(-1, it.message ?: "")
                }
            }
        }
    }

    private suspend fun getMyLikeData(page: Int = 1, size: Int = 18) {
        if (!NetworkMonitor.hasNet) {
            _state.value = WatchingViewState.GetListError(-2, "net work failed to connect")
            return
        }
        _state.value = WatchingViewState.LoadingState
        val result = runCatching {
            withContext(Dispatchers.IO) {
                getLikeList(page, size)
            }
        }
        result.onSuccess { data ->
            withContext(Dispatchers.Main) {
                // The like payload exposes its items as list, whereas the collect and history
                // payloads use lists.
                data.data?.list?.let {
                    _state.value = WatchingViewState.GetLikeData(it)
                }
            }
        }
        result.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    _state.value = WatchingViewState.GetListError(-1, it.message ?: "")
                }
            }
        }
    }

    private suspend fun getGameList(page: Int, size: Int = 20) {
        if (!NetworkMonitor.hasNet) {
            // A null result stands for offline, failure and an empty response alike, so the UI
            // cannot tell them apart.
            _state.value = WatchingViewState.GetGameListResult(null)
            return
        }
        _state.value = WatchingViewState.LoadingState
        val result = runCatching {
            withContext(Dispatchers.IO) {
                getGames(page, size)
            }
        }
        result.onSuccess { data ->
            withContext(Dispatchers.Main) {
                _state.value = WatchingViewState.GetGameListResult(data.data)
            }
        }
        result.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    _state.value = WatchingViewState.GetGameListResult(null)
                }
            }
        }
    }

    private suspend fun getFollowAuthorList() {
        if (!NetworkMonitor.hasNet) {
            // no network: deliver a null result
            _state.value = WatchingViewState.GetFollowAuthorSuccess(null)
            return
        }
        _state.value = WatchingViewState.LoadingState
        val result = runCatching {
            withContext(Dispatchers.IO) {
                getFollowAuthors()
            }
        }
        result.onSuccess { data ->
            withContext(Dispatchers.Main) {
                _state.value = WatchingViewState.GetFollowAuthorSuccess(data.data)
            }
        }
        result.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    _state.value = WatchingViewState.GetFollowAuthorSuccess(null)
                }
            }
        }
    }

    private suspend fun getPlayListRecommend() {
        if (!NetworkMonitor.hasNet) {
            _state.value = WatchingViewState.HandleError(-2, "net work failed to connect")
            return
        }
        // This request posts DefaultState rather than LoadingState, so it shows no loading
        // indicator. Its success also shares HandleSuccess with the other untagged results, so the
        // collector must distinguish them by the data's type.
        _state.value = WatchingViewState.DefaultState
        val result = runCatching {
            withContext(Dispatchers.IO) {
                getPlayListRecommends()
            }
        }
        result.onSuccess { data ->
            withContext(Dispatchers.Main) {
                _state.value = WatchingViewState.HandleSuccess(data.data)
            }
        }
        result.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    _state.value = WatchingViewState.HandleError(-1, it.message ?: "")
                }
            }
        }
    }

    private suspend fun getSpecialBanner(scene: Int) {
        if (!NetworkMonitor.hasNet) {
            _state.value = WatchingViewState.GetSpecialBannerSuccess(null)
            return
        }
        _state.value = WatchingViewState.DefaultState
        val result = runCatching {
            withContext(Dispatchers.IO) {
                getSpecialBanners(scene)
            }
        }
        result.onSuccess { data ->
            withContext(Dispatchers.Main) {
                // The state is posted only when data is non-null, so a null response on success
                // leaves DefaultState in place and emits no banner update.
                data.data?.let {
                    _state.value = WatchingViewState.GetSpecialBannerSuccess(data.data)
                }
            }
        }
        result.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    _state.value = WatchingViewState.GetSpecialBannerSuccess(null)
                }
            }
        }
    }

    private suspend fun isShowLoginAlert() {
        if (!NetworkMonitor.hasNet) {
            _state.value = WatchingViewState.HandleError(-2, "net work failed to connect")
            return
        }
        _state.value = WatchingViewState.DefaultState
        val result = runCatching {
            withContext(Dispatchers.IO) {
                // The response data is forwarded as-is through HandleSuccess, so the collector
                // must distinguish it from other HandleSuccess payloads by type.
                isEmulator()
            }
        }
        result.onSuccess { data ->
            withContext(Dispatchers.Main) {
                _state.value = WatchingViewState.HandleSuccess(data.data)
            }
        }
        result.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    _state.value = WatchingViewState.HandleError(-1, it.message ?: "")
                }
            }
        }
    }

    private suspend fun getSeriesShareInfo(seriesId: Int, objType: Int = 1, subType: Int = 1) {
        if (!NetworkMonitor.hasNet) {
            _state.value = WatchingViewState.HandleError(-2, "net work failed to connect")
            return
        }
        _state.value = WatchingViewState.DefaultState
        val result = runCatching {
            withContext(Dispatchers.IO) {
                getShareInfo(seriesId, objType, subType)
            }
        }
        result.onSuccess { data ->
            withContext(Dispatchers.Main) {
                // Wrapped in a one-element list, which may hold null, so that the collector
                // receives a list even for a single share-info object.
                val list = arrayListOf<Any?>()
                list.add(data.data)
                _state.value = WatchingViewState.HandleSuccess(list)
            }
        }
        result.onFailure {
            if (it is UninitializedPropertyAccessException && it.message?.contains("service") == true) {
                FlexApp.resetStart()
            } else {
                withContext(Dispatchers.Main) {
                    _state.value = WatchingViewState.HandleError(-1, it.message ?: "")
                }
            }
        }
    }

}
