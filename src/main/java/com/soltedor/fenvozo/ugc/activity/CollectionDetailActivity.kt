/*
 * Shows one collection's details above a paged list of its products, and lets the user add or
 * remove products, share the collection and open its editor. Loading runs in a fixed order:
 * requestData asks the ViewModel for the collection, collectState stores the returned entity and
 * only then requests the product list, and setListData either rebuilds page one with a leading
 * header item or appends later pages. mPageNo and mCollectionEntity are shared by all of these
 * steps. Every state the collector receives is followed by clearState, and
 * UgcHelper.mEditCollection carries the entity to other screens until this activity is destroyed.
 */
package com.soltedor.fenvozo.ugc.activity

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.ext.removeAnimate
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityCollectionDetailBinding
import com.soltedor.fenvozo.event.CollectionAddProductEvent
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.UgcIntent
import com.soltedor.fenvozo.ugc.UgcState
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.adapter.CollectionDetailAdapter
import com.soltedor.fenvozo.ugc.dialog.AddProductDialog
import com.soltedor.fenvozo.ugc.dialog.DeleteDialog
import com.soltedor.fenvozo.ugc.dialog.DetailContentDialog
import com.soltedor.fenvozo.ugc.dialog.EditActionDialog
import com.soltedor.fenvozo.ugc.dialog.ProductErrorDialog
import com.soltedor.fenvozo.ui.dialog.ShareDialog
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.CollectionEntity
import com.soltedor.network.entity.Paging
import com.soltedor.network.entity.ProductEntity
import com.soltedor.network.entity.ProductListEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

class CollectionDetailActivity : BaseVMActivity<ActivityCollectionDetailBinding, UgcVM>() {
    /**
     * Stays null until a CollectionDetailResult arrives; the list header, the audit banner,
     * sharing and editing all read it, so those steps do nothing before the details load.
     */
    var mCollectionEntity: CollectionEntity? = null
    var mId = 0
    /**
     * One-based page number; checkHasMoreData assumes 20 items per page.
     */
    var mPageNo = 1
    private val mAdapter = CollectionDetailAdapter()
    /**
     * Guards against opening a second share dialog while one is showing; the dialog's dismiss
     * callback clears it.
     */
    private var isGetSeriesShareInfo = false
    private var mErrorTitle: String = ""
    private var mErrorContent: String = ""

    override fun initBinding() = ActivityCollectionDetailBinding.inflate(layoutInflater)

    override fun isInitBar(): Boolean {
        return false
    }

