/*
 * Backs the home banner carousel and makes it loop. With more than one banner it reports 100 rows
 * and maps each row to a banner by position modulo the list size. Each bound row is sized from the
 * screen at a 334 by 188 aspect, using screen height on tablets and width otherwise, and loads its
 * image at that size. A tap logs a home click event, routes through BannerSkipTool, and logs a
 * Firebase event.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemBannerBinding
import com.soltedor.fenvozo.event.appevent.HomeEvent
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.BannerSkipTool
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.BannerInfo

class HomeRcvBannerAdapter : RecyclerView.Adapter<HomeRcvBannerAdapter.ItemVH>() {
    private val data = mutableListOf<BannerInfo>()

    class ItemVH(val viewBinding: ItemBannerBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding =
            ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemVH(viewBinding)
    }

    fun getItemByPosition(position: Int): BannerInfo? {
        if (data.isEmpty()) {
            return null
        }
        if (position < 0) {
            return null
        }
        // Wraps the same way onBindViewHolder does. Example: with 3 banners, position 7 gives
        // banner 1. A negative position or an empty list gives null.
        val itemPosition = position % data.size
        return data[itemPosition]
    }

    override fun getItemCount(): Int {
        // A single or empty list reports one row. With an empty list, onBindViewHolder returns
        // before setting anything on that row.
        return if (data.size > 1) 100 else 1
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        if (data.isEmpty()) {
            return
        }
        val itemPosition = position % data.size
        val param = holder.itemView.layoutParams
        val screenSize = if (AppUtil.isTablet()) DeviceUtils.getScreenHeight()
        else DeviceUtils.getScreenWidth()
        // Example: a 375-wide screen gives 334 by 188, and a 750-wide screen gives 668 by 376.
        // Integer division truncates any remainder.
        val itemWidth = screenSize * 334 / 375
        val itemHeight = itemWidth * 188 / 334
        param.width = itemWidth
        param.height = itemHeight
        holder.itemView.layoutParams = param
        val banner = data[itemPosition]
        holder.viewBinding.tvTitle.text = banner.recommend_name
        val url = banner.image
        val ivBanner = holder.viewBinding.ivBanner
        GlideUtils.loadImg(
            url,
            ivBanner,
            R.drawable.layer_default_home_discover_banner,
            0,
            false,
            coverActual(itemWidth),
            coverActual(itemHeight),
        )
        holder.viewBinding.ivBanner.setOnClickListener {
            HomeEvent.homeBannerPageClick(
                contentId = banner.id.toString(),
                clickTarget = "banner",
                clickTargetType = "banner",
                value4 = (itemPosition + 1).toString(),
                value5 = banner.floor_id.toString(),
            )
            BannerSkipTool.handleSkip(
                it.context,
                banner,
                -1,
                "home",
                "banner",
                banner.id.toString(),
            )
            FireBaseAnalyticsTool.logEvent("home_banner_click", "banner_id", banner.id)
        }
    }

    /**
     * Replaces the whole list and rebinds every row, so earlier positions map to new banners.
     */
    fun setList(data: List<BannerInfo>) {
        try {
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }
}
