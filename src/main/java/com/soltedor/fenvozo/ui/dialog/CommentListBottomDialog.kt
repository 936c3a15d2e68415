/*
 * Shows a bottom-anchored, paged comment list for one series episode or UGC video, and lets the
 * user post, reply, like and long-press comments. newInstance packs the arguments into a Bundle,
 * and initView reads them back, wires the listeners and posts the first request. request either
 * shows the cached entity or calls onRequestComments, which picks one of two Retrofit services and
 * hands the result to setData. setData does one-time RecyclerView setup on the first page and
 * appends on later pages. Paging number, scroll position, reply cursors, draft text, comment total
 * and the cached list all live in the shared CommentUtils object, so they outlast this dialog;
 * helper listener classes call back into the internal methods.
 */
package com.soltedor.fenvozo.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.base.ext.getDp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogCommentListBottomBinding
import com.soltedor.fenvozo.event.SetCommentContentEvent
import com.soltedor.fenvozo.event.SetCommentTotalEvent
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ui.mine.activity.LoginActivity
import com.soltedor.fenvozo.ui.player.adapter.CommentAdapter
import com.soltedor.fenvozo.util.CommentUtils
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.utils.WhatsappTool
import com.soltedor.network.entity.CommentEntity
import com.soltedor.network.entity.CommentItemEntity
import com.soltedor.network.entity.UserInfo
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import java.util.Locale
import kotlinx.coroutines.launch
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * Its internal members are reached by CommentHandleClickListener and
 * CommentListBottomDialogShowInputCommentClickListener, which receive this dialog as a parameter.
 */
class CommentListBottomDialog() : BaseDialog<DialogCommentListBottomBinding>() {