    /**
     * Example: total 45 on page 2 gives 40 < 45, so loading more stays enabled; on page 3, 60 ≥ 45
     * ends paging. A null paging counts as total 0 and stops paging at once.
     */
    private fun checkHasMoreData(paging: Paging?) = binding?.apply {
        val total = paging?.total ?: 0
        if (mPageNo * 20 < total) {
            refreshLayout.finishLoadMore()
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun createObserver() {
        super.createObserver()
        LiveEventBus.get("collection_add_product", CollectionAddProductEvent::class.java)
            .observe(this) {
                if (activityIsActive()) {
                    requestLoading()
                    // A refresh event reloads the collection details as well as the list.
                    // Otherwise the item is added here, and its result is handled in collectState.
                    if (it.isRefresh) {
                        requestData()
                    } else {
                        //直接添加剧集
                        viewModel?.dispatchIntent(UgcIntent.CollectionsAddOrRemoveProduct(mId, it.itemId, true))
                    }
                }
            }
    }


    fun getProductList() {
        // Loads whichever page mPageNo currently holds, so callers set mPageNo first.
        viewModel?.dispatchIntent(UgcIntent.GetProductList(mPageNo, 0, mId, false))
    }

    private fun handleActionMore(item: ProductEntity?) {
        val dialog = EditActionDialog.newInstance(1)
        dialog.setListener(object : EditActionDialog.OnActionListener {
            override fun onEdit() {

            }

            // Delete is the only action in this menu with behavior; it removes the product from
            // this collection by sending false as the add flag.
            override fun onDelete() {
                val title = getString(R.string.delete_from_fenvozo)
                val message = getString(R.string.deleting_collection_permanent_cannot_be_undone)
                val dialog = DeleteDialog.newInstance(title, message)
                dialog.setListener(object : DeleteDialog.DeleteConfirmListener {
                    override fun onDelete() {
                        dialog.dismissAllowingStateLoss()
                        requestLoading()
                        viewModel?.dispatchIntent(
                            UgcIntent.CollectionsAddOrRemoveProduct(
                                mId,
                                item?.item_id ?: 0,
                                false
                            )
                        )
                    }
                })
                dialog.show(supportFragmentManager, "delete_action")
            }

            override fun onPublish() {

            }

            override fun onUnPublish() {

            }
        })
        dialog.show(supportFragmentManager, "edit_action")
    }

    private fun onActionShare() {
        // A second tap is ignored until the open dialog is dismissed.
        if (isGetSeriesShareInfo) return
        isGetSeriesShareInfo = true
        val shareDialog = ShareDialog.newInstance("")
        shareDialog.setListener(object : ShareDialog.ShareClickListener {
            override fun onHandleTrackEvent(itemId: String) {
            }

            override fun onDialogDismiss() {
                isGetSeriesShareInfo = false
            }
        })
        shareDialog.show(supportFragmentManager, "collection_detail_share")

        // Share info is requested for this screen's collection once its details have loaded;
        // before that the dialog stays open without data.
        mCollectionEntity?.let {
            viewModel?.dispatchIntent(
                UgcIntent.GetSeriesShareInfo(
                    it.id,
                    true,
                    it.type,
                    2
                )
            )
        }
    }


    /**
     * A refresh resets to page 1 and reloads the collection details, which in turn triggers the
     * first list page. Loading more moves mPageNo forward before it requests that page.
     */
    private fun requestData(isLoadMode: Boolean = false) {
        if (!isLoadMode) {
            mPageNo = 1
            viewModel?.dispatchIntent(UgcIntent.CollectionDetail(mId))
        } else {
            mPageNo++
            getProductList()
        }
    }

    fun setListData(data: ProductListEntity?) = binding?.apply {
        // Page one rebuilds the whole list and clears the refresh, no-more-data and loading
        // states. Later pages only append.
        handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
        val list = data?.list?.toMutableList()
        if (mPageNo == 1) {
            dismissLoading()
            refreshLayout.resetNoMoreData()
            refreshLayout.setEnableLoadMore(true)
            if (refreshLayout.isRefreshing) {
                refreshLayout.finishRefresh()
            }

            val total = data?.paging?.total ?: 0
            val item = ProductEntity(total * -1) //添加一条分段占位数据，携带负的总数
            list?.add(0, item)
            // Example: a total of 12 places a header item with id -12 at position 0, and the
            // adapter also receives 12 and the collection entity for the header.
            mAdapter.invokeSubmitList(list, mCollectionEntity, total)

            mCollectionEntity?.let {
                // A negative audit status shows the violation banner. Its reject type and reason
                // are kept so that tapping the banner can show them in ProductErrorDialog.
                if (it.audit_status < 0) {
                    clErrorTips.isVisible = true
                    mErrorTitle = it.audit_info?.reject_type ?: ""
                    mErrorContent = it.audit_info?.audit_reason ?: ""
                    tvErrorTips.text =
                        getString(
                            R.string.collection_removed_due_to_violation,
                            mErrorTitle,
                            it.title ?: ""
                        )
                }
                tvAddProduct.isVisible = true
                // Editing is offered only for audit status 1 or -1.
                ivTopEdit.isVisible = it.audit_status == 1 || it.audit_status == -1
            }
        } else {
            // An empty or null later page appends nothing, but paging is still rechecked below.
            if (!list.isNullOrEmpty()) {
                mAdapter.addAll(list)
            }
        }
        //设置加载更多
        checkHasMoreData(data?.paging)
    }

    override fun collectState() {
        lifecycleScope.launch {
            // Collection restarts each time the activity reaches STARTED and stops below it. With
            // no ViewModel, nothing is collected.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val viewModel = this@CollectionDetailActivity.viewModel ?: return@repeatOnLifecycle
                viewModel.state.collect { state ->
                    when (state) {
                        is UgcState.CollectionDetailResult -> {
                            // The entity is stored before the list is requested, so the first
                            // page's header and banner can read it.
                            mCollectionEntity = state.data
                            getProductList()
                        }

                        is UgcState.GetProductListResult -> {
                            setListData(state.data)
                        }

                        is UgcState.CollectionAddOrRemoveProductResult -> {
                            // An empty result means success, and page one of the list is reloaded
                            // without reloading the details; a success toast is shown only for
                            // removals. A non-empty result is shown as the error message.
                            if (state.result.isEmpty()) {
                                mPageNo = 1
                                getProductList()
                                if (!state.isAdd) {
                                    ToastUtils.show(getString(R.string.success_delete))
                                }
                            } else {
                                dismissLoading()
                                ToastUtils.show(state.result)
                            }
                        }
                        // 接收分享信息
                        is UgcState.ShareInfoSuccess -> {
                            // Only auto-show results are applied. They go to the dialog found by
                            // tag, so data that arrives after the dialog is dismissed is dropped.
                            if (state.isAutoShow) {
                                val tabFragment = supportFragmentManager.findFragmentByTag(
                                    "collection_detail_share"
                                )
                                if (tabFragment != null && tabFragment is ShareDialog) {
                                    tabFragment.setData(state.data)
                                }
                            }
                        }
                        else -> {}
                    }
                    // 事件处理完成后，通知 ViewModel 清除该事件
                    viewModel.clearState()
                }
            }
        }
    }


    override fun initData() {
        super.initData()
        binding?.apply {
            initBar(vTop)
            intent?.let {
                // A missing id extra leaves mId at 0, and that value is still used for every
                // request.
                mId = it.getIntExtra("id", 0)
            }
            // The adapter is attached before requestData so that the first result has somewhere to
            // go.
            rvData.removeAnimate()
            rvData.adapter = mAdapter

            requestData()
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            //返回
            toolbar.ivBack.setOnClickListener { finish() }
            clErrorTips.setOnClickListener {
                val dialog = ProductErrorDialog.newInstance(mErrorTitle, mErrorContent)
                dialog.show(supportFragmentManager, "error_content")
            }
            ivTopShare.setOnClickListener { onActionShare() }
            ivTopEdit.setOnClickListener {
                // The entity is passed through a shared field on UgcHelper rather than the intent;
                // onDestroy clears it.
                UgcHelper.mEditCollection = mCollectionEntity
                UgcHelper.openAuthorCreateCollection(this@CollectionDetailActivity)
            }
            refreshLayout.setOnRefreshListener {
                requestData()
            }
            refreshLayout.setOnLoadMoreListener {
                requestData(true)
            }
            //点击查看剧详情
            mAdapter.addOnItemChildClickListener(R.id.clGroup) { adapter, _, position ->
                val item = adapter.getItem(position) as ProductEntity
                UgcHelper.openProductDetail(this@CollectionDetailActivity, item.item_id)
            }
            //查看更多操作
            mAdapter.addOnItemChildClickListener(R.id.ivProductMore) { adapter, _, position ->
                val item = adapter.getItem(position) as ProductEntity
                handleActionMore(item)
            }
            mAdapter.addOnItemChildClickListener(R.id.ivIncomeHelp) { _, _, _ ->
                val desc = getString(R.string.estimated_earnings_disclaimer)
                val dialog = DetailContentDialog.newInstance(desc)
                dialog.show(supportFragmentManager, "desc_content")
            }
            mAdapter.setOnActionListener(object : CollectionDetailAdapter.OnActionListener {
                override fun onClickDesc() {
                    val desc = mCollectionEntity?.description ?: ""
                    val dialog = DetailContentDialog.newInstance(desc)
                    dialog.show(supportFragmentManager, "desc_content")
                }
            })

            // Sets the shared edit collection before the dialog opens, so the next screen can read
            // it.
            tvAddProduct.setOnClickListener {
                UgcHelper.mEditCollection = mCollectionEntity
                val dialog = AddProductDialog.newInstance()
                dialog.setOnProductActionListener(object : AddProductDialog.OnProductActionListener{
                    override fun onAddProduct() {
                        // The add list is opened for this collection's id.
                        UgcHelper.openProductAddList(this@CollectionDetailActivity, mId)
                    }

                    override fun onCreateProduct() {
                        UgcHelper.openAuthorCreateProduct(this@CollectionDetailActivity, 0, true)
                    }

                })
                dialog.show(supportFragmentManager, "add_product")


            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared collection so that no later screen reads a stale entity from this one.
        UgcHelper.mEditCollection = null
    }
}
