/*
 * Renders a mixed home feed in one RecyclerView whose rows are picked by the `type` of each
 * `MixFloorItem`: an auto-rotating banner, horizontal or grid floors each hosting a nested
 * RecyclerView, title-only rows, and two-column or full-width drama cards. `onCreateViewHolder`
 * builds each row's nested list, layout manager, snap helper and scroll listener once per holder.
 * `onBindViewHolder` pushes the floor or card data into it and wires click tracking and
 * navigation. The adapter owns one main-thread Handler, and it drives both the main banner's
 * delayed runnable and the hot banner's shared runnable. Callers pause and resume them through
 * `pauseBannerScrolling`/`startBannerScrolling`, and those two calls should come in pairs.
 * Exposure tracking keeps one `ExposeHelper` per floor id in `exposeMap`, and
 * `notifyAllRcvExpose`, `reset` and `clearExposeMap` act on all of them at once.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.soltedor.base.ext.getDp
import com.soltedor.base.ext.inflatedView
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeDiscoverGridTwoBinding
import com.soltedor.fenvozo.databinding.ItemHomeDiscoverGridTwoSpecialBinding
import com.soltedor.fenvozo.databinding.ItemHomeDiscoverVerIntroduceBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverBannerBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverEmptyBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverGridThreeBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverHorBigCoverBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverHorGridThreeBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverHotBannerBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverTitleOnlyBinding
import com.soltedor.fenvozo.databinding.ViewTagFlowBinding
import com.soltedor.fenvozo.databinding.ViewTagSpecialFlowBinding
import com.soltedor.fenvozo.event.BannerPageSelectEvent
import com.soltedor.fenvozo.event.appevent.HomeEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.event.appevent.expose.ExposeHelper
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.decoration.HorLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.decoration.RTLHorLinearSpaceItemDecoration
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.UIUtil
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.widget.gallery.MiddlePositionGalleryLayoutManager
import com.soltedor.fenvozo.widget.gallery.MiddleScaleTransformer
import com.soltedor.fenvozo.widget.gallery.StartSnapHelper
import com.soltedor.network.entity.Floor
import com.soltedor.network.entity.MixFloorItem
import kotlin.math.abs

/**
 * `data` is the caller's mutable list, kept by reference and changed in place by `setNewList` and
 * `addData`. Row types come straight from `MixFloorItem.type`, so the view-type numbers used here
 * must match the values the data carries.
 */
