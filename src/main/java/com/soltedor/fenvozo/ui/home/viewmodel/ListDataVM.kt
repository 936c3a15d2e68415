/*
 * Turns UI intents into network-backed home list states. Callers push a ListDataViewIntent through
 * dispatchIntent, a single collector started in init routes it to a private loader, and each
 * loader publishes its outcome to the state StateFlow that the UI observes. Loaders run one at a
 * time inside that collector, so a slow request holds back every intent emitted after it. The
 * classify and floor-list loaders can answer from GlobalData's in-memory cache, report start,
 * success (1) and failure (0) to PageExposeUtils, and surface errors as HandleError. The manga and
 * ranking loaders instead signal failure with a result carrying null data.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.home.action.ListDataViewIntent
import com.soltedor.fenvozo.ui.home.state.ListDataViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ListDataVM : BaseViewModel() {

    /**
     * Holds only the latest state, starting at DefaultState. Because StateFlow drops a value equal
     * to the current one, the loaders set DefaultState before each request, so the result is
     * compared against that and not against the previous result.
     */
    private val _state = MutableStateFlow<ListDataViewState>(ListDataViewState.DefaultState)
    val state = _state.asStateFlow()

    /**
     * The flow has no replay and no buffer. An intent emitted before the collector in handleIntent
     * subscribes is lost, and later emits suspend until the collector takes them.
     */
    private val intent = MutableSharedFlow<ListDataViewIntent>()


    init {
        handleIntent()
    }


    private fun handleIntent() {
        launch {
            // Each branch awaits its suspend loader before collect takes the next intent. Requests
            // therefore never overlap, and their results reach state in dispatch order.
            intent.collect {
                when (it) {
                    is ListDataViewIntent.GetIndexFloorListV4 -> {
                        getIndexFloorListV4(it.classifyId, it.pageNo, it.isLoadMore, it.tagId)
                    }

                    is ListDataViewIntent.GetClassify -> {
                        getClassify(it.classifyId)
                    }

                    is ListDataViewIntent.GetRankingList -> {
                        getRankingList(it.tabPos, it.tabId, it.pageNo)
                    }

                    is ListDataViewIntent.GetManga -> {
                        getManga(it.classifyId, it.tagId)
                    }
                }
            }
        }
    }

    /**
     * Lets the UI return to the neutral state, for example after consuming a one-off result, so
     * that an equal result later is not dropped as a duplicate.
     */
    fun clearState() {
        _state.value = ListDataViewState.DefaultState
    }

    /**
     * The emit runs in its own viewModelScope coroutine, so callers never suspend. If the
     * collector is busy with a request, this coroutine waits until the collector is free.
     */
    fun dispatchIntent(viewAction: ListDataViewIntent) {
        viewModelScope.launch {
            intent.emit(viewAction)
        }
    }


    private suspend fun getClassify(classifyId: Int) {
        // Opens the classify exposure interval. Each path that ends below reports state 1 or 0,
        // except the uninitialized-service path.
        PageExposeUtils.classifyInterface(isStart = true)
        // Serve the banner once from the in-memory cache if available
        if (!GlobalData.isUseBannerCache) {
            // The cache is only consulted while isUseBannerCache is false. Serving a cached banner
            // sets the flag, so later calls go to the network until something else clears it.
            val bannerCache = GlobalData.getBannerCache(classifyId=classifyId)
            if (bannerCache != null) {
                GlobalData.isUseBannerCache=true
                PageExposeUtils.classifyInterface(state = 1)
                _state.value = ListDataViewState.GetClassifyBannerSuccess(bannerCache)
                return
            }
        }
        // Network check
        if (!NetworkMonitor.hasNet) {
            // Offline fails at once with code -2 and the message also used for non-Exception
            // failures, tagged with the request name so the UI can tell which call failed.
            _state.value = ListDataViewState.HandleError(
                -2,
                "net work failed to connect",
                "getClassifyBanner"
            )
            PageExposeUtils.classifyInterface(state = 0)
            return
        }

        // Reset state
        _state.value = ListDataViewState.DefaultState

        // Network request
        runCatching {
            withContext(Dispatchers.IO) {
                val params = mutableMapOf<String, String>().apply {
                    // A negative classifyId sends no classify_id at all. For example, -1 yields an
                    // empty map, and 5 yields classify_id=5.
                    if (classifyId >= 0) {
                        put("classify_id", classifyId.toString())
                    }
                }
                RetrofitClient.service.getClassify(params)
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                val data = response.data
                // Success needs both code 0 and a non-null body. A code-0 reply with no data goes
                // to the error branch with its own code and msg.
                if (response.code == 0 && data != null) {
                    PageExposeUtils.classifyInterface(state = 1)
                    _state.value = ListDataViewState.GetClassifyBannerSuccess(data)
                    // Only successful network responses refresh the banner cache, keyed by
                    // classifyId.
                    GlobalData.setBannerCache(data, classifyId)
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value = ListDataViewState.HandleError(
                        response.code,
                        response.msg,
                        "getClassifyBanner"
                    )
                    PageExposeUtils.classifyInterface(state = 0)
                }
            }
        }.onFailure { error ->
            when {
                // Service instance not initialized yet
                error is UninitializedPropertyAccessException &&
                        error.message?.contains("service") == true -> {
                    // On this path no state is published and the exposure interval is not closed.
                    // Only FlexApp.resetStart runs.
                    FlexApp.resetStart()
                }
                // Other failures
                else -> withContext(Dispatchers.Main) {
                    when (error) {
                        is Exception -> {
                            // For an Exception, the UI code comes from BaseConstant.fetchUiCode,
                            // and a missing message becomes an empty string before it is logged
                            // and published.
                            val uiCode = BaseConstant.fetchUiCode(error)
                            val errorMsg = error.message ?: ""
                            MultiDnsManager.log("UI\u5c42\uff1aerrorCode=${uiCode} ,errorMsg=${errorMsg}")
                            _state.value =
                                ListDataViewState.HandleError(uiCode, errorMsg, "getClassifyBanner")
                        }

                        else -> {
                            // Throwables that are not Exceptions fall back to the same -2 offline
                            // error as the network check.
                            _state.value = ListDataViewState.HandleError(
                                -2,
                                "net work failed to connect",
                                "getClassifyBanner"
                            )
                        }
                    }
                    PageExposeUtils.classifyInterface(state = 0)
                }
            }
        }
    }

    private suspend fun getIndexFloorListV4(
        classifyId: Int,
        pageNo: Int,
        isLoadMore: Boolean,
        tagId: Int
    ) {
        // Starts the floor-list exposure interval, which is closed with state 1 or 0 as in
        // getClassify.
        PageExposeUtils.indexFloorInterface(isStart = true)
        // Serve the first page from the in-memory cache if available
        if (!isLoadMore && tagId<0 && !GlobalData.isUseCache) {
            // The cache applies only to a first page (not load-more) with no tag (tagId < 0), and
            // only while isUseCache is false. It is used only if its floor list is non-empty;
            // otherwise the call continues to the network.
            val discoverCache = GlobalData.getDiscoverCache(classifyId = classifyId)
            if (discoverCache != null && !discoverCache.floor.isNullOrEmpty()  ) {
                // Marks the cache as consumed, so the next first-page request for any classify
                // goes to the network.
                GlobalData.isUseCache=true
                PageExposeUtils.indexFloorInterface(state = 1)
                _state.value =
                    ListDataViewState.GetIndexFloorListV4Success(discoverCache, isLoadMore)
                return
            }
        }

        // Network check
        if (!NetworkMonitor.hasNet) {
            _state.value = ListDataViewState.HandleError(
                -2,
                "net work failed to connect",
                "getIndexFloorListV4"
            )
            PageExposeUtils.indexFloorInterface(state = 0)
            return
        }

        // Reset state
        _state.value = ListDataViewState.DefaultState

        // Network request
        runCatching {
            withContext(Dispatchers.IO) {
                val params = mutableMapOf<String, String>().apply {
                    if (classifyId >= 0) {
                        put("classify_id", classifyId.toString())
                    }
                    // Unlike getManga, tag 0 is sent here. For example, classifyId 3, tagId 0 and
                    // pageNo 2 gives classify_id=3, tag_id=0 and page_no=2.
                    if (tagId >= 0) {
                        put("tag_id", tagId.toString())
                    }
                    put("page_no", pageNo.toString())
                }
                RetrofitClient.service.getIndexFloorListV4(params)
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                val data = response.data
                if (response.code == 0 && data != null) {
                    PageExposeUtils.indexFloorInterface(state = 1)
                    // isLoadMore is echoed in the result so the UI can append a page instead of
                    // replacing the list.
                    _state.value = ListDataViewState.GetIndexFloorListV4Success(data, isLoadMore)
                    // Uses the same condition as the cache read, so only untagged first pages are
                    // stored. Load-more pages and tagged lists never overwrite it.
                    if (!isLoadMore && tagId < 0) {
                        GlobalData.setDiscoverCache(data, classifyId)
                    }
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value = ListDataViewState.HandleError(response.code, response.msg,
                        "getIndexFloorListV4")
                    PageExposeUtils.indexFloorInterface(state = 0)
                }
            }
        }.onFailure { error ->
            when {
                // Service instance not initialized yet
                error is UninitializedPropertyAccessException &&
                        error.message?.contains("service") == true -> {
                    FlexApp.resetStart()
                }
                // Other failures
                else -> withContext(Dispatchers.Main) {
                    when (error) {
                        is Exception -> {
                            val uiCode = BaseConstant.fetchUiCode(error)
                            val errorMsg = error.message ?: ""
                            MultiDnsManager.log("UI\u5c42\uff1aerrorCode=${uiCode} ,errorMsg=${errorMsg}")
                            _state.value = ListDataViewState.HandleError(
                                uiCode,
                                errorMsg, "getIndexFloorListV4"
                            )
                        }

                        else -> {
                            _state.value = ListDataViewState.HandleError(
                                -2,
                                "net work failed to connect",
                                "getIndexFloorListV4"
                            )
                        }
                    }
                    PageExposeUtils.indexFloorInterface(state = 0)
                }
            }
        }
    }

    /**
     * Fetches page 1 of the floor-list endpoint for one classify/tag pair. It reports every
     * outcome as GetMangaResult with tagId echoed, so the caller can match the reply to its tag;
     * null data means failure.
     */
    private suspend fun getManga(classifyId: Int, tagId: Int) {
        // Network check
        if (!NetworkMonitor.hasNet) {
            _state.value = ListDataViewState.GetMangaResult(null, tagId)
            return
        }

        // Reset state
        _state.value = ListDataViewState.DefaultState

        // Network request
        runCatching {
            withContext(Dispatchers.IO) {
                val params = mutableMapOf<String, String>().apply {
                    // Unlike the other loaders, classify_id is always sent, even when negative.
                    put("classify_id", classifyId.toString())
                    // Tag 0 is omitted here, while getIndexFloorListV4 sends it. For example,
                    // classifyId 2 with tagId 0 sends only classify_id=2 and page_no=1.
                    if (tagId > 0) {
                        put("tag_id", tagId.toString())
                    }
                    put("page_no", "1")
                }
                RetrofitClient.service.getIndexFloorListV4(params)
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                val data = response.data
                if (response.code == 0 && data != null) {
                    _state.value = ListDataViewState.GetMangaResult(response.data, tagId)
                } else {
                    // The base error handler still sees the code and message, even though the
                    // published result only carries null.
                    handleNormalErrorCode(response.code, response.msg)
                    _state.value = ListDataViewState.GetMangaResult(null, tagId)
                }
            }
        }.onFailure { error ->
            when {
                // Service instance not initialized yet
                error is UninitializedPropertyAccessException &&
                        error.message?.contains("service") == true -> {
                    FlexApp.resetStart()
                }
                // Other failures
                else -> withContext(Dispatchers.Main) {
                    // Exceptions are only logged here. Both Exceptions and other Throwables end in
                    // the same null result below.
                    when (error) {
                        is Exception -> {
                            val uiCode = BaseConstant.fetchUiCode(error)
                            val errorMsg = error.message ?: ""
                            MultiDnsManager.log("UI\u5c42\uff1aerrorCode=${uiCode} ,errorMsg=${errorMsg}")
                        }
                    }
                    _state.value = ListDataViewState.GetMangaResult(null, tagId)
                }
            }
        }
    }

    /**
     * Loads one page of a ranking tab. Every outcome, failures included, is published as
     * GetRankingListSuccess with tabPos echoed so the UI can update the right tab; null data marks
     * a failure.
     */
    private suspend fun getRankingList(tabPos: Int, tabId: Int, pageNo: Int) {
        // Network check
        if (!NetworkMonitor.hasNet) {
            // Offline returns a null-data result rather than HandleError, and no exposure events
            // are recorded for this loader.
            _state.value = ListDataViewState.GetRankingListSuccess(null, tabPos)
            return
        }

        // Reset state
        _state.value = ListDataViewState.DefaultState

        // Network request
        runCatching {
            withContext(Dispatchers.IO) {
                val params = mutableMapOf<String, String>().apply {
                    // A tabId of 0 or less sends only page_no, so the server picks the tab. For
                    // example, tabId 0 with pageNo 1 gives just page_no=1.
                    if (tabId > 0) {
                        put("rank_tab_id", tabId.toString())
                    }
                    put("page_no", pageNo.toString())
                }
                RetrofitClient.service.getRankingList(params)
            }
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                val data = response.data
                if (response.code == 0 && data != null) {
                    _state.value = ListDataViewState.GetRankingListSuccess(response.data, tabPos)
                } else {
                    handleNormalErrorCode(response.code, response.msg)
                    // A non-zero code or a missing body publishes the same null-data result as an
                    // exception, after the base handler sees the code.
                    _state.value = ListDataViewState.GetRankingListSuccess(null, tabPos)
                }
            }
        }.onFailure { error ->
            when {
                // Service instance not initialized yet
                error is UninitializedPropertyAccessException &&
                        error.message?.contains("service") == true -> {
                    FlexApp.resetStart()
                }
                // Other failures
                else -> withContext(Dispatchers.Main) {
                    when (error) {
                        is Exception -> {
                            val uiCode = BaseConstant.fetchUiCode(error)
                            val errorMsg = error.message ?: ""
                            MultiDnsManager.log("UI\u5c42\uff1aerrorCode=${uiCode} ,errorMsg=${errorMsg}")
                        }
                    }
                    // Runs for every failure except the uninitialized-service case, which
                    // publishes nothing and leaves the state at DefaultState.
                    _state.value = ListDataViewState.GetRankingListSuccess(null, tabPos)
                }
            }
        }
    }
}
