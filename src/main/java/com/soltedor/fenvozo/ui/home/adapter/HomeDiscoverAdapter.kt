/*
 * Renders home-page floors as a vertical list in which each row shows a title, optional "more"
 * controls and a nested RecyclerView of that floor's series. getItemViewType passes each floor's
 * template_type straight through. onCreateViewHolder inflates the matching binding and adds
 * spacing decorations once per holder. onBindViewHolder fills the header, sets the single-floor
 * top margin from hasBanner, wires the "more" click and installs a new child adapter. Each bind
 * also stores an ExposeHelper for the nested list in exposeMap under the floor id, which callers
 * trigger through the notify methods and release through clearExposeMap.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.util.AppUtils
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverGridThreeBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverGridTwoBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverHorBigCoverBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverHorSmallCoverBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverVerIntroduceBinding
import com.soltedor.fenvozo.databinding.ViewHomeNewTrailerBinding
import com.soltedor.fenvozo.event.appevent.AppEventContext
import com.soltedor.fenvozo.event.appevent.expose.ExposeHelper
import com.soltedor.fenvozo.ui.decoration.GridSpaceItemDecoration
import com.soltedor.fenvozo.ui.decoration.HorLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.decoration.RTLHorLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.decoration.VerLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.discover.activity.TrailerDetailActivity
import com.soltedor.fenvozo.ui.home.activity.FloorListActivity
import com.soltedor.network.entity.Floor
import com.soltedor.network.entity.FloorItem
import com.soltedor.fenvozo.ui.home.adapter.FloorExposeHandler
import com.soltedor.fenvozo.util.DeviceUtils

/**
 * Reads data in place, so the list size at bind time decides header visibility and the
 * single-floor margin. navId is forwarded unchanged to FloorListActivity from every "more" click.
 */