class HomeDiscoverStaggeredAdapter(
    private val navId: Int,
    private val data: MutableList<MixFloorItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isExposeBanner = false
    /**
     * Auto-advance task shared by every hot banner (type 13) row. It is created lazily in
     * `bindBannerScrollRunnable`, and the scroll helpers treat null as "no hot-banner auto
     * scroll".
     */
    private var mHotBannerRunnable: Runnable? = null
    /**
     * Only the most recently created banner holder is kept. The public pause/start calls act on
     * that holder alone.
     */
    private var mItemDiscoverBannerVH: ItemDiscoverBannerVH? = null
    /**
     * Keyed by floor id, so each floor gets exactly one exposure helper, attached to the first
     * nested RecyclerView bound for that id.
     */
    private val exposeMap = mutableMapOf<Int, ExposeHelper>()
    /**
     * Last position reported by the banner gallery's selection listener. The banner runnable
     * scrolls to this value plus one.
     */
    private var curBannerPosition = 0
    internal val exposeBanners = mutableSetOf<Int>()
    /**
     * All auto-scroll runnables are posted here on the main looper, so removing callbacks from
     * this handler is how both banners are paused.
     */
    internal val bannerMoveHandler = Handler(Looper.getMainLooper())

    /**
     * 公用 RecycledViewPool
     */
    private val mSharedHorCoverPool = RecyclerView.RecycledViewPool()
    /**
     * The three pools are shared between nested RecyclerViews of the same row type, so item views
     * made for one floor's row can be reused by another floor's row. Type 10 uses the cover pool,
     * type 11 the grid-three pool and type 13 the banner pool.
     */
    private val mSharedHorBannerPool = RecyclerView.RecycledViewPool()
    private val mSharedHorGridThreePool = RecyclerView.RecycledViewPool()

    /**
     * Hot Banner
     */
    internal var mCurrHotBannerPos = Int.MAX_VALUE / 2
    /**
     * Makes the first delayed hot-banner bind jump to the snapped page rather than compare it
     * against the starting `mCurrHotBannerPos`.
     */
    private var isFirstBind = true
    /**
     * Set to true just before each programmatic hot-banner scroll, so code reading it can tell
     * that scroll apart from a user drag.
     */
    internal var isRequestScrollTo = true

    /** 创建热播 banner 自动滚动的 Runnable（测试环境跳过），已创建则不重复创建 */
    private fun bindBannerScrollRunnable(rv: RecyclerView) {
        // Under `DebugTool.isCanTest()` no runnable is made, so `startScrollRunnable` becomes a
        // no-op.
        if (DebugTool.isCanTest()) return
        // 仅设备等级为 "2" 时创建
        if (AppUtil.deviceLevel != "2") return
        // The runnable captures the RecyclerView passed on its first creation. Later hot-banner
        // holders keep that same runnable, so it always scrolls the first captured list.
        if (mHotBannerRunnable == null) {
            mHotBannerRunnable = object : Runnable {
                override fun run() {
                    // Starts at Int.MAX_VALUE / 2 = 1073741823. Each tick adds one, so it would
                    // take over a billion ticks to overflow. The runnable does not repost itself,
                    // so each further step needs another `startScrollRunnable` call.
                    mCurrHotBannerPos++
                    isRequestScrollTo = true
                    rv.smoothScrollToPosition(mCurrHotBannerPos)
                }
            }
        }
    }

    private fun hasBanner(): Boolean {
        // A banner row is any item with type 0. Only the first such item is looked at here and in
        // `bannerSize`.
        return data.find { it.type == 0 } != null
    }

    private fun bannerSize(): Int {
        // Returns 0 when there is no banner item, when it has no floor, or when its banner list is
        // null.
        return data.find { it.type == 0 }?.floor?.bannerList?.size ?: 0
    }

    private fun getDataId(position: Int): Int {
        // Card types 1001 and 1002 take their id from `floorItem`, and every other type takes it
        // from `floor`. A missing object gives 0, so several rows can share id 0.
        return if (data[position].type == 1001 || data[position].type == 1002) {
            data[position].floorItem?.id ?: 0
        } else {
            data[position].floor?.id ?: 0
        }
    }

    /**
     * Each branch inflates its binding and sets up nested adapters, pools, decorations and
     * listeners once per holder, so binding only has to push data. Unknown types fall through to
     * an empty holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ViewHomeDiscoverBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The banner list is always screen-wide. Its height is 188/375 of the width on
                // phones, or of the screen height on tablets.
                val params = binding.rcvBanner.layoutParams
                params.width = DeviceUtils.getScreenWidth()
                val h = if (AppUtil.isTablet()) DeviceUtils.getScreenHeight() else params.width
                // The multiplication happens before the integer division so the ratio is not
                // truncated. For example, a 1080 px phone width gives 188 * 1080 / 375 = 541 px,
                // and a tablet with a 1600 px height gives 802 px.
                params.height = 188 * h / 375
                binding.rcvBanner.layoutParams = params
                val vh = ItemDiscoverBannerVH(binding)
                // On every selection the listener records the position and, if the banner list is
                // not empty, sends a page-selected event with `navId`, the item id, its image (or
                // an empty string when null) and its position.
                vh.manager.setOnItemSelectedListener(object :
                    MiddlePositionGalleryLayoutManager.OnItemSelectedListener {
                    override fun onItemSelected(recyclerView: RecyclerView, item: View, position: Int) {
                        curBannerPosition = position
                        if (bannerSize() > 0) {
                            val onBannerInfo =
                                (recyclerView.adapter as HomeRcvBannerAdapter).getItemByPosition(
                                    position
                                )
                            onBannerInfo?.let {
                                EventUtil.sendBannerPageSelectedEvent(
                                    BannerPageSelectEvent(
                                        navId,
                                        it.id.toString(),
                                        it.image ?: "",
                                        it.position
                                    )
                                )
                            }
                        }
                    }
                })
                // The scroll listener gets both the holder and this adapter, so it can reach the
                // shared handler and state.
                binding.rcvBanner.addOnScrollListener(HomeDiscoverStaggeredScrollListener(vh, this))
                binding.rcvBanner.adapter = HomeRcvBannerAdapter()
                // The holder is stored as the root view's tag and as the adapter's current banner
                // holder, which replaces any earlier one.
                binding.root.tag = vh
                mItemDiscoverBannerVH = vh
                vh
            }

            5 -> {
                val binding = ViewHomeDiscoverGridThreeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The grid-three floor and the other nested rows create their own child adapter
                // here. Bind later only casts it back and calls `setList`.
                binding.rvData.adapter = HomeDiscoverGridThreeAdapter()
                binding.rvData.removeAnimate()
                ItemGridThreeVH(binding)
            }

            10 -> {
                val binding = ViewHomeDiscoverHorBigCoverBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                // In RTL layouts the mirrored decoration is used with the same 8/16/10 values, so
                // the 16 leading inset lands on the reading-start side.
                binding.rvData.setRecycledViewPool(mSharedHorCoverPool)
                if (LanguageUtil.isRtlLayout()) {
                    binding.rvData.addItemDecoration(
                        RTLHorLinearSpaceItemDecoration(
                            spacing = 8,
                            left = 16,
                            right = 10
                        )
                    )
                } else {
                    binding.rvData.addItemDecoration(
                        HorLinearSpaceItemDecoration(
                            spacing = 8,
                            left = 16,
                            right = 10
                        )
                    )
                }
                binding.rvData.adapter = HomeDiscoverHorBigCoverAdapter()
                binding.rvData.removeAnimate()
                ItemHorBigCoverVH(binding)
            }

            11 -> {
                val binding = ViewHomeDiscoverHorGridThreeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                binding.rvData.setRecycledViewPool(mSharedHorGridThreePool)
                // The start snap helper makes each fling in the horizontal three-grid row settle
                // with an item aligned to the start edge.
                val snapHelper = StartSnapHelper()
                snapHelper.attachToRecyclerView(binding.rvData)
                binding.rvData.adapter = HomeDiscoverHorGridThreeAdapter()
                binding.rvData.removeAnimate()
                ItemHorGridThreeVH(binding)
            }

            13 -> {
                val binding = ViewHomeDiscoverHotBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The snap helper and linear layout manager come from the holder, so the delayed
                // bind block can later query the same instances.
                val vh = ItemHomeDiscoverHotBannerVH(binding)
                binding.rvData.setRecycledViewPool(mSharedHorBannerPool)
                val snapHelper = vh.snapHelper
                val linearLayoutManager = vh.linearLayoutManager
                val adapter = HomeDiscoverHotBannerAdapter()
                binding.rvData.apply {
                    layoutManager = linearLayoutManager
                    this.adapter = adapter
                    snapHelper.attachToRecyclerView(this)
                    removeAnimate()
                    // 定位到当前热播 banner 位置
                    scrollToPosition(mCurrHotBannerPos)
                    this.addOnScrollListener(
                        HomeDiscoverHotBannerScrollListener(
                            this@HomeDiscoverStaggeredAdapter,
                            snapHelper,
                            linearLayoutManager,
                            adapter,
                            binding,
                            vh
                        )
                    )
                }
                // The runnable is built at most once (and not at all in test mode or when the
                // device level is not "2").
                bindBannerScrollRunnable(binding.rvData)
                // With no runnable, the row is pushed one page forward right away instead.
                if (mHotBannerRunnable == null) {
                    // 没有自动滚动任务时，直接推进一页并平滑滚动
                    mCurrHotBannerPos++
                    vh.viewBinding.rvData.smoothScrollToPosition(mCurrHotBannerPos)
                }
                vh
            }

            1000 -> {
                val binding = ViewHomeDiscoverTitleOnlyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemTitleOnlyVH(binding)
            }

            1001 -> {
                val binding = ItemHomeDiscoverGridTwoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemStaggeredGridTwoVH(binding)
            }

            1002 -> {
                val binding = ItemHomeDiscoverGridTwoSpecialBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemStaggeredGridTwoSpecialVH(binding)
            }

            1003 -> {
                val binding = ItemHomeDiscoverVerIntroduceBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemStaggeredVerIntroduceVH(binding)
            }

            else -> {
                // Any type not listed above gets an empty placeholder holder. `onBindViewHolder`
                // has no branch for such types, so the placeholder is never filled.
                val binding = ViewHomeDiscoverEmptyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemEmptyVH(binding)
            }
        }
    }

    /**
     * The branch is chosen by `data[position].type`, which is the same value `getItemViewType`
     * returned, so each cast matches the holder made for that type. Rows whose `floor` or
     * `floorItem` is null are left with their previous contents.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = data[position]
        when (itemData.type) {
            0 -> {
                val vh = holder as ItemDiscoverBannerVH
                // An empty or null banner list leaves the holder untouched, including its
                // auto-scroll.
                itemData.floor?.let { floor ->
                    val bannerList = floor.bannerList
                    if (!bannerList.isNullOrEmpty()) {
                        (vh.viewBinding.rcvBanner.adapter as HomeRcvBannerAdapter).setList(bannerList)
                        // The `attached` flag makes attaching the gallery manager, the transformer
                        // and the first timer happen once per holder, even though bind runs many
                        // times.
                        if (!vh.attached) {
                            vh.attached = true
                            vh.manager.attach(vh.viewBinding.rcvBanner, 0, true)
                            vh.manager.setItemTransformer(MiddleScaleTransformer())
                            // 三张及以上才自动轮播
                            if (bannerList.size >= 3) {
                                // Banners rotate only with at least three images. The runnable is
                                // made once per holder and, when it fires, scrolls to the selected
                                // position plus one.
                                if (vh.bannerRunnable == null) {
                                    vh.bannerRunnable = Runnable {
                                        vh.viewBinding.rcvBanner.smoothScrollToPosition(curBannerPosition + 1)
                                    }
                                }
                                // The first advance is scheduled 4 s after the gallery attaches.
                                // The runnable does not repost itself.
                                vh.bannerRunnable?.let { bannerMoveHandler.postDelayed(it, 4000) }
                            }
                        }
                    }
                }
            }

            5 -> {
                itemData.floor?.let { floor ->
                    val vh = holder as ItemGridThreeVH
                    val adapter = vh.viewBinding.rvData.adapter as HomeDiscoverGridThreeAdapter
                    // The title, visibility and list update are posted to run after this bind
                    // returns, and they capture this bind's floor and adapter.
                    vh.viewBinding.rvData.post {
                        vh.viewBinding.floorArea.tvTitle.text = floor.title
                        // `&&` binds tighter than `||`, so the title and more button are hidden
                        // when (there is no banner and at most one row) or (there is a banner and
                        // exactly two rows) or the floor is flagged `isMoreData`. For example,
                        // [banner, this floor] hides them, and [banner, floorA, floorB] shows the
                        // title and shows the more icon only if `has_more == 1`.
                        if (!hasBanner() && data.size <= 1 || hasBanner() && data.size == 2 || floor.isMoreData) {
                            vh.viewBinding.floorArea.tvTitle.visibility = View.GONE
                            vh.viewBinding.floorArea.ivMore.visibility = View.GONE
                        } else {
                            vh.viewBinding.floorArea.tvTitle.visibility = View.VISIBLE
                            vh.viewBinding.floorArea.ivMore.visibility =
                                if (floor.has_more == 1) View.VISIBLE else View.GONE
                        }
                        adapter.setList(floor.series_list, floor.id)
                    }

                    // The click logs a "more" event for the floor id, then opens the floor list
                    // for this nav id and floor.
                    vh.viewBinding.floorArea.ivMore.setOnClickListener {
                        HomeEvent.homeFloorMorePageClick(floor.id.toString(), "more", "button")
                        NavigationHelper.openFloorList(
                            holder.itemView.context,
                            navId,
                            floor.id,
                            floor.title
                        )
                    }
                    // This has no effect when the floor id already has a helper.
                    addExposeListener2Rcv(vh.viewBinding.rvData, floor)
                }
            }

            10 -> {
                itemData.floor?.let { floor ->
                    val vh = holder as ItemHorBigCoverVH
                    val adapter = vh.viewBinding.rvData.adapter as HomeDiscoverHorBigCoverAdapter
                    vh.viewBinding.rvData.post {
                        vh.viewBinding.floorArea.tvTitle.text = floor.title
                        if (!hasBanner() && data.size <= 1 || hasBanner() && data.size == 2 || floor.isMoreData) {
                            vh.viewBinding.floorArea.tvTitle.visibility = View.GONE
                            vh.viewBinding.floorArea.ivMore.visibility = View.GONE
                        } else {
                            vh.viewBinding.floorArea.tvTitle.visibility = View.VISIBLE
                            vh.viewBinding.floorArea.ivMore.visibility =
                                if (floor.has_more == 1) View.VISIBLE else View.GONE
                        }
                        // The gradient background is set on every bind, inside the same post as
                        // the list update.
                        vh.viewBinding.clGroup.background = ContextCompat.getDrawable(
                            vh.viewBinding.clGroup.context,
                            R.drawable.shape_100_0f0f0f_723a75_0f0f0f
                        )
                        adapter.setList(floor.series_list, floor.id)
                        // This resets horizontal scroll so a reused holder shows the new floor
                        // from its first cover.
                        vh.viewBinding.rvData.scrollToPosition(0)
                    }

                    // Unlike the other floor types, the big-cover "more" action also passes the
                    // floor's `content_type`.
                    vh.viewBinding.floorArea.ivMore.setOnClickListener {
                        HomeEvent.homeFloorMorePageClick(floor.id.toString(), "more", "button")
                        NavigationHelper.openFloorList(
                            holder.itemView.context,
                            navId,
                            floor.id,
                            floor.title,
                            floor.content_type
                        )
                    }
                    addExposeListener2Rcv(vh.viewBinding.rvData, floor)
                }
            }

            11 -> {
                itemData.floor?.let { floor ->
                    val vh = holder as ItemHorGridThreeVH
                    vh.viewBinding.floorArea.tvTitle.text = floor.title
                    // Here the title visibility is set synchronously, while only the background
                    // and list update are posted.
                    if (!hasBanner() && data.size <= 1 || hasBanner() && data.size == 2 || floor.isMoreData) {
                        vh.viewBinding.floorArea.tvTitle.visibility = View.GONE
                        vh.viewBinding.floorArea.ivMore.visibility = View.GONE
                    } else {
                        vh.viewBinding.floorArea.tvTitle.visibility = View.VISIBLE
                        vh.viewBinding.floorArea.ivMore.visibility =
                            if (floor.has_more == 1) View.VISIBLE else View.GONE
                    }
                    vh.viewBinding.floorArea.ivMore.setOnClickListener {
                        HomeEvent.homeFloorMorePageClick(floor.id.toString(), "more", "button")
                        NavigationHelper.openFloorList(
                            holder.itemView.context,
                            navId,
                            floor.id,
                            floor.title
                        )
                    }

                    val adapter = vh.viewBinding.rvData.adapter as HomeDiscoverHorGridThreeAdapter
                    vh.viewBinding.rvData.post {
                        vh.viewBinding.clGroup.background = ContextCompat.getDrawable(
                            vh.viewBinding.clGroup.context,
                            R.drawable.shape_100_0f0f0f_652d2d_0f0f0f
                        )
                        adapter.setList(floor.series_list, floor.id)
                    }
                    addExposeListener2Rcv(vh.viewBinding.rvData, floor)
                }
            }

            13 -> {
                itemData.floor?.let { floor ->
                    val vh = holder as ItemHomeDiscoverHotBannerVH
                    // This uses the same title and more-button visibility rule as the other floor
                    // rows.
                    if (!hasBanner() && data.size <= 1 || hasBanner() && data.size == 2 || floor.isMoreData) {
                        vh.viewBinding.floorArea.tvTitle.visibility = View.GONE
                        vh.viewBinding.floorArea.ivMore.visibility = View.GONE
                    } else {
                        vh.viewBinding.floorArea.tvTitle.visibility = View.VISIBLE
                        vh.viewBinding.floorArea.ivMore.visibility =
                            if (floor.has_more == 1) View.VISIBLE else View.GONE
                    }
                    vh.viewBinding.floorArea.tvTitle.text = floor.title
                    val adapter = vh.viewBinding.rvData.adapter as HomeDiscoverHotBannerAdapter
                    val id = floor.id
                    // The list is set synchronously, and the floor id is stored on the holder.
                    adapter.setList(floor.series_list, id)
                    vh.bindFloor(id)

                    // After 300 ms, the page the snap helper currently settles on is re-read. If
                    // no snap view exists yet, the block returns and the auto-scroll is not
                    // restarted.
                    vh.viewBinding.rvData.postDelayed(
                        {
                            val layoutManager = vh.linearLayoutManager
                            val snapView = vh.snapHelper.findSnapView(layoutManager) ?: return@postDelayed
                            val currentPage = vh.linearLayoutManager.getPosition(snapView)
                            // On the first bind the adapter adopts the snapped page and jumps
                            // there, leaving the 1073741823 start value behind.
                            if (isFirstBind) {
                                mCurrHotBannerPos = currentPage
                                isFirstBind = false
                                vh.viewBinding.rvData.scrollToPosition(mCurrHotBannerPos)
                            } else {
                                // For example, if the tracked page is 110 and the snap shows 104,
                                // the diff is 6 and the list jumps. If the tracked page is 105 and
                                // the snap shows 104, the diff is 1 and it scrolls smoothly. In
                                // both cases 104 becomes the tracked page.
                                val diff = abs(mCurrHotBannerPos - currentPage)
                                // 更新当前位置
                                mCurrHotBannerPos = currentPage
                                // 差值较大时直接 scrollToPosition，否则使用平滑滚动
                                if (diff >= 2) {
                                    vh.viewBinding.rvData.scrollToPosition(mCurrHotBannerPos)
                                } else {
                                    vh.viewBinding.rvData.smoothScrollToPosition(mCurrHotBannerPos)
                                }
                            }
                            // The auto-advance is rescheduled from the synced position. Any
                            // earlier pending run is dropped first.
                            startScrollRunnable()
                        },
                        300
                    )

                    // 更多按钮事件
                    vh.viewBinding.floorArea.ivMore.setOnClickListener {
                        HomeEvent.homeFloorMorePageClick(floor.id.toString(), "more", "button")
                        NavigationHelper.openFloorList(
                            holder.itemView.context,
                            navId,
                            floor.id,
                            floor.title
                        )
                    }
                }
            }

            1000 -> {
                itemData.floor?.let { floor ->
                    val vh = holder as ItemTitleOnlyVH
                    // The title row also defers its text and visibility by one post and uses the
                    // shared visibility rule.
                    vh.viewBinding.tvTitle.post {
                        vh.viewBinding.tvTitle.text = floor.title
                        if (!hasBanner() && data.size <= 1 || hasBanner() && data.size == 2 || floor.isMoreData) {
                            vh.viewBinding.tvTitle.visibility = View.GONE
                            vh.viewBinding.ivMore.visibility = View.GONE
                        } else {
                            vh.viewBinding.tvTitle.visibility = View.VISIBLE
                            vh.viewBinding.ivMore.visibility =
                                if (floor.has_more == 1) View.VISIBLE else View.GONE
                        }
                    }

                    // The more button is wired on every bind, regardless of whether it is visible.
                    vh.viewBinding.ivMore.setOnClickListener {
                        HomeEvent.homeFloorMorePageClick(floor.id.toString(), "more", "button")
                        NavigationHelper.openFloorList(holder.itemView.context, navId, floor.id, floor.title)
                    }
                }
            }

            1001 -> {
                itemData.floorItem?.let { floorItem ->
                    val vh = holder as ItemStaggeredGridTwoVH
                    vh.viewBinding.tvName.text = floorItem.series_name
                    // The watch count is shown as its plain string form.
                    vh.viewBinding.tvWatchNum.text = "${floorItem.watch_num}"

                    GlideUtils.loadImg(
                        floorItem.cover,
                        vh.viewBinding.rivCover,
                        R.drawable.layer_default_home_list_tltr8_181x250_cover,
                        width = coverActual(166),
                        height = coverActual(229)
                    )

                    // The corner sign appears only when `show_video_type` is 1 and `icon_color` is
                    // not empty. Every other case hides it, so a reused holder does not keep an
                    // old sign.
                    if (floorItem.show_video_type == 1) {
                        if (!floorItem.icon_color.isNullOrEmpty()) {
                            vh.viewBinding.tvSign.visibility = View.VISIBLE
                            vh.viewBinding.tvSign.text = floorItem.icon_text
                            // Two radii in px, from 7 dp and 4 dp. In RTL they move from the
                            // second and third arguments of `initSign` to the first and fourth,
                            // mirroring which corners are rounded.
                            val topEnd = 7.getDp().toFloat()
                            val bottomStart = 4.getDp().toFloat()
                            if (LanguageUtil.isRtlLayout()) {
                                vh.viewBinding.tvSign.background = UIUtil.initSign(
                                    holder.itemView.context,
                                    floorItem.icon_color,
                                    topEnd,
                                    0f,
                                    0f,
                                    bottomStart,
                                    floorItem.icon_type
                                )
                            } else {
                                vh.viewBinding.tvSign.background = UIUtil.initSign(
                                    holder.itemView.context,
                                    floorItem.icon_color,
                                    0f,
                                    topEnd,
                                    bottomStart,
                                    0f,
                                    floorItem.icon_type
                                )
                            }
                        } else {
                            vh.viewBinding.tvSign.visibility = View.GONE
                        }
                    } else {
                        vh.viewBinding.tvSign.visibility = View.GONE
                    }

                    val flTagVs = vh.viewBinding.flTagVs
                    // A ViewStub loses its parent once inflated, so the stub is inflated on the
                    // first bind of this holder and the inflated view is reused on later binds.
                    val tagBinding = ViewTagFlowBinding.bind(flTagVs.inflatedView())
                    // A null or empty tag list hides the inflated tag row. This is needed because
                    // the view persists across binds.
                    if (!floorItem.tag_list.isNullOrEmpty()) {
                        tagBinding.flTag.setTextList(floorItem.tag_list!!)
                        tagBinding.root.visibility = View.VISIBLE
                    } else {
                        tagBinding.root.visibility = View.GONE
                    }

                    // The click reads `itemData.floor`. If the card has no floor it does nothing,
                    // with no tracking and no navigation.
                    holder.itemView.setOnClickListener {
                        val seriesId = floorItem.series_id
                        // Positions are reported 1-based: a `floorItem.position` of 0 is sent as
                        // "1". `clickFloorPosition` is the adapter position captured at bind time.
                        itemData.floor?.let { floor ->
                            VodPlayerEvent.eventSource(
                                "home",
                                "drama_card",
                                floor.id.toString(),
                                (floorItem.position + 1).toString()
                            )
                            // Opens the player for the card's series, tagged with this floor and
                            // the fixed source page "14", and then logs the drama click.
                            NavigationHelper.openPlayPage(
                                holder.itemView.context,
                                seriesId,
                                floorId = floor.id,
                                clickFloorPosition = position,
                                fromPage = "14"
                            )
                            HomeEvent.homeFloorDramaPageClick(
                                floor.id.toString(),
                                floorItem.series_id.toString(),
                                "drama_card",
                                (floorItem.position + 1).toString()
                            )
                        }
                    }
                }
            }

            1002 -> {
                itemData.floorItem?.let { floorItem ->
                    val vh = holder as ItemStaggeredGridTwoSpecialVH
                    vh.viewBinding.tvName.text = floorItem.series_name
                    vh.viewBinding.tvWatchNum.text = "${floorItem.watch_num}"

                    GlideUtils.loadImg(
                        floorItem.cover,
                        vh.viewBinding.rivCover,
                        R.drawable.layer_default_home_list_c8_181x250_cover,
                        width = coverActual(150),
                        height = coverActual(207)
                    )
                    vh.viewBinding.tvHotDrama.text = floorItem.series_topic

                    // 角标
                    if (floorItem.show_video_type == 1) {
                        if (!floorItem.icon_color.isNullOrEmpty()) {
                            vh.viewBinding.tvSign.visibility = View.VISIBLE
                            vh.viewBinding.tvSign.text = floorItem.icon_text
                            // This card uses 8 dp for both sign radii, placed in the same RTL and
                            // LTR argument slots as the two-column card.
                            val topEnd = 8.getDp().toFloat()
                            val bottomStart = 8.getDp().toFloat()
                            if (LanguageUtil.isRtlLayout()) {
                                vh.viewBinding.tvSign.background = UIUtil.initSign(
                                    holder.itemView.context,
                                    floorItem.icon_color,
                                    topEnd,
                                    0f,
                                    0f,
                                    bottomStart,
                                    floorItem.icon_type
                                )
                            } else {
                                vh.viewBinding.tvSign.background = UIUtil.initSign(
                                    holder.itemView.context,
                                    floorItem.icon_color,
                                    0f,
                                    topEnd,
                                    bottomStart,
                                    0f,
                                    floorItem.icon_type
                                )
                            }
                        } else {
                            vh.viewBinding.tvSign.visibility = View.GONE
                        }
                    } else {
                        vh.viewBinding.tvSign.visibility = View.GONE
                    }

                    val flTagVs = vh.viewBinding.flTagVs
                    // This works like the two-column card's stub, but binds the special tag layout
                    // to the inflated view.
                    val tagBinding = ViewTagSpecialFlowBinding.bind(flTagVs.inflatedView())
                    if (!floorItem.tag_list.isNullOrEmpty()) {
                        tagBinding.flTag.setTextList(floorItem.tag_list!!)
                        tagBinding.root.visibility = View.VISIBLE
                    } else {
                        tagBinding.root.visibility = View.GONE
                    }

                    holder.itemView.setOnClickListener {
                        val seriesId = floorItem.series_id
                        itemData.floor?.let { floor ->
                            VodPlayerEvent.eventSource(
                                "home",
                                "drama_card",
                                floor.id.toString(),
                                (floorItem.position + 1).toString()
                            )

                            NavigationHelper.openPlayPage(
                                holder.itemView.context,
                                seriesId,
                                floorId = floor.id,
                                clickFloorPosition = position,
                                fromPage = "14"
                            )
                            HomeEvent.homeFloorDramaPageClick(
                                floor.id.toString(),
                                floorItem.series_id.toString(),
                                "drama_card",
                                (floorItem.position + 1).toString()
                            )
                        }
                    }
                }
            }

            1003 -> {
                itemData.floorItem?.let { floorItem ->
                    val vh = holder as ItemStaggeredVerIntroduceVH
                    vh.viewBinding.tvName.text = floorItem.series_name
                    vh.viewBinding.tvIntroduce.text = floorItem.description
                    // The episode label formats `last_series_no` into the `cur_ep` string
                    // resource.
                    vh.viewBinding.tvSeriesNo.text =
                        holder.itemView.context.getString(
                            R.string.cur_ep,
                            floorItem.last_series_no.toString()
                        )

                    GlideUtils.loadImg(
                        floorItem.cover,
                        vh.viewBinding.rivCover,
                        R.drawable.layer_default_home_list_c8_150x207_cover,
                        width = coverActual(95),
                        height = coverActual(131)
                    )
                    vh.viewBinding.tvWatchNum.text = "${floorItem.watch_num}"
                    // With no topic the background, icon and topic text are hidden and the
                    // introduction gets 3 lines. With a topic they are shown and the introduction
                    // shrinks to 1 line.
                    if (floorItem.series_topic.isNullOrEmpty()) {
                        vh.viewBinding.ivBg.visibility = View.GONE
                        vh.viewBinding.ivHotDrama.visibility = View.GONE
                        vh.viewBinding.tvHotDrama.visibility = View.GONE
                        vh.viewBinding.tvIntroduce.maxLines = 3
                    } else {
                        vh.viewBinding.tvHotDrama.text = floorItem.series_topic
                        vh.viewBinding.ivBg.visibility = View.VISIBLE
                        vh.viewBinding.ivHotDrama.visibility = View.VISIBLE
                        vh.viewBinding.tvHotDrama.visibility = View.VISIBLE
                        vh.viewBinding.tvIntroduce.maxLines = 1
                    }

                    // 角标
                    if (floorItem.show_video_type == 1) {
                        if (!floorItem.icon_color.isNullOrEmpty()) {
                            vh.viewBinding.tvSign.visibility = View.VISIBLE
                            vh.viewBinding.tvSign.text = floorItem.icon_text
                            // Both sign radii are 4 dp here.
                            val topEnd = 4.getDp().toFloat()
                            val bottomStart = 4.getDp().toFloat()
                            if (LanguageUtil.isRtlLayout()) {
                                vh.viewBinding.tvSign.background = UIUtil.initSign(
                                    holder.itemView.context,
                                    floorItem.icon_color,
                                    topEnd,
                                    0f,
                                    0f,
                                    bottomStart,
                                    floorItem.icon_type

                                )
                            } else {
                                vh.viewBinding.tvSign.background = UIUtil.initSign(
                                    holder.itemView.context,
                                    floorItem.icon_color,
                                    0f,
                                    topEnd,
                                    bottomStart,
                                    0f,
                                    floorItem.icon_type
                                )
                            }
                        } else {
                            vh.viewBinding.tvSign.visibility = View.GONE
                        }
                    } else {
                        vh.viewBinding.tvSign.visibility = View.GONE
                    }

                    //展示标签
                    val flTagVs = vh.viewBinding.flTagVs
                    // Card 1003 reuses the plain tag-flow layout, inflated from its stub on the
                    // first bind.
                    val tagBinding = ViewTagFlowBinding.bind(flTagVs.inflatedView())
                    if (!floorItem.tag_list.isNullOrEmpty()) {
                        tagBinding.flTag.setTextList(floorItem.tag_list!!)
                        tagBinding.root.visibility = View.VISIBLE
                    } else {
                        tagBinding.root.visibility = View.GONE
                    }

                    // This is the same click flow as the other cards: player page, source "14",
                    // and a 1-based card position in both events.
                    holder.itemView.setOnClickListener {
                        val seriesId = floorItem.series_id
                        itemData.floor?.let { floor ->
                            VodPlayerEvent.eventSource(
                                "home",
                                "drama_card",
                                floor.id.toString(),
                                (floorItem.position + 1).toString()
                            )
                            NavigationHelper.openPlayPage(
                                holder.itemView.context,
                                seriesId,
                                floorId = floor.id,
                                clickFloorPosition = position,
                                fromPage = "14"
                            )
                            HomeEvent.homeFloorDramaPageClick(
                                floor.id.toString(),
                                floorItem.series_id.toString(),
                                "drama_card",
                                (floorItem.position + 1).toString()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Layout params are fixed when each holder attaches rather than in bind. The cast assumes a
     * `StaggeredGridLayoutManager` parent, and any exception is caught and printed so the attach
     * continues.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        try {
            // Only the two-column card types share a row. Everything else, including type 1003,
            // spans the full width.
            if (holder is ItemStaggeredGridTwoVH || holder is ItemStaggeredGridTwoSpecialVH) {
                val layoutParams =
                    holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                // Each card is half the screen wide, for example 540 px on a 1080 px screen. The
                // margins are then 16 dp on the outer edge and 5 dp toward the other column.
                layoutParams.width = DeviceUtils.getScreenWidth() / 2
                // 判断是第一列还是第二列并设置相应的边距
                val itemWidth = 5
                val sideSpace = 16
                // `spanIndex` 0 is the first column: it gets the 16 dp side space on the left and
                // 5 dp on the right. The second column gets the mirror image.
                if (layoutParams.spanIndex == 0) { // 第一列
                    layoutParams.setMargins(
                        DeviceUtils.dpToPx(sideSpace),
                        0,
                        DeviceUtils.dpToPx(itemWidth),
                        0
                    )
                } else { // 第二列
                    layoutParams.setMargins(
                        DeviceUtils.dpToPx(itemWidth),
                        0,
                        DeviceUtils.dpToPx(sideSpace),
                        0
                    )
                }
                holder.itemView.layoutParams = layoutParams
            } else {
                val layoutParams =
                    holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                // Full-span rows take the whole screen width.
                layoutParams.isFullSpan = true
                layoutParams.width = DeviceUtils.getScreenWidth()
                holder.itemView.layoutParams = layoutParams
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun getItemCount() = data.size

    /**
     * The row's data type is used directly as the view type, which keys the `when` in
     * `onCreateViewHolder`.
     */
    override fun getItemViewType(position: Int) = data[position].type

    override fun getItemId(position: Int): Long {
        // This is the floor or card id from `getDataId`, widened to Long, so rows that lack both
        // objects report 0.
        return getDataId(position).toLong()
    }

    private fun addExposeListener2Rcv(rcvData: RecyclerView, item: Floor) {
        // Only the first RecyclerView bound for a given floor id gets a helper. Later binds of
        // that floor, even to a different holder, skip it until `clearExposeMap` empties the map.
        if (!exposeMap.containsKey(item.id)) {
            val exposeHelper = ExposeHelper(null, rcvData)
            exposeHelper.addHandler(HomeDiscoverStaggeredExposeHandler(item))
            exposeMap[item.id] = exposeHelper
        }
    }

    class ItemEmptyVH(val viewBinding: ViewHomeDiscoverEmptyBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemDiscoverBannerVH(val viewBinding: ViewHomeDiscoverBannerBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Each banner holder owns its gallery manager. It is attached to the list once, guarded by
         * `attached`.
         */
        val manager = MiddlePositionGalleryLayoutManager(0)
        var bannerRunnable: Runnable? = null
        /**
         * This becomes true after the first bind with a non-empty list and stays true for the
         * holder's life.
         */
        var attached = false

        /**
         * This does nothing if no runnable was ever made or no handler is given.
         */
        fun pause(h: Handler?) {
            val r = bannerRunnable
            if (r != null && h != null) h.removeCallbacks(r)
        }

        /**
         * Any pending run is removed before a new one is posted, so repeated calls leave at most
         * one scheduled advance.
         */
        fun startScrolling(h: Handler?, size: Int) {
            val r = bannerRunnable ?: return
            h?.removeCallbacks(r)
            // A single banner is never rescheduled. A holder that never got a runnable (fewer than
            // three images at its first bind) returns early.
            if (size > 1) h?.postDelayed(r, 4000)
        }
    }

    class ItemTitleOnlyVH(val viewBinding: ViewHomeDiscoverTitleOnlyBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemGridThreeVH(val viewBinding: ViewHomeDiscoverGridThreeBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemHorBigCoverVH(val viewBinding: ViewHomeDiscoverHorBigCoverBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemHorGridThreeVH(val viewBinding: ViewHomeDiscoverHorGridThreeBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemStaggeredGridTwoVH(val viewBinding: ItemHomeDiscoverGridTwoBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemStaggeredGridTwoSpecialVH(val viewBinding: ItemHomeDiscoverGridTwoSpecialBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemStaggeredVerIntroduceVH(val viewBinding: ItemHomeDiscoverVerIntroduceBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemHomeDiscoverHotBannerVH(val viewBinding: ViewHomeDiscoverHotBannerBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * This is set from the floor id on every bind through `bindFloor`. It defaults to 0 before
         * the first bind.
         */
        var floorId: Int = 0
        val snapHelper = PagerSnapHelper()
        val linearLayoutManager = LinearLayoutManager(viewBinding.rvData.context, RecyclerView.HORIZONTAL, false)

        fun bindFloor(id: Int) {
            floorId = id
        }
    }

    /**
     * Each helper is cleared and the map is then emptied, so the next bind of each floor attaches
     * a fresh helper.
     */
    fun clearExposeMap() {
        exposeMap.forEach { (_, helper) ->
            helper.clear()
        }
        exposeMap.clear()
    }

    /**
     * The caller's list is replaced in place and the whole adapter is redrawn. Exceptions are
     * printed and not thrown.
     */
    fun setNewList(newList: List<MixFloorItem>) {
        try {
            data.clear()
            data.addAll(newList)
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the appended range is announced. For example, with 10 old rows and 4 new ones,
     * positions 10 through 13 are reported as inserted.
     */
    fun addData(newList: List<MixFloorItem>) {
        val oldSize = data.size
        data.addAll(newList)
        notifyItemRangeInserted(oldSize, newList.size)
    }

    /**
     * Returns null only for an empty list. Any other out-of-range position still throws from the
     * list lookup.
     */
    fun getItem(position: Int): MixFloorItem? {
        if (data.isEmpty()) return null
        return data[position]
    }

    /**
     * Asks every floor's helper to process the items currently visible in its list.
     */
    fun notifyAllRcvExpose() {
        exposeMap.forEach { (_, helper) ->
            helper.handleCurrentVisibleItems()
        }
    }

    /** 控制 HotBanner 滚动 重复滚动不会重复处理 */
    fun startScrollRunnable() {
        // Removing before posting means any number of calls leaves one run pending, 2 s out. It
        // does nothing when no hot-banner runnable exists.
        val r = mHotBannerRunnable
        if (r != null) {
            bannerMoveHandler.removeCallbacks(r)
            bannerMoveHandler.postDelayed(r, 2000)
        }
    }

    /**
     * Cancels only the pending hot-banner tick. The main banner runnable is separate.
     */
    fun stopScrollRunnable() {
        val r = mHotBannerRunnable
        if (r != null) bannerMoveHandler.removeCallbacks(r)
    }

    /**
     * Recycled two-column cards have their cover cleared through `GlideUtils`. A recycled
     * hot-banner row stops the shared auto-scroll, which also stops it for any other hot-banner
     * row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        try {
            if (holder is ItemStaggeredGridTwoSpecialVH) {
                GlideUtils.clearCache(holder.viewBinding.rivCover)
            } else if (holder is ItemStaggeredGridTwoVH) {
                GlideUtils.clearCache(holder.viewBinding.rivCover)
            } else if (holder is ItemHomeDiscoverHotBannerVH) {
                stopScrollRunnable()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 暂停 banner 自动滚动
    fun pauseBannerScrolling() {
        // Stops both auto-scrolls: the latest main banner holder's runnable and the hot-banner
        // runnable.
        mItemDiscoverBannerVH?.pause(bannerMoveHandler)
        stopScrollRunnable()
    }

    // 启动 banner 自动滚动
    fun startBannerScrolling() {
        // Restarts the main banner using the current banner count, so it needs more than one
        // image, and reschedules the hot banner 2 s out.
        mItemDiscoverBannerVH?.startScrolling(bannerMoveHandler, bannerSize())
        startScrollRunnable()
    }

    /**
     * Resets every floor's exposure helper but keeps them all in the map.
     */
    fun reset() {
        exposeMap.forEach { (_, helper) ->
            helper.reset()
        }
    }
}
