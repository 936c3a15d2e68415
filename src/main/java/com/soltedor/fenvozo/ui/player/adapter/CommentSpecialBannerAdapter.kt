/*
 * Shows BannerInfo items as banner pages, each a single image loaded through GlideUtils with a
 * default banner drawable as placeholder. The series id and series number given at construction
 * are shared by every page and are passed on when a page is tapped. On a tap, items whose
 * jump_type is "bind_dtc" first raise VodPlayerEvent.whatsappBannerClick, and then every item goes
 * to BannerSkipTool.handleSkip.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.util.BannerSkipTool
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.BannerInfo
import com.youth.banner.adapter.BannerAdapter

class CommentSpecialBannerAdapter(
    data: List<BannerInfo>,
    private val mSeriesId: Int,
    private val mSeriesNo: Int
) :
    BannerAdapter<BannerInfo, CommentSpecialBannerAdapter.BannerViewHolder>(data) {
    
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val holderView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_comment_special_banner, null)
        // Inflated without a parent, so the root has no layout params; MATCH_PARENT makes each
        // page fill the banner.
        holderView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerViewHolder(holderView)
    }
    
    override fun onBindView(
        holder: BannerViewHolder,
        data: BannerInfo,
        position: Int,
        size: Int
    ) {
        GlideUtils.loadImg(
            data.image,
            holder.imageView,
            R.drawable.layer_default_home_discover_banner
        )
        // The listener is replaced on every bind, so a recycled holder drops the previous item's
        // handler and reacts only to the item now shown.
        holder.imageView.setOnClickListener {
            if (data.jump_type == "bind_dtc") {
                VodPlayerEvent.whatsappBannerClick(
                    mSeriesId,
                    mSeriesNo
                )
            }
            // This runs for every item, including "bind_dtc" ones after their event. The series id
            // is sent as text, so id 42 becomes fromId "42".
            BannerSkipTool.handleSkip(
                it.context,
                data,
                4,
                "player",
                "comment_window_banner",
                fromId = "$mSeriesId"
            )
        }
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.ivBanner)
    }
}
