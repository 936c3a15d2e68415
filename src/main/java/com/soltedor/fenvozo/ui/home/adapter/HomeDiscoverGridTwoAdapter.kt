/*
 * Binds FloorItem entries into drama cards with two layouts: a plain card, and a "special" card
 * that also shows the item's series_topic. The init block registers both layouts with the
 * multi-item base adapter, along with a selector that picks the layout for each item. Both binders
 * follow the same steps: trim the bottom padding on the last two cards, fill text and cover, draw
 * an optional corner badge, refill the tag row and attach a click that logs events and opens the
 * play page. setList swaps in a new list and replaces floorId, which the click handlers read at
 * click time.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.getDp
import com.soltedor.base.ext.inflatedView
import com.soltedor.base.ext.updateListSafely
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeDiscoverGridTwoBinding
import com.soltedor.fenvozo.databinding.ItemHomeDiscoverGridTwoSpecialBinding
import com.soltedor.fenvozo.databinding.ViewTagFlowBinding
import com.soltedor.fenvozo.event.appevent.HomeEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.UIUtil
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.FloorItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

/**
 * floorId goes into every click event and navigation call. needHandleLastPadding turns the
 * bottom-padding rule off when false. fromPage only decides whether plain cards are clickable,
 * because navigation always passes its own fixed source value.
 */