    /**
     * Bundle keys: newInstance writes them and initView reads them, so both sides must use the
     * same keys and types.
     */
    companion object {
        private const val SERIES_ID = "SERIES_ID"
        private const val SERIES_NO = "SERIES_NO"
        private const val VIDEO_TYPE = "VIDEO_TYPE"
        private const val IS_USE_CACHE = "IS_USE_CACHE"
        private const val COMMENT_ID = "COMMENT_ID"

        /**
         * Arguments go into a Bundle rather than constructor fields, so they survive the system
         * recreating the fragment. A commentId of 0 means no comment to highlight, and isUseCache
         * true lets request reuse CommentUtils.mCommentCache.
         */
        fun newInstance(
            seriesId: Int,
            seriesNo: Int,
            commentId: Int = 0,
            videoType: Int = 1,
            isUseCache: Boolean = true,
        ): CommentListBottomDialog {
            val dialog = CommentListBottomDialog()
            val bundle = Bundle()
            bundle.putInt(SERIES_ID, seriesId)
            bundle.putInt(SERIES_NO, seriesNo)
            bundle.putInt(COMMENT_ID, commentId)
            bundle.putInt(VIDEO_TYPE, videoType)
            bundle.putBoolean(IS_USE_CACHE, isUseCache)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * A single adapter serves every page; setData attaches it to the RecyclerView only during
     * first-load setup.
     */
    internal val mAdapter = CommentAdapter(ArrayList())

    internal var mSeriesId = -1
    internal var mSeriesNo = 0
    /**
     * Cursor: setData stores the cut_time from each response, and the next page request sends it
     * back.
     */
    private var mCutTime: Long = 0//游标
    internal var mVideoType = 1
    private var isUseCache = true

    /**
     * Both this field and mExcludeCommentId start from the COMMENT_ID argument and are sent as
     * top_comment_id and exclude_comment_id.
     */
    private var mTopCommentId = 0//置顶数据
    private var mExcludeCommentId = 0
    /**
     * Set by mixData to the parent id of the injected reply. setData scrolls to it on a fresh
     * load, and the banner insert uses it to pick a position.
     */
    private var mSmoothScrollCommentId = 0
    /**
     * Set when a later page fails; the load-more listener retries that page only while this is
     * true.
     */
    private var isLoadMoreError = false
    /**
     * Tells setData whether to do first-page setup or just append; the retry button resets it to
     * true.
     */
    private var isFirstLoad = true
    private var mLlManager: LinearLayoutManager? = null
    private var mTopSmoothScroller: TopSmoothScroller? = null
    /**
     * Computed in setData from the paging total; onPreload fetches the next page only while it is
     * true.
     */
    private var isHasMoreData = false

    override fun initViewBinding(): DialogCommentListBottomBinding {
        return DialogCommentListBottomBinding.inflate(layoutInflater)
    }

    override fun initGravity(gravity: Int) {
        // The incoming gravity is ignored, so the dialog is always anchored to the bottom.
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        // Adjust-pan mode moves the window up for the soft keyboard instead of resizing the
        // layout.
        ImmersionBar.with(this).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init()
        initListener()
        // Arguments are read once here; without them the field initializers stay, including
        // mSeriesId of -1.
        if (arguments != null) {
            mSeriesId = arguments?.getInt(SERIES_ID) ?: 0
            mSeriesNo = arguments?.getInt(SERIES_NO) ?: 0
            mVideoType = arguments?.getInt(VIDEO_TYPE) ?: 1
            isUseCache = arguments?.getBoolean(IS_USE_CACHE) ?: true
            //@通知列表逻辑评论id 从哪条评论跳转进来的
            mExcludeCommentId = arguments?.getInt(COMMENT_ID) ?: 0
            mTopCommentId = mExcludeCommentId
        }
        // The first load starts 500 ms after initView, posted on the root view.
        mViewBinding?.root?.postDelayed({
            request()
        }, 500L)
        // Without a context the add-comment bar keeps its layout margin.
        val context = context ?: return
        val h = OSUtil.getCurrentNavigationBarHeight(context)
        mViewBinding?.apply {
            val params = tvAddComment.layoutParams as ConstraintLayout.LayoutParams
            val gap = getDp(24)
            //导航栏高度在24dp与100之间时叠加到底部间距
            params.bottomMargin = gap + if (h in gap..100) h else 0
            tvAddComment.layoutParams = params
        }
    }

    /**
     * Restyles the error state's retry button; does nothing when the view has no context.
     */
    private fun setRetryStyle(tvRetry: TextView) {
        val c = tvRetry.context ?: return
        tvRetry.background = ContextCompat.getDrawable(c, R.drawable.shape_r90_stroke_fb3867)
        tvRetry.text = getStringContent(R.string.common_refresh_title)
        tvRetry.textSize = 15f
        tvRetry.setTextColor(ContextCompat.getColor(c, R.color.C_100FB3867))
    }

    private fun initListener() {
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                // Allowing state loss avoids the exception a plain dismiss throws after the host
                // saved its state.
                dismissAllowingStateLoss()
            }
            multiStateView.getView(MultiStateView.ViewState.ERROR)?.apply {
                // Retry clears the shared comment data and sets isFirstLoad, so setData performs
                // its first-page setup again.
                findViewById<TextView?>(R.id.tvRetry)?.clickNoRepeat {
                    CommentUtils.clearData()
                    isFirstLoad = true
                    request()
                }
            }
            // Acts only after a failed page. onRequestComments decremented mPageNo on that
            // failure, so incrementing here asks for the same page again. Load more is then
            // disabled until another failure, because normal paging goes through onPreload.
            refreshLayout.setOnLoadMoreListener {
                if (isLoadMoreError) {
                    CommentUtils.mPageNo++
                    onRequestComments()
                    isLoadMoreError = false
                    mViewBinding?.refreshLayout?.setEnableLoadMore(false)
                }
            }

            tvAddComment.clickNoRepeat(500L) {
                showInputCommentDialog()
            }

            mAdapter.setOnCommentListener(object : CommentAdapter.OnCommentListener {
                override fun onCommentExp(item: CommentItemEntity) {
                    onRequestSubComment(item)
                }

                override fun onLike(postId: Int, isLike: Int) {
                    onRequestLike(postId, isLike)
                }

                override fun onPreload() {
                    if (isHasMoreData) {
                        CommentUtils.mPageNo++
                        onRequestComments()
                    }
                }

                // Records the first visible row's adapter position and top offset, so a later open
                // can restore them through findScrollPos.
                override fun onScrollStateIdle() {
                    val llm = mLlManager ?: return
                    val view = llm.getChildAt(0)
                    if (view != null) {
                        CommentUtils.mLastOffset = view.top
                        CommentUtils.mLastScrollPos = llm.getPosition(view)
                    }
                }

            })

            mAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as CommentItemEntity
                // Rows with id 0 are not comments and take no replies.
                if (item.id == 0) {
                    return@setOnItemClickListener
                }
                // Tapping a comment opens the input dialog as a reply, passing the row position so
                // it can be scrolled to the top.
                showInputCommentDialog(position, item)
            }
            mAdapter.setOnItemLongClickListener { adapter, _, pos ->
                val item = adapter.getItem(pos) as CommentItemEntity
                if (item.id == 0) {
                    return@setOnItemLongClickListener true
                }
                val isSelf = getMUserInfo().uid == item.from_uid
                // Mode 0 is passed for the user's own comment and 1 for anyone else's. The handler
                // gets the item, the adapter and this dialog.
                CommentHandleBottomDialog.newInstance(if (isSelf) 0 else 1).apply {
                    show(this@CommentListBottomDialog.childFragmentManager, "commentHandleDialog")
                    setListener(CommentHandleClickListener(item, mAdapter, this@CommentListBottomDialog))
                }
                return@setOnItemLongClickListener true
            }
            mAdapter.addOnItemChildClickListener(R.id.vLike) { adapter, _, pos ->
                val item = adapter.getItem(pos) as CommentItemEntity
                if (item.id == 0) {
                    return@addOnItemChildClickListener
                }
                // The like is applied locally before the request. For example, is_like 0 with
                // like_num 5 becomes is_like 1 with like_num 6, the row is redrawn, and 1 is sent.
                item.like_num = if (item.is_like == 0) item.like_num + 1 else item.like_num - 1
                item.is_like = if (item.is_like == 0) 1 else 0
                mAdapter.notifyItemChanged(pos)
                onRequestLike(item.id, item.is_like)
            }

            // Receives the draft text from the input dialog, keeps it in CommentUtils and shows it
            // on the add-comment bar, or shows the placeholder when empty. The observer is bound
            // to this dialog's lifecycle.
            LiveEventBus.get("set_comment_content_event", SetCommentContentEvent::class.java).observe(this@CommentListBottomDialog) {
                CommentUtils.mInputContent = it.content
                mViewBinding?.tvAddComment?.text = CommentUtils.mInputContent.ifEmpty {
                    getStringContent(R.string.add_comment)
                }
            }
            // Each notification from WhatsappTool to this observer re-fetches the special banner.
            WhatsappTool.registerObserver(this@CommentListBottomDialog, 3) {
                onRequestSpecialBanner()
            }
        }
    }

    private fun request() {
        // Without cache, the shared data is cleared before fetching, so paging and cursors start
        // fresh.
        if (!isUseCache) {
            CommentUtils.clearData()
            onRequestComments()
            return
        }
        val cache = CommentUtils.mCommentCache
        if (cache != null) {
            setData(cache)
        } else {
            onRequestComments()
        }
    }

    /**
     * Coroutine callbacks check this before touching views, because they can resume after the
     * fragment detached or the activity began finishing.
     */
    internal fun isRespond(): Boolean {
        val a = activity
        return context != null && a != null && !a.isFinishing && isAdded
    }

    private fun onRequestComments() {
        // Only the first page swaps the whole view to loading; later pages rely on the refresh
        // layout.
        if (CommentUtils.mPageNo == 1) {
            handleMultiStateView(MultiStateView.ViewState.LOADING)
        }
        lifecycleScope.launch {
            runCatching {
                val map = mapOf(
                    "top_comment_id" to mTopCommentId.toString(),
                    "page_no" to CommentUtils.mPageNo.toString(),
                    "cut_time" to mCutTime.toString(),
                    "exclude_comment_id" to mExcludeCommentId.toString(),
                ).toMutableMap()
                // UGC videos send obj_id and obj_type to UgcRetrofitClient; other videos send
                // series_id and video_type to RetrofitClient.
                if (mVideoType.isUgcVideo()) {
                    map["obj_id"] = mSeriesId.toString()
                    map["obj_type"] = 5.toString()
                    UgcRetrofitClient.service.parentCommentList(map)
                } else {
                    map["series_id"] = mSeriesId.toString()
                    map["video_type"] = mVideoType.toString()
                    RetrofitClient.service.parentCommentList(map)
                }
            }.onSuccess {
                if (!isRespond()) {
                    return@launch
                }
                // A non-zero code is handled like a failure. On page 1 it shows the error view. On
                // later pages it rolls back mPageNo and sets isLoadMoreError, so a pull retries; a
                // failed page 3 resets mPageNo to 2, and the pull raises it back to 3.
                if (it.code == 0) {
                    it.data?.apply {
                        setData(this)
                    }
                } else if (CommentUtils.mPageNo == 1) {
                    handleMultiStateView(MultiStateView.ViewState.ERROR)
                } else {
                    mViewBinding?.refreshLayout?.setEnableLoadMore(true)
                    CommentUtils.mPageNo--
                    isLoadMoreError = true
                    mViewBinding?.refreshLayout?.finishLoadMore()
                }
            }.onFailure {
                if (!isRespond()) {
                    return@launch
                }
                if (CommentUtils.mPageNo == 1) {
                    handleMultiStateView(MultiStateView.ViewState.ERROR)
                    return@launch
                }
                mViewBinding?.refreshLayout?.setEnableLoadMore(true)
                CommentUtils.mPageNo--
                isLoadMoreError = true
                mViewBinding?.refreshLayout?.finishLoadMore()
                return@launch
            }
        }
    }

    /**
     * The cursor is the id of the last reply already shown under this parent, or 0 if none. When
     * that reply is the comment being excluded, the cursor resets to 0. The exclude id is sent
     * whenever one exists.
     */
    private fun onRequestSubComment(item: CommentItemEntity) {
        val pid = getParentId(item)
        val entity = CommentUtils.mLastCommentMap[pid]
        var cutId = entity?.id ?: 0
        var excludeId = 0
        if (mExcludeCommentId != 0) {
            if (mExcludeCommentId == cutId) {
                cutId = 0
            }
            excludeId = mExcludeCommentId
        }
        lifecycleScope.launch { requestSubComment(pid, cutId, excludeId, item) }
    }

    private fun onRequestLike(postId: Int, isLike: Int) {
        lifecycleScope.launch { requestLike(postId, isLike) }
    }

    internal fun onRequestDelete(postId: Int) {
        lifecycleScope.launch { requestDelete(postId) }
    }

    /**
     * @param rawItem 列表数据
     * @param item 动态插入数据
     */
    internal fun onRequestSend(rawItem: CommentItemEntity?, item: CommentItemEntity) {
        lifecycleScope.launch { requestSend(item, rawItem) }
    }

    /**
     * The existing banner row (itemType 2) is captured before the request. A non-empty result
     * inserts a banner or refreshes the existing one. An empty result or a failure removes any
     * existing banner.
     */
    private fun onRequestSpecialBanner() {
        val bannerItem = mAdapter.items.find {
            it.itemType == 2
        }
        lifecycleScope.launch {
            runCatching {
                val map = mapOf("scene" to "3")
                RetrofitClient.service.getSpecialBanner(map)
            }.onSuccess {
                if (!isRespond()) {
                    return@launch
                }
                val data = it.data
                val list = data?.list
                if (it.code == 0 && data != null && !list.isNullOrEmpty()) {
                    if (bannerItem == null && mAdapter.items.isNotEmpty()) {
                        val firstItem = mAdapter.items.getOrNull(0)
                        // The banner normally goes at index 1. It goes at index 2 when the first
                        // row's reply is the excluded comment and a scroll target exists, which
                        // keeps it out of that pair.
                        val insertPos = if (firstItem != null && firstItem.sub_comment?.id == mExcludeCommentId && mSmoothScrollCommentId != 0) {
                            2
                        } else {
                            1
                        }
                        mAdapter.add(insertPos, CommentItemEntity(itemType = 2, series_id = mSeriesId, banners = list, series_no = mSeriesNo))
                    } else {
                        bannerItem?.apply {
                            banners = data.list
                            notifyItemChanged(bannerItem)
                        }
                    }
                    return@launch
                }
                bannerItem?.apply {
                    mAdapter.remove(bannerItem)
                }
            }.onFailure {
                if (!isRespond()) {
                    return@launch
                }
                bannerItem?.apply {
                    mAdapter.remove(bannerItem)
                }
                return@launch
            }
        }
    }

    /**
     * A position of -1 means not found and does nothing. The scroll is posted so it runs after the
     * pending layout, and TopSmoothScroller brings the row to the top.
     */
    private fun smoothScroll(pos: Int) {
        if (pos == -1) {
            return
        }
        mViewBinding?.ryComments?.post {
            mTopSmoothScroller?.targetPosition = pos
            mLlManager?.startSmoothScroll(mTopSmoothScroller)
        }
    }

    private fun setData(data: CommentEntity) {
        val binding = mViewBinding ?: return
        // A non-null cache_list marks an entity restored from cache. mixData then copies it as is,
        // and it is not cached again.
        val isHasCache = data.cache_list != null
        if (isFirstLoad) {
            isFirstLoad = false
            //获取layoutManager
            mLlManager = binding.ryComments.layoutManager as LinearLayoutManager
            mTopSmoothScroller = context?.let { TopSmoothScroller(it) }
            binding.refreshLayout.setEnableLoadMore(false)
            //防止item闪烁
            (binding.ryComments.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            setCommonTotal(data.total_comment_num)
            binding.ryComments.adapter = mAdapter
            val mixList = mixData(data, isHasCache)
            mAdapter.submitList(mixList)
            // The RecyclerView restores its saved scroll state only once the adapter holds items.
            mAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
            if (mixList.isEmpty()) {
                handleMultiStateView(MultiStateView.ViewState.EMPTY)
            } else {
                // A fresh load opened from a notification scrolls to the parent of the injected
                // reply; anything else restores the saved position and offset.
                if (isHasCache.not() && mExcludeCommentId != 0) {
                    smoothScroll(findItemToPos(mSmoothScrollCommentId))
                } else {
                    findScrollPos(CommentUtils.mLastScrollPos, CommentUtils.mLastOffset)
                }
                handleMultiStateView(MultiStateView.ViewState.CONTENT)
            }
            // The banner is requested once for each first load; the WhatsappTool observer
            // refreshes it later.
            onRequestSpecialBanner()
        } else {
            binding.refreshLayout.finishLoadMore()
            mAdapter.addAll(mixData(data))
        }
        // Pages hold 20 items. On page 2 with a total of 45, 40 < 45 means more data; on page 3,
        // 60 < 45 stops paging.
        isHasMoreData = CommentUtils.mPageNo * 20 < (data.paging?.total ?: 0)
        if (!isHasMoreData) {
            //没有更多数据
            binding.refreshLayout.finishLoadMore()
            //加上结束的view
            if (mAdapter.items.lastIndex != -1 && mAdapter.items[mAdapter.items.lastIndex].itemType != 3) {
                mAdapter.add(mAdapter.items.lastIndex + 1, CommentItemEntity(itemType = 3))
            }
        }
        mCutTime = data.cut_time
        // After a network load, the entity and the whole current adapter list are stored for the
        // next open.
        if (isHasCache.not()) {
            //缓存全部数据
            CommentUtils.cacheData(data, mAdapter.items.toMutableList())
        }
    }

    /**
     * SNAP_TO_START aligns the target item with the list's start edge, not with the nearest edge.
     */
    class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    /**
     * Cached lists are returned unchanged. Otherwise actor comments come first, and the last one's
     * id is recorded in CommentUtils; then the page list follows.
     */
    private fun mixData(data: CommentEntity, isHasCache: Boolean = false): MutableList<CommentItemEntity> {
        val list: MutableList<CommentItemEntity> = mutableListOf()
        if (isHasCache) {
            data.cache_list?.apply {
                list.addAll(this)
            }
            return list
        }
        //************************************置顶的演员评论
        val top = data.actor_comment
        if (!top.isNullOrEmpty()) {
            list.addAll(0, top)
            CommentUtils.mActorCommentId = top[top.lastIndex].id
        }
        //************************************列表数据
        val source = data.list
        if (!source.isNullOrEmpty()) {
            list.addAll(source)
        }
        //************************************@通知列表逻辑
        if (mExcludeCommentId != 0 && CommentUtils.mPageNo == 1) {
            // 找到第一条带有子回复的父评论
            val topIndex = list.indexOfFirst { (it.sub_comment?.id ?: 0) != 0 }
            if (topIndex != -1) {
                val topItem = list[topIndex]
                // sub_comment is non-null here because indexOfFirst matched only a non-zero
                // sub_comment id.
                val subItem = topItem.sub_comment!!
                subItem.itemType = 1
                if (!topItem.isExp) {
                    val hasMore = topItem.sub_comment_num > 0
                    subItem.isHasMore = hasMore
                    subItem.more_total = topItem.sub_comment_num
                    subItem.is_last = true
                    topItem.isExp = true
                    if (hasMore) {
                        CommentUtils.mLastCommentMap[topItem.id] = subItem
                    }
                }
                // 将该父评论的子回复插入到其父评论后面
                list.add(topIndex + 1, subItem)
                // 记录需要滚动到的父评论 ID
                mSmoothScrollCommentId = subItem.parent_comment_id
            }
        }
        return list
    }

    internal fun notifyItemChanged(pos: Int) {
        mAdapter.notifyItemChanged(pos)
    }

    /**
     * Looks the item up by identity in the adapter, then redraws that position.
     */
    internal fun notifyItemChanged(item: CommentItemEntity) {
        val pos = mAdapter.getItemPosition(item)
        notifyItemChanged(pos)
    }

    internal fun notifyRawItem(rawItem: CommentItemEntity?) {
        rawItem?.let { notifyItemChanged(it) }
    }

    /**
     * Returns -1 for id 0 or for no matching row, which smoothScroll and findScrollPos treat as a
     * no-op.
     */
    internal fun findItemToPos(id: Int): Int {
        if (id == 0) {
            return -1
        }
        return mAdapter.items.find {
            it.id == id
        }?.let {
            mAdapter.getItemPosition(it)
        } ?: -1
    }

    /**
     * With an offset, it jumps at once to the saved position and offset. Without one, it waits 500
     * ms, jumps to the position, and records it with offset -1.
     */
    internal fun findScrollPos(pos: Int = -1, offset: Int? = null) {
        if (pos == -1) {
            return
        }
        if (offset != null) {
            mLlManager?.scrollToPositionWithOffset(pos, offset)
        } else {
            mViewBinding?.ryComments?.apply {
                postDelayed({
                    mViewBinding?.ryComments?.scrollToPosition(pos)
                    CommentUtils.mLastScrollPos = pos
                    CommentUtils.mLastOffset = -1
                }, 500L)
            }
        }
    }

    /**
     * Every state except loading shows the add-comment bar. Error and empty also restyle their
     * state views: error sets the icon, background and retry style; empty hides retry and shows
     * the guide text.
     */
    private fun handleMultiStateView(viewState: MultiStateView.ViewState) {
        mViewBinding?.apply {
            when (viewState) {
                MultiStateView.ViewState.LOADING -> {
                    multiStateView.viewState = MultiStateView.ViewState.LOADING
                }

                MultiStateView.ViewState.CONTENT -> {
                    tvAddComment.visibility = View.VISIBLE
                    multiStateView.viewState = MultiStateView.ViewState.CONTENT
                }

                MultiStateView.ViewState.ERROR -> {
                    tvAddComment.visibility = View.VISIBLE
                    multiStateView.viewState = MultiStateView.ViewState.ERROR
                    multiStateView.getView(MultiStateView.ViewState.ERROR)?.apply {
                        findViewById<ImageView?>(R.id.ivIcon)?.setImageResource(R.mipmap.ic_load_error)
                        //@color/translucent
                        val c = this@CommentListBottomDialog.context
                        if (c != null) {
                            findViewById<ConstraintLayout?>(R.id.clBg)?.setBackgroundColor(ContextCompat.getColor(c, R.color.translucent))
                        }
                        // 针对 ERROR 状态调整 retry 按钮样式
                        val retryView = findViewById<TextView>(R.id.tvRetry)
                        setRetryStyle(retryView)
                    }
                }

                MultiStateView.ViewState.EMPTY -> {
                    tvAddComment.visibility = View.VISIBLE
                    multiStateView.viewState = MultiStateView.ViewState.EMPTY
                    multiStateView.getView(MultiStateView.ViewState.EMPTY)?.apply {
                        val tvTip = findViewById<TextView>(R.id.tvTip)
                        findViewById<TextView>(R.id.tvRetry).visibility = View.GONE
                        tvTip.text = getStringContent(R.string.comment_guide_in_comment_area)
                        val layoutParams = tvTip.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = getDp(14)
                    }
                }
            }
        }
    }

    internal fun getMUserInfo(): UserInfo {
        return UserUtil.getUserInfo()
    }

    //父类评论id
    internal fun getParentId(item: CommentItemEntity) = if (item.itemType == 0) {
        item.id
    } else {
        item.parent_comment_id
    }

    /**
     * Deleting one row also decrements the shared total by one.
     */
    internal fun removeItem(item: CommentItemEntity) {
        mAdapter.remove(item)
        setCommonTotal(deleteNum = 1)
    }

    /**
     * A total of -1 means not yet set, so the first call stores the server total, for example 12.
     * After that, adds and deletes adjust it. Reaching 1 through an add leaves the empty view, and
     * reaching 0 removes the first row and shows the empty view. The header text is rebuilt each
     * time.
     */
    internal fun setCommonTotal(total: Int = 0, isAdd: Boolean = false, deleteNum: Int = 0) {
        if (CommentUtils.mCommentTotal == -1) {
            CommentUtils.mCommentTotal = total
        }
        if (isAdd) {
            CommentUtils.mCommentTotal++
            if (CommentUtils.mCommentTotal == 1) {
                // 第一条评论，把空白 view 的状态切换为 Content，显示真正的评论列表
                handleMultiStateView(MultiStateView.ViewState.CONTENT)
            }
        }
        if (deleteNum > 0) {
            CommentUtils.mCommentTotal -= deleteNum
        }
        if (CommentUtils.mCommentTotal == 0) {
            //评论为空，移除列表第一项并显示空白view
            if (mAdapter.items.lastIndex != -1) {
                mAdapter.removeAt(0)
            }
            handleMultiStateView(MultiStateView.ViewState.EMPTY)
        }
        mViewBinding?.tvComments?.text = String.format(
            Locale.getDefault(), "%d %s", CommentUtils.mCommentTotal,
            getStringContent(R.string.comment_plural)
        )
    }

    /**
     * Visitor accounts (account_type 0) are sent to login, and users with open_comment 0 get a
     * toast. Otherwise a reply first scrolls its target row to the top.
     */
    private fun showInputCommentDialog(pos: Int = 0, item: CommentItemEntity? = null) {
        val userInfo = getMUserInfo()
        when {
            userInfo.account_type == 0 -> {
                activity?.let {
                    LoginActivity.startActivity(it)
                    return
                }
            }

            userInfo.open_comment == 0 -> {
                ToastUtils.show(getStringContent(R.string.toast_no_comment_permission))
                return
            }
        }
        if (item != null) {
            smoothScroll(pos)
        }
        // For a visitor, the hint uses the visitor_nick format with the nickname or uid. For
        // others it uses the nickname. For a new comment, or a null nickname, it falls back to the
        // current draft text.
        val nickName = if (item?.from_is_visitor == 1) {
            getStringContent(R.string.visitor_nick, item.from_nick_name ?: item.from_uid.toString())
        } else {
            item?.from_nick_name
        } ?: CommentUtils.mInputContent

        // The second argument is true only when replying to an existing item.
        CommentInputBottomDialog.newInstance(nickName, item != null).apply {
            show(this@CommentListBottomDialog.childFragmentManager, "commentInputDialog")
            setListener(CommentListBottomDialogShowInputCommentClickListener(item, this@CommentListBottomDialog, pos))
        }
    }

    /**
     * New replies go after the last reply already shown for this parent, or after the parent row
     * itself. Nothing happens if the list is empty or no anchor is found.
     */
    internal fun insetSubCommentData(pid: Int, data: CommentEntity) {
        val list = data.list
        if (list.isNullOrEmpty()) {
            return
        }
        val entity = CommentUtils.mLastCommentMap[pid]
        val index = entity?.run {
            mAdapter.items.indexOf(entity)
        } ?: kotlin.run {
            val pItem = mAdapter.items.find {
                it.id == pid
            }
            pItem?.run {
                mAdapter.items.indexOf(pItem)
            } ?: -1
        }
        if (index == -1) {
            return
        }

        list.forEach {
            it.itemType = 1
        }
        val lastItem = list[list.lastIndex]
        val totalNum = data.paging?.total ?: 0
        // Each expansion returns up to 20 replies. With a total of 25, the last row gets isHasMore
        // true and more_total 5, and it becomes the new cursor in mLastCommentMap.
        val hasMore = totalNum > 20//每次只会展开20条
        lastItem.isHasMore = hasMore
        lastItem.more_total = totalNum - 20
        lastItem.is_last = true
        mAdapter.addAll(index + 1, list)
        CommentUtils.mLastCommentMap[pid] = lastItem
        //实时更新
        CommentUtils.cacheCommentList(mAdapter.items.toMutableList())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar that initView set up for this fragment.
        ImmersionBar.destroy(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //关闭评论页面再次更新评论数量
        if (CommentUtils.mCommentTotal in 1..<999) {
            EventUtil.sendSetCommentTotalEvent(SetCommentTotalEvent(CommentUtils.mCommentTotal))//关闭评论刷新评论
        }
    }
}
