/*
 * Feeds the youth banner library. onCreateHolder inflates one full-size page that holds ivBanner,
 * and onBindView loads the banner image through Glide with a default placeholder and wires a tap
 * to BannerSkipTool, passing fixed task-centre source tags and the banner id.
 */
package com.soltedor.fenvozo.ui.rewards.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.BannerSkipTool
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.BannerInfo
import com.youth.banner.adapter.BannerAdapter

/**
 * Special banner of the task centre: each page shows the banner image and a tap follows the
 * banner's jump, tagged as coming from the task centre.
 */
class SpecialBannerAdapter(data: List<BannerInfo>) :
    BannerAdapter<BannerInfo, SpecialBannerAdapter.BannerViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // The page is inflated with no parent, so the layout's root params are dropped; the next
        // line sets -1 (MATCH_PARENT) for both width and height.
        val holderView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_comment_special_banner, null)
        holderView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        return BannerViewHolder(holderView)
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerInfo, position: Int, size: Int) {
        GlideUtils.loadImg(
            data.image,
            holder.imageView,
            R.drawable.layer_default_home_discover_banner
        )
        // The listener is set again on every bind, so a tap always uses the data of the page now
        // bound and never that of the page the holder showed before.
        holder.imageView.setOnClickListener {
            BannerSkipTool.handleSkip(
                it.context,
                data,
                5,
                "task_center",
                "task_center_banner",
                data.id.toString()
            )
        }
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.ivBanner)
    }
}
