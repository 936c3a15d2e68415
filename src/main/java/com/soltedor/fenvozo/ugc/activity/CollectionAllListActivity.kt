/*
 * Shows a paged list of the public collections of the user whose id arrives in the launching
 * intent, with pull-to-refresh and load-more. requestData moves the page counter and sends a
 * request intent to the view model. collectState passes each GetCollectionListResult to
 * setListData, which replaces or appends the adapter's items, switches the empty or content view
 * and closes the refresh layout's pending operation. mPageNo is state shared by these steps: it
 * changes before each request, so setListData reads it to choose between replace and append.
 */
package com.soltedor.fenvozo.ugc.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.ext.removeAnimate
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityAllCollectionBinding
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.UgcIntent
import com.soltedor.fenvozo.ugc.UgcState
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.adapter.CollectionAllListAdapter
import com.soltedor.network.entity.CollectionEntity
import com.soltedor.network.entity.CollectionListEntity
import com.soltedor.network.entity.Paging
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

class CollectionAllListActivity : BaseVMActivity<ActivityAllCollectionBinding, UgcVM>() {
    /**
     * Stays 0 until initData reads the "uid" extra, which happens before the first requestData
     * call.
     */
    private var mUid = 0
    private val mListAdapter = CollectionAllListAdapter()

    private var mPageNo = 1

    override fun initBinding(): ActivityAllCollectionBinding {
        return ActivityAllCollectionBinding.inflate(layoutInflater)
    }

    // Pages hold 20 items; stop loading more once the total has been reached.
    private fun ActivityAllCollectionBinding.checkHasMoreData(paging: Paging?) {
        // Example: on page 2 with total 45, 40 < 45, so loading more stays enabled; with total 40
        // the check fails and load-more ends. A null paging counts as total 0 and ends it.
        if (mPageNo * 20 < (paging?.total ?: 0)) {
            refreshLayout.finishLoadMore()
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun requestData(isLoadMode: Boolean = false) {
        if (!isLoadMode) {
            mPageNo = 1
        } else {
            // The counter moves before the response arrives, so setListData sees the number of the
            // page that was requested.
            ++mPageNo
        }
        viewModel?.dispatchIntent(UgcIntent.GetCollectionPublicList(mPageNo, mUid))
    }

    fun setListData(data: CollectionListEntity?) {
        binding?.apply {
            if (data != null) {
                // Page 1 is a first load or a refresh, so the no-more-data flag is cleared and
                // load-more is enabled again; checkHasMoreData may still turn it off below.
                if (mPageNo == 1) {
                    refreshLayout.resetNoMoreData()
                    refreshLayout.setEnableLoadMore(true)
                    if (refreshLayout.isRefreshing) {
                        refreshLayout.finishRefresh()
                    }
                    // A null list is not counted as empty here: it takes the content branch and is
                    // passed to the adapter as is.
                    if (data.list?.isEmpty() == true) {
                        handleStateView(multiStateView, MultiStateView.ViewState.EMPTY)
                        mListAdapter.invokeSubmitList(mutableListOf())
                    } else {
                        handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
                        mListAdapter.invokeSubmitList(data.list)
                    }
                } else {
                    // On later pages an empty or null list adds nothing, but checkHasMoreData
                    // still closes the load-more.
                    if (data.list?.isNotEmpty() == true) {
                        mListAdapter.addAll(data.list)
                    }
                }
                checkHasMoreData(data.paging)
            } else {
                // A null result finishes a pending refresh or load-more; the empty state is shown
                // only when there are no items, and a failed page is requested again next time.
                if (mPageNo == 1) {
                    if (refreshLayout.isRefreshing) {
                        refreshLayout.finishRefresh()
                    }
                    if (mListAdapter.items.isEmpty()) {
                        handleStateView(multiStateView, MultiStateView.ViewState.EMPTY)
                    }
                } else {
                    --mPageNo
                    refreshLayout.finishLoadMore()
                }
            }
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // If there is no view model, this pass ends without collecting; it is tried again
                // the next time the lifecycle reaches STARTED.
                val viewModel = viewModel ?: return@repeatOnLifecycle
                viewModel.state.collect {
                    when (it) {
                        is UgcState.GetCollectionListResult -> {
                            setListData(it.data)
                        }

                        else -> {}
                    }
                    // Called after every emission, whether or not the state was handled above.
                    viewModel.clearState()
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        binding?.apply {
            initBar(vTop)
            mUid = intent.getIntExtra("uid", 0)
            toolbar.tvTitle.text = getString(R.string.collection)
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
            mListAdapter.setOnItemClickListener { adapter, view, i ->
                val entity = adapter.items[i] as CollectionEntity
                UgcHelper.openSingleCollection(
                    this@CollectionAllListActivity,
                    entity.id,
                    mUid,
                    entity.title,
                    entity.cover_url
                )
            }
        }
    }

    override fun isInitBar(): Boolean {
        return false
    }
}