class HomeDiscoverGridTwoAdapter(
    private var floorId: Int,
    data: List<FloorItem>,
    private var needHandleLastPadding: Boolean = true,
    private var fromPage: String = "home",
) : BaseMultiItemQuickAdapter<FloorItem>(data) {

    /**
     * These view type keys are returned by the selector at the end of init, and each must match
     * the key of one addItemType call.
     */
    companion object {
        private const val ITEM_TYPE_NORMAL = 0
        private const val ITEM_TYPE_SPECIAL = 1
    }

    /**
     * This list is kept apart from the base adapter's items and is handed to updateListSafely as
     * the old list in setList, while the binders read items.
     */
    private var data: MutableList<FloorItem> = mutableListOf()

    init {
        // Registers the two layouts and their binders in a chain, then installs the selector that
        // maps each position to one of them.
        addItemType(
            ITEM_TYPE_NORMAL,
            ItemVH::class.java,
            object : OnMultiItemAdapterListener<FloorItem, ItemVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemVH {
                    // Inflates with attachToRoot false, because RecyclerView attaches the item
                    // view itself.
                    return ItemVH(
                        ItemHomeDiscoverGridTwoBinding.inflate(
                            LayoutInflater.from(
                                context
                            ), parent, false
                        )
                    )
                }

                override fun onBind(
                    holder: ItemVH,
                    position: Int,
                    item: FloorItem
                ) {
                    // With 6 items, positions 4 and 5 get 0 bottom padding and positions 0 to 3
                    // get 12dp. With a single item, size - 2 is -1, so that item also gets 0.
                    // Padding is set on every bind so that a recycled holder never keeps the value
                    // from its previous position.
                    if (needHandleLastPadding) {
                        holder.viewBinding.clParent.setPadding(
                            0, 0, 0,
                            if (position >= items.size - 2) 0 else getDp(12)
                        )
                    }

                    holder.viewBinding.tvName.text = item.series_name
                    // watch_num is shown as a raw number, with no formatting.
                    holder.viewBinding.tvWatchNum.text = item.watch_num.toString()

                    // Shows the placeholder drawable while loading and requests the image at
                    // coverActual(166) by coverActual(229).
                    GlideUtils.loadImg(
                        item.cover,
                        holder.viewBinding.rivCover,
                        R.drawable.layer_default_home_list_tltr8_181x250_cover,
                        width = coverActual(166),
                        height = coverActual(229)
                    )

                    // sign
                    if (item.show_video_type == 1 && !item.icon_color.isNullOrEmpty()) {
                        // The badge appears only when show_video_type is 1 and a color is given.
                        // Otherwise the else branch sets it to GONE, so a recycled holder never
                        // shows a stale badge.
                        holder.viewBinding.tvSign.visibility = View.VISIBLE
                        holder.viewBinding.tvSign.text = item.icon_text

                        val topLeftRadius = getDp(4).toFloat()
                        val topRightRadius = getDp(4).toFloat()
                        // In RTL the 4dp radii go on the two top corners. In LTR the same two
                        // values go on the bottom-left and bottom-right corners, and the top
                        // corners stay square.
                        if (LanguageUtil.isRtlLayout()) {
                            holder.viewBinding.tvSign.background = UIUtil.initSign(
                                holder.itemView.context,
                                item.icon_color,
                                tlCorner = topLeftRadius,
                                blCorner = 0f,
                                brCorner = 0f,
                                trCorner = topRightRadius,
                                iconType = item.icon_type
                            )
                        } else {
                            holder.viewBinding.tvSign.background = UIUtil.initSign(
                                holder.itemView.context,
                                item.icon_color,
                                tlCorner = 0f,
                                blCorner = topLeftRadius,
                                brCorner = topRightRadius,
                                trCorner = 0f,
                                iconType = item.icon_type
                            )
                        }
                    } else {
                        holder.viewBinding.tvSign.visibility = View.GONE
                    }

                    // tag
                    val vsTagView: ViewStub = holder.viewBinding.flTagVs
                    // The tag row is inflated only the first time this holder binds and is
                    // refilled on every bind.
                    val cnv = ViewTagFlowBinding.bind(vsTagView.inflatedView())
                    // Visibility is set in both branches because a holder may come back from an
                    // item that had tags.
                    if (!item.tag_list.isNullOrEmpty()) {
                        cnv.flTag.setTextList(item.tag_list)
                        cnv.root.visibility = View.VISIBLE
                    } else {
                        cnv.root.visibility = View.GONE
                    }

                    // On the floor list page, plain cards get no click listener, while special
                    // cards further down are always clickable.
                    if (fromPage != "floorList") {
                        holder.itemView.setOnClickListener {
                            // Logs the source before the play page opens. item.position + 1 makes
                            // the value 1-based, so position 0 is reported as 1.
                            VodPlayerEvent.eventSource(
                                "home",
                                "drama_card",
                                floorId.toString(),
                                (item.position + 1).toString()
                            )
                            // fromPage here is always "14", not the adapter's fromPage.
                            // clickFloorPosition is the adapter position captured at bind time,
                            // whereas floorId is read when the click happens.
                            NavigationHelper.openPlayPage(
                                holder.itemView.context,
                                item.series_id,
                                fromPage = "14",
                                floorId = floorId,
                                clickFloorPosition = position
                            )
                            // Reports the same floor, series and 1-based position as the source
                            // event above.
                            HomeEvent.homeFloorDramaPageClick(
                                floorId.toString(),
                                item.series_id.toString(),
                                "drama_card",
                                (item.position + 1).toString()
                            )
                        }
                    }
                }
            }).addItemType(
            ITEM_TYPE_SPECIAL,
            ItemSpecialVH::class.java,
            object : OnMultiItemAdapterListener<FloorItem, ItemSpecialVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemSpecialVH {
                    return ItemSpecialVH(
                        ItemHomeDiscoverGridTwoSpecialBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }

                override fun onBind(
                    holder: ItemSpecialVH,
                    position: Int,
                    item: FloorItem
                ) {
                    // Applies the same last-two-items padding rule as the plain card.
                    if (needHandleLastPadding) {
                        holder.viewBinding.clParent.setPadding(
                            0, 0, 0,
                            if (position >= items.size - 2) 0 else getDp(12)
                        )
                    }

                    holder.viewBinding.tvName.text = item.series_name
                    GlideUtils.loadImg(
                        item.cover,
                        holder.viewBinding.rivCover,
                        R.drawable.layer_default_home_list_c8_150x207_cover,
                        width = coverActual(150),
                        height = coverActual(207)
                    )

                    // series_topic is never empty here, because the selector only picks this
                    // layout when it has a value.
                    holder.viewBinding.tvHotDrama.text = item.series_topic
                    holder.viewBinding.tvWatchNum.text = item.watch_num.toString()

                    // sign
                    if (item.show_video_type == 1 && !item.icon_color.isNullOrEmpty()) {
                        holder.viewBinding.tvSign.visibility = View.VISIBLE
                        holder.viewBinding.tvSign.text = item.icon_text

                        // The radii are 8dp here, compared with 4dp on the plain card, and the
                        // corners follow the same RTL placement rule.
                        val topLeftRadius = getDp(8).toFloat()
                        val topRightRadius = getDp(8).toFloat()
                        if (LanguageUtil.isRtlLayout()) {
                            holder.viewBinding.tvSign.background = UIUtil.initSign(
                                holder.itemView.context,
                                item.icon_color,
                                tlCorner = topLeftRadius,
                                blCorner = 0f,
                                brCorner = 0f,
                                trCorner = topRightRadius,
                                iconType = item.icon_type
                            )
                        } else {
                            holder.viewBinding.tvSign.background = UIUtil.initSign(
                                holder.itemView.context,
                                item.icon_color,
                                tlCorner = 0f,
                                blCorner = topLeftRadius,
                                brCorner = topRightRadius,
                                trCorner = 0f,
                                iconType = item.icon_type
                            )
                        }
                    } else {
                        holder.viewBinding.tvSign.visibility = View.GONE
                    }

                    // tag
                    val vsTagView: ViewStub = holder.viewBinding.flTagVs
                    // Uses the same inflate-once, refill-on-every-bind tag row as the plain card.
                    val cnv = ViewTagFlowBinding.bind(vsTagView.inflatedView())
                    if (!item.tag_list.isNullOrEmpty()) {
                        cnv.flTag.setTextList(item.tag_list)
                        cnv.root.visibility = View.VISIBLE
                    } else {
                        cnv.root.visibility = View.GONE
                    }

                    // Unlike the plain card, this listener is set whatever fromPage is.
                    holder.itemView.setOnClickListener {
                        VodPlayerEvent.eventSource(
                            "home",
                            "drama_card",
                            floorId.toString(),
                            (item.position + 1).toString()
                        )
                        NavigationHelper.openPlayPage(
                            holder.itemView.context,
                            item.series_id,
                            fromPage = "14",
                            floorId = floorId,
                            clickFloorPosition = position
                        )
                        HomeEvent.homeFloorDramaPageClick(
                            floorId.toString(),
                            item.series_id.toString(),
                            "drama_card",
                            (item.position + 1).toString()
                        )
                    }
                }
            }).onItemViewType { position, list ->
            if (list[position].series_topic.isNullOrEmpty()) {
                // A null or empty series_topic gives the plain card, and any other value gives the
                // special card.
                ITEM_TYPE_NORMAL
            } else {
                ITEM_TYPE_SPECIAL
            }
        }
    }

    /**
     * A null list is ignored and leaves floorId unchanged. Otherwise floorId is replaced, so
     * calling without it resets floorId to 0 for later clicks and events.
     */
    fun setList(newList: List<FloorItem>?, floorId: Int = 0) {
        if (newList == null) {
            return
        }
        this.floorId = floorId
        // Items count as the same when series_id matches, and as unchanged when equals holds. The
        // private data list is the old side of the comparison.
        this.updateListSafely(
            data, newList,
            areItemsTheSame = { oldItem, newItem -> oldItem.series_id == newItem.series_id },
            areContentsTheSame = { oldItem, newItem -> oldItem == newItem }
        )
        // Passes newList to the base adapter as its items, which the binders and the padding rule
        // read.
        submitList(newList)
    }

    /**
     * Holder for the plain card, exposing its binding so that the binders reach views directly.
     */
    class ItemVH(val viewBinding: ItemHomeDiscoverGridTwoBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holder for the special card, built the same way around the special binding.
     */
    class ItemSpecialVH(val viewBinding: ItemHomeDiscoverGridTwoSpecialBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
