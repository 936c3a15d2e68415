/*
 * Feeds banner images into a youth Banner carousel. onCreateHolder builds an item view that fills
 * the page. onBindView loads each BannerInfo image and sets its click to call
 * BannerSkipTool.handleSkip with fixed follow-list tracking values.
 */
package com.soltedor.fenvozo.ui.watching.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.BannerSkipTool
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.BannerInfo
import com.youth.banner.adapter.BannerAdapter

class FollowListBannerAdapter(data: List<BannerInfo>) :
    BannerAdapter<BannerInfo,
            FollowListBannerAdapter.BannerViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // The view is inflated without a parent, so the layout attributes on the XML root are
        // dropped. The explicit MATCH_PARENT params below replace them so the item fills the
        // banner page.
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_special_banner, null)
        inflate.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(inflate)
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerInfo, position: Int, size: Int) {
        GlideUtils.loadImg(
            data.image,
            holder.imageView,
            placeholder = R.drawable.layer_default_banner,
            width = coverActual(343),
            height = coverActual(61)
        )
        // The listener is set on every bind and replaces the one left by the previous banner this
        // holder showed. The captured data is the banner bound now, and its id is sent as fromId.
        holder.imageView.setOnClickListener {
            BannerSkipTool.handleSkip(
                context = it.context,
                data,
                specialBannerEntrance = 2,
                fromScene = "mylist",
                from = "tab_followlist_banner",
                fromId = data.id.toString()
            )
        }
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.ivBanner)
    }
}
