/*
 * Lets the user search candidate products, pick one, and add it to a collection by broadcasting an
 * event before closing. requestData sends the page number, the collection id from the intent and
 * the current keyword to the view model. Results come back through the collected state flow.
 * setListData then replaces the list for page 1 or appends to it for later pages. mPageNo is set
 * in requestData and read again when the result arrives, so each response is treated as belonging
 * to the latest request. The selection lives both in each item's isSelect flag and in
 * mSelectedItem, which sets how the add button looks.
 */
package com.soltedor.fenvozo.ugc.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.ext.removeAnimate
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityProductAddListBinding
import com.soltedor.fenvozo.event.CollectionAddProductEvent
import com.soltedor.fenvozo.ugc.UgcIntent
import com.soltedor.fenvozo.ugc.UgcState
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.adapter.ProductAddListAdapter
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.KeyboardHelper
import com.soltedor.network.entity.Paging
import com.soltedor.network.entity.ProductEntity
import com.soltedor.network.entity.ProductListEntity
import com.kennyc.view.MultiStateView

import kotlinx.coroutines.launch

class ProductAddListActivity : BaseVMActivity<ActivityProductAddListBinding, UgcVM>() {
    private val mListAdapter = ProductAddListAdapter()
    /**
     * Read from the "id" intent extra in initData; it stays 0 when the extra is absent.
     */
    private var mId = 0 // 合集id
    /**
     * Page numbers start at 1. A refresh or a search resets it to 1, and each load-more raises it
     * by one before the request goes out.
     */
    private var mPageNo = 1
    /**
     * Changes only when search is pressed or the clear icon is tapped, so typing alone does not
     * alter what later pages query.
     */
    private var mCurSearchKeyWord = "" // 当前搜索关键字
    private var mSelectedItem: ProductEntity? = null

    override fun initBinding(): ActivityProductAddListBinding {
        return ActivityProductAddListBinding.inflate(layoutInflater)
    }

    /**
     * The button gets the pink background and white text only while an item is selected; otherwise
     * it shows the grey style.
     */
    private fun checkAddState() = binding?.apply {
        tvAddProduct.background = ContextCompat.getDrawable(
            this@ProductAddListActivity,
            if (mSelectedItem != null) {
                R.drawable.shape_r90_100_fb3867
            } else {
                R.drawable.shape_r90_020_white
            }
        )
        tvAddProduct.setTextColor(
            ContextCompat.getColor(
                this@ProductAddListActivity, if (mSelectedItem != null) {
                    R.color.white
                } else {
                    R.color.C_100707070
                }
            )
        )
    }

    private fun checkHasMoreData(paging: Paging?) = binding?.apply {
        val totalNum = paging?.total ?: 0
        // A page size of 20 is assumed here. For example, page 2 with total 45 gives 40 < 45, so
        // load-more stays on. A total of 40 ends paging. Null paging counts as total 0 and also
        // ends paging.
        if ((mPageNo * 20) < totalNum) {
            refreshLayout.finishLoadMore()
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun requestData(isLoadMode: Boolean = false) {
        if (!isLoadMode) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        viewModel?.dispatchIntent(
            UgcIntent.GetCollectionsCandidatesList(
                mPageNo, mId, mCurSearchKeyWord
            )
        )
    }

    private fun setListData(data: ProductListEntity?) = binding?.apply {
        if (data != null) {
            // The first page replaces the content and turns load-more back on, clearing any
            // no-more-data state left by an earlier query.
            if (mPageNo == 1) {
                refreshLayout.resetNoMoreData()
                refreshLayout.setEnableLoadMore(true)
                if (refreshLayout.isRefreshing) {
                    refreshLayout.finishRefresh()
                }
                if (!data.list.isNullOrEmpty()) {
                    tvAddProduct.visibility = View.VISIBLE
                    multiStateView.handleStateView(MultiStateView.ViewState.CONTENT)
                    mListAdapter.invokeSubmitList(data.list)
                } else {
                    multiStateView.handleStateView(MultiStateView.ViewState.EMPTY)
                    // An empty list is submitted so rows from the previous keyword do not linger
                    // behind the empty view.
                    mListAdapter.invokeSubmitList(ArrayList())
                }
            } else {
                // Later pages only append, and an empty page leaves the list unchanged.
                if (!data.list.isNullOrEmpty()) {
                    mListAdapter.addAll(data.list)
                }
            }
            checkHasMoreData(data.paging)
        } else {
            // A null result shows the empty view whatever page was requested.
            multiStateView.handleStateView(MultiStateView.ViewState.EMPTY)
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and starts again when
            // it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.apply {
                    state.collect {
                        when (it) {
                            is UgcState.CollectionCandidatesResult -> {
                                setListData(it.data)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            rvData.adapter = mListAdapter
            rvData.removeAnimate()
        }
        // Must be set before the first requestData call, which sends mId with the request.
        mId = intent?.getIntExtra("id", 0) ?: 0
        requestData()
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            ivBack.setOnClickListener {
                finish()
            }
            // 下拉刷新
            refreshLayout.setOnRefreshListener {
                requestData()
            }
            // 加载更多
            refreshLayout.setOnLoadMoreListener {
                requestData(true)
            }
            mListAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as ProductEntity
                // An item with can_add of 0 cannot be added, so a tap on it leaves the selection
                // unchanged.
                if (item.can_add == 0) {
                    // 不可用
                    return@setOnItemClickListener
                }
                if (item.isSelect) {
                    item.isSelect = false
                    adapter.notifyItemChanged(position)
                } else {
                    // 仅支持单选
                    adapter.items.forEach {
                        (it as ProductEntity).isSelect = false
                    }
                    item.isSelect = !item.isSelect
                    adapter.notifyDataSetChanged()
                }
                // After the toggle, this mirrors the tapped item's flag, so tapping the selected
                // item again clears the selection.
                mSelectedItem = if (item.isSelect) {
                    item
                } else {
                    null
                }

                checkAddState()
            }
            //添加点击
            tvAddProduct.setOnClickListener {
                // 添加选中的商品
                if (mSelectedItem != null) {
                    // Only item_id is sent. The page closes whether or not anything was selected.
                    EventUtil.sendCollectionAddProductEvent(
                        CollectionAddProductEvent(mSelectedItem!!.item_id)
                    )
                }
                // 关闭
                finish()
            }
            // 清除按钮点击
            ivCleanSearchWord.setOnClickListener {
                // Clearing does not refetch; the list keeps the previous keyword's results until
                // search is pressed.
                mCurSearchKeyWord = ""
                editSearchRecommend.setText("")
            }
            // 搜索框
            editSearchRecommend.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.apply {
                        binding?.apply {
                            // The clear icon is visible only while the field holds text.
                            ivCleanSearchWord.visibility =
                                if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // 搜索框点击完成
            editSearchRecommend.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        // The keyboard's search key goes through the search button so both paths
                        // share one handler; returning false marks the action as not consumed.
                        ivSearch.performClick()
                    }
                }
                false
            }
            // 搜索按钮点击
            ivSearch.setOnClickListener {
                // A null text becomes an empty keyword. Each search starts again from page 1.
                mCurSearchKeyWord = editSearchRecommend.text?.toString() ?: ""
                KeyboardHelper.closeKeyboard(this@ProductAddListActivity)
                requestData()
            }
        }
    }
}
