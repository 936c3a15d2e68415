/*
 * Binds FloorItem data into horizontal-list cells for HomeHorNormalAdapter. onCreate inflates
 * ItemHomeHorNormalBinding, and onBind hands off to bindItem. bindItem sets the name and sizes the
 * cover from the screen width, then loads the cover image. It also picks a video-type icon from
 * video_type and a sign style from icon_type. Unlike the grid binder, the sign here depends on
 * icon_type alone, not on show_video_type or icon_color.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeHorNormalBinding
import com.soltedor.fenvozo.util.ImageLoader
import com.soltedor.network.entity.FloorItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.soltedor.fenvozo.util.DeviceUtils

class HorNormalItemBinder : BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<FloorItem, HomeHorNormalAdapter.ItemVH> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HomeHorNormalAdapter.ItemVH {
        val binding = ItemHomeHorNormalBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return HomeHorNormalAdapter.ItemVH(binding)
    }

    override fun onBind(holder: HomeHorNormalAdapter.ItemVH, i: Int, t: FloorItem) {
        bindItem(holder, i, t)
    }

    /**
     * The position argument is accepted but not read.
     */
    fun bindItem(holder: HomeHorNormalAdapter.ItemVH, position: Int, item: FloorItem) {
        holder.viewBinding.tvName.text = item.series_name

        //设置比例 109 : 151
        holder.viewBinding.rivCover.updateLayoutParams {
            // Integer arithmetic truncates. On a 1080 px screen, 1080 * 109 / 375 = 313.92, which
            // becomes 313.
            width = (DeviceUtils.getScreenWidth() * 109 / 375)
            // Keeps the 109:151 ratio with integer division: 313 * 151 / 109 = 433.6, which
            // becomes 433.
            height = (width * 151 / 109)
        }

        val icon: String = item.cover
        ImageLoader.load(icon, holder.viewBinding.rivCover, 10, R.drawable.bg_placeholder_gray_3)

        // The type icon shows only when show_video_type is 1. video_type 1, 2 and 3 select the
        // normal, VIP and coin drawables in turn.
        if (item.show_video_type == 1) {
            holder.viewBinding.ivType.visibility = View.VISIBLE
            when (item.video_type) {
                1 -> ImageLoader.loadRes(R.drawable.icon_normal, holder.viewBinding.ivType)
                2 -> ImageLoader.loadRes(R.drawable.icon_vip, holder.viewBinding.ivType)
                3 -> ImageLoader.loadRes(R.drawable.icon_coin, holder.viewBinding.ivType)
            }
        }else{
            holder.viewBinding.ivType.visibility = View.GONE
        }

        // icon_type 0 hides the sign. Types 1 to 3 show icon_text and differ only in background
        // drawable: mini corner, end corner or triangle.
        when (item.icon_type) {
            0 -> holder.viewBinding.tvSign.visibility = View.GONE
            1 -> {
                holder.viewBinding.tvSign.visibility = View.VISIBLE
                holder.viewBinding.tvSign.text = item.icon_text
                holder.viewBinding.tvSign.setBackgroundResource(R.drawable.bg_grid_corner_mini)
            }

            2 -> {
                holder.viewBinding.tvSign.visibility = View.VISIBLE
                holder.viewBinding.tvSign.text = item.icon_text
                holder.viewBinding.tvSign.setBackgroundResource(R.drawable.bg_corner_end)
            }
            3 -> {
                holder.viewBinding.tvSign.visibility = View.VISIBLE
                holder.viewBinding.tvSign.text = item.icon_text
                holder.viewBinding.tvSign.setBackgroundResource(R.drawable.bg_triangle)
            }
        }
    }

}
