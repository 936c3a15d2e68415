/*
 * Shows a paged list of users, either fans or followed creators depending on the "type" extra,
 * with pull-to-refresh and load-more. requestData moves mPageNo and dispatches a GetList intent.
 * The result comes back asynchronously through collectState into setListData, which fills the
 * adapter and settles the refresh layout. A follow toggle on a row is applied locally right away,
 * sent to the view model, and broadcast as an event. Tapping a row opens the author's detail page.
 */
package com.soltedor.fenvozo.ugc.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.ext.removeAnimate
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityAuthorListBinding
import com.soltedor.fenvozo.event.UpdateFollowState
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.UgcIntent
import com.soltedor.fenvozo.ugc.UgcState
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.adapter.AuthorListAdapter
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.InfoEntity
import com.soltedor.network.entity.Paging
import com.soltedor.network.entity.StatsInfoListEntity
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

class AuthorListDataActivity : BaseVMActivity<ActivityAuthorListBinding, UgcVM>() {

    /**
     * 0 selects the fans list title and any other value the followed-creators title. It is also
     * sent with every list request.
     */
    private var mType = 0
    /**
     * 1-based page number. It is advanced before a load-more request and rolled back when that
     * page comes back null.
     */
    private var mPageNo = 1

    private val mListAdapter = AuthorListAdapter()

    override fun initBinding(): ActivityAuthorListBinding {
        return ActivityAuthorListBinding.inflate(layoutInflater)
    }

    /**
     * Assumes 20 rows per page, so more data exists while mPageNo*20 < total. For example, with
     * total 45, page 2 gives 40 < 45 and load-more stays on, while page 3 gives 60 >= 45 and no
     * more data is shown. A missing paging object counts as total 0, which ends load-more.
     */
    private fun checkHasMoreData(paging: Paging?): ActivityAuthorListBinding? {
        return binding?.apply {
            val total = paging?.total ?: 0
            if (mPageNo * 20 < total) {
                refreshLayout.finishLoadMore()
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * A refresh resets to page 1, and load-more increments first, so the request carries the page
     * to fetch.
     */
    private fun requestData(isLoadMode: Boolean = false) {
        if (!isLoadMode) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        viewModel?.dispatchIntent(UgcIntent.GetList(mType, mPageNo))
    }

    /**
     * Null data is treated as a failed request. Otherwise page 1 replaces the list and later pages
     * append to it.
     */
    fun setListData(data: StatsInfoListEntity?): ActivityAuthorListBinding? {
        return binding?.apply {
            data?.let {
                // On the first page a previous "no more data" state is cleared, load-more is
                // re-enabled, and a pull-to-refresh in progress is finished.
                if (mPageNo == 1) {
                    refreshLayout.apply {
                        resetNoMoreData()
                        setEnableLoadMore(true)
                        if (isRefreshing) {
                            finishRefresh()
                        }
                    }

                    if (data.list?.isEmpty() == true) {
                        handleStateView(multiStateView, MultiStateView.ViewState.EMPTY)
                        mListAdapter.invokeSubmitList(arrayListOf(), mType)
                    } else {
                        handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
                        // An empty InfoEntity is inserted at position 0 before the real rows, and
                        // the total is passed to the adapter along with them.
                        val list = data.list?.toMutableList()?.also { it.add(0, InfoEntity()) }
                        mListAdapter.invokeSubmitList(list, mType, data.paging?.total ?: 0)
                    }
                } else {
                    // Rows from later pages are appended, and an empty page adds nothing.
                    data.list?.let { list ->
                        if (list.isNotEmpty()) {
                            mListAdapter.addAll(list)
                        }
                    }
                }
                checkHasMoreData(data.paging)
            } ?: run {
                // On failure of the first page, the refresh ends as failed and the empty view is
                // shown only if nothing is listed yet. On failure of a later page, the page
                // increment is undone so the next load-more asks for the same page again.
                if (mPageNo == 1) {
                    refreshLayout.finishRefresh(false)
                    if (mListAdapter.items.isEmpty()) {
                        handleStateView(multiStateView, MultiStateView.ViewState.EMPTY)
                    }
                } else {
                    mPageNo--
                    refreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // If there is no view model, this STARTED round collects nothing.
                val viewModel = viewModel ?: return@repeatOnLifecycle
                viewModel.state.collect { state ->
                    when (state) {
                        is UgcState.GetListResult -> {
                            setListData(state.data)
                        }

                        else -> {}
                    }
                    // Runs after every emission, whether or not it was a list result.
                    viewModel.clearState()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        mType = intent?.getIntExtra("type", 0) ?: 0
        binding?.apply {
            toolbar.tvTitle.text = getString(if (mType == 0) R.string.fans_list else R.string.all_followed_creators)
            rvData.adapter = mListAdapter
            rvData.removeAnimate()
        }
        requestData()
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            toolbar.ivBack.setOnClickListener {
                finish()
            }
            refreshLayout.setOnRefreshListener {
                requestData()
            }
            refreshLayout.setOnLoadMoreListener {
                requestData(true)
            }
            mListAdapter.addOnItemChildClickListener(R.id.tvAction) { adapter, _, position ->
                val item = adapter.items[position] as InfoEntity
                // The follow state is toggled locally without waiting for the server: an
                // is_follower of 0 becomes 1 (follow), and any other value becomes 0. A toast
                // appears only on follow, and the change is broadcast with the user's uid.
                val newFollowStatus = item.is_follower == 0
                viewModel?.dispatchIntent(UgcIntent.FollowAuthor(item.uid, newFollowStatus))
                item.is_follower = if (newFollowStatus) 1 else 0
                adapter.notifyItemChanged(position)
                if (newFollowStatus) ToastUtils.show(getString(R.string.follow_success))

                EventUtil.sendUpdateFollowStateEvent(UpdateFollowState(item.uid, newFollowStatus))
            }
            mListAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.items[position] as InfoEntity
                // Opens the author's detail page by uid and logs an author-home show event with
                // the source "work_profile".
                UgcHelper.openAuthorDetail(this@AuthorListDataActivity, item.uid)

                CommonEvent.authorHomeEventShow(item.uid, "work_profile")
            }
        }
    }
}
