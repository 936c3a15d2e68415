/*
 * Drives the home discover feed: one flat list of MixFloorItem rows whose type picks a layout,
 * from a gallery banner and horizontal floor carousels to two-column staggered cards, a manga tag
 * row and an empty-retry row. Rows get stable ids and, on attach, a full-span or half-span
 * StaggeredGridLayoutManager layout. One main-thread Handler runs two auto-scroll loops, one for
 * the gallery banner and one for the hot banner, and both start only while setPageVisible(true) is
 * in effect. Manga tags live in one adapter-owned list shared by every tag row, with selection and
 * scroll state sent out through the setOn... listeners. Nested carousels report seen series
 * through one ExposeHelper per floor id.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.soltedor.base.ext.getDp
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeDiscoverGridTwoBinding
import com.soltedor.fenvozo.databinding.ItemHomeDiscoverGridTwoSpecialBinding
import com.soltedor.fenvozo.databinding.ItemHomeDiscoverVerIntroduceBinding
import com.soltedor.fenvozo.databinding.ItemHomeMangaEmptyBinding
import com.soltedor.fenvozo.databinding.ItemHomeMangaGridTwoBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverBannerBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverEmptyBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverGridThreeBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverHorBigCoverBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverHorGridThreeBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverHotBannerBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverTitleOnlyBinding
import com.soltedor.fenvozo.databinding.ViewHomeMangaTagBinding
import com.soltedor.fenvozo.databinding.ViewTagFlowBinding
import com.soltedor.fenvozo.event.appevent.HomeEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.event.appevent.expose.ExposeHelper
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.decoration.HorLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.decoration.RTLHorLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.home.fragment.StickyMangaRange
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.ClickChecker
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.UIUtil
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.fenvozo.widget.gallery.MiddlePositionGalleryLayoutManager
import com.soltedor.fenvozo.widget.gallery.MiddleScaleTransformer
import com.soltedor.fenvozo.widget.gallery.StartSnapHelper
import com.soltedor.network.entity.Floor
import com.soltedor.network.entity.FloorItem
import com.soltedor.network.entity.MangaTag
import com.soltedor.network.entity.MixFloorItem
import com.soltedor.network.entity.changeFloor2Mix
import kotlin.math.abs

private const val SHARED_POOL_MAX_SIZE = 12

private const val HOT_BANNER_SCROLL_DURATION_MS = 360L

private const val HOT_BANNER_SCROLL_DELAY_MS = 2000L

private const val HOT_BANNER_RETRY_DELAY_MS = 300L

private const val NO_FLOOR_ID = -1

class NewHomeDiscoverStaggeredAdapter(
    private val navId: Int,
    private val data: MutableList<MixFloorItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gate for hot banner exposure: bindHotBannerSelection reports a series only while this is
     * true; reset() and release() set it back to false.
     */
    var isExposeBanner = false

    /**
     * One ExposeEntry per floor id, so each floor's nested list has at most one live ExposeHelper;
     * addExposeListener2Rcv swaps it when the floor is bound to a different RecyclerView.
     */
    private val exposeMap = mutableMapOf<Int, ExposeEntry>()
    /**
     * Series ids already reported from the hot banner; each is reported once until reset() or
     * release() clears the set.
     */
    private val exposeBanners = linkedSetOf<Int>()
    /**
     * Keys of gallery banners already reported, built as navId followed by banner id, e.g. navId 3
     * and id 12 give "312".
     */
    private val exposeHomeBanners = linkedSetOf<String>()
    /**
     * The adapter's own tags; every tag row binds from this list and selectMangaTag flips
     * is_selected in place, so callers only ever receive copies.
     */
    private val mangaTags = mutableListOf<MangaTag>()
    /**
     * Main-thread handler shared by both banner loops; release() drops every callback on it at
     * once.
     */
    internal val bannerMoveHandler = Handler(Looper.getMainLooper())
    /**
     * Each horizontal carousel type has its own pool shared by all rows of that type, so nested
     * item views are reused across floors.
     */
    private val mSharedHorCoverPool = RecyclerView.RecycledViewPool()
    private val mSharedHorBannerPool = RecyclerView.RecycledViewPool()
    private val mSharedHorGridThreePool = RecyclerView.RecycledViewPool()

    private var mHotBannerRunnable: Runnable? = null
    /**
     * Adapter position of the centred hot banner item, shared by all hot banner rows: the runnable
     * increments it, syncHotBannerSelection overwrites it with the snapped position, and new hot
     * banner lists open at it.
     */
    private var mCurrHotBannerPos = 1073741823 * 1
    /**
     * Set by setPageVisible; every start path of both banner loops checks it first.
     */
    private var isPageVisible = false
    /**
     * True from an auto-scroll step until the following idle state is handled, so the idle sync
     * anchors on mCurrHotBannerPos rather than whatever view the snap helper finds; a user drag
     * clears it.
     */
    private var isHotBannerProgrammaticScroll = false
    /**
     * Gallery position last reported by onItemSelected; the gallery runnable scrolls to one past
     * it.
     */
    private var curBannerPosition = 0
    /**
     * Last created gallery banner holder, used by startBannerScrolling and pauseBannerScrolling to
     * reach its runnable.
     */
    private var mItemDiscoverBannerVH: ItemDiscoverBannerVH? = null
    /**
     * The hot banner list the loop works on; the runnable reads it on every run and finds its
     * holder through the view's tag.
     */
    private var activeHotBannerRecyclerView: RecyclerView? = null
    /**
     * The tag row list that syncMangaTagScrollState pushes external state into; cleared when that
     * row detaches or is recycled.
     */
    private var activeMangaTagRecyclerView: RecyclerView? = null
    /**
     * Raised while applyMangaTagScrollState moves the list, so the scroll callbacks it causes are
     * not captured and sent back out as user scroll.
     */
    private var isApplyingMangaTagScrollState = false
    /**
     * Tag id the manga segment was last loaded for, or -1; getSelectedMangaTagIndex returns -1
     * whenever this is -1.
     */
    private var currentMangaTagId = -1

    /**
     * Last known horizontal scroll of the tag row; changed only here, by user scroll capture or by
     * syncMangaTagScrollState.
     */
    var mangaTagScrollState = MangaTagScrollState()
        private set
    /**
     * The manga tag listeners receive copies or value objects, never the adapter's own tag list.
     */
    private var onMangaTagsChanged: ((List<MangaTag>) -> Unit)? = null
    private var onMangaTagScrollStateChanged: ((MangaTagScrollState) -> Unit)? = null
    private var onMangaEmptyRetry: (() -> Unit)? = null

    fun setOnMangaTagsChanged(listener: ((List<MangaTag>) -> Unit)?) {
        onMangaTagsChanged = listener
    }

    fun setOnMangaTagScrollStateChanged(listener: ((MangaTagScrollState) -> Unit)?) {
        onMangaTagScrollStateChanged = listener
    }

    fun setOnMangaEmptyRetry(listener: (() -> Unit)?) {
        onMangaEmptyRetry = listener
    }

    init {
        // Stable ids let RecyclerView match rows across notifyDataSetChanged, which setNewList and
        // replaceMangaFloor rely on.
        setHasStableIds(true)
        // Each shared pool keeps up to 12 recycled views of view type 0.
        mSharedHorCoverPool.setMaxRecycledViews(0, 12)
        mSharedHorBannerPool.setMaxRecycledViews(0, 12)
        mSharedHorGridThreePool.setMaxRecycledViews(0, 12)
        currentMangaTagId = -1
    }

    override fun getItemId(position: Int): Long {
        // Ids come from NewHomeDiscoverStableIdPolicy: the floorItem id if non-zero, else the
        // floor id if non-zero, else the position, with the view type in the high 32 bits.
        // Example: type 1001, floorItem id 0, floor id 7 gives (1001 shl 32) or 7.
        return NewHomeDiscoverStableIdPolicy.getStableId(data[position], position)
    }

    /**
     * Appends a page. Rows are inserted at the old end, tags are taken from the whole list only if
     * none are held yet, and listeners hear about tags only when they changed and are non-empty.
     * Example: with no tags held and a page containing a tag row with three tags, the snapshot is
     * empty, the sync fills three tags and the listener fires once.
     */
    fun addData(newList: List<MixFloorItem>) {
        var position = data.size
        // Copies, so the later comparison sees the tags as they were before this call.
        val previousTags = mangaTags.map { it.copy() }
        data.addAll(newList)
        syncMangaTagsFromData(data)
        notifyItemRangeInserted(position, newList.size)
        if (NewHomeDiscoverMangaTagDispatchPolicy.shouldNotifyAfterAddData(previousTags, getMangaTags())) {
            notifyMangaTagsChanged()
        }
        // Once the new rows are laid out, the hot banner loop restarts if its list is still on
        // screen and the page is visible.
        activeHotBannerRecyclerView?.post {
            if (isPageVisible && activeHotBannerRecyclerView?.isAttachedToWindow == true) {
                startScrollRunnable()
            }
        }
    }

    /**
     * Replaces every row. Tags are filled only when none are held, so tags from an earlier list
     * survive unless clearMangaTagState() ran before; listeners are told either way. Any exception
     * is printed and swallowed, leaving whatever state was reached.
     */
    fun setNewList(newList: List<MixFloorItem>) {
        try {
            data.clear()
            data.addAll(newList)
            syncMangaTagsFromData(newList)
            notifyDataSetChanged()
            notifyMangaTagsChanged()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        // The row type is the view type, so onCreateViewHolder and onBindViewHolder switch on the
        // same values; an unknown type gets the empty holder on create and binds nothing.
        return item.type
    }

    /**
     * Copies, so callers cannot change is_selected on the adapter's tags.
     */
    fun getMangaTags(): List<MangaTag> = mangaTags.map { it.copy() }

    /**
     * Clears tags, the selection gate and scroll state without notifying; the next sync from data
     * or a tag row fills tags afresh.
     */
    fun clearMangaTagState() {
        mangaTags.clear()
        currentMangaTagId = -1
        mangaTagScrollState = MangaTagScrollState()
    }

    /**
     * Index of the first tag with is_selected 1, or -1 when none is selected or no tag id is
     * current. Example: tags [a, b, c] with b selected and currentMangaTagId 5 give 1.
     */
    fun getSelectedMangaTagIndex(): Int {
        if (currentMangaTagId == -1) {
            return -1
        }
        return mangaTags.indexOfFirst { it.is_selected == 1 }
    }

    internal fun getStickyMangaRange(): StickyMangaRange? {
        // Computed from the current rows on each call.
        return resolveStickyMangaRange(data)
    }

    fun getItem(position: Int): MixFloorItem? {
        // Null only for an empty list; otherwise position must be a valid index.
        if (data.isNullOrEmpty()) {
            return null
        }
        return data[position]
    }

    /**
     * Rebinding a floor to the same nested list keeps its helper; a different list for that floor
     * id clears the old helper before a new one is made.
     */
    private fun addExposeListener2Rcv(recyclerView: RecyclerView, item: Floor) {
        val existingEntry = exposeMap[item.id]
        if (existingEntry?.recyclerView === recyclerView) {
            return
        }
        existingEntry?.helper?.clear()
        val exposeHelper = ExposeHelper(recyclerView = recyclerView)
        // The handler reads this floor's series_list and the selected tag index when positions are
        // exposed.
        val handler = AddExposeListener2RcvHandler(item, this)
        exposeHelper.addHandler(handler)
        exposeMap[item.id] = ExposeEntry(recyclerView, exposeHelper)
    }

    /**
     * Clears exposure bookkeeping so visible items and banners are reported again; scroll loops
     * and tags are left alone.
     */
    fun reset() {
        clearExposeMap()
        exposeBanners.clear()
        exposeHomeBanners.clear()
        isExposeBanner = false
    }

    fun clearExposeMap() {
        // Each helper is cleared before the map drops it.
        exposeMap.values.forEach { it.helper.clear() }
        exposeMap.clear()
    }

    fun notifyAllRcvExpose() {
        // Only nested lists still attached re-report their visible items.
        exposeMap.values
            .filter { it.recyclerView.isAttachedToWindow }
            .forEach { it.helper.handleCurrentVisibleItems() }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p: Int) {
        val mixItem = data[p]

        // Floor rows need mixItem.floor and card rows need mixItem.floorItem; a row missing it
        // returns early and keeps whatever the recycled view showed.
        when (mixItem.type) {
            0 -> {
                val mHolder = holder as ItemDiscoverBannerVH
                val item = mixItem.floor ?: return
                val bannerList = item.bannerList
                // A floor without banners binds nothing, not even the list.
                if (bannerList.isNullOrEmpty()) {
                    return
                }
                val bannerAdapter = mHolder.viewBinding.rcvBanner.adapter as HomeRcvBannerAdapter
                bannerAdapter.setList(bannerList)
                // Gallery setup runs once per holder; the runnable is created and first posted
                // only then, and only for three or more banners, so later binds just swap the
                // list.
                if (!mHolder.attached) {
                    mHolder.attached = true
                    mHolder.manager.attach(mHolder.viewBinding.rcvBanner, 0, true)
                    mHolder.manager.setItemTransformer(MiddleScaleTransformer())
                    if (bannerList.size >= 3) {
                        if (mHolder.bannerRunnable == null) {
                            mHolder.bannerRunnable = Runnable {
                                // Each tick scrolls one past the last selected position; when the
                                // scroll settles, OnCreateViewHolderScrollListener posts it again
                                // 4000 ms later, which keeps the loop going.
                                mHolder.viewBinding.rcvBanner.smoothScrollToPosition(curBannerPosition + 1)
                            }
                        }
                        mHolder.bannerRunnable?.let {
                            bannerMoveHandler.postDelayed(it,4000) }
                    }
                }
            }
            10 -> {
                val mHolder = holder as ItemHorBigCoverVH
                val item = mixItem.floor
                if (item == null) {
                    return
                }
                val horCoverAdapter = mHolder.viewBinding.rvData.adapter as HomeDiscoverHorBigCoverAdapter
                bindFloorHeader(mHolder.viewBinding.floorArea.tvTitle, mHolder.viewBinding.floorArea.ivMore, item)
                mHolder.viewBinding.clGroup.setBackground(ContextCompat.getDrawable(mHolder.viewBinding.clGroup.context, R.drawable.shape_100_0f0f0f_723a75_0f0f0f))
                horCoverAdapter.setList(item.series_list, item.id)
                // A recycled holder showing another floor goes back to the first item; rebinding
                // the same floor keeps the user's scroll position.
                if (NewHomeDiscoverAdapterPolicy.shouldResetNestedPosition(mHolder.boundFloorId, item.id)) {
                    mHolder.viewBinding.rvData.scrollToPosition(0)
                }
                mHolder.boundFloorId = item.id
                mHolder.viewBinding.floorArea.ivMore.setOnClickListener {
                    HomeEvent.homeFloorMorePageClick(item.id.toString(),"more", "button")
                    NavigationHelper.openFloorList(holder.itemView.context, navId, item.id, item.title, item.content_type)
                }
                // Wired after the list is set, so exposure reads this floor's series.
                addExposeListener2Rcv(mHolder.viewBinding.rvData, item)
            }
            11 -> {
                val mHolder = holder as ItemHorGridThreeVH
                val item = mixItem.floor
                if (item == null) {
                    return
                }
                bindFloorHeader(mHolder.viewBinding.floorArea.tvTitle, mHolder.viewBinding.floorArea.ivMore, item)
                mHolder.viewBinding.floorArea.ivMore.setOnClickListener {
                    HomeEvent.homeFloorMorePageClick(item.id.toString(),"more", "button")
                    // Unlike the big cover row, no content_type is passed when opening the floor
                    // list.
                    NavigationHelper.openFloorList(holder.itemView.context, navId, item.id, item.title)
                }
                val adapter = mHolder.viewBinding.rvData.adapter as HomeDiscoverHorGridThreeAdapter
                mHolder.viewBinding.clGroup.background = ContextCompat.getDrawable(
                    mHolder.viewBinding.clGroup.context,
                    R.drawable.shape_100_0f0f0f_652d2d_0f0f0f
                )
                adapter.setList(item.series_list, item.id)
                // Same reset rule as the big cover row, using this holder's boundFloorId.
                if (NewHomeDiscoverAdapterPolicy.shouldResetNestedPosition(mHolder.boundFloorId, item.id)) {
                    mHolder.viewBinding.rvData.scrollToPosition(0)
                }
                mHolder.boundFloorId = item.id
                addExposeListener2Rcv(mHolder.viewBinding.rvData, item)
            }
            13 -> {
                val mHolder = holder as ItemHomeDiscoverHotBannerVH
                val item = mixItem.floor ?: return
                // This holder becomes the loop's target as soon as it is bound, before it
                // attaches.
                activeHotBannerRecyclerView = mHolder.viewBinding.rvData
                bindFloorHeader(mHolder.viewBinding.floorArea.tvTitle, mHolder.viewBinding.floorArea.ivMore, item)
                val bannerAdapter = mHolder.viewBinding.rvData.adapter as HomeDiscoverHotBannerAdapter
                val bindingFloorId = item.id
                bannerAdapter.setList(item.series_list, bindingFloorId)
                // floorId feeds exposure events; boundFloorId decides scroll resets and gates the
                // posted sync.
                mHolder.bindFloor(bindingFloorId)
                if (NewHomeDiscoverAdapterPolicy.shouldResetNestedPosition(mHolder.boundFloorId, bindingFloorId)) {
                    // A different floor opens at the shared mCurrHotBannerPos rather than 0, so
                    // the pager lines up with the loop's counter.
                    mHolder.viewBinding.rvData.scrollToPosition(mCurrHotBannerPos)
                }
                mHolder.boundFloorId = bindingFloorId
                // Selection sync waits for a posted turn; the check drops it if the holder was
                // rebound to another floor meanwhile, and auto-scroll restarts only when the page
                // is visible.
                mHolder.postSync {
                    if (mHolder.boundFloorId == bindingFloorId) {
                        syncHotBannerSelection(mHolder, bannerAdapter, isPageVisible)
                    }
                }
                mHolder.viewBinding.floorArea.ivMore.setOnClickListener {
                    HomeEvent.homeFloorMorePageClick(item.id.toString(),"more", "button")
                    NavigationHelper.openFloorList(holder.itemView.context, navId, item.id, item.title)
                }
            }
            5 -> {
                val mHolder = holder as ItemGridThreeVH
                val item = mixItem.floor ?: return
                val adapter = mHolder.viewBinding.rvData.adapter as HomeDiscoverGridThreeAdapter
                bindFloorHeader(mHolder.viewBinding.floorArea.tvTitle, mHolder.viewBinding.floorArea.ivMore, item)
                adapter.setList(item.series_list, item.id)
                if (NewHomeDiscoverAdapterPolicy.shouldResetNestedPosition(mHolder.boundFloorId, item.id)) {
                    mHolder.viewBinding.rvData.scrollToPosition(0)
                }
                mHolder.boundFloorId = item.id
                mHolder.viewBinding.floorArea.ivMore.setOnClickListener {
                    HomeEvent.homeFloorMorePageClick(item.id.toString(),"more", "button")
                    NavigationHelper.openFloorList(holder.itemView.context, navId, item.id, item.title)
                }
                addExposeListener2Rcv(mHolder.viewBinding.rvData, item)
            }
            1000 -> {
                val mHolder = holder as ItemTitleOnlyVH
                val item = mixItem.floor ?: return
                bindFloorHeader(mHolder.viewBinding.tvTitle, mHolder.viewBinding.ivMore, item)
                mHolder.viewBinding.ivMore.setOnClickListener {
                    HomeEvent.homeFloorMorePageClick(item.id.toString(),"more", "button")
                    NavigationHelper.openFloorList(holder.itemView.context, navId, item.id, item.title)
                }
            }
            1001 -> {
                val mHolder = holder as ItemStaggeredGridTwoVH
                // Two-column card: bound from floorItem, while the click also needs the row's
                // floor.
                val showData = mixItem.floorItem ?: return
                mHolder.viewBinding.tvName.text = showData.series_name
                mHolder.viewBinding.tvWatchNum.text = showData.watch_num.toString()
                val coverUrl = showData.cover
                GlideUtils.loadImg(coverUrl, mHolder.viewBinding.rivCover,
                    R.drawable.layer_default_home_list_tltr8_181x250_cover, width = coverActual(166), height = coverActual(229))
                // The sign badge shows only for show_video_type 1 with a non-empty icon colour; in
                // RTL the two dp values move to mirrored argument slots of UIUtil.initSign.
                if(showData.show_video_type == 1 && showData.icon_color?.isNotEmpty() == true){
                    mHolder.viewBinding.tvSign.visibility = View.VISIBLE
                    mHolder.viewBinding.tvSign.text = showData.icon_text
                    val style = 7
                    var margin = getDp(style)
                    var margin2 = getDp(4)
                    if(LanguageUtil.isRtlLayout()){
                        mHolder.viewBinding.tvSign.background = UIUtil.initSign(holder.itemView.context, showData.icon_color, margin.toFloat(), 0f, 0f, margin2.toFloat(), showData.icon_type)
                    }else{
                        mHolder.viewBinding.tvSign.background = UIUtil.initSign(holder.itemView.context, showData.icon_color, 0f, margin.toFloat(), margin2.toFloat(), 0f, showData.icon_type)
                    }
                }else {
                    mHolder.viewBinding.tvSign.visibility = View.GONE
                }
                // The tag flow stub is inflated on first use and reused afterwards.
                bindTagFlow(mHolder.viewBinding.flTagVs, holder.itemView, showData.tag_list)
                // Without a floor the click does nothing. The card position is reported 1-based,
                // and p is the adapter position captured at bind time.
                holder.itemView.setOnClickListener {
                    val seriesId = showData.series_id
                    val item = mixItem.floor ?: return@setOnClickListener
                    VodPlayerEvent.eventSource("home", "drama_card", item.id.toString(), (showData.position + 1).toString())
                    NavigationHelper.openPlayPage(
                        context = holder.itemView.context,
                        seriesId = seriesId,
                        fromPage = "14",
                        floorId = item.id,
                        clickFloorPosition = p
                    )
                    // This card and the manga card pass the selected tag index to the click event;
                    // the special and introduce cards do not.
                    val tagIndex = getSelectedMangaTagIndex()
                    HomeEvent.homeFloorDramaPageClick(item.id.toString(),showData.series_id.toString(), "drama_card", (showData.position + 1).toString(), tagIndex)
                }
            }
            1002 -> {
                val mHolder = holder as ItemStaggeredGridTwoSpecialVH
                val showData = mixItem.floorItem ?: return
                mHolder.viewBinding.tvName.text = showData.series_name
                mHolder.viewBinding.tvWatchNum.text = showData.watch_num.toString()
                val coverUrl = showData.cover
                GlideUtils.loadImg(coverUrl, mHolder.viewBinding.rivCover,
                    R.drawable.layer_default_home_list_c8_181x250_cover, width = coverActual(150), height = coverActual(207))
                // The special card adds a topic line and uses a smaller cover.
                mHolder.viewBinding.tvHotDrama.text = showData.series_topic
                if(showData.show_video_type == 1 && showData.icon_color?.isNotEmpty() == true){
                    mHolder.viewBinding.tvSign.visibility = View.VISIBLE
                    mHolder.viewBinding.tvSign.text = showData.icon_text
                    val style = 8
                    var margin = getDp(style)
                    var margin2 = getDp(8)
                    if(LanguageUtil.isRtlLayout()){
                        mHolder.viewBinding.tvSign.background = UIUtil.initSign(holder.itemView.context, showData.icon_color, margin.toFloat(), 0f, 0f, margin2.toFloat(), showData.icon_type)
                    }else{
                        mHolder.viewBinding.tvSign.background = UIUtil.initSign(holder.itemView.context, showData.icon_color, 0f, margin.toFloat(), margin2.toFloat(), 0f, showData.icon_type)
                    }
                }else {
                    mHolder.viewBinding.tvSign.visibility = View.GONE
                }
                bindTagFlow(mHolder.viewBinding.flTagVs, holder.itemView, showData.tag_list)
                holder.itemView.setOnClickListener {
                    val seriesId = showData.series_id
                    val item = mixItem.floor ?: return@setOnClickListener
                    VodPlayerEvent.eventSource("home", "drama_card", item.id.toString(), (showData.position + 1).toString())
                    NavigationHelper.openPlayPage(
                        context = holder.itemView.context,
                        seriesId = seriesId,
                        fromPage = "14",
                        floorId = item.id,
                        clickFloorPosition = p
                    )
                    HomeEvent.homeFloorDramaPageClick(item.id.toString(),showData.series_id.toString(), "drama_card", (showData.position + 1).toString())
                }
            }
            1003 -> {
                val mHolder = holder as ItemStaggeredVerIntroduceVH
                val showData = mixItem.floorItem ?: return
                mHolder.viewBinding.tvName.text = showData.series_name
                mHolder.viewBinding.tvIntroduce.text = showData.description
                mHolder.viewBinding.tvSeriesNo.text = holder.itemView.context.getString(R.string.cur_ep, showData.last_series_no.toString())
                val coverUrl = showData.cover
                GlideUtils.loadImg(coverUrl, mHolder.viewBinding.rivCover,
                    R.drawable.layer_default_home_list_c8_150x207_cover,
                    width = coverActual(95), height = coverActual(131))
                mHolder.viewBinding.tvWatchNum.text = showData.watch_num.toString()
                // With a topic the badge views show and the introduction is cut to one line;
                // without one they hide and the introduction gets three lines.
                if(showData.series_topic?.isNotEmpty() == true){
                    mHolder.viewBinding.tvHotDrama.text = showData.series_topic
                    mHolder.viewBinding.ivBg.visibility = View.VISIBLE
                    mHolder.viewBinding.ivHotDrama.visibility = View.VISIBLE
                    mHolder.viewBinding.tvHotDrama.visibility = View.VISIBLE
                    mHolder.viewBinding.tvIntroduce.maxLines = 1
                }else{
                    mHolder.viewBinding.ivBg.visibility = View.GONE
                    mHolder.viewBinding.ivHotDrama.visibility = View.GONE
                    mHolder.viewBinding.tvHotDrama.visibility = View.GONE
                    mHolder.viewBinding.tvIntroduce.maxLines = 3
                }
                if(showData.show_video_type == 1 && showData.icon_color?.isNotEmpty() == true){
                    mHolder.viewBinding.tvSign.visibility = View.VISIBLE
                    mHolder.viewBinding.tvSign.text = showData.icon_text
                    val style = 4
                    var margin = getDp(style)
                    var margin2 = getDp(4)
                    if(LanguageUtil.isRtlLayout()){
                        mHolder.viewBinding.tvSign.background = UIUtil.initSign(holder.itemView.context, showData.icon_color, margin.toFloat(), 0f, 0f, margin2.toFloat(), showData.icon_type)
                    }else{
                        mHolder.viewBinding.tvSign.background = UIUtil.initSign(holder.itemView.context, showData.icon_color, 0f, margin.toFloat(), margin2.toFloat(), 0f, showData.icon_type)
                    }
                }else {
                    mHolder.viewBinding.tvSign.visibility = View.GONE
                }
                bindTagFlow(mHolder.viewBinding.flTagVs, holder.itemView, showData.tag_list)
                holder.itemView.setOnClickListener {
                    val seriesId = showData.series_id
                    val item = mixItem.floor ?: return@setOnClickListener
                    VodPlayerEvent.eventSource("home", "drama_card", item.id.toString(), (showData.position + 1).toString())
                    NavigationHelper.openPlayPage(
                        context = holder.itemView.context,
                        seriesId = seriesId,
                        fromPage = "14",
                        floorId = item.id,
                        clickFloorPosition = p
                    )
                    HomeEvent.homeFloorDramaPageClick(item.id.toString(),showData.series_id.toString(), "drama_card", (showData.position + 1).toString())
                }
            }
            1008 -> {
                val mHolder = holder as ItemMangaTagVH
                val item = mixItem.floor ?: return
                // When the template_type 15 run makes up the whole list, this inline tag row is
                // hidden and collapsed to zero height, but its tags are still synced below so the
                // adapter holds them.
                val hideInnerStickyTag = shouldHideInnerMangaTag(data)
                holder.itemView.visibility = if (hideInnerStickyTag) View.GONE else View.VISIBLE
                holder.itemView.layoutParams?.height = if (hideInnerStickyTag) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
                syncMangaTagsFromFloor(item)
                if (hideInnerStickyTag) {
                    return
                }

                bindMangaTags(
                    tagAdapter = mHolder.viewBinding.rvMangaTag.adapter as HomeDiscoverMangaTagAdapter,
                    floorId = item.id,
                    classifyType = item.classify_type
                )
                // Registers this row as the target for external scroll state and moves it to the
                // stored state.
                bindMangaTagRecyclerView(mHolder.viewBinding.rvMangaTag)
            }
            1009 -> {
                val mHolder = holder as ItemMangaStaggeredGridVH
                val showData = mixItem.floorItem ?: return
                // A card whose id and series_id are both -1 shows the rank block in place of a
                // series and has no click action.
                if (showData.id == -1 && showData.series_id == -1) {
                    mHolder.viewBinding.clRank.visibility = View.VISIBLE
                    holder.itemView.setOnClickListener(null)
                    mHolder.viewBinding.llSign.visibility = View.GONE
                    mHolder.viewBinding.cardView.visibility = View.GONE
                    mHolder.viewBinding.clBottom.visibility = View.GONE
                } else {
                    mHolder.viewBinding.llSign.visibility = View.VISIBLE
                    mHolder.viewBinding.clBottom.visibility = View.VISIBLE
                    mHolder.viewBinding.cardView.visibility = View.VISIBLE
                    mHolder.viewBinding.clRank.visibility = View.GONE
                    mHolder.viewBinding.tvName.text = showData.series_name
                    mHolder.viewBinding.tvWatchNum.text = showData.watch_num.toString()
                    val coverUrl = showData.cover
                    GlideUtils.loadImg(coverUrl, mHolder.viewBinding.rivCover,
                        R.drawable.layer_default_home_list_tltr8_181x250_cover, width = coverActual(166), height = coverActual(229))
                    if (showData.show_video_type == 1 && showData.icon_color?.isNotEmpty() == true) {
                        mHolder.viewBinding.tvSign.visibility = View.VISIBLE
                        mHolder.viewBinding.tvSign.text = showData.icon_text
                        val style = 7
                        var margin = getDp(style)
                        var margin2 = getDp(4)
                        if (LanguageUtil.isRtlLayout()) {
                            mHolder.viewBinding.tvSign.background = UIUtil.initSign(holder.itemView.context, showData.icon_color, margin.toFloat(), 0f, 0f, margin2.toFloat(), showData.icon_type)
                        } else {
                            mHolder.viewBinding.tvSign.background = UIUtil.initSign(holder.itemView.context, showData.icon_color, 0f, margin.toFloat(), margin2.toFloat(), 0f, showData.icon_type)
                        }
                    } else {
                        mHolder.viewBinding.tvSign.visibility = View.GONE
                    }

                    val tagList = showData.tag_list
                    if (!tagList.isNullOrEmpty()) {
                        mHolder.viewBinding.flTagVs.visibility = View.VISIBLE
                        // Tags are shown as one space-joined string here, not through the tag flow
                        // used by the other cards.
                        mHolder.viewBinding.flTagVs.text = tagList.joinToString(" ") { it }
                    } else {
                        mHolder.viewBinding.flTagVs.visibility = View.GONE
                    }
                    holder.itemView.setOnClickListener {
                        val seriesId = showData.series_id
                        val item = mixItem.floor ?: return@setOnClickListener
                        VodPlayerEvent.eventSource("home", "drama_card", item.id.toString(), (showData.position + 1).toString())
                        NavigationHelper.openPlayPage(
                            context = holder.itemView.context,
                            seriesId = seriesId,
                            fromPage = "14",
                            floorId = item.id,
                            clickFloorPosition = p
                        )
                        val tagIndex = getSelectedMangaTagIndex()
                        HomeEvent.homeFloorDramaPageClick(item.id.toString(),showData.series_id.toString(), "drama_card", (showData.position + 1).toString(), tagIndex)
                    }
                }
            }
            1010 -> {
                vh1010(holder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            10 -> {
                val mView = ViewHomeDiscoverHorBigCoverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Decoration is chosen by layout direction once, at creation.
                mView.rvData.setRecycledViewPool(mSharedHorCoverPool)
                if(LanguageUtil.isRtlLayout()){
                    mView.rvData.addItemDecoration(RTLHorLinearSpaceItemDecoration(8,16,10))
                }else{
                    mView.rvData.addItemDecoration(HorLinearSpaceItemDecoration(8,16,10))
                }
                mView.rvData.adapter = HomeDiscoverHorBigCoverAdapter()
                mView.rvData.removeAnimate()
                return ItemHorBigCoverVH(mView)
            }
            13 -> {
                // Hot banner: a horizontal pager whose centred item drives the title and tag
                // labels below it.
                val mView = ViewHomeDiscoverHotBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val viewHolder = ItemHomeDiscoverHotBannerVH(mView)
                // The newest hot banner list becomes the loop target until a bind or attach
                // replaces it.
                activeHotBannerRecyclerView = mView.rvData
                mView.rvData.setRecycledViewPool(mSharedHorBannerPool)
                // Lets the hot banner runnable get this holder back from
                // activeHotBannerRecyclerView.
                mView.rvData.tag = viewHolder
                val snapHelper = viewHolder.snapHelper
                val layoutManager = viewHolder.linearLayoutManager
                val bannerAdapter = HomeDiscoverHotBannerAdapter()
                mView.rvData.layoutManager = layoutManager
                mView.rvData.adapter = bannerAdapter
                snapHelper.attachToRecyclerView(mView.rvData)
                mView.rvData.removeAnimate()
                // New lists open at the shared counter position.
                mView.rvData.scrollToPosition(mCurrHotBannerPos)
                mView.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                        when (newState) {
                            // On idle the centred item is synced; after an auto-scroll step the
                            // sync runs through ClickChecker.checkPageSelected, which also clears
                            // the programmatic flag. Any failure clears the flag and stops the
                            // loop instead of escaping the scroll callback.
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                try {
                                    if (isHotBannerProgrammaticScroll) {
                                        ClickChecker.checkPageSelected {
                                            syncHotBannerSelection(viewHolder, bannerAdapter)
                                            isHotBannerProgrammaticScroll = false
                                        }
                                    } else {
                                        syncHotBannerSelection(viewHolder, bannerAdapter)
                                    }
                                } catch (e: Exception) {
                                    isHotBannerProgrammaticScroll = false
                                    stopScrollRunnable()
                                }
                            }
                            // A user drag ends any programmatic step and stops the loop; settling
                            // only stops it, and the idle sync restarts it.
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                isHotBannerProgrammaticScroll = false
                                stopScrollRunnable()
                            }
                            RecyclerView.SCROLL_STATE_SETTLING -> {
                                stopScrollRunnable()
                            }
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Children are rescaled on every scroll frame so the centre item stays
                        // largest.
                        applyHotBannerScale(recyclerView)
                    }
                })
                // Creates the shared runnable at most once; where it is never created,
                // startScrollRunnable and stopScrollRunnable do nothing.
                bindBannerScrollRunnable()
                return viewHolder
            }
            11 -> {
                val mView = ViewHomeDiscoverHorGridThreeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                mView.rvData.setRecycledViewPool(mSharedHorGridThreePool)
                val horizontalSnap = StartSnapHelper()
                horizontalSnap.attachToRecyclerView(mView.rvData)
                mView.rvData.adapter = HomeDiscoverHorGridThreeAdapter()
                mView.rvData.removeAnimate()
                return ItemHorGridThreeVH(mView)
            }
            0 -> {
                val mView = ViewHomeDiscoverBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val lp = mView.rcvBanner.layoutParams
                lp.width = DeviceUtils.getScreenWidth()
                // Height is 188/375 of the width on phones and of the screen height on tablets.
                // Example: width 1080 gives 1080 * 188 / 375 = 541 by integer division.
                lp.height = (if(AppUtil.isTablet())  DeviceUtils.getScreenHeight() else lp.width) * 188 / 375
                mView.rcvBanner.layoutParams = lp
                val viewHolder = ItemDiscoverBannerVH(mView)
                // Records the selected position for the gallery runnable and reports each banner
                // once per key, skipping banners whose image text is "null".
                viewHolder.manager.setOnItemSelectedListener(object : MiddlePositionGalleryLayoutManager.OnItemSelectedListener{
                    override fun onItemSelected(recyclerView: RecyclerView, item: View, position: Int) {
                        curBannerPosition = position
                        if(bannerSize() > 0){
                            val adapter = recyclerView.adapter
                            adapter as HomeRcvBannerAdapter
                            val adapterItem = adapter.getItemByPosition(position)
                            if(adapterItem != null){
                                val image = adapterItem.image ?: ""
                                val id = "${navId}${adapterItem.id}"
                                if(image != "null" && exposeHomeBanners.add(id)){
                                    HomeEvent.homeBannerPageShow(adapterItem.id.toString(), navId.toString(), adapterItem.position, adapterItem.floor_id)
                                }
                            }
                        }
                    }
                })
                // Restarts the gallery countdown when a scroll settles and cancels it while
                // dragging.
                viewHolder.viewBinding.rcvBanner.addOnScrollListener(OnCreateViewHolderScrollListener(viewHolder, this))
                val bannerAdapter = HomeRcvBannerAdapter()
                mView.rcvBanner.adapter = bannerAdapter
                mView.root.setTag(viewHolder)
                // Only the most recently created gallery holder is reachable for start and pause.
                mItemDiscoverBannerVH = viewHolder
                return viewHolder
            }
            5 -> {
                val mView = ViewHomeDiscoverGridThreeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                mView.rvData.adapter = HomeDiscoverGridThreeAdapter()
                mView.rvData.removeAnimate()
                return ItemGridThreeVH(mView)
            }
            1000 -> {
                val mView = ViewHomeDiscoverTitleOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemTitleOnlyVH(mView)
            }
            1001 -> {
                val mView = ItemHomeDiscoverGridTwoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemStaggeredGridTwoVH(mView)
            }
            1002 -> {
                val mView = ItemHomeDiscoverGridTwoSpecialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemStaggeredGridTwoSpecialVH(mView)
            }
            1003 -> {
                val mView = ItemHomeDiscoverVerIntroduceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemStaggeredVerIntroduceVH(mView)
            }
            1008 -> {
                val mView = ViewHomeMangaTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                mView.rvMangaTag.adapter = HomeDiscoverMangaTagAdapter()
                mView.rvMangaTag.removeAnimate()
                // Each scroll frame and each idle state capture the tag row's position so it can
                // be shared; captures are skipped while an external state is being applied.
                mView.rvMangaTag.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            syncCapturedMangaTagScrollState(recyclerView)
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        syncCapturedMangaTagScrollState(recyclerView)
                    }
                })
                return ItemMangaTagVH(mView)
            }
            1009 -> {
                val mView = ItemHomeMangaGridTwoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemMangaStaggeredGridVH(mView)
            }
            1010 -> {
                val mView = ItemHomeMangaEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemMangaEmptyVH(mView)
            }
            else -> {
                val mView = ViewHomeDiscoverEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemEmptyVH(mView)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        try {
            // Null when the holder is not inside a RecyclerView, in which case the width falls
            // back to the screen width.
            val parentView = holder.itemView.parent as? RecyclerView
            if (holder is ItemDiscoverBannerVH) {
                // The gallery resumes only while the page is visible.
                if (isPageVisible) {
                    holder.startScrolling(bannerMoveHandler, bannerSize())
                }
            } else if (holder is ItemHomeDiscoverHotBannerVH) {
                // Attaching makes this list the loop target again, since detach may have cleared
                // it.
                activeHotBannerRecyclerView = holder.viewBinding.rvData
                if (isPageVisible) {
                    startScrollRunnable()
                }
            }
            // The three two-column card holders take half a row each; every other holder,
            // including the introduce card, spans the full width.
            if (holder is ItemStaggeredGridTwoVH ||
                holder is ItemStaggeredGridTwoSpecialVH ||
                holder is ItemMangaStaggeredGridVH
            ) {
                applyHalfSpanLayout(holder, parentView)
            } else {
                applyFullSpanLayout(holder, parentView)
            }
        } catch (e: Exception) {
            // Layout errors are printed and swallowed so the attach itself goes ahead.
            e.printStackTrace()
        }
    }

    /**
     * Makes the row span both columns at the full available width with no margins; returns early
     * if already so, since assigning layoutParams requests a new layout.
     */
    private fun applyFullSpanLayout(
        holder: RecyclerView.ViewHolder,
        parentRecyclerView: RecyclerView?
    ) {
        // Does nothing unless the parent gives StaggeredGridLayoutManager params.
        val lp = holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        val totalWidth = NewHomeDiscoverSpanLayoutPolicy.resolveAvailableWidth(parentRecyclerView)
        val isAligned = lp.isFullSpan &&
            lp.width == totalWidth &&
            lp.leftMargin == 0 &&
            lp.rightMargin == 0
        if (isAligned) {
            return
        }

        lp.isFullSpan = true
        lp.width = totalWidth
        lp.setMargins(0, 0, 0, 0)
        holder.itemView.layoutParams = lp
    }

    /**
     * Gives a card half the available width with a 16 dp outer margin and a 5 dp inner margin,
     * mirrored by column. Example: width 1080 gives itemWidth 540; column 0 gets 16 dp left and 5
     * dp right, column 1 gets 5 dp left and 16 dp right.
     */
    private fun applyHalfSpanLayout(
        holder: RecyclerView.ViewHolder,
        parentRecyclerView: RecyclerView?
    ) {
        val lp = holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        val horizontalInset = DeviceUtils.dpToPx(16)
        val itemSpacing = DeviceUtils.dpToPx(5)
        val totalWidth = NewHomeDiscoverSpanLayoutPolicy.resolveAvailableWidth(parentRecyclerView)
        val itemWidth = totalWidth / 2
        val leftMargin = if (lp.spanIndex == 0) horizontalInset else itemSpacing
        val rightMargin = if (lp.spanIndex == 0) itemSpacing else horizontalInset
        val isAligned = lp.width == itemWidth &&
            !lp.isFullSpan &&
            lp.leftMargin == leftMargin &&
            lp.rightMargin == rightMargin
        // Skips reassigning unchanged params, which would otherwise request another layout.
        if (isAligned) {
            return
        }

        lp.isFullSpan = false
        lp.width = itemWidth
        lp.setMargins(leftMargin, 0, rightMargin, 0)
        holder.itemView.layoutParams = lp
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Detached rows stop their loops; the shared hot banner reference is cleared only if it
        // still points at this row's list.
        if (holder is ItemDiscoverBannerVH) {
            holder.pause(bannerMoveHandler)
        } else if (holder is ItemHomeDiscoverHotBannerVH) {
            holder.cancelPendingSync()
            if (activeHotBannerRecyclerView === holder.viewBinding.rvData) {
                activeHotBannerRecyclerView = null
            }
            stopScrollRunnable()
        } else if (holder is ItemMangaTagVH && activeMangaTagRecyclerView === holder.viewBinding.rvMangaTag) {
            activeMangaTagRecyclerView = null
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // 在ViewHolder被回收时清理Glide资源
        try {
            // Only cover-bearing card holders release their images here.
            if (holder is ItemStaggeredGridTwoSpecialVH) {
                GlideUtils.clearCache(holder.viewBinding.rivCover)
            } else if (holder is ItemStaggeredGridTwoVH) {
                GlideUtils.clearCache(holder.viewBinding.rivCover)
            } else if (holder is ItemStaggeredVerIntroduceVH) {
                GlideUtils.clearCache(holder.viewBinding.rivCover)
            } else if (holder is ItemHomeDiscoverHotBannerVH) {
                holder.cancelPendingSync()
                if (activeHotBannerRecyclerView === holder.viewBinding.rvData) {
                    activeHotBannerRecyclerView = null
                }
                stopScrollRunnable()
            } else if (holder is ItemMangaStaggeredGridVH) {
                GlideUtils.clearCache(holder.viewBinding.rivCover)
            } else if (holder is ItemMangaTagVH && activeMangaTagRecyclerView === holder.viewBinding.rvMangaTag) {
                activeMangaTagRecyclerView = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The single switch for both banner loops: visible starts them, hidden pauses them.
     */
    fun setPageVisible(visible: Boolean) {
        isPageVisible = visible
        if (visible) {
            startBannerScrolling()
        } else {
            pauseBannerScrolling()
        }
    }

    /**
     * Restarts the gallery countdown with the current banner count and the hot banner countdown.
     */
    fun startBannerScrolling() {
        if (!isPageVisible) {
            return
        }
        mItemDiscoverBannerVH?.startScrolling(bannerMoveHandler, bannerSize())
        startScrollRunnable()
    }

    /**
     * Takes scroll state from outside, applies it to the on-screen tag row if there is one, and
     * forwards it to the listener; an equal state is ignored, so repeated pushes of the same state
     * stop here.
     */
    fun syncMangaTagScrollState(scrollState: MangaTagScrollState) {
        if (mangaTagScrollState == scrollState) {
            return
        }
        mangaTagScrollState = scrollState
        activeMangaTagRecyclerView?.let { applyMangaTagScrollState(it, scrollState) }
        onMangaTagScrollStateChanged?.invoke(scrollState)
    }

    fun updateSelectedMangaTag(tagId: Int) {
        // Same path as a tap on a tag: flags are rewritten, the tag row rebinds and listeners are
        // told only if the selection changed.
        selectMangaTag(tagId)
    }

    fun pauseBannerScrolling() {
        // Pauses the gallery and cancels the hot banner run.
        mItemDiscoverBannerVH?.pause(bannerMoveHandler)
        stopScrollRunnable()
    }

    /**
     * Swaps the contiguous template_type 15 run for rows built from a copy of newFloor. Example:
     * run 4..9 and a new floor mapping to 3 rows leave rows 4..6 as the new rows and shift later
     * rows up by three. With no run nothing changes, not even the tag id.
     */
    fun replaceMangaFloor(newFloor: Floor, tagId: Int?) {
        val range = findTemplateType15Range(data) ?: return

        // A null tagId stores -1, which makes getSelectedMangaTagIndex report -1.
        currentMangaTagId = tagId ?: -1
        val newSegment = createMangaFloorSegment(newFloor)
        // Clearing the subList view removes those rows from data itself; the new segment then goes
        // in at the same start.
        data.subList(range.first, range.last + 1).clear()
        data.addAll(range.first, newSegment)
        notifyDataSetChanged()
    }

    /**
     * Stops both loops, drops every handler callback and clears exposure state and view
     * references; the row data is kept.
     */
    fun release() {
        setPageVisible(false)
        bannerMoveHandler.removeCallbacksAndMessages(null)
        clearExposeMap()
        exposeBanners.clear()
        exposeHomeBanners.clear()
        isExposeBanner = false
        activeHotBannerRecyclerView = null
        mItemDiscoverBannerVH = null
    }

    private fun bannerSize(): Int {
        // Counts banners in the first type 0 row; 0 when there is none.
        val bannerData = data.firstOrNull { it.type == 0 }
        return bannerData?.floor?.bannerList?.size ?: 0
    }

    /**
     * Restarts the hot banner countdown: any pending run is removed before the new 2000 ms post,
     * so repeated calls leave one pending run.
     */
    private fun startScrollRunnable() {
        if (!isPageVisible) {
            return
        }
        mHotBannerRunnable?.let {
            bannerMoveHandler.removeCallbacks(it)
            bannerMoveHandler.postDelayed(it, 2000)
        }
    }

    private fun stopScrollRunnable() {
        mHotBannerRunnable?.let {
            bannerMoveHandler.removeCallbacks(it)
        }
    }

    /**
     * Scales each child by its distance from the list centre, down to 0.9 at the edges. Example:
     * width 1000 gives centre 500; a child centred at 500 gets 1.0, at 1000 gets 0.9, at 1250 gets
     * 0.85.
     */
    private fun applyHotBannerScale(recyclerView: RecyclerView) {
        // Before layout the width is 0, which would divide by zero.
        if (recyclerView.width == 0) {
            return
        }
        val center = recyclerView.width / 2f
        for (index in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(index)
            val childCenter = (child.left + child.right) / 2f
            val distance = abs(center - childCenter)
            val scale = 1f - (0.1f * distance / center)
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    private fun bindMangaTagRecyclerView(recyclerView: RecyclerView) {
        activeMangaTagRecyclerView = recyclerView
        applyMangaTagScrollState(recyclerView, mangaTagScrollState)
    }

    /**
     * Moves a tag row to the given state unless it is already there. The move runs in a posted
     * task and the guard flag is lowered one further posted task later, so scroll callbacks fired
     * by the move itself are not captured.
     */
    private fun applyMangaTagScrollState(recyclerView: RecyclerView, scrollState: MangaTagScrollState) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // A row with no visible item captures null, which never equals a state, so the move goes
        // ahead.
        if (captureMangaTagScrollState(recyclerView) == scrollState) {
            return
        }
        isApplyingMangaTagScrollState = true
        recyclerView.post {
            val currentOffset = recyclerView.computeHorizontalScrollOffset()
            val targetOffset = scrollState.absoluteScrollOffset
            // Example: current offset 120 and target 300 give scrollBy(180, 0).
            val scrollDelta = targetOffset - currentOffset
            if (scrollDelta != 0) {
                recyclerView.scrollBy(scrollDelta, 0)
            } else {
                // When the offsets already match, the first visible position and its pixel offset
                // are applied as well.
                layoutManager.scrollToPositionWithOffset(
                    scrollState.firstVisiblePosition,
                    scrollState.firstVisibleOffset
                )
            }
            recyclerView.post {
                isApplyingMangaTagScrollState = false
            }
        }
    }

    /**
     * Records user scroll of the tag row and forwards it when it differs from what is stored;
     * returns early while a programmatic move runs or no item is visible.
     */
    private fun syncCapturedMangaTagScrollState(recyclerView: RecyclerView) {
        if (isApplyingMangaTagScrollState) {
            return
        }
        val capturedState = captureMangaTagScrollState(recyclerView) ?: return
        if (capturedState == mangaTagScrollState) {
            return
        }
        mangaTagScrollState = capturedState
        onMangaTagScrollStateChanged?.invoke(capturedState)
    }

    /**
     * Reads the first visible item, its left edge relative to the padding, and the total
     * horizontal offset. Example: an item whose decorated left is 10 with paddingLeft 16 gives
     * firstVisibleOffset -6.
     */
    private fun captureMangaTagScrollState(recyclerView: RecyclerView): MangaTagScrollState? {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return null
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisiblePosition == RecyclerView.NO_POSITION) {
            return null
        }
        val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition) ?: return null
        return MangaTagScrollState(
            firstVisiblePosition = firstVisiblePosition,
            firstVisibleOffset = layoutManager.getDecoratedLeft(firstVisibleView) - recyclerView.paddingLeft,
            absoluteScrollOffset = recyclerView.computeHorizontalScrollOffset()
        )
    }


    /**
     * Shows the selected series' name and up to two tags under the hot banner, and reports the
     * series once while isExposeBanner is true.
     */
    private fun bindHotBannerSelection(holder: ItemHomeDiscoverHotBannerVH, floorItem: FloorItem) {
        holder.viewBinding.tvName.text = floorItem.series_name
        val tagList = floorItem.tag_list?.take(2).orEmpty()
        when (tagList.size) {
            1 -> {
                holder.viewBinding.tvTag1.visibility = View.VISIBLE
                holder.viewBinding.tvTag2.visibility = View.GONE
                holder.viewBinding.tvTag1.text = tagList[0]
            }
            2 -> {
                holder.viewBinding.tvTag1.visibility = View.VISIBLE
                holder.viewBinding.tvTag2.visibility = View.VISIBLE
                holder.viewBinding.tvTag1.text = tagList[0]
                holder.viewBinding.tvTag2.text = tagList[1]
            }
            else -> {
                // With no tags both labels go INVISIBLE and keep their space; with one tag only
                // the second label is hidden, with GONE.
                holder.viewBinding.tvTag1.visibility = View.INVISIBLE
                holder.viewBinding.tvTag2.visibility = View.INVISIBLE
            }
        }
        if(!exposeBanners.contains(floorItem.series_id) && isExposeBanner){
            exposeBanners.add(floorItem.series_id)
            // Uses floorId from bindFloor, not boundFloorId.
            HomeEvent.homeDramaPageShow(holder.floorId.toString(), floorItem.series_id.toString(), floorItem.position, getSelectedMangaTagIndex())
        }
    }

    private fun vh1010(holder: RecyclerView.ViewHolder) {
        val mHolder = holder as ItemMangaEmptyVH
        // Retry is delegated to whoever set onMangaEmptyRetry; without a listener the tap does
        // nothing.
        mHolder.viewBinding.tvRetry.setOnClickListener {
            onMangaEmptyRetry?.invoke()
        }
    }

    /**
     * Title text is always set; visibility follows the adapter policy on banner presence, total
     * row count and isMoreData, and the more button also needs has_more 1.
     */
    private fun bindFloorHeader(titleView: TextView, moreView: View, floorItem: Floor) {
        titleView.text = floorItem.title
        val shouldShowHeader = NewHomeDiscoverAdapterPolicy.shouldShowFloorHeader(
            hasBanner = hasBanner(),
            itemCount = data.size,
            isMoreData = floorItem.isMoreData
        )
        titleView.visibility = if (shouldShowHeader) View.VISIBLE else View.GONE
        moreView.visibility = if (shouldShowHeader && floorItem.has_more == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun bindMangaTags(
        tagAdapter: HomeDiscoverMangaTagAdapter,
        floorId: Int,
        classifyType: String?
    ) {
        // The tag adapter gets copies, so its own edits do not reach mangaTags.
        tagAdapter.setList(data = getMangaTags(), floorId = floorId, classifyType = classifyType)
        tagAdapter.setOnClick { tagEntity ->
            selectMangaTag(tagEntity.tag_id)
        }
    }

    /**
     * Sets is_selected 1 on the matching tag and 0 on all others. Reselecting the current tag
     * changes nothing and returns early; an id matching no tag clears the selection, which counts
     * as a change.
     */
    private fun selectMangaTag(tagId: Int) {
        var selectedTagChanged = false
        mangaTags.forEach { tag ->
            val selectedValue = if (tag.tag_id == tagId) 1 else 0
            if (tag.is_selected != selectedValue) {
                tag.is_selected = selectedValue
                selectedTagChanged = true
            }
        }
        if (!selectedTagChanged) {
            return
        }
        // Only the tag row is rebound here; cards below it are not touched.
        getStickyMangaRange()?.let { range ->
            notifyItemChanged(range.tagPosition)
        }
        notifyMangaTagsChanged()
    }

    /**
     * A null tag list binds as empty and hides the flow.
     */
    private fun bindTagFlow(viewStub: ViewStub, itemView: View, tags: List<String>?) {
        val binding = resolveTagFlowBinding(viewStub, itemView)
        binding.flTag.setTextList(tags ?: arrayListOf())
        binding.root.visibility = if (tags.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // Reuses the tag flow if the stub has already been inflated, otherwise inflates it.
    private fun resolveTagFlowBinding(viewStub: ViewStub, itemView: View): ViewTagFlowBinding {
        val tagFlowView = itemView.findViewById<View>(R.id.flTag)
        return if (tagFlowView != null) {
            ViewTagFlowBinding.bind(tagFlowView)
        } else {
            ViewTagFlowBinding.bind(viewStub.inflate())
        }
    }

    /**
     * Builds rows from a copy of the floor with each series item and tag copied, so later in-place
     * edits on adapter rows stay off the caller's floor.
     */
    private fun createMangaFloorSegment(floor: Floor): List<MixFloorItem> {
        val clonedFloor = floor.copy(
            series_list = floor.series_list?.map { floorItem ->
                floorItem.copy()
            }?.toMutableList() ?: mutableListOf(),
            tag_list = floor.tag_list?.map { tag ->
                tag.copy()
            }?.toMutableList() ?: mutableListOf()
        )
        return changeFloor2Mix(mutableListOf(clonedFloor))
    }

    private fun hasBanner(): Boolean {
        // True if any row, not only the first, is of type 0.
        return data.any { it.type == 0 }
    }

    /**
     * Fills tags only when none are held and the list's first tag row has tags. Example: no tags
     * held and the first tag row has [a, b] gives tags [a, b] and currentMangaTagId set to the
     * first selected tag, or -1 if none is selected.
     */
    private fun syncMangaTagsFromData(items: List<MixFloorItem>) {
        val floorTags = extractMangaTagsFromData(items)
        val shouldReplaceExistingTags = mangaTags.isEmpty() && shouldReplaceMangaTags(floorTags)
        if (shouldReplaceExistingTags) {
            mangaTags.clear()
            mangaTags.addAll(floorTags)
            currentMangaTagId = mangaTags.firstOrNull { it.is_selected == 1 }?.tag_id ?: -1
        }
    }

    /**
     * Same rule as syncMangaTagsFromData, for tags read straight from a bound tag row's floor.
     */
    private fun syncMangaTagsFromFloor(floor: Floor) {
        val floorTags = floor.tag_list?.map { it.copy() }?.toMutableList() ?: mutableListOf()
        val shouldReplaceExistingTags = mangaTags.isEmpty() && shouldReplaceMangaTags(floorTags)
        if (shouldReplaceExistingTags) {
            mangaTags.clear()
            mangaTags.addAll(floorTags)
            currentMangaTagId = mangaTags.firstOrNull { it.is_selected == 1 }?.tag_id ?: -1
        }
    }

    /**
     * With no tags held this is true exactly when sourceTags is non-empty; otherwise true when the
     * counts differ or any pair differs in tag_id or tag_name, ignoring is_selected.
     */
    private fun shouldReplaceMangaTags(sourceTags: List<MangaTag>): Boolean {
        if (mangaTags.size != sourceTags.size) {
            return true
        }
        return mangaTags.zip(sourceTags).any { (existingTag, sourceTag) ->
            existingTag.tag_id != sourceTag.tag_id || existingTag.tag_name != sourceTag.tag_name
        }
    }

    private fun notifyMangaTagsChanged() {
        // Listeners get fresh copies on each call.
        onMangaTagsChanged?.invoke(getMangaTags())
    }

    /**
     * Pairs a nested list with its helper, so rebinding the same list can be detected by identity.
     */
    data class ExposeEntry(
        val recyclerView: RecyclerView,
        val helper: ExposeHelper
    )

    // The hot banner auto-scrolls only on device level "2".
    private fun bindBannerScrollRunnable() {
        if (AppUtil.deviceLevel != "2") {
            return
        }
        /**
         * The runnable is built once and shared by all hot banner holders; it looks up the current
         * list each time it runs.
         */
        if (mHotBannerRunnable == null) {
            mHotBannerRunnable = Runnable {
                val adapterView = activeHotBannerRecyclerView ?: return@Runnable
                // With the page visible but the list detached, the run retries every 300 ms; a
                // hidden page ends the chain until startScrollRunnable runs again, and no active
                // list ends it at once.
                if (!isPageVisible || !adapterView.isAttachedToWindow) {
                    if (isPageVisible) {
                        bannerMoveHandler.removeCallbacks(mHotBannerRunnable!!)
                        bannerMoveHandler.postDelayed(mHotBannerRunnable!!, 300)
                    }
                    return@Runnable
                }
                stopScrollRunnable()
                // Each step advances the shared counter by one item and marks the scroll
                // programmatic for the idle handler.
                mCurrHotBannerPos++
                isHotBannerProgrammaticScroll = true
                val viewHolder = adapterView.tag as? ItemHomeDiscoverHotBannerVH
                val layoutManager = viewHolder?.linearLayoutManager
                val snapView = layoutManager?.findViewByPosition(mCurrHotBannerPos)
                // If the target view is laid out, the pager's snap distance to it is scrolled over
                // 360 ms with deceleration; otherwise, or when that distance is zero,
                // smoothScrollToPosition is used.
                val propDistance = if (viewHolder == null || layoutManager == null || snapView == null) {
                    null
                } else {
                    viewHolder.snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView)
                }
                if (propDistance == null || (propDistance[0] == 0 && propDistance[1] == 0)) {
                    adapterView.smoothScrollToPosition(mCurrHotBannerPos)
                } else {
                    adapterView.smoothScrollBy(propDistance[0], propDistance[1], DecelerateInterpolator(), 360)
                }
            }
        }
    }

    /**
     * Settles the hot banner on its centred item: nudges it into exact snap position, then records
     * the position, binds its series and rescales children. Auto-scroll restarts from here unless
     * restartAutoScroll is false.
     */
    private fun syncHotBannerSelection(
        holder: ItemHomeDiscoverHotBannerVH,
        bannerAdapter: HomeDiscoverHotBannerAdapter,
        restartAutoScroll: Boolean = true,
    ) {
        // After a programmatic step the counter's view is preferred; otherwise the snap view, then
        // the counter's view; with none laid out nothing happens.
        val anchorView = if (isHotBannerProgrammaticScroll) {
            holder.linearLayoutManager.findViewByPosition(mCurrHotBannerPos)
        } else {
            null
        } ?: holder.snapHelper.findSnapView(holder.linearLayoutManager) ?: holder.linearLayoutManager
            .findViewByPosition(mCurrHotBannerPos) ?: return
        val propDistance = holder.snapHelper.calculateDistanceToFinalSnap(holder.linearLayoutManager, anchorView)
        // If not yet centred, jump the rest of the way and retry on the next posted sync; this
        // repeats until the snap distance is zero or boundFloorId is -1.
        if (propDistance != null && (propDistance[0] != 0 || propDistance[1] != 0)) {
            holder.viewBinding.rvData.scrollBy(propDistance[0], propDistance[1])
            holder.postSync {
                if (holder.boundFloorId != -1) {
                    syncHotBannerSelection(holder, bannerAdapter, restartAutoScroll)
                }
            }
            return
        }
        val position = holder.linearLayoutManager.getPosition(anchorView)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // The counter follows the snapped position, so user swipes also move where the next auto
        // step goes.
        mCurrHotBannerPos = position
        bannerAdapter.getRealItem(position)?.let { floorItem ->
            bindHotBannerSelection(holder, floorItem)
        }
        applyHotBannerScale(holder.viewBinding.rvData)
        if (restartAutoScroll) {
            startScrollRunnable()
        }
    }

    /**
     * Holds the gallery banner; attached keeps gallery setup to one run per holder, and
     * bannerRunnable exists only after a bind with at least three banners.
     */
    class ItemDiscoverBannerVH(val viewBinding: ViewHomeDiscoverBannerBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val manager = MiddlePositionGalleryLayoutManager(0)
        var bannerRunnable: Runnable? = null
        var attached = false

        /**
         * A missing runnable or handler makes this a no-op.
         */
        fun pause(h: Handler?) {
            if (bannerRunnable != null && h != null) {
                h.removeCallbacks(bannerRunnable!!)
            }
        }

        /**
         * Cancels any pending run and, for more than one banner, posts it again after 4000 ms.
         */
        fun startScrolling(h: Handler?, size: Int) {
            if (bannerRunnable != null) {
                h?.removeCallbacks(bannerRunnable!!)
                if (size > 1) {
                    h?.postDelayed(bannerRunnable!!, 4000)
                }
            }
        }
    }

    /**
     * Holds the hot banner pager with its own layout manager and PagerSnapHelper, both reused
     * across binds.
     */
    class ItemHomeDiscoverHotBannerVH(val viewBinding: ViewHomeDiscoverHotBannerBinding): RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Floor id reported with exposure events.
         */
        var floorId = 0
        /**
         * Floor the pager is positioned for; -1 until the first bind.
         */
        var boundFloorId = -1
        val snapHelper = PagerSnapHelper()
        val linearLayoutManager = LinearLayoutManager(viewBinding.rvData.context, LinearLayoutManager.HORIZONTAL, false)
        private var pendingSyncRunnable: Runnable? = null

        fun bindFloor(floorId: Int) {
            this.floorId = floorId
        }

        fun cancelPendingSync() {
            pendingSyncRunnable?.let(viewBinding.rvData::removeCallbacks)
            pendingSyncRunnable = null
        }

        /**
         * Keeps at most one pending sync per holder: a new request cancels the old one before
         * posting.
         */
        fun postSync(action: () -> Unit) {
            cancelPendingSync()
            pendingSyncRunnable = Runnable(action)
            viewBinding.rvData.post(pendingSyncRunnable!!)
        }
    }

    class ItemGridThreeVH(val viewBinding: ViewHomeDiscoverGridThreeBinding): RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Floor the nested list is positioned for; -1 until the first bind.
         */
        var boundFloorId = -1
    }

    class ItemHorBigCoverVH(val viewBinding: ViewHomeDiscoverHorBigCoverBinding): RecyclerView.ViewHolder(viewBinding.root) {
        var boundFloorId = -1
    }

    class ItemHorGridThreeVH(val viewBinding: ViewHomeDiscoverHorGridThreeBinding): RecyclerView.ViewHolder(viewBinding.root) {
        var boundFloorId = -1
    }

    class ItemStaggeredGridTwoVH(val viewBinding: ItemHomeDiscoverGridTwoBinding): RecyclerView.ViewHolder(viewBinding.root) {

    }

    class ItemStaggeredGridTwoSpecialVH(val viewBinding: ItemHomeDiscoverGridTwoSpecialBinding): RecyclerView.ViewHolder(viewBinding.root) {

    }

    class ItemStaggeredVerIntroduceVH(val viewBinding: ItemHomeDiscoverVerIntroduceBinding): RecyclerView.ViewHolder(viewBinding.root) {

    }

    class ItemMangaTagVH(val viewBinding: ViewHomeMangaTagBinding): RecyclerView.ViewHolder(viewBinding.root) {

    }

    class ItemMangaStaggeredGridVH(val viewBinding: ItemHomeMangaGridTwoBinding): RecyclerView.ViewHolder(viewBinding.root) {

    }

    class ItemMangaEmptyVH(val viewBinding: ItemHomeMangaEmptyBinding): RecyclerView.ViewHolder(viewBinding.root) {

    }

    class ItemTitleOnlyVH(val viewBinding: ViewHomeDiscoverTitleOnlyBinding): RecyclerView.ViewHolder(viewBinding.root) {

    }

    class ItemEmptyVH(val viewBinding: ViewHomeDiscoverEmptyBinding): RecyclerView.ViewHolder(viewBinding.root) {

    }

    companion object {
        /**
         * Copies the tags of the first type 1008 row; empty when there is no such row or it has no
         * tags.
         */
        internal fun extractMangaTagsFromData(items: List<MixFloorItem>): MutableList<MangaTag> {
            return items.firstOrNull { it.type == 1008 }
                ?.floor
                ?.tag_list
                ?.map { it.copy() }
                ?.toMutableList()
                ?: mutableListOf()
        }

        /**
         * True only when the template_type 15 run covers the whole list. Example: five rows all of
         * template_type 15 give 0..4 and true; with one other row in front the run starts at 1 and
         * the result is false.
         */
        internal fun shouldHideInnerMangaTag(items: List<MixFloorItem>): Boolean {
            if (items.isEmpty()) {
                return false
            }
            val range = findTemplateType15Range(items) ?: return false
            return range.first == 0 && range.last == items.lastIndex
        }

        /**
         * Finds the first contiguous run of rows whose floor has template_type 15. Example:
         * template types [3, 15, 15, 7, 15] give 1..2; the later 15 is ignored.
         */
        internal fun findTemplateType15Range(items: List<MixFloorItem>): IntRange? {
            val firstIndex = items.indexOfFirst { it.floor?.template_type == 15 }
            if (firstIndex == -1) {
                return null
            }
            var lastIndex = firstIndex
            for (index in firstIndex + 1 until items.size) {
                if (items[index].floor?.template_type != 15) {
                    break
                }
                lastIndex = index
            }
            return firstIndex..lastIndex
        }

        /**
         * Pairs the first tag row's position with the end of the template_type 15 run; null when
         * either is missing. The tag row is not required to lie inside the run.
         */
        internal fun resolveStickyMangaRange(items: List<MixFloorItem>): StickyMangaRange? {
            val templateRange = findTemplateType15Range(items) ?: return null
            val tagPosition = items.indexOfFirst { it.type == 1008 }
            if (tagPosition == -1) {
                return null
            }
            return StickyMangaRange(
                tagPosition = tagPosition,
                mangaEndPosition = templateRange.last
            )
        }
    }
}
