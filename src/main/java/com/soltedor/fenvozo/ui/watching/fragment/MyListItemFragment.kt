/*
 * Shows one tab of a "my list" screen, chosen by a nav id in the fragment arguments: a
 * three-column grid of followed series with a banner, a grid of liked series, or a vertical
 * history list. If the tab's first page is empty, it shows a recommendation grid instead.
 * refreshData dispatches intents to WatchingVM, and collectState receives the resulting view
 * states and routes them to setBannerData, setListData, setHistoryListData or
 * setRecommendListData. For the follow tab, page 1 is a two-step chain: the banner request comes
 * first, and its result triggers the list request. Editing mode, select-all and delete arrive as
 * LiveEventBus events, selections are reported back through EventUtil, and curPageNo, isRequest,
 * isEditingMode and selectCount are the state shared across these paths.
 */
package com.soltedor.fenvozo.ui.watching.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentMylistListDataBinding
import com.soltedor.fenvozo.event.CloseHistory2PushEvent
import com.soltedor.fenvozo.event.MainMyListShowEvent
import com.soltedor.fenvozo.event.MyListEditingDeleteEvent
import com.soltedor.fenvozo.event.MyListEditingModeEvent
import com.soltedor.fenvozo.event.MyListEditingSelectAllEvent
import com.soltedor.fenvozo.event.MyListEditingSelectEvent
import com.soltedor.fenvozo.event.MyListFollowDeleteEvent
import com.soltedor.fenvozo.event.MyListLikeDeleteEvent
import com.soltedor.fenvozo.event.MyListShowEvent
import com.soltedor.fenvozo.event.RefreshMyListFollowEvent
import com.soltedor.fenvozo.event.RestoreDataEvent
import com.soltedor.fenvozo.event.appevent.MyListEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.event.appevent.expose.ExposeHelper
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.event.appevent.expose.ScrollExposeHandler
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ui.decoration.GridSpaceItemDecoration
import com.soltedor.fenvozo.ui.dialog.ShareDialog
import com.soltedor.fenvozo.ui.home.listener.ListScrollListener
import com.soltedor.fenvozo.ui.watching.action.WatchingViewIntent
import com.soltedor.fenvozo.ui.watching.adapter.HistoryListAdapter
import com.soltedor.fenvozo.ui.watching.adapter.MyListFollowAdapter
import com.soltedor.fenvozo.ui.watching.adapter.MyListRecommendListAdapter
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import com.soltedor.fenvozo.ui.watching.viewmodel.WatchingVM
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.fenvozo.util.utils.EvaluateTool
import com.soltedor.fenvozo.util.utils.WhatsappTool
import com.soltedor.network.constant.NetWorkConstant
import com.soltedor.network.entity.CollectListEntity
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.network.entity.History
import com.soltedor.network.entity.HistoryListEntity
import com.soltedor.network.entity.HotSeriesEntity
import com.soltedor.network.entity.LikeBodyEntity
import com.soltedor.network.entity.Series
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.SpecialBannerRootEntity
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * Holds one adapter for each kind of content: the follow/like grid, the history list and the
 * recommendation grid. initData attaches listAdapter or historyListAdapter to rcvResult according
 * to navId, and always attaches the recommendation adapter to rcvMayLike, so the other list
 * adapter stays detached for the fragment's lifetime.
 */
