/*
 * Shows a list of FloorItem entries as cards, each with a cover image, a name, a watch count and
 * an optional sign badge. setList records the floor id and passes the new items to
 * updateListSafely, which updates the adapter's own list. Binding reads that list by position.
 * Each click listener reads floorId when the click happens, and uses it to report events and to
 * open the play page.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.base.ext.dp
import com.soltedor.base.ext.updateListSafely
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeDiscoverGridThreeBinding
import com.soltedor.fenvozo.event.appevent.HomeEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.UIUtil
import com.soltedor.network.entity.FloorItem

class HomeDiscoverGridThreeAdapter :
    RecyclerView.Adapter<HomeDiscoverGridThreeAdapter.ItemVH>() {

    /**
     * Target list that updateListSafely updates; getItemCount and binding both read it.
     */
    private var data: MutableList<FloorItem> = mutableListOf()
    /**
     * Stays 0 until setList supplies a value, and setList can change it later; listeners read the
     * field when clicked, so they report the latest value.
     */
    private var floorId: Int = 0

    class ItemVH(val viewBinding: ItemHomeDiscoverGridThreeBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding = ItemHomeDiscoverGridThreeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemVH(viewBinding)
    }

    override fun getItemCount(): Int = data.size

    /**
     * The id is the adapter position, so an item's id changes whenever it moves in the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The view type is the series id, while onCreateViewHolder ignores viewType and inflates the
     * same layout for every type.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].series_id
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        val item = data[position]
        holder.viewBinding.tvName.text = item.series_name
        val cover = item.cover
        holder.viewBinding.rivCover.let {
            // Requests the cover at coverActual(109) by coverActual(151), with a drawable
            // placeholder.
            GlideUtils.loadImg(
                cover, it, R.drawable.layer_default_home_list_c8_150x207_cover,
                width = coverActual(109), height = coverActual(151)
            )
        }

        holder.viewBinding.tvWatchNum.text = item.watch_num.toString()

        // The badge shows only when show_video_type is 1 and icon_color is non-empty; every other
        // path sets it GONE, so a recycled holder never keeps an earlier item's badge.
        if (item.show_video_type == 1) {
            if (!item.icon_color.isNullOrEmpty()) {
                holder.viewBinding.tvSign.visibility = View.VISIBLE
                holder.viewBinding.tvSign.text = item.icon_text

                val iconTopLeft = 4.dp.toFloat()
                val iconBottomLeft = 4.dp.toFloat()
                // In RTL layouts the two 4dp radii go to the first and fourth corner arguments
                // instead of the second and third.
                if (LanguageUtil.isRtlLayout()) {
                    holder.viewBinding.tvSign.background = UIUtil.initSign(
                        holder.itemView.context,
                        item.icon_color,
                        iconTopLeft,
                        0f,
                        0f,
                        iconBottomLeft,
                        item.icon_type
                    )
                } else {
                    holder.viewBinding.tvSign.background = UIUtil.initSign(
                        holder.itemView.context,
                        item.icon_color,
                        0f,
                        iconTopLeft,
                        iconBottomLeft,
                        0f,
                        item.icon_type
                    )
                }
            } else {
                holder.viewBinding.tvSign.visibility = View.GONE
            }
        } else {
            holder.viewBinding.tvSign.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            // Both events send item.position plus 1, so an item.position of 0 is reported as "1";
            // clickFloorPosition instead passes the adapter position captured at bind time.
            val seriesId: Int = item.series_id
            VodPlayerEvent.eventSource(
                "home",
                "drama_card",
                floorId.toString(),
                (item.position + 1).toString()
            )
            NavigationHelper.openPlayPage(
                holder.itemView.context,
                seriesId,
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

    fun setList(data: List<FloorItem>?, floorId: Int = 0) {
        // A null list returns early, leaving both the items and floorId unchanged.
        if (data == null) return
        this.floorId = floorId

        // Items with the same series_id count as the same entry, and their contents are compared
        // with ==.
        updateListSafely(
            this.data,
            data,
            { old, new -> old.series_id == new.series_id },
            { old, new -> old == new }
        )
    }

}
