/*
 * Shows a paged list of either product rows or collection rows, chosen by the dataType argument,
 * and sends row clicks to a target picked by jumpType. Loads start from the first onResume,
 * pull-to-refresh, load-more, retry, or a "refresh_data_list" bus event, and all of them go
 * through requestData, which sends an intent to UgcVM. The resulting UgcState is collected while
 * the fragment is started and passed to setListData, which tags each row, fills the adapter and
 * sets the paging flags. Product rows still marked as uploading are handed back to
 * OSSUploadManager once an STS config is available, and upload progress returns through
 * uploadUiListener into notifyItem. mPageNo is shared state: requestData sets it before the
 * request goes out, and fetchListData and checkHasMoreData read it when the reply arrives.
 */
package com.soltedor.fenvozo.ugc.fragment

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.FragmentDataListBinding
import com.soltedor.fenvozo.event.RefreshDataListEvent
import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.UgcIntent
import com.soltedor.fenvozo.ugc.UgcState
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.adapter.DataListItemStyleAdapter
import com.soltedor.fenvozo.ugc.dialog.DeleteDialog
import com.soltedor.fenvozo.ugc.dialog.EditActionDialog
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.oss.OSSUploadManager
import com.soltedor.fenvozo.util.oss.UploadUiListener
import com.soltedor.network.entity.CollectionEntity
import com.soltedor.network.entity.CollectionListEntity
import com.soltedor.network.entity.DataListItemStyle
import com.soltedor.network.entity.OSSConfig
import com.soltedor.network.entity.Paging
import com.soltedor.network.entity.ProductEntity
import com.soltedor.network.entity.ProductListEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DataListFragment : BaseVMFragment<FragmentDataListBinding, UgcVM>() {

    /**
     * 0 sends product list requests and 1 sends collection list requests; any other value sends
     * none. It is also matched against incoming bus events.
     */
    var mDataType = 0
    /**
     * Picks the click target: 0 opens product detail, 1 opens collection detail, 2 opens the sheet
     * detail. When it is 2, false is passed to invokeSubmitList.
     */
    private var mJumpType = 0
    /**
     * True only when initData registered uploadUiListener, which happens for dataType 0 with
     * jumpType 0.
     */
    private var mUploadUiListenerSet = false
    /**
     * A 1-based page number. requestData changes it before the reply arrives, so each reply is
     * read against the most recently requested page.
     */
    private var mPageNo = 1
    /**
     * Lets onResume trigger the initial load only once per fragment instance.
     */
    private var isFirstRequest = true
    /**
     * A one-shot flag set by retry and by bus refreshes. fetchListData clears it on a page-1
     * result after scrolling to the top.
     */
    private var isScrollTop = false
    /**
     * True while a delayed upload-queue start is pending. Calls to startUploadQueue made during
     * that time are dropped.
     */
    private var isStartUpdate = false
    /**
     * Holds the STS config last passed to initVideoSTS. Its bucket is read when the upload queue
     * starts.
     */
    var mOssConfig: OSSConfig? = null
    val mAdapter: DataListItemStyleAdapter = DataListItemStyleAdapter()

    override fun initBinding(): FragmentDataListBinding {
        return FragmentDataListBinding.inflate(layoutInflater)
    }

    /**
     * Turns upload callbacks into notifyItem statuses: progress becomes status 1 with a
     * percentage, success becomes 2 with the file, and failure becomes 3 with a file that may be
     * null.
     */
    private val uploadUiListener = object : UploadUiListener {

        override fun onProgress(itemId: Int, progress: Int) {
            // These are positional arguments: progress, then status 1, then no file.
            notifyItem(
                itemId,
                progress,
                1,
                null
            )
        }

        override fun onSuccess(itemId: Int, file: File) {
            notifyItem(
                itemId,
                status = 2,
                file = file
            )
        }

        override fun onFailed(itemId: Int, file: File?) {
            notifyItem(
                itemId,
                status = 3,
                file = file
            )
        }
    }

    override fun initData() {
        super.initData()
        binding?.run {
            // getInt already returns 0 for a missing key, so the fallback only applies when
            // arguments is null.
            mDataType =
                arguments?.getInt("dataType") ?: 0
            mJumpType =
                arguments?.getInt("jumpType") ?: 0
            // 去掉item动画
            rvData.removeAnimate()
            rvData.adapter = mAdapter

            // Only the pairs (0,0) and (1,1) set UgcHelper preview flags. A pair such as (0,2)
            // shows products but registers no upload listener.
            if (mDataType == 0 && mJumpType == 0) {
                UgcHelper.isPreviewProductList = true
                // UI回调监听
                OSSUploadManager.setUploadUiListener(uploadUiListener)
                mUploadUiListenerSet = true
            } else if (mDataType == 1 && mJumpType == 1) {
                UgcHelper.isPreviewCollectionList = true
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.run {
            // A refresh reloads page 1, while load-more asks requestData for the next page.
            refreshLayout.setOnRefreshListener {
                requestData()
            }

            refreshLayout.setOnLoadMoreListener {
                requestData(true)
            }

            //ProductEntity更多操作
            mAdapter.addOnItemChildClickListener(R.id.ivProductMore) { adapter, view, position ->
                val itemBean = adapter.getItem(position) as DataListItemStyle
                handleActionMore(position, itemBean)
            }

            //CollectionEntity更多操作
            mAdapter.addOnItemChildClickListener(R.id.ivCollectionMore) { adapter, view, position ->
                val itemBean = adapter.getItem(position) as DataListItemStyle
                handleActionMore(position, itemBean)
            }


            // 重试
            mAdapter.addOnItemChildClickListener(R.id.ivRetry) { adapter, view, position ->
                val itemBean = adapter.getItem(position) as DataListItemStyle

                // Retry only acts on product rows. With a file present it reloads page 1 and
                // scrolls to the top, and any row whose upload_status is 1 is resumed again in
                // setListData.
                if (itemBean is ProductEntity) {
                    if (!itemBean.hasFile) {
                        ToastUtils.show(getString(R.string.file_not_found_reupload))
                    } else {
                        isScrollTop = true
                        requestData()
                    }
                }
            }

            //item点击
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val itemBean = adapter.getItem(position) as DataListItemStyle
                // A jumpType outside 0 to 2 makes a row click do nothing.
                if (mJumpType == 0) {
                    // 点击到产品详情
                    if (itemBean is ProductEntity) {
                        UgcHelper.openProductDetail(context, itemBean.item_id)
                    }
                } else if (mJumpType == 1) {
                    // 获取合集详情
                    if (itemBean is CollectionEntity) {
                        UgcHelper.openCollectionDetail(context, itemBean.id)
                    }
                } else if (mJumpType == 2) {
                    // 本期表单查看
                    val imageUrl: String
                    val title: String
                    val poiName: String?
                    if (itemBean is ProductEntity) {
                        imageUrl = itemBean.cover_url ?: ""
                        title = itemBean.title ?: ""
                        poiName = itemBean.campaign_info?.campaign_name
                    } else if (itemBean is CollectionEntity) {
                        imageUrl = itemBean.cover_url ?: ""
                        title = itemBean.title ?: ""
                        poiName = ""
                    } else {
                        imageUrl = ""
                        title = ""
                        poiName = ""
                    }
                    UgcHelper.openSheetsDataDetail(
                        context,
                        itemBean.dataId,
                        imageUrl,
                        title,
                        poiName
                    )
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

        // Observed with the fragment as lifecycle owner. Only events whose dataType matches this
        // page reload it, so a product page and a collection page do not refresh each other.
        LiveEventBus.get(
            "refresh_data_list",
            RefreshDataListEvent::class.java
        ).observe(this) {
            try {
                // Returns early when the fragment has no context or is not attached. Any exception
                // thrown in this block is swallowed.
                if (context == null || !isAdded || isDetached) return@observe
                requireContext()
                if (mDataType == it.dataType) {
                    isScrollTop = true
                    requestData()
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            // Collection restarts each time the lifecycle reaches STARTED. States other than the
            // two list results are ignored.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.state?.collect {
                    when (it) {
                        is UgcState.GetProductListResult -> setListData(it.data, null)
                        is UgcState.GetCollectionListResult -> setListData(null, it.data)
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first load waits for the first onResume rather than running in initData.
        if (isFirstRequest) {
            isFirstRequest = false
            requestData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The upload manager holds a single listener, so the fragment that registered it clears it
        // here to stop callbacks reaching a destroyed fragment.
        if (mUploadUiListenerSet) {
            OSSUploadManager.setUploadUiListener(null)
        }
    }


    //*******************************************************//

    private fun showEmptyViewLayout(isShow: Boolean) = binding?.run {
        // While the empty view is shown, both pull gestures are disabled. The list returns only
        // when a later page-1 result calls this with false.
        refreshLayout.setEnableRefresh(!isShow)
        refreshLayout.setEnableLoadMore(!isShow)
        noData.root.isVisible = isShow
        refreshLayout.isVisible = !isShow
    }

    private fun handleActionMore(position: Int, item: DataListItemStyle) {
        // Product status 5 enables all three actions, 6 enables unpublish and publish, and 4
        // enables publish only. For collections, audit_status 1 enables unpublish and publish, -1
        // enables publish only, and edit depends only on publish_status 1.
        var isUnPublishable = false
        var isEditable = false
        var isPublishable = false

        if (item is ProductEntity) {
            isUnPublishable =
                (item.status == 5 || item.status == 6)
            isEditable = (item.status == 5)
            isPublishable =
                (item.status == 5 || item.status == 6 || item.status == 4)
        } else if (item is CollectionEntity) {
            isUnPublishable = (item.audit_status == 1)
            isEditable = (item.publish_status == 1)
            isPublishable = (item.audit_status == 1 || item.audit_status == -1)
        }

        val dialog = EditActionDialog.newInstance(
            0,
            isUnPublishable,
            isEditable,
            isPublishable
        )
        dialog.setListener(object : EditActionDialog.OnActionListener {
            override fun onEdit() {
                // Edit requires both the page type and the row type to agree. A product row on a
                // collection page opens nothing.
                if (mDataType == 0 && item is ProductEntity) {
                    UgcHelper.openAuthorCreateProduct(activity, item.item_id)
                } else if (mDataType == 1 && item is CollectionEntity) {
                    UgcHelper.openAuthorCreateCollection(activity, item.id)
                }
            }

            override fun onPublish() {
                // Loading is shown here, and the companion result handler dismisses it whether the
                // call succeeds or fails.
                showLoading()
                onPublishResult(position, item)
            }

            override fun onUnPublish() {
                showLoading()
                onUnPublishResult(position, item)
            }

            // Delete shows no loading indicator because it first asks for confirmation in a
            // separate dialog.
            override fun onDelete() {
                onDeleteResult(position, item)
            }
        })
        dialog.show(childFragmentManager, "edit_action")
    }

    private fun onDeleteResult(position: Int, item: DataListItemStyle) {
        val dialog = DeleteDialog.newInstance(
            getStringContent(R.string.delete_from_fenvozo),
            getStringContent(
                if (mDataType == 0)
                    R.string.deleting_work_permanent_cannot_be_undone
                else
                    R.string.deleting_collection_permanent_cannot_be_undone
            )
        )
        dialog.setListener(DeleteDialog.DeleteConfirmListener {
            dialog.dismiss()
            // An empty result string means success and removes the row at the position captured
            // when the menu was opened. A non-empty result is shown as a toast.
            UgcApi.ins.delete(lifecycleScope, item.dataId, mDataType) { result ->
                if (result.isNotEmpty()) {
                    ToastUtils.show(result)
                } else {
                    //从列表删除
                    mAdapter.removeAt(position)
                    ToastUtils.show(getString(R.string.delete_success_msg))
                }
            }
        })
        dialog.show(childFragmentManager, "delete_action")
    }

    private fun onPublishResult(position: Int, item: DataListItemStyle) {
        fun handleResult(result: String) {
            // The local function only forwards to the companion handler, which takes the fragment
            // explicitly so other callers can reach the same logic.
            `onPublishResult$handleResult`(item, this, position, result)
        }
        UgcApi.ins.publish(lifecycleScope, item.dataId, mDataType) { result ->
            handleResult(result)
        }
    }

    private fun onUnPublishResult(position: Int, item: DataListItemStyle) {
        fun handleResult(result: String) {
            `onUnPublishResult$handleResult$22`(this, item, position, result)
        }
        UgcApi.ins.unpublish(lifecycleScope, item.dataId, mDataType) { result ->
            handleResult(result)
        }
    }

    /**
     * false resets to page 1 and true advances one page. For example, after two load-mores mPageNo
     * is 3, and a refresh sets it back to 1. Product requests always pass 0, 0 and false, and
     * collection requests always pass 1.
     */
    private fun requestData(isLoadMode: Boolean = false) {
        if (!isLoadMode) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        if (mDataType == 0) {
            viewModel?.dispatchIntent(UgcIntent.GetProductList(mPageNo, 0, 0, false))
        } else if (mDataType == 1) {
            viewModel?.dispatchIntent(UgcIntent.GetCollectionList(mPageNo, 1))
        }
    }

    fun setListData(
        product: ProductListEntity?,
        collection: CollectionListEntity?
    ) = binding?.run {
        // Every list result hides the initial loading layout, including empty ones.
        dismissLoadingLayout()

        var paging: Paging? = null

        //视频列表
        product?.let {
            paging = it.paging
            // 上传中的重新执行上传逻辑
            val continueList = arrayListOf<ProductEntity>()
            it.list?.forEach { entity ->
                entity.apply {
                    // dataId and style are copied into the shared DataListItemStyle fields so that
                    // the adapter, dialogs and UgcApi calls treat both row types the same way.
                    dataId = item_id
                    style = mDataType
                }
                // Rows still uploading are collected and resumed only after the list has been
                // submitted, so their rows already exist when progress updates arrive.
                if (entity.upload_status == 1) {
                    continueList.add(entity)
                }
            }
            fetchListData(it.list)
            resumeUpload(continueList)
        }

        //合集列表
        collection?.let {
            paging = it.paging
            it.list?.forEach { entity ->
                entity.apply {
                    dataId = id
                    style = mDataType
                }
            }
            fetchListData(it.list)
        }

        //每页20条，判断是否还有更多
        checkHasMoreData(paging)

        //无数据
        if (product == null && collection == null) {
            showEmptyViewLayout(true)
        }

    }

    private fun fetchListData(data: List<DataListItemStyle>?) = binding?.run {
        // Page 1 replaces the whole list and clears any no-more state, while later pages append.
        if (mPageNo == 1) {
            refreshLayout.resetNoMoreData()
            refreshLayout.setEnableLoadMore(true)
            if (refreshLayout.isRefreshing) {
                refreshLayout.finishRefresh()
            }
            // A null list on page 1 does not count as empty: it hides the empty view and passes
            // null to invokeSubmitList.
            if (data?.isEmpty() == true) {
                showEmptyViewLayout(true)
                mAdapter.invokeSubmitList(mutableListOf(), mJumpType != 2)
            } else {
                showEmptyViewLayout(false)
                mAdapter.invokeSubmitList(data, mJumpType != 2)
            }
            if (isScrollTop) {
                isScrollTop = false
                rvData.post {
                    rvData.scrollToPosition(0)
                }
            }
        } else {
            // On later pages a null or empty list appends nothing, and checkHasMoreData still
            // decides whether more pages exist.
            val temp = data ?: return@run
            if (temp.isNotEmpty()) {
                mAdapter.addAll(temp)
            }
        }
    }

    private fun checkHasMoreData(paging: Paging?) = binding?.run {
        // Assumes 20 rows per page. With a total of 45, page 2 gives 40 < 45 so more remain, and
        // page 3 gives 60 ≥ 45 so there are no more. Missing paging counts as a total of 0, which
        // means no more.
        if (mPageNo * 20 < (paging?.total ?: 0)) {
            refreshLayout.finishLoadMore()
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun dismissLoadingLayout() {
        binding?.run {
            loading.root.isVisible = false
        }
    }

    private fun resumeUpload(list: List<ProductEntity>) {
        val uploadMethod = FlexConfig.get().upload_method
        // An upload_method of 0 turns off resuming, so the rows stay as submitted.
        if (uploadMethod == 0) {
            return
        }
        // The context is captured before the asynchronous STS call, and the method returns when
        // the fragment has none.
        val context = context ?: return

        // 缓存上次sts相关配置
        val ins = UgcApi.ins
        val configCache = ins.ossConfig
        if (configCache != null) {
            // Both values are in seconds. The cached config is reused only when at least 600
            // seconds remain: an expiration 1000 s away is reused, while one 300 s away triggers a
            // fresh request.
            val currTime = System.currentTimeMillis() / 1000
            val expirationTime = configCache.expiration
            val time = expirationTime - currTime
            val needFreshToken = time < 60 * 10
            OSSUploadManager.log("currTime:\n$currTime \nexpirationTime:\n$expirationTime \ntoken是否过期：$needFreshToken")
            if (!needFreshToken) {
                mOssConfig = configCache
                OSSUploadManager.initVideoSTS(context, configCache, false)
                startUploadQueue(list)
                OSSUploadManager.log("使用缓存config")
                return
            }
        }
        // Fetches a new config and starts the queue with it. The callback's second argument is
        // ignored.
        ins.getSTSInfo { config, _ ->
            mOssConfig = config
            OSSUploadManager.initVideoSTS(context, config, false)
            startUploadQueue(list)
        }
    }

    private fun notifyItem(
        itemId: Int,
        progress: Int = 0,
        status: Int = 1,
        file: File? = null
    ) {
        // Each callback launches in lifecycleScope, so pending updates are cancelled once the
        // fragment is destroyed.
        lifecycleScope.launch {
            NotifyItemCoroutine(status, progress, this@DataListFragment, file, itemId).execute()
        }
    }

    /**
     * Unpublish result of one row; an empty result means success.
     */
    internal fun handleUnPublishResult(item: DataListItemStyle, position: Int, result: String) {
        // Delegates to the companion handler with this fragment, taking arguments in item,
        // position, result order.
        `onUnPublishResult$handleResult$22`(this, item, position, result)
    }

    fun startUploadQueue(list: List<ProductEntity>) {
        // 避免页面多次创建，重复执行
        if (isStartUpdate) return
        isStartUpdate = true
        lifecycleScope.launch {
            delay(1000)
            // The flag is cleared before the queue starts, so a call made after the one-second
            // delay schedules a new start.
            isStartUpdate = false
            OSSUploadManager.log("startUploadQueue")
            OSSUploadManager.startUploadQueue(
                context,
                mOssConfig?.bucket,
                list
            )
        }
    }

    companion object {
        /**
         * The arguments stored here are read back in initData.
         */
        fun newInstance(
            dataType: Int,
            jumpType: Int
        ): DataListFragment {
            val fragment = DataListFragment()
            val args = Bundle()
            args.putInt("dataType", dataType)
            args.putInt("jumpType", jumpType)
            fragment.arguments = args
            return fragment
        }

        /**
         * The result handler of onPublishResult, also reached from the publish pieces
         * (publishItem). An empty result means success.
         */
        internal fun `onPublishResult$handleResult`(
            item: DataListItemStyle,
            fragment: DataListFragment,
            position: Int,
            result: String
        ) = with(fragment) {
            // Loading is dismissed on both success and failure.
            dismissLoading()
            if (result.isNotEmpty()) {
                ToastUtils.show(result)
            } else {
                if (item is ProductEntity) {
                    // On success the row's model is changed in place and only that position is
                    // rebound, with no reload.
                    item.status = 5 //发布后状态
                }
                if (item is CollectionEntity) {
                    item.publish_status = 1 //上线
                }
                mAdapter.notifyItemChanged(position)
                ToastUtils.show(getString(R.string.publish_success))
            }
        }

        /**
         * The result handler of onUnPublishResult, also reached from the unpublish pieces
         * (DataListFragmentUnpublishResult). An empty result means success.
         */
        internal fun `onUnPublishResult$handleResult$22`(
            fragment: DataListFragment,
            item: DataListItemStyle,
            position: Int,
            result: String
        ) = with(fragment) {
            // This mirrors the publish handler: loading is always dismissed, and the row is
            // updated in place only when the result is empty.
            dismissLoading()
            if (result.isNotEmpty()) {
                ToastUtils.show(result)
            } else {
                if (item is ProductEntity) {
                    item.status = 6 //下线后状态
                }
                if (item is CollectionEntity) {
                    item.publish_status = 0 //下线
                }
                mAdapter.notifyItemChanged(position)
                ToastUtils.show(getString(R.string.unpublish_success))
            }
        }
    }
}
