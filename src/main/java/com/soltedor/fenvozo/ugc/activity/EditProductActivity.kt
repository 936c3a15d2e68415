/*
 * Shows a user's products in a three-column grid with pull-to-refresh and paging, lets the user
 * select items one at a time or all at once, and asks for confirmation before sending a delete
 * request. Page requests go to UgcVM as intents, and results come back through the collected state
 * flow into setListData. setListData uses the shared mPageNo to decide whether to replace the list
 * or append to it. A successful delete only posts a refresh event for the author detail page.
 */
package com.soltedor.fenvozo.ugc.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.ext.removeAnimate
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityEditProductBinding
import com.soltedor.fenvozo.ugc.UgcIntent
import com.soltedor.fenvozo.ugc.UgcState
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.adapter.ProductGridAdapter
import com.soltedor.fenvozo.ui.decoration.GridSpaceItemDecoration
import com.soltedor.fenvozo.ui.dialog.DeleteConfirmDialog
import com.soltedor.fenvozo.ugc.event.AuthorEvent
import com.soltedor.fenvozo.ugc.event.RefreshAuthorDetailEvent
import com.soltedor.network.entity.Paging
import com.soltedor.network.entity.ProductEntity
import com.soltedor.network.entity.ProductListEntity
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

/**
 * 编辑作品界面
 */
class EditProductActivity : BaseVMActivity<ActivityEditProductBinding, UgcVM>() {
    /**
     * Current page, starting at 1. A refresh resets it, and a load-more increments it. setListData
     * and checkHasMoreData read it to tell a first page from an appended one.
     */
    private var mPageNo = 1
    /**
     * Owner id taken from the "uid" extra. It is 0 when the extra is absent, and it is sent with
     * every list request.
     */
    private var mUid = 0
    private val mAdapter: ProductGridAdapter = ProductGridAdapter()
    override fun initBinding() = ActivityEditProductBinding.inflate(layoutInflater)

    override fun initListener() {
        super.initListener()
        binding?.run {
            tvCancel.setOnClickListener { finish() }
            refreshLayout.setOnRefreshListener { requestData() }
            refreshLayout.setOnLoadMoreListener { requestData(true) }
            mAdapter.setOnItemClickListener { adapter, view, position ->
                setDeleteCount(mAdapter.setSelect(adapter.items[position] as ProductEntity, position))
            }
            clBtEdit.setOnClickListener { confirmDelete() }
            // The tag holds the select-all toggle state. It must be a Boolean before the first
            // click, because the click handler casts it.
            tvSelectAll.tag = false
            tvSelectAll.setOnClickListener {
                tvSelectAll.tag?.let {
                    val value = it as Boolean
                    // When value is true, everything is currently selected, so the icon switches
                    // to the unselected one and the selection is cleared. Otherwise the icon
                    // switches to the selected one and every item is selected.
                    ivSelectAll.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@EditProductActivity,
                            if (value) R.drawable.ic_svg_un_select_circle_white else R.drawable.ic_svg_select_circle_red
                        )
                    )
                    setDeleteCount(mAdapter.setSelectAll(!value))
                    tvSelectAll.tag = !value
                }
            }
            // The icon forwards its click to the text, so both views share one toggle and one tag.
            ivSelectAll.setOnClickListener { tvSelectAll.performClick() }
        }
    }

    override fun initData() {
        super.initData()
        binding?.run {
            mUid = intent.getIntExtra("uid", 0)
            rvData.adapter = mAdapter
            rvData.removeAnimate()
            rvData.layoutManager = QuickGridLayoutManager(this@EditProductActivity, 3)
            rvData.addItemDecoration(GridSpaceItemDecoration(1, 1, 0, 1))
            tvDeleteCount.text = getString(R.string.delete_button_number, "0")
        }
        requestData()
    }

    private fun requestData(isLoadMode: Boolean = false) {
        // A refresh asks for page 1 again. A load-more increments first, so after pages 1 and 2
        // have loaded, the next load-more asks for page 3.
        if (!isLoadMode) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        viewModel?.dispatchIntent(com.soltedor.fenvozo.ugc.UgcIntent.GetProductList(mPageNo, mUid))
    }

    private fun setDeleteCount(num: Int) {
        binding?.run {
            tvDeleteCount?.text = getString(R.string.delete_button_number, num.toString())
        }
    }

    private fun checkHasMoreData(paging: Paging?) = binding?.run {
        // Pages are assumed to hold 20 items. With a total of 45, page 2 gives 40, which is less
        // than 45, so more can load; page 3 gives 60, which ends loading. A null paging counts as
        // a total of 0.
        if (mPageNo * 20 < (paging?.total ?: 0)) {
            refreshLayout.finishLoadMore()
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun confirmDelete() {
        val dialog = DeleteConfirmDialog(R.string.deleting_work_permanent_cannot_be_undone)
        dialog.setListener(object : DeleteConfirmDialog.DeleteConfirmListener {
            override fun onConfirm() {
                // The ids are read before the count label is reset. The adapter's items are not
                // changed here.
                val deleteIds = mAdapter.getDeleteIds()
                setDeleteCount(0)
                viewModel?.dispatchIntent(UgcIntent.DeleteProduct(deleteIds))
            }

            override fun onCancel() {}
        })
        dialog.show(supportFragmentManager, "deleteConfirm")
    }

    override fun collectState() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, and it restarts each
            // time the activity returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.state?.collect { state ->
                    when (state) {
                        is UgcState.GetProductListResult -> setListData(state.data)
                        is UgcState.DeleteSuccess -> {
                            // 通知的作者详情页刷新作者信息
                            AuthorEvent.refreshAuthorDetail(RefreshAuthorDetailEvent())
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * 显示数据
     */
    fun setListData(data: ProductListEntity?) = binding?.run {
        data?.let {
            // On a first page, loading more is re-enabled after any earlier no-more-data state,
            // and the refresh spinner is stopped before the list is replaced.
            if (mPageNo == 1) {
                refreshLayout.run {
                    resetNoMoreData()
                    setEnableLoadMore(true)
                    if (isRefreshing) finishRefresh()
                }
                // Only a non-null empty list shows the empty view. A null list takes the content
                // branch.
                if (it.list?.isEmpty() == true) {
                    handleStateView(multiStateView, MultiStateView.ViewState.EMPTY)
                    mAdapter.invokeSubmitList(ArrayList())
                } else {
                    handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
                    mAdapter.invokeSubmitList(it.list)
                }
                // The edit bars become visible only after a first page has arrived.
                clTopEdit.visibility = View.VISIBLE
                clBtEdit.visibility = View.VISIBLE
            } else if (!it.list.isNullOrEmpty()) {
                mAdapter.addAll(it.list)
            }
            checkHasMoreData(it.paging)
        } ?: handleStateView(multiStateView, MultiStateView.ViewState.EMPTY)
    }
}
