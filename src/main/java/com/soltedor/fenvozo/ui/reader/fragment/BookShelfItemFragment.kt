/*
 * Shows one bookshelf tab as a paged list with pull-to-refresh and load-more. The tab is either
 * the collected library or the viewed history, picked by the navId argument. initData reads navId,
 * builds the adapter and posts the first refreshData. refreshData launches a request in
 * viewModelScope, and the response is handed back through setDataByResponse. LiveEventBus events
 * trigger reloads and drive editing mode, select-all and delete. Shared state is curPageNo,
 * isEditingMode, selectCount and loadingMap, and DataChangeListener reports emptiness and
 * selection counts to the host.
 */
package com.soltedor.fenvozo.ui.reader.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentBookshelfListDataBinding
import com.soltedor.fenvozo.event.BookshelfEditingDeleteEvent
import com.soltedor.fenvozo.event.BookshelfEditingModeEvent
import com.soltedor.fenvozo.event.BookshelfEditingSelectAllEvent
import com.soltedor.fenvozo.event.RefreshBookshelfFollowEvent
import com.soltedor.fenvozo.event.RefreshBookshelfViewedEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.reader.activity.BookReadActivity
import com.soltedor.fenvozo.ui.reader.adapter.BookshelfListAdapter
import com.soltedor.fenvozo.ui.reader.model.data.BookApi
import com.soltedor.fenvozo.util.ClickChecker
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.BookShelfListEntity
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.network.entity.Story
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

class BookShelfItemFragment : BaseVMFragment<FragmentBookshelfListDataBinding, BaseViewModel>() {
    private var listAdapter: BookshelfListAdapter? = null
    /**
     * Stays -1 until initData reads it from the arguments. It is compared against
     * R.id.tvBookshelfLibrary and R.id.tvBookshelfView to choose the adapter, the request and
     * which events this instance reacts to.
     */
    var navId: Int = -1
        private set
    /**
     * Callers reset this to 1 before a full reload and add 1 before load-more. A load-more
     * response then overwrites it with the returned paging.page_no, or 1 when that is absent.
     */
    var curPageNo = 1
    private var isEditingMode = false
    /**
     * Keyed by navId. While a key is present, refreshData does nothing for that tab; this file
     * only adds entries.
     */
    internal val loadingMap = mutableMapOf<Int, Boolean>()
    /**
     * Kept within 0 and the adapter's item count by updateItemEditState and updateSelectAllData.
     */
    private var selectCount = 0
    private var dataChangeListener: DataChangeListener? = null
    override fun initBinding(): FragmentBookshelfListDataBinding {
        return FragmentBookshelfListDataBinding.inflate(layoutInflater)
    }

    /**
     * Returns early unless editing mode is on. It leaves editing mode and re-enables refresh and
     * load-more before building the id string. Selected stories 5 and 9 give "5,9,", with a
     * trailing comma. Only the library and viewed tabs launch a request.
     */
    private fun deleteItems() {
        if (!isEditingMode) {
            return
        }
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.refreshLayout?.setEnableLoadMore(true)
        isEditingMode = false
        showLoading()
        val builder = StringBuilder()
        listAdapter?.items?.forEach {
            if (it.isSelect) {
                builder.append(it.story_id.toString()).append(",")
            }
        }
        val selectIds = builder.toString()
        when (navId) {
            R.id.tvBookshelfLibrary -> {
                viewModel?.viewModelScope?.launch {
                    deleteItemsApiRequest1(selectIds)
                }
            }
            R.id.tvBookshelfView -> {
                viewModel?.viewModelScope?.launch {
                    deleteItemsApiRequest2(selectIds)
                }
            }
        }
    }

    /**
     * Refresh and load-more are disabled while editing so the list does not reload under the
     * user's selection. Leaving editing clears every selection. Each row is passed back through
     * set so it is rebound with the new flags.
     */
    private fun editingMode(isEditingMode: Boolean) {
        selectCount = 0
        if (isEditingMode) {
            binding?.refreshLayout?.setEnableRefresh(false)
            binding?.refreshLayout?.setEnableLoadMore(false)
        } else {
            binding?.refreshLayout?.setEnableRefresh(true)
            binding?.refreshLayout?.setEnableLoadMore(true)
        }
        listAdapter?.items?.forEachIndexed { index, it ->
            it.isEditing = isEditingMode
            if (!isEditingMode) {
                it.isSelect = false
            }
            listAdapter?.set(index, it)
        }
    }


    /**
     * The viewed tab loads history and every other navId uses the library request. The page
     * requested follows curPageNo as set by the caller.
     */
    internal fun refreshData(isLoadMore: Boolean = false) {
        // Skip while a request for this tab is still in flight
        if (loadingMap.containsKey(navId)) {
            return
        }
        loadingMap[navId] = true
        when (navId) {
            R.id.tvBookshelfView -> {
                viewModel?.viewModelScope?.launch {
                    watchHistoryRequest(isLoadMore)
                }
            }
            else -> {
                viewModel?.viewModelScope?.launch {
                    refreshDataInlinedApiRequest1(isLoadMore)
                }
            }
        }
    }

