/*
 * Feeds banner entries to a com.youth.banner BannerAdapter. The adapter starts with an empty list
 * and gets its entries through setData. Each page shows the recommend name and a rounded image. A
 * tap on the image does three things in order: it reports the click, routes through
 * BannerSkipTool, and logs a Firebase event keyed by the banner id.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.event.appevent.ClickEventReporter
import com.soltedor.fenvozo.util.ImageLoader
import com.soltedor.network.entity.BannerInfo
import com.youth.banner.adapter.BannerAdapter
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.BannerSkipTool
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool

class HomeDiscoverBannerAdapter :
    BannerAdapter<BannerInfo, HomeDiscoverBannerAdapter.BannerViewHolder>(mutableListOf()) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Inflating with a null parent drops the root's layout params, so full-size MATCH_PARENT
        // params are set next so the page fills the banner.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_banner_item, null)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: BannerInfo,
        position: Int,
        size: Int
    ) {
        holder.tvTitle.text = data.recommend_name
        // Loads with radius 10 and the 16:9 placeholder, at a fixed target size of 334×188 dp
        // converted to pixels.
        ImageLoader.loadImage(
            data.image,
            holder.imageView,
            10,
            R.drawable.default_bg_16x9,
            width = DeviceUtils.dpToPx(334),
            height = DeviceUtils.dpToPx(188)
        )
        holder.imageView.setOnClickListener {
            // Reported positions are 1-based: the banner at position 0 is reported as "1".
            ClickEventReporter.reportClick(
                id = data.id.toString(),
                type = "banner",
                pageSource = "banner",
                position = (position + 1).toString()
            )
            BannerSkipTool.handleSkip(
                it.context,
                data,
                -1,
                "home",
                "banner",
                data.id.toString()
            )

            FireBaseAnalyticsTool.logEvent(
                "home_banner_click",
                "banner_id",
                data.id
            )
        }
    }

    /**
     * Delegates to the base class's setDatas, which replaces the banner list.
     */
    fun setData(data: List<BannerInfo>) {
        setDatas(data)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.iv_banner_bg)
        var tvTitle: TextView = view.findViewById(R.id.tv_banner_label)
    }
}
