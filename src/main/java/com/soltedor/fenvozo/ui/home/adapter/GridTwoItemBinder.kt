/*
 * Binds each FloorItem into a two-column grid cell for HomeGridTwoAdapter. onCreate inflates
 * ItemHomeGridTwoBinding and wraps it in HomeGridTwoAdapter.ItemVH, and onBind hands off to
 * bindItem. bindItem sizes the cover from the screen width, loads the cover image, and sets the
 * name, the sign badge and the label. Every optional view gets an explicit visibility on each
 * bind, so a recycled holder never keeps the previous item's badge or label.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.soltedor.base.util.LayoutUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeGridTwoBinding
import com.soltedor.fenvozo.util.ImageLoader
import com.soltedor.network.entity.FloorItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.UIUtil

class GridTwoItemBinder : BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<FloorItem, HomeGridTwoAdapter.ItemVH> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HomeGridTwoAdapter.ItemVH {
        val binding = ItemHomeGridTwoBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return HomeGridTwoAdapter.ItemVH(binding)
    }

    override fun onBind(holder: HomeGridTwoAdapter.ItemVH, i: Int, t: FloorItem) {
        bindItem(holder, i, t)
    }

    /**
     * Public so it can be called directly. The position argument is accepted but not read.
     */
    fun bindItem(holder: HomeGridTwoAdapter.ItemVH, position: Int, item: FloorItem) {
        //设置比例 167.5 ：232
        holder.viewBinding.rivCover.updateLayoutParams {
            // Width is scaled from a 375-unit design width. On a 1080 px screen, 1080 * 167.5 /
            // 375 = 482.4, which truncates to 482.
            width = (DeviceUtils.getScreenWidth() * 167.5 / 375).toInt()
            // Height keeps the 167.5:232 ratio from the computed width: 482 * 232 / 167.5 = 667.6,
            // which truncates to 667.
            height = (width * 232 / 167.5).toInt()
        }

        holder.viewBinding.tvName.text = item.series_name

        val icon: String = item.cover
        ImageLoader.load(icon, holder.viewBinding.rivCover, 8, R.drawable.bg_placeholder_gray_5)

        // The badge appears only when show_video_type is 1 and icon_color is non-empty. Both else
        // branches set GONE, so a recycled holder never shows a stale badge.
        if(item.show_video_type==1){
            if ( item.icon_color != null && item.icon_color!!.isNotEmpty()) {
                holder.viewBinding.tvSign.visibility = View.VISIBLE
                holder.viewBinding.tvSign.text = item.icon_text

                // 7 dp rounds the top corner and 8 dp the bottom corner on the badge's end side.
                val dp = DeviceUtils.dpToPx(7).toFloat()
                val dp2 = DeviceUtils.dpToPx(8).toFloat()
                // In right-to-left layouts the rounded corners move to the left edge (top-left,
                // bottom-left). Otherwise they sit on the right edge.
                if (LayoutUtil.isRtl()) {
                    holder.viewBinding.tvSign.background = UIUtil.initSign(
                        holder.itemView.context, item.icon_color, tlCorner = dp, blCorner = dp2, iconType = item.icon_type)
                } else {
                    holder.viewBinding.tvSign.background = UIUtil.initSign(
                        holder.itemView.context, item.icon_color, trCorner = dp, brCorner = dp2, iconType = item.icon_type)
                }
            }else{
                holder.viewBinding.tvSign.visibility = View.GONE
            }
        }else{
            holder.viewBinding.tvSign.visibility = View.GONE
        }

        // A null or empty tag hides the label. Any other value shows it with the tag text.
        if (item.tag.isNullOrEmpty()) {
            holder.viewBinding.tvLabel.visibility = View.GONE
        }else {
            holder.viewBinding.tvLabel.visibility = View.VISIBLE
            holder.viewBinding.tvLabel.text = item.tag
        }
    }

}
