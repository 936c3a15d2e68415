/*
 * Feeds a looping banner of drama covers. With two or more items it reports Int.MAX_VALUE pages
 * and maps each virtual position back into the list with a modulo, so paging never reaches an end.
 * getRealItem, getRealPosition and getRealItemCount give callers the real item, index and size
 * behind a virtual position. Each page shows a cover, the watch count and an optional badge, and a
 * click opens a link or the player. setList replaces the whole list and refreshes every page.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.getDp
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeDiscoverHotBannerBinding
import com.soltedor.fenvozo.event.appevent.HomeEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.UIUtil
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.FloorItem

/**
 * 首页热播水平轮播
 */
class HomeDiscoverHotBannerAdapter : RecyclerView.Adapter<HomeDiscoverHotBannerAdapter.ItemVH>() {
    private val data = mutableListOf<FloorItem>()
    private var floorId = 0


    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        // With an empty list getRealItem returns null and the page is left unbound, while
        // getItemCount still reports one page.
        val item = getRealItem(position)
        if (item == null) return

        GlideUtils.loadImg(
            item.cover,
            holder.viewBinding.rivCover,
            R.drawable.layer_default_home_list_c8_150x207_cover,
            width = coverActual(195),
            height = coverActual(270)
        )
        // watch_num is shown as its plain decimal string, with no formatting.
        holder.viewBinding.tvWatchNum.text = item.watch_num.toString()

        // The badge is shown only for show_video_type 1 with a non-empty icon_color. The else
        // branch hides it so a recycled page does not keep an old badge. In right-to-left layouts
        // the rounded corners are mirrored.
        if ((item.show_video_type == 1) && !item.icon_color.isNullOrEmpty()) {
            holder.viewBinding.tvSign.visibility = View.VISIBLE
            holder.viewBinding.tvSign.text = item.icon_text
            val cornerSize = 4.getDp()
            val cornerSize2 = 4.getDp()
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

        holder.itemView.setOnClickListener {
            // content_type 1 opens ext.link in a browser, with an empty string if it is missing.
            // Other types log the event source, open the player and log the floor click, in that
            // order.
            if (item.content_type == 1) {
                val link = item.ext?.link ?: ""
                AppUtil.jumpBrowser(holder.itemView.context, link)
            } else {
                val movieId = item.series_id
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
            ItemHomeDiscoverHotBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // One item or an empty list gives a single page, so there is nothing to scroll. Two or
        // more items switch to the looped count.
        return if (data.size > 1) {
            Int.MAX_VALUE // 启用无限循环
        } else {
            1
        }
    }

    fun getRealItem(position: Int): FloorItem? {
        if (data.isNotEmpty()) {
            // For example, with three items virtual position 7 maps to index 1, the second item.
            val realPos = position % data.size
            return data[realPos]
        }
        return null
    }

    /**
     * Unlike getItemCount, this is the true list size, which is 0 when the list is empty.
     */
    fun getRealItemCount(): Int {
        return data.size
    }

    fun getRealPosition(virtualPosition: Int): Int {
        // An empty list maps every position to 0, which avoids a modulo by zero.
        if (data.isEmpty()) return 0
        return virtualPosition % data.size
    }

    /**
     * A null list is ignored. The count reported to RecyclerView is the looped one, which a diff of
     * the real list cannot describe, so the list is replaced and every page redrawn.
     */
    fun setList(data: List<FloorItem>?, floorId: Int = 0) {
        if (data == null) {
            return
        }
        this.floorId = floorId
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    class ItemVH(val viewBinding: ItemHomeDiscoverHotBannerBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