    /**
     * On load-more, a response with an empty page marks the list as having no more data; otherwise
     * the rows are appended. On refresh, the list is replaced and the no-more flag is reset. An
     * empty result shows the EMPTY state and reports false to the listener. In editing mode, new
     * rows are flagged isEditing so they match the rows already shown.
     */
    internal fun setDataByResponse(bookShelfListEntity: BookShelfListEntity, isLoadMore: Boolean) {
        binding?.apply {
            if (isLoadMore) {
                binding?.refreshLayout?.finishLoadMore()
                curPageNo = bookShelfListEntity.paging?.page_no?:1
                if (bookShelfListEntity.list.isNullOrEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    if (isEditingMode) {
                        bookShelfListEntity.list.forEach { it.isEditing = true }
                    }
                    listAdapter?.addAll(bookShelfListEntity.list)
                }
            } else {
                refreshLayout.resetNoMoreData()
                refreshLayout.setEnableLoadMore(true)
                if (refreshLayout.isRefreshing) {
                    refreshLayout.finishRefresh()
                }
                if (bookShelfListEntity.list.isNullOrEmpty()) {
                    dataChangeListener?.onDataChange(navId , false)
                    handleStateView(multiStateView, MultiStateView.ViewState.EMPTY)
                } else {
                    if (isEditingMode) {
                        bookShelfListEntity.list.forEach { it.isEditing = true }
                    }
                    listAdapter?.submitList(bookShelfListEntity.list)
                    handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
                    dataChangeListener?.onDataChange(navId , true)
                }
            }
        }
    }
    /**
     * On the library tab, a removal (newState 0) reloads from page 1 so uncollected stories drop
     * out, and an add does nothing here. On other tabs, rows whose story_id matches a result get
     * is_collect patched and a toast each. For example, uncollecting story 7 from the viewed tab
     * sets row 7 to 0, shows the removal toast and then broadcasts the follow-refresh event, which
     * makes the library tab reload.
     */
    internal fun updateCollectState(collectResultEntities: MutableList<HandleResultEntity>, newState: Int) {
        var isRefreshFollow = false
        if (navId == R.id.tvBookshelfLibrary) {
            if (newState == 0) {
                curPageNo = 1
                refreshData()
            }
            return
        } else {
            listAdapter?.items?.forEachIndexed { position, story ->
                if (collectResultEntities.isNotEmpty()) {
                    collectResultEntities.forEach {
                        if (it.story_id == story.story_id) {
                            if (newState == 0) {
                                story.is_collect = 0
                                ToastUtils.showByCustomView(getStringContent(R.string.toast_remove_story))
                            } else {
                                story.is_collect = 1
                                ToastUtils.showByCustomView(getStringContent(R.string.toast_add_story))
                            }
                            listAdapter?.notifyItemChanged(position)
                            isRefreshFollow = true
                        }
                    }
                }
            }
        }
        if (isRefreshFollow) {
            EventUtil.sendRefreshBookLibraryEvent(RefreshBookshelfFollowEvent())
        }
    }

    override fun collectState() {

    }

    override fun createObserver() {
        super.createObserver()
        // Several instances of this fragment observe the same keys, so each handler checks navId
        // and only the matching tab reloads.
        LiveEventBus.get("refresh_book_library", RefreshBookshelfFollowEvent::class.java).observe(this) {
            if (navId == R.id.tvBookshelfLibrary) {
                curPageNo = 1
                refreshData()
            }
        }
        LiveEventBus.get("refresh_book_viewed", RefreshBookshelfViewedEvent::class.java).observe(this) {
            if (navId == R.id.tvBookshelfView) {
                curPageNo = 1
                refreshData()
            }
        }
        LiveEventBus.get("bookshelf_editing_mode", BookshelfEditingModeEvent::class.java).observe(this) { it ->
            if (it.navId == navId) {
                isEditingMode = it.isEditingMode
                editingMode(it.isEditingMode)
            }
        }
        // Select-all carries no navId check; it reaches every instance that is currently in
        // editing mode.
        LiveEventBus.get("bookshelf_editing_select_all", BookshelfEditingSelectAllEvent::class.java).observe(this) { it ->
            if (isEditingMode) {
                updateSelectAllData(it)
            }
        }

        // deleteItems itself returns unless editing mode is on, so tabs that are not editing
        // ignore this event apart from the resets below.
        LiveEventBus.get("bookshelf_editing_delete", BookshelfEditingDeleteEvent::class.java).observe(this) { _->
           deleteItems()
            isEditingMode = false
            selectCount = 0
        }
    }


    /**
     * Tapping a selected row deselects it and any other row gets selected, with the count clamped
     * to 0..itemCount. With itemCount 3 and two rows already selected, selecting a third gives
     * selectCount 3, so isAllSelect is reported as true.
     */
    private fun updateItemEditState(clickItem: Story, itemCount: Int, position: Int) {
        if (clickItem.isSelect) {
            selectCount -= 1
            if (selectCount < 0) {
                selectCount = 0
            }
            clickItem.isSelect = false
        } else {
            selectCount += 1
            if (selectCount > itemCount) {
                selectCount = itemCount
            }
            clickItem.isSelect = true
        }
        listAdapter!!.set(position, clickItem)
        dataChangeListener?.onEditingSelect(selectCount, selectCount >= itemCount)
    }

