/*
 * Shows an author's profile page: a header built from the author's home-page info and collections,
 * followed by a three-column grid of the author's products that loads further pages on pull-up. On
 * start, on pull-to-refresh and on a bus refresh event, it dispatches a HomepageInfo intent to the
 * view model. Load-more dispatches GetProductList for the next page instead. Results come back
 * through the view model's state flow in collectState, which routes them to setData or
 * setMoreData. The page counter mPageNo is advanced before each request and read by both handlers
 * to decide whether to rebuild the header and whether more pages remain.
 */
package com.soltedor.fenvozo.ugc.activity

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityAuthorDetailBinding
import com.soltedor.fenvozo.event.UpdateFollowState
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.event.appevent.ForYouEvent
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.UgcIntent
import com.soltedor.fenvozo.ugc.UgcState
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.adapter.AuthorDetailAdapter
import com.soltedor.fenvozo.ugc.dialog.AuthorMoreActionDialog
import com.soltedor.fenvozo.ugc.event.RefreshAuthorDetailEvent
import com.soltedor.fenvozo.ui.decoration.GridSpaceItemDecoration
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.CollectionEntity
import com.soltedor.network.entity.CollectionListEntity
import com.soltedor.network.entity.HomePageInfoEntity
import com.soltedor.network.entity.Paging
import com.soltedor.network.entity.ProductEntity
import com.soltedor.network.entity.ProductListEntity
import com.soltedor.network.utils.defaultCoroutineScope
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthorDetailActivity : BaseVMActivity<ActivityAuthorDetailBinding, UgcVM>() {

    /**
     * Author uid read from the "uid" intent extra, 0 when absent; sent with every request, follow,
     * report and navigation.
     */
    private var mUid = 0
    /**
     * Set only when a first-page home result arrives, from whether creator_id is nonzero; it
     * decides the more button for visitors and which author entry is shown.
     */
    private var isAuthor = false
    private var isLogin = false
    /**
     * Computed once in initData from mUid, after the uid is read.
     */
    private var isMe = false
    /**
     * One-based page number; refresh resets it to 1 and load-more increments it before
     * dispatching, so it names the page requested rather than the last page received.
     */
    private var mPageNo = 1
    private val mAdapter = AuthorDetailAdapter()

    override fun initBinding(): ActivityAuthorDetailBinding {
        return ActivityAuthorDetailBinding.inflate(layoutInflater)
    }

    /**
     * Returns false, and initData calls initBar with vTop itself.
     */
    override fun isInitBar(): Boolean {
        return false
    }

    /**
     * Assumes 20 items per page: with mPageNo 2 and total 45, 40 < 45 leaves load-more open; with
     * total 40 it finishes with no more data. Null paging counts as total 0, so it ends paging.
     */
    private fun checkHasMoreData(paging: Paging?) = binding?.apply {
        val total = paging?.total ?: 0
        val hasMoreData =  mPageNo * 20 < total
        if (hasMoreData) {
            refreshLayout.finishLoadMore()
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
        // 第一页没有更多数据,禁用下拉刷新和上拉加载功能
        if (mPageNo == 1 && !hasMoreData) {
            // Both gestures are turned off; the next first-page result re-enables load-more only,
            // so refresh stays disabled.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setEnableRefresh(false)
        }
    }

    private fun requestData(isLoadMode: Boolean = false) {
        // A refresh re-requests the home info, which carries the first product page along with the
        // header data.
        if (!isLoadMode) {
            mPageNo = 1
            viewModel?.dispatchIntent(UgcIntent.HomepageInfo(mUid))
        } else {
            // The counter is advanced before dispatch, so the load-more handler's paging check
            // sees the new page number.
            mPageNo += 1
            viewModel?.dispatchIntent(
                UgcIntent.GetProductList(pageNo = mPageNo, uid = mUid, scope = "latest")
            )
        }
    }

    /**
     * from [UgcState.GetHomeInfoResult]
     * 刷新数据时,可以做的操作
     * 1. 判断是否听书主,设置更多按钮
     * 2. 设置数据列表 (首页)
     */
    fun setData(
        info: HomePageInfoEntity?,
        collections: CollectionListEntity?,
        products: ProductListEntity?
    ) = binding?.apply {
         // Null info switches to the empty state and skips the paging check entirely.
         if (info != null) {
             // The header and list are rebuilt only on page 1; a home result arriving while
             // mPageNo is higher runs just the paging check.
             if (mPageNo == 1) {
                 isAuthor = info.creator_id != 0
                 if (isMe) {
                     // 是我 且是登录状态 显示更多
                     ivMore.isVisible = isLogin
                 } else {
                     // 不是我 是听书主 显示更多
                     ivMore.isVisible = isAuthor
                 }
                 // 是我 且是登录状态 且不是听书主, 显示开通入口
                 authorInfoStub.root.isVisible = isMe && isLogin && !isAuthor
                 // 是我 且是登录状态 是听书主, 显示听书中心入口
                 authorCenter.isVisible = isMe && isLogin && isAuthor
                 // 重置 LoadMore
                 refreshLayout.resetNoMoreData()
                 // 启用 LoadMore
                 refreshLayout.setEnableLoadMore(true)
                 // Only a pull-to-refresh needs finishing; the initial load from initData leaves
                 // the layout in a non-refreshing state.
                 if (refreshLayout.isRefreshing) {
                     refreshLayout.finishRefresh()
                 }
                 // The entity's list is copied into a mutable list so the header row can be
                 // prepended to it.
                 val productList = products?.list?.toMutableList() ?: mutableListOf()
                 // The header row is a ProductEntity that carries the home info and collections;
                 // inserted at index 0, it turns 20 products into 21 adapter items.
                 val info0 = ProductEntity(
                     homeInfo = info,
                     collections = collections?.list
                 )
                 productList.add(0, info0)
                 mAdapter.invokeSubmitList(productList, isMe, isAuthor)
                 // 延时切换到内容状态
                 rvData.postDelayed({
                     handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
                 }, 500L)
             }
             // check more
             checkHasMoreData(products?.paging)
         } else {
             handleStateView(multiStateView, MultiStateView.ViewState.EMPTY)
         }
     }

    /**
     * from [UgcState.GetProductListResult]
     * 处理 LoadMore
     */
    fun setMoreData(data: ProductListEntity?) {
        // A null or empty page appends nothing, but the paging check still runs so the load-more
        // footer is finished.
        if (!data?.list.isNullOrEmpty()) {
            // New items are appended after the header and earlier pages.
            mAdapter.addAll(data?.list!!)
        }  // check more
        checkHasMoreData(data?.paging)
    }

    private  fun showMoreAction() {
        // 我: 编辑主页, 访客: 投诉
        if (isMe) {
            binding?.apply {
                clMoreAction.visibility = View.VISIBLE
                ivTopSj.visibility = View.VISIBLE
                // The touchView acts as an outside-tap catcher, and tapping it hides the menu, the
                // arrow and itself together.
                touchView.visibility = View.VISIBLE
                touchView.setOnClickListener {
                    clMoreAction.visibility = View.GONE
                    ivTopSj.visibility = View.GONE
                    touchView.visibility = View.GONE
                }
                // Opens the product editor for mUid, then hides the same three views.
                tvEdit.setOnClickListener {
                    UgcHelper.openProductEdit(this@AuthorDetailActivity, mUid)
                    clMoreAction.visibility = View.GONE
                    ivTopSj.visibility = View.GONE
                    touchView.visibility = View.GONE
                }
            }
        } else {
            // AUTHOR_DETAIL_PAGE tells the dialog which page opened it.
            val dialog = AuthorMoreActionDialog.newInstance(AuthorMoreActionDialog.AUTHOR_DETAIL_PAGE)
            dialog.setOnMoreActionListener(object : AuthorMoreActionDialog.OnMoreActionListener {
                override fun onDisLike() {

                }

                // Builds the report body from the creator_id and the report type chosen in the
                // dialog.
                override fun onSubmit(report: String) {
                    UgcApi.ins.apply {
                        val uid = mUid
                        val requestBody = hashMapOf<String, String>().apply {
                            put("creator_id", "$uid")
                            put("report_type", report)
                        }
                        // Launched on defaultCoroutineScope rather than the activity's
                        // lifecycleScope; the dialog updates are switched to Main.
                        defaultCoroutineScope.launch {
                            try {
                                // Without a network, the request is skipped and only the loading
                                // indicator is dismissed.
                                if (NetworkMonitor.hasNet) {
                                    val result = withContext(Dispatchers.IO) {
                                        UgcRetrofitClient.service.reportAuthor(requestBody)
                                    }
                                    withContext(Dispatchers.Main) {
                                        // Success needs both code 0 and non-null data, and then
                                        // the ticket number is shown; any other response just
                                        // dismisses loading.
                                        if (result.code == 0 && result.data != null) {
                                            dialog.showReportInfo(result.data?.ticket_no)
                                        } else {
                                            // 投诉失败
                                            dialog.dismissLoading()
                                        }
                                    }
                                } else {
                                    dialog.dismissLoading()
                                }
                            } catch (e: Throwable) {
                                withContext(Dispatchers.Main) {
                                    (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                                    dialog.dismissLoading()
                                }
                            }
                        }
                    }
                }
            })
            dialog.show(supportFragmentManager, "more_action")
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            // Collects only while the activity is at least STARTED, and collection restarts when
            // it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.state?.collect {
                    when (it) {
                        is UgcState.GetHomeInfoResult -> {
                            setData(it.info, it.collections, it.products)
                        }
                        is UgcState.GetProductListResult -> {
                            setMoreData(data = it.data)
                        }
                        else -> {}
                    }
                    // clearState is called after every emission, including states the when
                    // ignores.
                    viewModel?.clearState()
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // The observer is bound to this activity's lifecycle; any event on the
        // refresh_author_detail key reloads from page 1.
        LiveEventBus.get("refresh_author_detail", RefreshAuthorDetailEvent::class.java).observe(this) {
            requestData()
        }
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            initBar(vTop)
            rvData.removeAnimate()
            rvData.layoutManager = QuickGridLayoutManager(this@AuthorDetailActivity, 3)
            rvData.addItemDecoration(GridSpaceItemDecoration(1, 1))
            rvData.adapter = mAdapter
            // The uid must be read before isMe and requestData, because both depend on it.
            mUid = intent?.getIntExtra("uid", 0) ?: 0
            isMe = UgcHelper.isMe(mUid)
            // The viewer counts as logged in whenever UserUtil does not report a visitor.
            isLogin = !UserUtil.isVisitor()
            requestData()
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            ivBack.setOnClickListener {
                finish()
            }
            ivMore.setOnClickListener {
                showMoreAction()
            }
            // Reuses the authorCenter click handler, so both entries open the author center the
            // same way.
            authorInfoStub.root.setOnClickListener {
                // 触发 创作入口点击事件
                authorCenter.performClick()
            }
            authorCenter.setOnClickListener {
                // Passes isAuthor so the author center knows whether the viewer is already an
                // author.
                UgcHelper.openAuthorCenter(this@AuthorDetailActivity, isAuthor)
            }
            refreshLayout.setOnRefreshListener {
                requestData()
            }
            refreshLayout.setOnLoadMoreListener {
                requestData(true)
            }
            mAdapter.setAuthorDetailListener(object : AuthorDetailAdapter.AuthorDetailListener {
                override fun onClickFollowArea() {
                    CommonEvent.followListEventShow()
                    // Page index 1 opens the follow list, while onClickFansArea uses 0 for the
                    // fans list.
                    UgcHelper.openListPage(this@AuthorDetailActivity, 1)
                }

                // The toast, the tracking call and the follow-state event are issued right after
                // the intent is dispatched, without waiting for a response.
                override fun onClickFollow(isFollow: Boolean) {
                    // 关注/取消关注
                    viewModel?.dispatchIntent(UgcIntent.FollowAuthor(mUid, isFollow))
                    // 关注成功
                    if (isFollow) {
                        ToastUtils.show(getString(R.string.follow_success))
                        // 关注成功埋点
                        ForYouEvent.followEventClick(
                            value1 = 0,
                            value2 = 0,
                            from = "work_profile"
                        )
                    }
                    // 发送关注事件
                    EventUtil.sendUpdateFollowStateEvent(UpdateFollowState(mUid, isFollow))
                }

                override fun onClickCover(item: ProductEntity) {
                    // 跳详情
                    UgcHelper.openFeedPlayPage(this@AuthorDetailActivity, mUid, item.item_id)
                }

                override fun onClickFansArea() {
                    CommonEvent.fansListEventShow()
                    UgcHelper.openListPage(this@AuthorDetailActivity, 0)
                }

                override fun onClickCollectionAll() {
                    UgcHelper.openAllCollection(this@AuthorDetailActivity, mUid)
                }

                override fun onClickCollectionSingle(item: CollectionEntity) {
                    UgcHelper.openSingleCollection(this@AuthorDetailActivity, item.id, mUid, item.title, item.cover_url)
                }
            })
        }
    }
}