class HomeDiscoverAdapter(
    private val navId: Int,
    private val data: MutableList<Floor>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values are matched against Floor.template_type. A type with no branch here, including
     * ITEM_TYPE_BANNER, falls into the else branch of onCreateViewHolder and gets a big-cover
     * holder. onBindViewHolder then leaves that holder unbound, because its when has no case for
     * it.
     */
    companion object {
        private const val ITEM_TYPE_BANNER = 0
        private const val ITEM_TYPE_HOR_BIG_COVER = 1
        private const val ITEM_TYPE_GRID_TWO = 4
        private const val ITEM_TYPE_GRID_THREE = 5
        private const val ITEM_TYPE_NEW_TRAILER = 6
        private const val ITEM_TYPE_HOR_SMALL_COVER = 7
        private const val ITEM_TYPE_VER = 8
    }

    /**
     * Starts true and is read only while binding when the list holds at most one floor.
     */
    private var hasBanner = true
    /**
     * Holds one ExposeHelper per floor id. A rebind of the same floor overwrites the entry, so the
     * map never grows past the number of distinct floor ids bound.
     */
    private val exposeMap: MutableMap<Int, ExposeHelper> = mutableMapOf()

    /**
     * Each holder keeps its generated binding so the bind code can reach the title, "more" views
     * and nested rvData directly.
     */
    class ItemHorBigCoverVH(val viewBinding: ViewHomeDiscoverHorBigCoverBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemHorSmallCoverVH(val viewBinding: ViewHomeDiscoverHorSmallCoverBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVerIntroduceVH(val viewBinding: ViewHomeDiscoverVerIntroduceBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemNewTrailerVH(val viewBinding: ViewHomeNewTrailerBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemGridTwoVH(val viewBinding: ViewHomeDiscoverGridTwoBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemGridThreeVH(val viewBinding: ViewHomeDiscoverGridThreeBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Wraps the nested RecyclerView in a new ExposeHelper, gives it a FloorExposeHandler built
     * from this floor, and stores it under floor.id. Any helper already stored under that id is
     * replaced. Every bind branch calls this after the child adapter is set.
     */
    private fun addExposeListener2Rcv(view: RecyclerView, floor: Floor) {
        val exposeHelper = ExposeHelper(recyclerView = view)
        val handler = FloorExposeHandler(floor)
        exposeHelper.addHandler(handler)
        exposeMap[floor.id] = exposeHelper
    }

    /**
     * Calls clear on every stored helper before emptying the map. Until later binds register new
     * helpers, both notify methods find nothing and do nothing.
     */
    fun clearExposeMap() {
        exposeMap.forEach {
            it.value.clear()
        }
        exposeMap.clear()
    }

    /**
     * Asks every registered helper to handle the items currently visible in its nested list.
     * mutableMapOf keeps insertion order, so floors are handled in the order they were last
     * registered.
     */
    fun notifyAllRcvExpose() {
        exposeMap.forEach {
            (it.value).handleCurrentVisibleItems()
        }
    }

    /**
     * Keys are unique, so at most one helper runs. An id that was never bound, or was removed by
     * clearExposeMap, triggers nothing.
     */
    fun notifyRcvExpose(floorId: Int) {
        exposeMap.forEach {
            if (it.key == floorId) {
                (it.value).handleCurrentVisibleItems()
            }
        }
    }

    /**
     * Returns the server value unchanged, so for example a floor with template_type 4 is created
     * and bound as a two-column grid.
     */
    override fun getItemViewType(position: Int): Int {
        val floor = data[position]
        return floor.template_type
    }

    fun hasBanner(): Boolean {
        return hasBanner
    }

    /**
     * Only stores the flag and does not notify the adapter. Rows already on screen keep their
     * margin until they are bound again.
     */
    fun setHasBanner(hasBanner: Boolean) {
        this.hasBanner = hasBanner
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Every branch follows the same sequence: header text and visibility, the single-floor margin,
     * the "more" click, a fresh child adapter, then exposure registration.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val floor = data[position]
        // The holder was created for the same type, so each branch's cast below matches what
        // onCreateViewHolder built.
        when (getItemViewType(position)) {
            ITEM_TYPE_HOR_BIG_COVER -> {
                holder as ItemHorBigCoverVH
                holder.viewBinding.tvTitle.text = floor.title
                // The title is shown only when there is more than one floor and this floor is not
                // isMoreData. With data.size == 1 it is hidden whatever the floor holds.
                holder.viewBinding.tvTitle.visibility = if (data.size > 1 && !floor.isMoreData) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The title's condition plus has_more == 1. With has_more == 0 the "more" text
                // stays hidden even among ten floors.
                holder.viewBinding.tvMore.visibility =
                    if (floor.has_more == 1 &&
                        data.size > 1 &&
                        !floor.isMoreData
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // Uses the same condition as tvMore so the arrow and the text always appear or
                // disappear together.
                holder.viewBinding.ivMore.visibility = if (floor.has_more == 1 && data.size > 1 && !floor.isMoreData) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // 只有一个楼层时，根据是否有Banner调整内容的上边距
                if (data.size <= 1) {
                    val layoutParam = holder.viewBinding.contentData.layoutParams as ConstraintLayout.LayoutParams
                    // A banner gives 20 dp of space above the content, and no banner gives 0. With
                    // two or more floors this block is skipped and the margin is not touched.
                    layoutParam.topMargin = if (hasBanner) DeviceUtils.dpToPx(20) else 0
                    // Reassigning layoutParams is what makes the view request a new layout with
                    // the changed margin.
                    holder.viewBinding.contentData.layoutParams = layoutParam
                }

                // Only the text is clickable. Setting the listener on every bind replaces the old
                // one, so the lambda always refers to the floor now bound. The click is tracked
                // with the floor id as a string before the list screen opens.
                holder.viewBinding.tvMore.setOnClickListener {
                    AppEventContext.eventTracker.trackFloorClick(floor.id.toString())
                    // This branch alone also passes content_type to the list screen.
                    FloorListActivity.start(
                        holder.itemView.context,
                        navId,
                        floor.id,
                        floor.title,
                        floor.content_type
                    )
                }
                // A new child adapter is created on every bind, built from the floor's series_list
                // and id.
                val adapter = HomeDiscoverHorBigCoverAdapter(floor.series_list, floor.id)
                holder.viewBinding.rvData.adapter = adapter
                // Registered after the adapter is attached, so the helper observes the list that
                // now holds this floor's items.
                addExposeListener2Rcv(holder.viewBinding.rvData, floor)
            }

            // Same header rules as the big-cover branch, but the list screen opens without
            // content_type.
            ITEM_TYPE_HOR_SMALL_COVER -> {
                holder as ItemHorSmallCoverVH
                holder.viewBinding.tvTitle.text = floor.title
                holder.viewBinding.tvTitle.visibility = if (data.size > 1 && !floor.isMoreData) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.viewBinding.tvMore.visibility =
                    if (floor.has_more == 1 &&
                        data.size > 1 &&
                        !floor.isMoreData
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                holder.viewBinding.ivMore.visibility = if (floor.has_more == 1 && data.size > 1 && !floor.isMoreData) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // 只有一个楼层时，根据是否有Banner调整内容的上边距
                if (data.size <= 1) {
                    val layoutParam = holder.viewBinding.contentData.layoutParams as ConstraintLayout.LayoutParams
                    layoutParam.topMargin = if (hasBanner) DeviceUtils.dpToPx(20) else 0
                    holder.viewBinding.contentData.layoutParams = layoutParam
                }

                holder.viewBinding.tvMore.setOnClickListener {
                    AppEventContext.eventTracker.trackFloorClick(floor.id.toString())
                    FloorListActivity.start(holder.itemView.context, navId, floor.id, floor.title)
                }
                val adapter = HomeDiscoverHorSmallCoverAdapter(floor.series_list, floor.id)
                holder.viewBinding.rvData.adapter = adapter
                addExposeListener2Rcv(holder.viewBinding.rvData, floor)
            }

            // Same header and click handling as the horizontal branches. Its nested list is spaced
            // by the vertical decoration added at creation.
            ITEM_TYPE_VER -> {
                holder as ItemVerIntroduceVH
                holder.viewBinding.tvTitle.text = floor.title
                holder.viewBinding.tvTitle.visibility = if (data.size > 1 && !floor.isMoreData) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.viewBinding.tvMore.visibility =
                    if (floor.has_more == 1 &&
                        data.size > 1 &&
                        !floor.isMoreData
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                holder.viewBinding.ivMore.visibility = if (floor.has_more == 1 && data.size > 1 && !floor.isMoreData) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // 只有一个楼层时，根据是否有Banner调整内容的上边距
                if (data.size <= 1) {
                    val layoutParam = holder.viewBinding.contentData.layoutParams as ConstraintLayout.LayoutParams
                    layoutParam.topMargin = if (hasBanner) DeviceUtils.dpToPx(20) else 0
                    holder.viewBinding.contentData.layoutParams = layoutParam
                }

                holder.viewBinding.tvMore.setOnClickListener {
                    AppEventContext.eventTracker.trackFloorClick(floor.id.toString())
                    FloorListActivity.start(holder.itemView.context, navId, floor.id, floor.title)
                }
                val adapter = HomeDiscoverVerIntroduceAdapter(floor.series_list, floor.id)
                holder.viewBinding.rvData.adapter = adapter
                addExposeListener2Rcv(holder.viewBinding.rvData, floor)
            }

            // The header behaves as in the other branches. The child adapter gets no floor id, and
            // tapping an item opens a trailer screen instead of a list.
            ITEM_TYPE_NEW_TRAILER -> {
                /** NEW TRAILER **/
                holder as ItemNewTrailerVH
                holder.viewBinding.tvTitle.text = floor.title
                holder.viewBinding.tvTitle.visibility = if (data.size > 1 && !floor.isMoreData) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.viewBinding.tvMore.visibility =
                    if (floor.has_more == 1 &&
                        data.size > 1 &&
                        !floor.isMoreData
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                holder.viewBinding.ivMore.visibility = if (floor.has_more == 1 && data.size > 1 && !floor.isMoreData) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // 只有一个楼层时，根据是否有Banner调整内容的上边距
                if (data.size <= 1) {
                    val layoutParam = holder.viewBinding.contentData.layoutParams as ConstraintLayout.LayoutParams
                    layoutParam.topMargin = if (hasBanner) DeviceUtils.dpToPx(20) else 0
                    holder.viewBinding.contentData.layoutParams = layoutParam
                }

                holder.viewBinding.tvMore.setOnClickListener {
                    AppEventContext.eventTracker.trackFloorClick(floor.id.toString())
                    FloorListActivity.start(holder.itemView.context, navId, floor.id, floor.title)
                }
                // Built from series_list only, unlike the other child adapters, which also receive
                // floor.id.
                val adapter = HomeNewTrailerAdapter(floor.series_list)
                // Looks up the tapped entry in the child adapter's own items by position and casts
                // it to FloorItem. Its id becomes preview_id and its series_id is passed
                // alongside.
                adapter.setOnItemClickListener { itemAdapter, _, itemPosition ->
                    val item = itemAdapter.items[itemPosition] as FloorItem
                    val previewId = item.id
                    val seriesId = item.series_id
                    TrailerDetailActivity.start(
                        holder.itemView.context,
                        preview_id = previewId,
                        series_id = seriesId
                    )
                }

                holder.viewBinding.rvData.adapter = adapter
                addExposeListener2Rcv(holder.viewBinding.rvData, floor)
            }

            // Same header and click rules as the other branches. The only difference is which view
            // receives the single-floor margin.
            ITEM_TYPE_GRID_TWO -> {
                holder as ItemGridTwoVH
                holder.viewBinding.tvTitle.text = floor.title
                holder.viewBinding.tvTitle.visibility = if (data.size > 1 && !floor.isMoreData) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.viewBinding.tvMore.visibility =
                    if (floor.has_more == 1 &&
                        data.size > 1 &&
                        !floor.isMoreData
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                holder.viewBinding.ivMore.visibility = if (floor.has_more == 1 && data.size > 1 && !floor.isMoreData) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // 只有一个楼层时，根据是否有Banner调整内容的上边距
                if (data.size <= 1) {
                    // Grid rows adjust rvData directly, while the other branches adjust
                    // contentData.
                    val layoutParam = holder.viewBinding.rvData.layoutParams as ConstraintLayout.LayoutParams
                    layoutParam.topMargin = if (hasBanner) DeviceUtils.dpToPx(20) else 0
                    holder.viewBinding.rvData.layoutParams = layoutParam
                }

                holder.viewBinding.tvMore.setOnClickListener {
                    AppEventContext.eventTracker.trackFloorClick(floor.id.toString())
                    FloorListActivity.start(holder.itemView.context, navId, floor.id, floor.title)
                }
                val adapter = HomeDiscoverGridTwoAdapter(floor.series_list, floor.id)
                holder.viewBinding.rvData.adapter = adapter
                addExposeListener2Rcv(holder.viewBinding.rvData, floor)
            }

            // Identical to the two-column branch apart from the binding and the child adapter
            // class.
            ITEM_TYPE_GRID_THREE -> {
                holder as ItemGridThreeVH
                holder.viewBinding.tvTitle.text = floor.title
                holder.viewBinding.tvTitle.visibility = if (data.size > 1 && !floor.isMoreData) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.viewBinding.tvMore.visibility =
                    if (floor.has_more == 1 &&
                        data.size > 1 &&
                        !floor.isMoreData
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                holder.viewBinding.ivMore.visibility = if (floor.has_more == 1 && data.size > 1 && !floor.isMoreData) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // 只有一个楼层时，根据是否有Banner调整内容的上边距
                if (data.size <= 1) {
                    // As in the two-column grid, the single-floor margin goes on rvData.
                    val layoutParam = holder.viewBinding.rvData.layoutParams as ConstraintLayout.LayoutParams
                    layoutParam.topMargin = if (hasBanner) DeviceUtils.dpToPx(20) else 0
                    holder.viewBinding.rvData.layoutParams = layoutParam
                }

                holder.viewBinding.tvMore.setOnClickListener {
                    AppEventContext.eventTracker.trackFloorClick(floor.id.toString())
                    FloorListActivity.start(holder.itemView.context, navId, floor.id, floor.title)
                }
                val adapter = HomeDiscoverGridThreeAdapter(floor.series_list, floor.id)
                holder.viewBinding.rvData.adapter = adapter
                addExposeListener2Rcv(holder.viewBinding.rvData, floor)
            }
        }
    }

    /**
     * Decorations are added here rather than in bind because a holder is created once and then
     * recycled. Adding them on every bind would stack offsets on a reused holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_NEW_TRAILER -> {
                val viewBinding =
                    ViewHomeNewTrailerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The stored language falls back to "en". Only "ar" selects the RTL decoration,
                // which gets the same arguments as the left-to-right one.
                if (AppUtils.getString("key_language", "en") == "ar") {
                    viewBinding.rvData.addItemDecoration(RTLHorLinearSpaceItemDecoration(10, 16, 10))
                } else {
                    viewBinding.rvData.addItemDecoration(HorLinearSpaceItemDecoration(10, 16, 10))
                }
                ItemNewTrailerVH(viewBinding)
            }

            // Uses the same language check and spacing as the trailer row.
            ITEM_TYPE_HOR_BIG_COVER -> {
                val viewBinding =
                    ViewHomeDiscoverHorBigCoverBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                if (AppUtils.getString("key_language", "en") == "ar") {
                    viewBinding.rvData.addItemDecoration(RTLHorLinearSpaceItemDecoration(10, 16, 10))
                } else {
                    viewBinding.rvData.addItemDecoration(HorLinearSpaceItemDecoration(10, 16, 10))
                }

                ItemHorBigCoverVH(viewBinding)
            }

            // Uses the same language-dependent horizontal spacing as the other horizontal rows.
            ITEM_TYPE_HOR_SMALL_COVER -> {
                val viewBinding = ViewHomeDiscoverHorSmallCoverBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)

                if (AppUtils.getString("key_language", "en") == "ar") {
                    viewBinding.rvData.addItemDecoration(RTLHorLinearSpaceItemDecoration(10, 16, 10))
                } else {
                    viewBinding.rvData.addItemDecoration(HorLinearSpaceItemDecoration(10, 16, 10))
                }

                ItemHorSmallCoverVH(viewBinding)
            }

            // Vertical rows get one spacing decoration whatever the language.
            ITEM_TYPE_VER -> {
                val viewBinding =
                    ViewHomeDiscoverVerIntroduceBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                // A single spacing value is passed to the vertical decoration.
                viewBinding.rvData.addItemDecoration(VerLinearSpaceItemDecoration(16))
                ItemVerIntroduceVH(viewBinding)
            }


            // Both grid layouts share the same GridSpaceItemDecoration arguments and skip the
            // language check.
            ITEM_TYPE_GRID_TWO -> {
                /** GRID **/
                val viewBinding =
                    ViewHomeDiscoverGridTwoBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                viewBinding.rvData.addItemDecoration(GridSpaceItemDecoration(8, 13))
                ItemGridTwoVH(viewBinding)
            }

            ITEM_TYPE_GRID_THREE -> {
                /** GRID **/
                val viewBinding =
                    ViewHomeDiscoverGridThreeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                // Same decoration arguments as the two-column grid.
                viewBinding.rvData.addItemDecoration(GridSpaceItemDecoration(8, 13))
                ItemGridThreeVH(viewBinding)
            }

            else -> {
                // Unknown types and ITEM_TYPE_BANNER get a big-cover holder with no decoration,
                // and no branch of onBindViewHolder fills it.
                val viewBinding =
                    ViewHomeDiscoverHorBigCoverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemHorBigCoverVH(viewBinding)
            }
        }
    }

    /**
     * Only delegates to super. Exposure helpers stay in exposeMap until clearExposeMap is called.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
