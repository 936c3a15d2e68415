/*
 * Shows one collection's products as a paged list with pull-to-refresh and load-more. initData
 * reads uid, id, title and cover from the intent, attaches the adapter and requests page 1. Each
 * request goes to the view model as a GetProductList intent, and collectState passes every
 * GetProductListResult to setListData. mPageNo is shared by requestData, setListData and
 * checkHasMoreData, so it is moved before each request and rolled back when a later page returns
 * null.
 */
package com.soltedor.fenvozo.ugc.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.ext.removeAnimate
import com.soltedor.fenvozo.databinding.ActivitySingleCollectionBinding
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.UgcIntent
import com.soltedor.fenvozo.ugc.UgcState
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.adapter.CollectionItemStyleAdapter
import com.soltedor.network.entity.Paging
import com.soltedor.network.entity.ProductEntity
import com.soltedor.network.entity.ProductListEntity
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

class CollectionSingleActivity : BaseVMActivity<ActivitySingleCollectionBinding, UgcVM>() {
    private var mId : Int = 0
    private var mUid : Int = 0
    /**
     * Current page, starting at 1. It is reset to 1 on refresh, incremented before a load-more
     * request, and decremented again if that page comes back null.
     */
    private var mPageNo : Int = 1
    private val mListAdapter = CollectionItemStyleAdapter()
    private var mTitle : String = ""
    private var mCoverUrl : String = ""



    override fun initBinding(): ActivitySingleCollectionBinding {
        return ActivitySingleCollectionBinding.inflate(layoutInflater)
    }

    private fun checkHasMoreData(paging: Paging?): ActivitySingleCollectionBinding? {
        val binding = this.binding ?: return null
        // Assumes 20 items per page. For example, page 2 with a total of 45 gives 40 < 45, so
        // load-more stays available, while a total of 40 marks the list as having no more data. A
        // null paging counts as a total of 0.
        if ((mPageNo * 20) < (paging?.total ?: 0)) {
            binding.refreshLayout.finishLoadMore()
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        return binding
    }

    private fun requestData(isLoadMode: Boolean = false) {
        if (!isLoadMode) {
            mPageNo = 1
        } else {
            mPageNo ++
        }
        viewModel?.dispatchIntent(UgcIntent.GetProductList(mPageNo, mUid, mId))
    }

    fun setListData(data: ProductListEntity?): ActivitySingleCollectionBinding? {
        val binding = this.binding ?: return null
        // A null result ends any running refresh. It then either undoes the increment of a
        // load-more, or shows the empty state when page 1 returned nothing and the adapter holds
        // no items.
        if (data == null) {
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (mPageNo > 1) {
                mPageNo --
                binding.refreshLayout.finishLoadMore()
            } else if (mListAdapter.items.isEmpty()) {
                handleStateView(binding.multiStateView, MultiStateView.ViewState.EMPTY)
            }
        } else {
            // Page 1 replaces the whole list and re-enables load-more, because an earlier page may
            // have set the no-more-data flag.
            if (mPageNo == 1) {
                binding.refreshLayout.resetNoMoreData()
                binding.refreshLayout.setEnableLoadMore(true)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                }
                handleStateView(binding.multiStateView, MultiStateView.ViewState.CONTENT)
                // The first item is the collection header built from the intent's title and cover
                val list = data.list?.toMutableList() ?: mutableListOf()
                list.add(0, ProductEntity(
                    cover_url = mCoverUrl,
                    title = mTitle
                ))
                mListAdapter.invokeSubmitList(list)
            } else {
                // Later pages are appended. A null or empty list adds nothing, but paging is still
                // checked below.
                if (!data.list.isNullOrEmpty()) {
                    mListAdapter.addAll(data.list!!)
                }
            }
            checkHasMoreData(data.paging)
        }
        return binding
    }

    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.apply {
                    state.collect {
                        when(it) {
                            is UgcState.GetProductListResult -> setListData(it.data)
                            else -> {}
                        }
                        // clearState runs after every emission, whether or not it was a
                        // product-list result.
                        clearState()
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        binding?.let {
            initBar(it.vTop)
            mUid = intent.getIntExtra("uid", 0)
            mId = intent.getIntExtra("id", 0)
            mTitle = intent.getStringExtra("title") ?: ""
            mCoverUrl = intent.getStringExtra("cover") ?: ""
            it.rvData.adapter = mListAdapter
            it.rvData.removeAnimate()
        }
        requestData()
    }

    override fun initListener() {
        super.initListener()
        binding?.let {
            it.toolbar.ivBack.setOnClickListener {
                finish()
            }
            it.refreshLayout.setOnRefreshListener {
                requestData()
            }
            it.refreshLayout.setOnLoadMoreListener {
                requestData(true)
            }

            mListAdapter.setOnItemClickListener { adapter, view, i ->
                if (i == 0) return@setOnItemClickListener
                val entity = adapter.items[i] as ProductEntity
                // Uses the product's first collection id, or 0 when it has none.
                val id = entity.collections?.firstOrNull()?.id ?: 0
                VodPlayerEvent.eventSource("collection", "collection")
                UgcHelper.openUgcPlayPage(this, entity.item_id, id)
            }
        }
    }

    /**
     * initData calls initBar on vTop itself.
     */
    override fun isInitBar(): Boolean {
        return false
    }
}