    private fun updateSelectAllData(it: BookshelfEditingSelectAllEvent) {
        listAdapter?.apply {
            items.forEachIndexed { index, u ->
                u.isSelect = it.isSelectAll
                set(index, u)
            }
            // itemCount here is the adapter's, so select-all reports every row as selected.
            this@BookShelfItemFragment.selectCount =  if (it.isSelectAll)  itemCount else 0
            dataChangeListener?.onEditingSelect(this@BookShelfItemFragment.selectCount, it.isSelectAll)
        }

    }

    override fun initData() {
        super.initData()
        arguments?.apply {
            navId = getInt(KEY_NAV_ID)
        }
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding?.rcvResult?.layoutManager = linearLayoutManager
        // The boolean passed to the adapter is true only for the viewed tab.
        listAdapter = if (navId == R.id.tvBookshelfView) {
            BookshelfListAdapter(true)
        } else {
            BookshelfListAdapter(false)
        }
        listAdapter!!.animationEnable = false
        binding?.rcvResult?.adapter = listAdapter
        (binding?.rcvResult?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        curPageNo = 1
        // Posting delays the first load until the current UI message, including the rest of view
        // setup, has finished.
        binding?.refreshLayout?.post() {
            refreshData()
            binding?.multiStateView?.findViewById<TextView?>(R.id.tvRetry)?.text = getString(R.string.find_more_stories)
        }
    }

    override fun initListener() {
        super.initListener()
        // 错误页面重试
        binding?.multiStateView?.apply {
            getView(MultiStateView.ViewState.ERROR)?.findViewById<TextView?>(R.id.tvRetry)?.setOnClickListener {
                curPageNo = 1
                refreshData()
            }
            // The EMPTY state's button closes the host activity rather than retrying.
            getView(MultiStateView.ViewState.EMPTY)?.findViewById<TextView?>(R.id.tvRetry)?.setOnClickListener {
                requireActivity().finish()
            }
            getView(MultiStateView.ViewState.ERROR)?.findViewById<TextView?>(R.id.tvContactUs)?.setOnClickListener {
                NavigationHelper.openFeedback(requireActivity())
            }
        }
        binding?.refreshLayout?.setOnRefreshListener {
            curPageNo = 1
            refreshData()
        }
        // The page number is advanced before the request; the response then replaces it with the
        // server's page number.
        binding?.refreshLayout?.setOnLoadMoreListener {
            curPageNo += 1
            refreshData(true)
        }

        // In editing mode a tap toggles selection instead of opening the reader. The reader is
        // told "library" or "viewed" according to the tab.
        listAdapter?.setOnItemClickListener{ adapter, _, position ->
            val stories = adapter.getItem(position) as Story

            if (isEditingMode) {
                updateItemEditState(stories, adapter.itemCount, position)
            } else {
                ClickChecker.checkClick {
                    BookReadActivity.jump(requireActivity(), stories.story_id, if (navId == R.id.tvBookshelfLibrary) "library" else "viewed")
                }
            }
        }

        listAdapter?.addOnItemChildClickListener(R.id.ivFollow) { adapter, _, position ->
            val story = adapter.getItem(position) as Story
            if (isEditingMode) {
                updateItemEditState(story, adapter.itemCount, position)
            } else {
                // Flips the collect flag: 1 becomes 0, and any other value becomes 1.
                val isCollect = if (story.is_collect == 1) 0 else 1
                val params = mapOf(
                    "story_ids" to story.story_id.toString(),
                    "is_collect" to isCollect.toString()
                )
                // This runs in BookApi.getScope, not viewModelScope, with this fragment passed in
                // alongside the new state.
                BookApi.getScope?.launch {
                    storyCollectTask(params, params, params, this@BookShelfItemFragment, isCollect)
                }

            }
        }
    }


    fun setDataChangeListener(dataChangeListener: DataChangeListener) {
        this.dataChangeListener = dataChangeListener
    }

    companion object {
        private const val KEY_NAV_ID = "key_nav_id"
        private const val KEY_NAV_NAME = "key_nav_name"

        /**
         * Both navId and navName are stored, but only KEY_NAV_ID is read back in this class.
         */
        fun newInstance(navId: Int, navName: String): BookShelfItemFragment {
            val fragment = BookShelfItemFragment()
            val args = Bundle()
            args.putInt(KEY_NAV_ID, navId)
            args.putString(KEY_NAV_NAME, navName)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * onDataChange reports whether a full reload returned any rows. onEditingSelect reports the
     * current selection count and whether it covers every row.
     */
    interface DataChangeListener {
        fun onDataChange(navId: Int, hasResult: Boolean)
        fun onEditingSelect(selectCount: Int, isAllSelect: Boolean)
    }
}