class MyListItemFragment : BaseVMFragment<FragmentMylistListDataBinding, WatchingVM>() {
    companion object {
        private const val KEY_NAV_ID = "key_nav_id"
        private const val KEY_NAV_NAME = "key_nav_name"
        /**
         * navId is expected to be R.id.tvFollowList, R.id.tvLikeList or R.id.tvPlayList. Any other
         * value takes the linear history layout in initData and matches no branch in refreshData,
         * so no request is sent.
         */
        fun newInstance(navId: Int, navName: String): MyListItemFragment {
            return MyListItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_NAV_ID, navId)
                    putString(KEY_NAV_NAME, navName)
                }
            }
        }
    }

    /**
     * Accumulated scroll in pixels before the floating view is hidden or shown. For example, three
     * scroll callbacks of 12, 10 and 9 px add up to 31, so the third one crosses the threshold.
     */
    private val hideFloatingDistance = 30
    /**
     * Accumulator for rcvResult only; the rcvMayLike listener declares its own field of the same
     * name, which shadows this one.
     */
    private var scrollDistance = 0
    /**
     * Stays -1 until initData copies it from the arguments. Events compare their navId against it
     * to decide whether this tab should react.
     */
    var navId = -1
        private set
    private var listScrollListener: ListScrollListener? = null
    /**
     * Page of the most recent list request, where 1 means first page. refreshData sets it; the
     * banner, delete and follow-result paths reset it to 1; load-more responses overwrite it with
     * the server's page_no.
     */
    var curPageNo: Int = 1
    private var myListRecommendListAdapter = MyListRecommendListAdapter()
    private var listAdapter = MyListFollowAdapter()
    private var historyListAdapter = HistoryListAdapter(mutableListOf())
    /**
     * Number of selected rows while editing. Click handlers clamp it to the range 0 to itemCount;
     * editingMode, select-all and the delete event reset or overwrite it.
     */
    private var selectCount = 0
    /**
     * In-flight guard that refreshData sets before sending a request. The list success handlers
     * (setListData, setHistoryListData) and the GetListError and GetRecentlyListError branches
     * clear it again.
     */
    var isRequest = false
    /**
     * Makes PageExposeUtils.collectionPage(true) fire once per fragment instance, on the first
     * banner result.
     */
    private var isFirstStartCollect = false
    private var mayLikeExposeHelper: ExposeHelper? = null
    /**
     * Set to true by the refresh_my_list_follow observers in createObserver.
     */
    private var needRefreshFollowList: Boolean = false
    private var needRefreshHistoryList: Boolean = false
    override fun initBinding(): FragmentMylistListDataBinding {
        return FragmentMylistListDataBinding.inflate(layoutInflater)
    }

    /**
     * The item and child click handlers read this to choose between toggling selection and
     * opening, sharing or following. The editing-mode event sets it; delete and the
     * history/collect error states clear it.
     */
    var isEditingMode = false
    /**
     * Returns at once unless in editing mode. Refresh and load-more are re-enabled and the flag is
     * cleared before the removal intent is sent, so the reload that follows a successful delete is
     * rendered as normal content. showLoading is paired with a dismissLoading in the resulting
     * success or error state.
     */
    private fun deleteItems() {
        if (!isEditingMode) return
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.refreshLayout?.setEnableLoadMore(true)
        isEditingMode = false
        // Each tab removes through its own intent: follow uses UnCollect, like uses UnLike, and
        // history uses DelHistory. Selected rows are recognised by isSelect; isEditing is not
        // checked.
        when (navId) {
            R.id.tvFollowList -> {
                showLoading()
                val normalList = mutableListOf<Series>()
                val ugcList = mutableListOf<Series>()
                listAdapter.items.forEach {
                    if (it.isSelect) {
                        if (it.video_type.isUgcVideo()) {
                            ugcList.add(it)
                        } else {
                            normalList.add(it)
                        }
                    }
                }
                // Selected ids are split by whether video_type is UGC and joined with commas. For
                // example, normal ids 12 and 34 plus UGC id 56 give list1 "12,34" and list2 "56".
                val list1 = normalList.joinToString(",") { series -> series.series_id.toString() }
                val list2 = ugcList.joinToString(",") { series -> series.series_id.toString() }
                viewModel?.dispatchIntent(WatchingViewIntent.UnCollect(list1, list2))
            }
            R.id.tvLikeList -> {
                showLoading()
                val list = listAdapter.items
                // Unlike the other two tabs, likes are sent as LikeBodyEntity objects that carry
                // each item's id and video_type, not as joined strings.
                val selectItems = list.filter { it.isSelect }.map { item ->
                    LikeBodyEntity(item.series_id, item.video_type)
                }
                viewModel?.dispatchIntent(WatchingViewIntent.UnLike(selectItems))
            }
            R.id.tvPlayList -> {
                showLoading()
                val normalSubList = mutableListOf<History>()
                val ugcSubList = mutableListOf<History>()
                historyListAdapter.items.forEach {
                    if (it.isSelect) {
                        if (it.video_type.isUgcVideo()) {
                            ugcSubList.add(it)
                        } else {
                            normalSubList.add(it)
                        }
                    }
                }
                // Same normal/UGC split as the follow tab, applied to History rows.
                val list1 = normalSubList.joinToString(",") { series -> series.series_id.toString() }
                val list2 = ugcSubList.joinToString(",") { series -> series.series_id.toString() }
                viewModel?.dispatchIntent(WatchingViewIntent.DelHistory(list1, list2))
            }
        }
    }

    /**
     * Turning editing on disables pull-to-refresh and load-more and hides the banner. Turning it
     * off re-enables both and shows the banner only on the follow tab. selectCount starts from 0
     * in both directions.
     */
    fun editingMode(edit: Boolean) {
        selectCount = 0
        if (edit) {
            binding?.refreshLayout?.setEnableRefresh(false)
            binding?.refreshLayout?.setEnableLoadMore(false)
            listAdapter.showBanner(false)
        } else {
            binding?.refreshLayout?.setEnableRefresh(true)
            binding?.refreshLayout?.setEnableLoadMore(true)
            if (navId == R.id.tvFollowList) {
                listAdapter.showBanner(true)
            } else {
                listAdapter.showBanner(false)
            }
        }
        // Every row gets isEditing set to match. Leaving editing also clears isSelect, so a later
        // entry into editing starts with nothing selected.
        when (navId) {
            R.id.tvFollowList, R.id.tvLikeList -> {
                listAdapter.items.forEachIndexed { index, series ->
                    series.isEditing = edit
                    if (!edit) {
                        series.isSelect = false
                    }
                    // Writing the same object back through the adapter's index setter rebinds that
                    // row, so the checkbox state shown on screen follows the changed flags.
                    listAdapter[index] = series
                }
            }

            R.id.tvPlayList -> {
                historyListAdapter.items.forEachIndexed { index, history ->
                    history.isEditing = edit
                    if (!edit) {
                        history.isSelect = false
                    }
                    historyListAdapter[index] = history
                }
            }
        }
    }

    /**
     * If a request is already running, the spinners are stopped and the call returns, so a pull or
     * load-more gesture does not hang. Otherwise load-more advances the page and any other call
     * restarts at page 1. For example, curPageNo 2 with loadMore becomes 3, and a pull-to-refresh
     * resets it to 1.
     */
    private fun refreshData(loadMore: Boolean = false) {
        if (isRequest) {
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
            return
        } else {
            isRequest = true
        }
        curPageNo = if (loadMore) {
            curPageNo.plus(1)
        } else {
            1
        }
        when (navId) {
            R.id.tvFollowList -> {
                // Page 1 of the follow tab goes through the banner first; setBannerData then
                // requests collect list page 1. Later pages request the list directly.
                if (curPageNo == 1) {
                    requestSpecialBanner()
                } else {
                    viewModel?.dispatchIntent(WatchingViewIntent.GetCollectList(curPageNo))
                }
            }

            R.id.tvLikeList -> {
                viewModel?.dispatchIntent(WatchingViewIntent.GetMyLikeList(curPageNo))
            }

            R.id.tvPlayList -> {
                viewModel?.dispatchIntent(WatchingViewIntent.GetRecentlyWatched(curPageNo))
            }
        }
    }

    /**
     * Always asks for banner page 1. The follow list is fetched only after this result reaches
     * setBannerData.
     */
    private fun requestSpecialBanner() {
        viewModel?.dispatchIntent(WatchingViewIntent.GetSpecialBanner(1))
    }

    /**
     * Does nothing once the view binding is gone. The banner is handed to listAdapter even when it
     * is null. curPageNo is forced to 1 so that setListData takes its first-page branch when the
     * list arrives.
     */
    fun setBannerData(bannerData: SpecialBannerRootEntity?) {
        binding?.let {
            listAdapter.addBanner(bannerData)
            if (!isFirstStartCollect) {
                isFirstStartCollect = true
                PageExposeUtils.collectionPage(true)
            }
            curPageNo = 1
            viewModel?.dispatchIntent(WatchingViewIntent.GetCollectList(curPageNo))
        }
    }

    /**
     * Handles both the page-1 load and load-more for history, branching on curPageNo, which
     * refreshData set before the request.
     */
    fun setHistoryListData(data: HistoryListEntity) {
        isRequest = false
        binding?.let { binding ->
            if (curPageNo == 1) {
                handleStateView(binding.multiStateView, MultiStateView.ViewState.CONTENT)
                binding.refreshLayout.resetNoMoreData()
                binding.refreshLayout.setEnableLoadMore(true);
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
                // An empty first page hides the list, shows rcvMayLike, requests recommendations
                // and tells the listener this tab has no results.
                if (data.list.isNullOrEmpty()) {
                    binding.rcvMayLike.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                    viewModel?.dispatchIntent(WatchingViewIntent.GetPlayListRecommend)
                    dataChangeListener?.onDataChange(navId, false)
                } else {
                    // Rows of the new page show checkboxes only if editing is still on; rows are
                    // flagged only when it is true.
                    if (isEditingMode) {
                        data.list.forEach { it.isEditing = true }
                    }
                    binding.rcvMayLike.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                    historyListAdapter.invokeSubmitList(data.list)
                    dataChangeListener?.onDataChange(navId, true)
                }
                // Posted so the scroll-to-top and the history frame exposure run after the newly
                // submitted list has been laid out.
                binding.rcvResult.post {
                    binding.rcvResult.scrollToPosition(0)
                    PageExposeUtils.historyPage(isFrame = true)
                }
            } else {
                binding.refreshLayout.finishLoadMore()
                // The server's page number becomes the current page. For example, a request for
                // page 3 answered with page_no 3 keeps 3; if paging is null, the page drops to 1
                // and the next load-more asks for page 2.
                curPageNo = data.paging?.page_no ?: 1
                if (data.list.isNullOrEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    if (isEditingMode) {
                        data.list.forEach { it.isEditing = true }
                    }
                    historyListAdapter.addAll(data.list)
                }
            }
        }
    }

    /**
     * Shared by the follow and like grids. Structure matches setHistoryListData, with differences
     * only in the empty case and in how items are flagged.
     */
    fun setListData(data: CollectListEntity) {
        isRequest = false
        binding?.let { binding ->
            if (curPageNo == 1) {
                handleStateView(binding.multiStateView, MultiStateView.ViewState.CONTENT)
                binding.refreshLayout.resetNoMoreData()
                binding.refreshLayout.setEnableLoadMore(true);
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
                if (data.list.isNullOrEmpty()) {
                    binding.rcvMayLike.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                    // An empty follow tab fetches recommendations from the network. An empty like
                    // tab submits only a header with isHasData false and sends no request.
                    if (navId == R.id.tvFollowList) {
                        viewModel?.dispatchIntent(WatchingViewIntent.GetPlayListRecommend)
                    } else if (navId == R.id.tvLikeList) {
                        val list = listOf(
                            HotSeriesEntity(
                                isHeader = true,
                                isHasData = false
                            )
                        )
                        myListRecommendListAdapter.submitList(list)
                    }
                    dataChangeListener?.onDataChange(navId, false)
                } else {
                    // isEditing is assigned in both directions here. isLikeTab marks each item
                    // with which grid it belongs to.
                    data.list.forEach {
                        it.isEditing = isEditingMode;
                        it.isLikeTab = (navId == R.id.tvLikeList)
                    }
                    binding.rcvMayLike.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                    listAdapter.invokeSubmitList(data.list)
                    dataChangeListener?.onDataChange(navId, true)
                }
                // Frame exposure is recorded only for the follow tab, posted so that it runs after
                // layout.
                if (navId == R.id.tvFollowList) {
                    binding.rcvResult.post {
                        PageExposeUtils.collectionPage(isFrame = true)
                    }
                }
            } else {
                binding.refreshLayout.finishLoadMore()
                // Same page-number adoption as in setHistoryListData.
                curPageNo = data.paging?.page_no ?: 1
                if (data.list.isNullOrEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    if (isEditingMode) {
                        data.list.forEach { it.isEditing = true }
                    }
                    listAdapter.addAll(data.list)
                }
            }
        }
    }

    /**
     * Always prepends a header whose isHasData reflects the received list. For example, 6
     * recommendations become 7 entries with isHasData true, and an empty result becomes a single
     * header with isHasData false.
     */
    fun setRecommendListData(data: List<HotSeriesEntity>) {
        val list = data.toMutableList()
        binding?.let { binding ->
            handleStateView(binding.multiStateView, MultiStateView.ViewState.CONTENT)
        }
        list.add(
            0,
            HotSeriesEntity(
                isHeader = true,
                isHasData = list.isNotEmpty()
            )
        )
        myListRecommendListAdapter.submitList(list)
    }

    /**
     * The share entity is serialized to JSON with Gson and passed to ShareDialog.newInstance as a
     * string, then shown on parentFragmentManager under the tag "shareDialog".
     */
    fun showShareDialog(data: ShareResultEntity) {
        data.run {
            val bean = Gson().run { toJson(data) }
            val dialog = ShareDialog.newInstance(bean)
            dialog.setListener(object : ShareDialog.ShareClickListener {
                override fun onDialogDismiss() {

                }

                override fun onHandleTrackEvent(itemId: String) {

                }
            })
            dialog.show(parentFragmentManager, "shareDialog")
        }
    }

    /**
     * Handles the result of a collect, uncollect or unlike action. isDelete equal to 1 means a
     * removal.
     */
    fun updateFollowState(data: MutableList<HandleResultEntity>, isDelete: Int) {
        when (navId) {
            // On the grid tabs only removals act: page 1 is reloaded directly (skipping the banner
            // step) and a delete event carries the results to other observers.
            R.id.tvFollowList -> {
                if (isDelete == 1) {
                    curPageNo = 1
                    viewModel?.dispatchIntent(WatchingViewIntent.GetCollectList(curPageNo))
                    EventUtil.sendMyListFollowDeleteEvent(MyListFollowDeleteEvent(data))
                }
            }

            R.id.tvLikeList -> {
                if (isDelete == 1) {
                    curPageNo = 1
                    viewModel?.dispatchIntent(WatchingViewIntent.GetMyLikeList(curPageNo))
                    EventUtil.sendMyListLikeDeleteEvent(MyListLikeDeleteEvent(data))
                }
            }

            else -> {
                // On the history tab only the first result is used. It is matched to a row by
                // series_id or obj_id, and the row's follow icon and toast are updated in place
                // without reloading.
                if (data.isEmpty()) return
                val entity = data[0]
                val history =
                    historyListAdapter.items.find { (it.series_id == entity.series_id || it.series_id == entity.obj_id) }
                history?.run {
                    if (isDelete == 1) {
                        is_collect = 0
                        ToastUtils.showByCustomView(getStringContent(R.string.toast_removed_from_my_list))
                    } else {
                        is_collect = 1
                        ToastUtils.showByCustomView(getStringContent(R.string.toast_added_to_my_list))
                    }
                    // getItemPosition looks up the matched object's current index, so only that
                    // row is rebound.
                    historyListAdapter.notifyItemChanged(historyListAdapter.getItemPosition(this))
                    // Tells observers that the follow list changed; this fragment's own
                    // refresh_my_list_follow observers react by setting their flags.
                    EventUtil.sendRefreshMyListFollowEvent(RefreshMyListFollowEvent())
                }
            }
        }
    }

    /**
     * repeatOnLifecycle collects the state flow while the fragment is at least STARTED and
     * restarts collection when it returns there. Every branch, the else branch included, ends with
     * viewModel?.clearState().
     */
    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.state?.collect { state ->
                    when (state) {
                        is WatchingViewState.GetListSuccess -> {
                            // The interface success is logged as collectionPage state 1 whichever
                            // grid tab (follow or like) made the request.
                            dismissLoading()
                            PageExposeUtils.collectionPage(isInterface = true, state = 1)
                            setListData(state.data)
                            viewModel?.clearState()
                        }

                        is WatchingViewState.GetListError -> {
                            // Clears the guard so that retry and pull-to-refresh work again, stops
                            // both spinners, hides the list and shows the error view.
                            isRequest = false
                            binding?.let { binding ->
                                binding.refreshLayout.finishRefresh()
                                binding.refreshLayout.finishLoadMore()
                                binding.refreshLayout.visibility = View.GONE
                                handleStateView(binding.multiStateView, MultiStateView.ViewState.ERROR)
                                // Error code 10009 shows the contact-us link and its "or"
                                // separator. Any other code hides them and logs a failed
                                // collection interface exposure.
                                if (state.errorCode == 10009) {
                                    val view = binding.multiStateView.getView(MultiStateView.ViewState.ERROR)
                                    view?.findViewById<TextView>(R.id.tvContactUs)?.visibility = View.VISIBLE
                                    view?.findViewById<TextView>(R.id.tvOr)?.visibility = View.VISIBLE
                                } else {
                                    val view = binding.multiStateView.getView(MultiStateView.ViewState.ERROR)
                                    view?.findViewById<TextView>(R.id.tvContactUs)?.visibility = View.GONE
                                    view?.findViewById<TextView>(R.id.tvOr)?.visibility = View.GONE
                                    PageExposeUtils.collectionPage(isInterface = true, state = 0)
                                }
                                val view = binding.multiStateView.getView(MultiStateView.ViewState.ERROR)
                                // setOnClickListener replaces any earlier listener, so attaching
                                // these again on every error does not stack handlers. Retry on
                                // both the error and the empty view reloads page 1.
                                view?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                                    refreshData()
                                }
                                val emptyView = binding.multiStateView.getView(MultiStateView.ViewState.EMPTY)
                                emptyView?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                                    refreshData()
                                }
                                val errorView = binding.multiStateView.getView(MultiStateView.ViewState.ERROR)
                                errorView?.findViewById<TextView>(R.id.tvContactUs)?.setOnClickListener {
                                    NavigationHelper.openFeedback(requireActivity())
                                }
                            }
                            // Error code -3 is also reported with the time, the fixed code -9, a
                            // message built from the code and text, and the endpoint URL.
                            if (state.errorCode == -3) {
                                ReportApiErrorUseCase.reportError(
                                    System.currentTimeMillis(),
                                    -9,
                                    "code{${state.errorCode}}-${state.errorMsg}",
                                    NetWorkConstant.BASE_URL + "getCollectList"
                                )
                            }
                            viewModel?.clearState()
                        }

                        is WatchingViewState.GetSpecialBannerSuccess -> {
                            // The banner result starts the follow-list page-1 request described in
                            // setBannerData.
                            setBannerData(state.data)
                            viewModel?.clearState()
                        }

                        is WatchingViewState.GetRecentlyListSuccess -> {
                            dismissLoading()
                            PageExposeUtils.historyPage(isInterface = true, state = 1)
                            setHistoryListData(state.data)
                            viewModel?.clearState()
                        }

                        is WatchingViewState.GetRecentlyListError -> {
                            // A history failure also leaves editing mode and clears every row's
                            // selection before showing the same error view as the grid tabs.
                            isRequest = false
                            dismissLoading()
                            isEditingMode = false
                            editingMode(false)
                            binding?.let { binding ->
                                binding.refreshLayout.finishRefresh()
                                binding.refreshLayout.finishLoadMore()
                                binding.refreshLayout.visibility = View.GONE
                                handleStateView(binding.multiStateView, MultiStateView.ViewState.ERROR)
                                if (state.errorCode == 10009) {
                                    val view = binding.multiStateView.getView(MultiStateView.ViewState.ERROR)
                                    view?.findViewById<TextView>(R.id.tvContactUs)?.visibility = View.VISIBLE
                                    view?.findViewById<TextView>(R.id.tvOr)?.visibility = View.VISIBLE
                                } else {
                                    val view = binding.multiStateView.getView(MultiStateView.ViewState.ERROR)
                                    view?.findViewById<TextView>(R.id.tvContactUs)?.visibility = View.GONE
                                    view?.findViewById<TextView>(R.id.tvOr)?.visibility = View.GONE
                                    PageExposeUtils.historyPage(isInterface = true, state = 0)
                                }
                                val view = binding.multiStateView.getView(MultiStateView.ViewState.ERROR)
                                view?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                                    refreshData()
                                }
                                val emptyView = binding.multiStateView.getView(MultiStateView.ViewState.EMPTY)
                                emptyView?.findViewById<TextView>(R.id.tvRetry)?.setOnClickListener {
                                    refreshData()
                                }
                                val errorView = binding.multiStateView.getView(MultiStateView.ViewState.ERROR)
                                errorView?.findViewById<TextView>(R.id.tvContactUs)?.setOnClickListener {
                                    NavigationHelper.openFeedback(requireActivity())
                                }
                            }
                            if (state.errorCode == -3) {
                                ReportApiErrorUseCase.reportError(
                                    System.currentTimeMillis(),
                                    -9,
                                    "code{${state.errorCode}}-${state.errorMsg}",
                                    NetWorkConstant.BASE_URL + "getHistoryList"
                                )
                            }
                            viewModel?.clearState()
                        }

                        is WatchingViewState.DelHistorySuccess -> {
                            // After a delete, history reloads from page 1. The loading shown by
                            // deleteItems is dismissed when that reload's success or error state
                            // arrives.
                            curPageNo = 1
                            viewModel?.dispatchIntent(WatchingViewIntent.GetRecentlyWatched(curPageNo))
                            viewModel?.clearState()
                        }

                        is WatchingViewState.CollectError -> {
                            // A failed collect or uncollect ends loading and leaves editing mode,
                            // clearing all selections.
                            dismissLoading()
                            isEditingMode = false
                            editingMode(false)
                            viewModel?.clearState()
                        }

                        is WatchingViewState.GetPlayListRecommendSuccess -> {
                            setRecommendListData(state.data)
                            viewModel?.clearState()
                        }

                        is WatchingViewState.HandleSuccess -> {
                            dismissLoading()
                            // The follow result is copied into a mutable list for
                            // updateFollowState, together with the delete flag.
                            updateFollowState(state.data.toMutableList(), state.isDelete)
                            viewModel?.clearState()
                        }

                        is WatchingViewState.GetSeriesShareInfoSuccess -> {
                            showShareDialog(state.data)
                            viewModel?.clearState()
                        }

                        is WatchingViewState.HandleError -> {
                            // Shows the error view and sets the contact-us visibility by the same
                            // 10009 rule. The list visibility and isRequest are left as they are.
                            binding?.let { binding ->
                                handleStateView(binding.multiStateView, MultiStateView.ViewState.ERROR)
                                if (state.errorCode == 10009) {
                                    val view = binding.multiStateView.getView(MultiStateView.ViewState.ERROR)
                                    view?.findViewById<TextView>(R.id.tvContactUs)?.visibility = View.VISIBLE
                                    view?.findViewById<TextView>(R.id.tvOr)?.visibility = View.VISIBLE
                                } else {
                                    val view = binding.multiStateView.getView(MultiStateView.ViewState.ERROR)
                                    view?.findViewById<TextView>(R.id.tvContactUs)?.visibility = View.GONE
                                    view?.findViewById<TextView>(R.id.tvOr)?.visibility = View.GONE
                                }
                            }
                            viewModel?.clearState()
                        }

                        else -> viewModel?.clearState()
                    }
                }
            }
        }
    }

    /**
     * Every observer is bound to this fragment's lifecycle through observe(this). Events that name
     * a tab are checked against navId, so only the addressed tab reacts.
     */
    override fun createObserver() {
        super.createObserver()
        LiveEventBus.get(
            "refresh_my_list_follow",
            RefreshMyListFollowEvent::class.java
        )
            .observe(this) {
                needRefreshFollowList = true
            }
        LiveEventBus.get(
            "refresh_my_list_follow",
            RefreshMyListFollowEvent::class.java
        )
            .observe(this) {
                needRefreshHistoryList = true
            }
        // Applies editing mode only when the event targets this tab, and sets the flag before
        // editingMode rebinds the rows.
        LiveEventBus.get("my_list_editing_mode", MyListEditingModeEvent::class.java)
            .observe(this) {
                if (it.navId == navId) {
                    isEditingMode = it.isEditingMode
                    editingMode(it.isEditingMode)
                }
            }
        LiveEventBus.get(
            "my_list_editing_select_all",
            MyListEditingSelectAllEvent::class.java
        ).observe(this) {
            updateSelectAllData(it)
        }

        // Not filtered by navId, but deleteItems returns early unless this tab is in editing mode.
        LiveEventBus.get("my_list_editing_delete", MyListEditingDeleteEvent::class.java)
            .observe(this) {
                deleteItems()
                isEditingMode = false
                selectCount = 0
            }

        // Both this event and restore_data_event reload page 1 through refreshData, subject to its
        // in-flight guard.
        LiveEventBus.get("main_my_list_show", MainMyListShowEvent::class.java)
            .observe(this) {
                refreshData()
            }
        // On the follow tab, this callback re-requests the banner, which restarts the page-1
        // chain.
        WhatsappTool.registerObserver(this, 2) {
            if (navId == R.id.tvFollowList) {
                requestSpecialBanner()
            }
        }

        // Triggers the comment guide with the same arguments used after following from the history
        // list.
        LiveEventBus.get("close_history_2_push_event", CloseHistory2PushEvent::class.java)
            .observe(this) {
                EvaluateTool.handleCommentGuide(requireActivity(),parentFragmentManager,1)
            }

        LiveEventBus.get("my_list_show", MyListShowEvent::class.java)
            .observe(this) {
                if (navId == R.id.tvFollowList) {
                    requestSpecialBanner()
                }
            }
        LiveEventBus.get("restore_data_event", RestoreDataEvent::class.java)
            .observe(this) {
                refreshData()
            }
    }

    /**
     * Sets every row's isSelect to the event's value and rebinds it. selectCount becomes the
     * adapter's itemCount or 0; for example, select-all on 9 rows gives 9. The new count is then
     * broadcast.
     */
    private fun updateSelectAllData(it: MyListEditingSelectAllEvent) {
        if (it.navId == navId) {
            when (navId) {
                R.id.tvFollowList, R.id.tvLikeList -> {
                    listAdapter.items.forEachIndexed { index, series ->
                        series.isSelect = it.isSelectAll
                        listAdapter[index] = series
                    }
                    selectCount = if (it.isSelectAll) listAdapter.itemCount else 0
                    EventUtil.sendMyListEditingSelectEvent(
                        MyListEditingSelectEvent(
                            selectCount,
                            it.isSelectAll
                        )
                    )
                }

                R.id.tvPlayList -> {
                    historyListAdapter.items.forEachIndexed { index, history ->
                        history.isSelect = it.isSelectAll
                        historyListAdapter[index] = history
                    }
                    selectCount = if (it.isSelectAll) historyListAdapter.itemCount else 0
                    EventUtil.sendMyListEditingSelectEvent(
                        MyListEditingSelectEvent(
                            selectCount,
                            it.isSelectAll
                        )
                    )
                }
            }
        }
    }

    /**
     * navId must be read here, before any listener or request uses it. Item animations are turned
     * off on all three adapters.
     */
    override fun initData() {
        super.initData()
        arguments?.run {
            navId = getInt(KEY_NAV_ID)
        }
        listAdapter.animationEnable = false
        historyListAdapter.animationEnable = false
        myListRecommendListAdapter.animationEnable = false
        // Layout setup runs only while both the binding and a context are available.
        binding?.let { binding ->
            context?.run {
                binding.rcvResult.removeAnimate()
                binding.rcvMayLike.removeAnimate()
                // The grid tabs use a three-column grid with 8 and 8 spacing. Any other navId gets
                // a vertical linear list for history and records the history page start exposure.
                if (navId == R.id.tvFollowList || navId == R.id.tvLikeList) {
                    binding.rcvResult.layoutManager = QuickGridLayoutManager(this, 3)
                    binding.rcvResult.addItemDecoration(
                        GridSpaceItemDecoration(
                            8,
                            8
                        )
                    )
                    binding.rcvResult.adapter = listAdapter
                } else {
                    binding.rcvResult.layoutManager =
                        LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL }
                    binding.rcvResult.adapter = historyListAdapter
                    PageExposeUtils.historyPage(isStart = true)
                }
                // rcvMayLike gets the same three-column grid on every tab.
                binding.rcvMayLike.layoutManager = QuickGridLayoutManager(this, 3)
                binding.rcvMayLike.addItemDecoration(GridSpaceItemDecoration(8, 8))
                binding.rcvMayLike.adapter = myListRecommendListAdapter
            }
        }
    }

    /**
     * Wires gestures, clicks, scroll and exposure for all the adapters. Click handlers read
     * isEditingMode at click time, so they follow the current mode without being rewired.
     */
    override fun initListener() {
        super.initListener()
        binding?.let { binding ->
            binding.refreshLayout.setOnRefreshListener {
                refreshData()
                EventUtil.sendMyListEditingSelectAllEvent(MyListEditingSelectAllEvent(navId, false))
            }
            binding.refreshLayout.setOnLoadMoreListener {
                refreshData(loadMore = true)
            }
            // In editing mode a tap toggles selection and clamps the count. For example, with 5
            // rows and a count of 5, another select keeps 5. The all-selected flag is sent when
            // the count reaches itemCount.
            historyListAdapter.setOnItemClickListener { adapter, view, position ->
                val history = adapter.getItem(position) as History
                history.run {
                    if (isEditingMode) {
                        if (isSelect) {
                            selectCount -= 1
                            if (selectCount < 0) selectCount = 0
                            isSelect = false
                        } else {
                            selectCount += 1
                            if (selectCount > adapter.itemCount) selectCount = adapter.itemCount
                            isSelect = true
                        }
                        historyListAdapter[position] = this
                        EventUtil.sendMyListEditingSelectEvent(
                            MyListEditingSelectEvent(
                                selectCount,
                                selectCount >= adapter.itemCount
                            )
                        )
                    } else {
                        // Outside editing mode a tap logs the click and the player source, then
                        // opens the player with fromPage "23".
                        MyListEvent.myListPlayListClick(series_id.toString(), "drama_card")
                        VodPlayerEvent.eventSource(
                            fromScene = "mylist",
                            from = "tab_playlist",
                            videoType = video_type
                        )
                        NavigationHelper.openPlayPage(
                            requireActivity(),
                            series_id,
                            fromPage = "23",
                            videoType = video_type
                        )
                    }
                }
            }
            // The follow icon sends Collect with action 1 when the row is already collected and 0
            // otherwise. The result comes back as HandleSuccess and is handled in
            // updateFollowState. In editing mode the icon toggles selection instead.
            historyListAdapter.addOnItemChildClickListener(R.id.ivFollow) { adapter, view, position ->
                (adapter.getItem(position) as History).run {
                    if (!isEditingMode) {
                        MyListEvent.myListPlayListCollectClick(series_id.toString(), "icon")
                        val action = if (is_collect == 1)1 else 0
                            viewModel?.dispatchIntent(
                                WatchingViewIntent.Collect(
                                    videoType = video_type,
                                    seriesId = series_id,
                                    action = action
                                )
                            )


                        // is_collect is read before the response changes it, so the comment guide
                        // follows an add (0 before the tap), not a removal.
                        if (is_collect == 0) {
                            EvaluateTool.handleCommentGuide(requireActivity(),parentFragmentManager,1)
                        }
                    } else {
                        if (isSelect) {
                            selectCount -= 1
                            if (selectCount < 0) selectCount = 0
                            isSelect = false
                        } else {
                            selectCount += 1
                            if (selectCount > adapter.itemCount) selectCount = adapter.itemCount
                            isSelect = true
                        }
                        historyListAdapter[position] = this
                        EventUtil.sendMyListEditingSelectEvent(
                            MyListEditingSelectEvent(
                                selectCount,
                                selectCount >= adapter.itemCount
                            )
                        )
                    }
                }
            }
            // The share area fetches share info, which arrives as GetSeriesShareInfoSuccess and
            // opens the dialog; in editing mode it toggles selection like a row tap.
            historyListAdapter.addOnItemChildClickListener(R.id.clShare) { adapter, view, position ->
                (adapter.getItem(position) as History).run {
                    if (!isEditingMode) {
                        viewModel?.dispatchIntent(
                            WatchingViewIntent.GetSeriesShareInfo(
                                series_id = series_id,
                                videoType = video_type
                            )
                        )
                    } else {
                        if (isSelect) {
                            selectCount -= 1
                            if (selectCount < 0) selectCount = 0
                            isSelect = false
                        } else {
                            selectCount += 1
                            if (selectCount > adapter.itemCount) selectCount = adapter.itemCount
                            isSelect = true
                        }
                        historyListAdapter[position] = this
                        EventUtil.sendMyListEditingSelectEvent(
                            MyListEditingSelectEvent(
                                selectCount,
                                selectCount >= adapter.itemCount
                            )
                        )
                    }
                }
            }
            // Used on both grid tabs. The share click is always logged with the follow-list event,
            // even on the like tab.
            listAdapter.addOnItemChildClickListener(R.id.clShare) { adapter, view, position ->
                (adapter.getItem(position) as Series).run {
                    if (!isEditingMode) {
                        MyListEvent.myListFollowListShareClick(series_id.toString(), "button")
                        viewModel?.dispatchIntent(
                            WatchingViewIntent.GetSeriesShareInfo(
                                series_id = series_id,
                                videoType = video_type
                            )
                        )
                    } else {
                        if (isSelect) {
                            selectCount -= 1
                            if (selectCount < 0) selectCount = 0
                            isSelect = false
                        } else {
                            selectCount += 1
                            if (selectCount > adapter.itemCount) selectCount = adapter.itemCount
                            isSelect = true
                        }
                        listAdapter[position] = this
                        EventUtil.sendMyListEditingSelectEvent(
                            MyListEditingSelectEvent(
                                selectCount,
                                selectCount >= adapter.itemCount
                            )
                        )
                    }
                }
            }
            // Outside editing mode the click is logged per tab. The player source is
            // "tab_followlist" and fromPage "22" on both grid tabs.
            listAdapter.setOnItemClickListener { adapter, view, position ->
                (adapter.getItem(position) as Series).run {
                    if (isEditingMode) {
                        if (isSelect) {
                            selectCount -= 1
                            if (selectCount < 0) selectCount = 0
                            isSelect = false
                        } else {
                            selectCount += 1
                            if (selectCount > adapter.itemCount) selectCount = adapter.itemCount
                            isSelect = true
                        }
                        listAdapter[position] = this
                        EventUtil.sendMyListEditingSelectEvent(
                            MyListEditingSelectEvent(
                                selectCount,
                                selectCount >= adapter.itemCount
                            )
                        )
                    } else {
                        if (navId == R.id.tvFollowList) {
                            MyListEvent.myListFollowListClick(series_id.toString(), "drama_card")
                        } else if (navId == R.id.tvLikeList) {
                            MyListEvent.myListLikeListClick(series_id.toString(), "drama_card")
                        }
                        VodPlayerEvent.eventSource(
                            fromScene = "mylist",
                            from = "tab_followlist",
                            videoType = video_type
                        )
                        NavigationHelper.openPlayPage(
                            requireActivity(),
                            series_id,
                            fromPage = "22",
                            videoType = video_type
                        )
                    }
                }
            }
            // "Find more" opens the home page from the follow tab and the for-you page from the
            // like tab; on the history tab it does nothing.
            myListRecommendListAdapter.addOnItemChildClickListener(R.id.tvFindMore) { adapter, view, position ->
                if (navId == R.id.tvFollowList) {
                    context?.run {
                        NavigationHelper.go2Main(this, "page_home")
                    }
                } else if (navId == R.id.tvLikeList) {
                    context?.run {
                        NavigationHelper.go2Main(this, "page_for_you")
                    }
                }
            }
            // Any tab other than follow takes the play-list branch, so it logs the play-list
            // recommendation event and uses category "25" instead of "24".
            myListRecommendListAdapter.setOnItemClickListener { adapter, view, position ->
                (adapter.getItem(position) as HotSeriesEntity).run {
                    val catId = if (navId == R.id.tvFollowList) {
                        MyListEvent.myListFollowListRecommendClick(
                            series_id.toString(),
                            "drama_card",
                            "tab_followlist_you_may_like"
                        )
                        "24"
                    } else {
                        MyListEvent.myListPlayListRecommendClick(
                            series_id.toString(),
                            "drama_card",
                            "tab_playlist_you_may_like"
                        )
                        "25"
                    }
                    VodPlayerEvent.eventSource(
                        fromScene = "mylist",
                        from = if (navId == R.id.tvFollowList) "tab_followlist_you_may_like" else "tab_playlist_you_may_like"
                    )
                    NavigationHelper.openPlayPage(
                        requireActivity(),
                        series_id,
                        fromPage = catId,
                    )
                }
            }
            // scrollDistance is reset when a drag starts and when scrolling stops, and it adds the
            // absolute dy in either direction. Once the total reaches 30 within a gesture, every
            // further callback in that gesture calls hide or show again, according to the sign of
            // that callback's dy.
            binding.rcvResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollDistance = 0
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0) {
                        scrollDistance += dy
                        if (scrollDistance >= hideFloatingDistance) {
                            listScrollListener?.onHideFloatingView()
                        }
                    } else {
                        scrollDistance += -dy
                        if (scrollDistance >= hideFloatingDistance) {
                            listScrollListener?.onShowFloatingView()
                        }
                    }
                }
            })

            // Keeps its own distance and direction. The distance is reset on a direction change
            // and after each trigger. For example, dy 20 then 15 reaches 35 and hides the view,
            // resetting to 0; a following dy of -10 flips the direction and starts counting again
            // from 10.
            binding.rcvMayLike.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var scrollDistance = 0
                private var isScrollingUp = true  // 跟踪滚动方向

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollDistance = 0
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // 避免 dy = 0 的情况影响判断
                    if (dy != 0) {
                        val currentScrollingUp = dy > 0
                        // 方向变了，重置滚动距离
                        if (currentScrollingUp != isScrollingUp) {
                            isScrollingUp = currentScrollingUp
                            scrollDistance = 0
                        }

                        scrollDistance += Math.abs(dy)
                        if (scrollDistance >= hideFloatingDistance) {
                            // 上滑（dy > 0）隐藏按钮，下滑（dy < 0）显示按钮
                            if (isScrollingUp) {
                                listScrollListener?.onHideFloatingView()
                            } else {
                                listScrollListener?.onShowFloatingView()
                            }
                            // 重置距离，继续检测是否再次触发
                            scrollDistance = 0
                        }
                    }
                }
            })

            // Exposure tracking is tied to the fragment lifecycle and rcvMayLike. Reported
            // positions are checked against itemCount before getItem, so stale positions after a
            // list change are skipped.
            mayLikeExposeHelper = ExposeHelper(lifecycle, binding.rcvMayLike, 1.0f)
            mayLikeExposeHelper?.addHandler(object : ScrollExposeHandler() {
                override fun onItemsExpose(posList: List<Int>) {
                    posList.forEach { position ->
                        if (position < myListRecommendListAdapter.itemCount) {
                            val item = myListRecommendListAdapter.getItem(position) as HotSeriesEntity
                            item.run {
                                MyListEvent.myListMayLikeShow(series_id.toString(), if (navId == R.id.tvFollowList) "tab_followlist_you_may_like" else "tab_playlist_you_may_like")
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Every resume reloads page 1 after 300 ms, posted on refreshLayout; refreshData's guard drops
     * the reload if a request is still running.
     */
    override fun onResume() {
        super.onResume()
        binding?.refreshLayout?.postDelayed({
            refreshData()
        }, 300)
    }

    /**
     * Scrolls only rcvResult; the recommendation grid keeps its position.
     */
    fun scroll2Top() {
        binding?.rcvResult?.scrollToPosition(0)
    }

    /**
     * Told after each first-page load whether this tab has results. Page-1 loads that come back
     * empty report false.
     */
    private var dataChangeListener: DataChangeListener? = null
    fun setDataChangeListener(dataChangeListener: DataChangeListener) {
        this.dataChangeListener = dataChangeListener
    }

    interface DataChangeListener {
        fun onDataChange(navId: Int, hasResult: Boolean)
    }

    /**
     * Receives hide and show calls from the scroll listeners on both rcvResult and rcvMayLike.
     */
    fun setListScrollListener(listener: ListScrollListener) {
        listScrollListener = listener
    }
}
