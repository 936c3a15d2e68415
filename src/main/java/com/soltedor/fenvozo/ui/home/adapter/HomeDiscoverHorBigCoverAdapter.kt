/*
 * Binds a horizontal row of drama cards from FloorItem data, each with a cover, a title whose box
 * height depends on whether the text fits, an optional corner badge and an optional rank number.
 * setList stores the floor id and passes the new list to updateListSafely, matching items by
 * series_id and comparing contents by equality. Click handlers read floorId when they fire, so the
 * last setList call decides the floor reported for every card, including cards bound before it.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.getDp
import com.soltedor.base.ext.updateListSafely
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeDiscoverHorBigCoverBinding
import com.soltedor.fenvozo.event.appevent.HomeEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.UIUtil
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.FloorItem

/**
 * 竖版大剧
 */
class HomeDiscoverHorBigCoverAdapter : RecyclerView.Adapter<HomeDiscoverHorBigCoverAdapter.ItemVH>() {

    /**
     * Backing list owned by the adapter; in this class it is changed only through setList.
     */
    private val data = mutableListOf<FloorItem>()
    private var floorId = 0

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        val item = data[position]
        // The height is chosen before the text is set. A null name is measured as an empty string
        // and so always gets the short height.
        holder.viewBinding.tvName.initTitleParams(item.series_name ?: "")
        holder.viewBinding.tvName.text = item.series_name
        GlideUtils.loadImg(
            item.cover, holder.viewBinding.rivCover,
            R.drawable.layer_default_home_list_c8_150x207_cover,
            width = coverActual(101),
            height = coverActual(140)
        )

        // The badge needs both show_video_type 1 and a non-empty icon_color. Otherwise it is
        // hidden, which also clears a badge left on a recycled holder by an earlier item.
        if ((item.show_video_type == 1) && !item.icon_color.isNullOrEmpty()) {
            holder.viewBinding.tvSign.visibility = View.VISIBLE
            holder.viewBinding.tvSign.text = item.icon_text
            val cornerSize = 4.getDp()
            val cornerSize2 = 4.getDp()
            // In right-to-left layouts the rounded corners move from top-right and bottom-left to
            // top-left and bottom-right, both 4dp.
            if (LanguageUtil.isRtlLayout()) {
                holder.viewBinding.tvSign.background = UIUtil.initSign(
                    holder.itemView.context,
                    item.icon_color,
                    tlCorner = cornerSize.toFloat(),
                    brCorner = cornerSize2.toFloat(),
                    iconType = item.icon_type
                )
            } else {
                holder.viewBinding.tvSign.background = UIUtil.initSign(
                    holder.itemView.context,
                    item.icon_color,
                    trCorner = cornerSize.toFloat(),
                    blCorner = cornerSize2.toFloat(),
                    iconType = item.icon_type
                )
            }
        } else {
            holder.viewBinding.tvSign.visibility = View.GONE
        }

        // The number is the adapter position plus one, so the first card reads 1. It is visible
        // only when is_show_pos is set.
        holder.viewBinding.tvNum.visibility = if (item.is_show_pos) View.VISIBLE else View.GONE
        holder.viewBinding.tvNum.text = (position + 1).toString()
        holder.itemView.setOnClickListener {
            // content_type 1 opens ext.link in a browser, with an empty string when ext or link is
            // null; any other value opens the player.
            if (item.content_type == 1) {
                val link = item.ext?.link ?: ""
                AppUtil.jumpBrowser(holder.itemView.context, link)
            } else {
                val movieId = item.series_id
                // Both analytics calls use the item's own position field plus one, while the play
                // page gets the adapter position. An item whose position is 2, shown at adapter
                // index 0, reports 3 to analytics and 0 to navigation.
                VodPlayerEvent.eventSource(
                    "home",
                    "drama_card",
                    floorId.toString(),
                    (item.position + 1).toString()
                )
                NavigationHelper.openPlayPage(
                    holder.itemView.context,
                    seriesId = movieId,
                    fromPage = "14",
                    clickFloorPosition = position,
                    floorId = floorId
                )
                HomeEvent.homeFloorDramaPageClick(
                    floorId.toString(),
                    item.series_id.toString(),
                    "drama_card",
                    (item.position + 1).toString()
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            ItemHomeDiscoverHorBigCoverBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Measures the title with the view's paint and compares it to the width from the last measure
     * pass. Wider text gets 38dp and anything else 19dp; reassigning layoutParams applies the new
     * height.
     */
    private fun TextView.initTitleParams(title: String) {
        val titleWidth = this.paint.measureText(title)
        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
        if (titleWidth > measuredWidth) {
            layoutParams.height = DeviceUtils.dpToPx(38)
        } else {
            layoutParams.height = DeviceUtils.dpToPx(19)
        }
        this.layoutParams = layoutParams
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A null list is ignored and leaves both floorId and the items unchanged. Otherwise floorId is
     * stored before the list update.
     */
    fun setList(data: List<FloorItem>?, floorId: Int = 0) {
        if (data == null) {
            return
        }
        this.floorId = floorId
        updateListSafely(
            this.data,
            data,
            areItemsTheSame = { old, new -> old.series_id == new.series_id },
            areContentsTheSame = { old, new -> old == new }
        )
    }

    class ItemVH(val viewBinding: ItemHomeDiscoverHorBigCoverBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
