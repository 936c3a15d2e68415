/*
 * Binds each SeriesTaskEntity to one step of a task track, showing its coin reward and watch
 * minutes. Position decides the edge spacers and the shape of the connecting line. Status decides
 * the background, the text colours and the gift images. The item list and context come from
 * BaseQuickAdapter. Every branch sets the same views again because RecyclerView reuses holders
 * between positions.
 */
package com.soltedor.fenvozo.ui.rewards.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemSeriesTaskBinding
import com.soltedor.network.entity.SeriesTaskEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class SeriesTaskAdapter : BaseQuickAdapter<SeriesTaskEntity, SeriesTaskAdapter.ItemVH>()  {
    class ItemVH(val viewBinding: ItemSeriesTaskBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val viewBinding = ItemSeriesTaskBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    /**
     * Styling in the status branches depends on the text values and default colour set first.
     */
    override fun onBindViewHolder(holder: ItemVH, position: Int, item: SeriesTaskEntity?) {
        if (item == null) return
        val viewBinding = holder.viewBinding
        // A coin value of 50 shows as "+50", and a watch_time of 10 shows as "10mins".
        viewBinding.tvTaskValue.text = "+${item.coin}"
        viewBinding.tvTaskMin.text = "${item.ext.watch_time}mins"
        // Sets the default minutes colour first, so a holder reused from a status 2 row loses that
        // row's colour. Status 2 then overrides it.
        viewBinding.tvTaskMin.setTextColor(ContextCompat.getColor(context, R.color.C_FFDFC7B2))
        // With five items, position 0 shows only the left spacer, position 4 only the end spacer,
        // and positions 1 to 3 neither. With a single item, position 0 is also lastIndex, and this
        // first branch wins.
        if (position == 0) {
            viewBinding.vLeftEmpty.visibility = View.VISIBLE
            viewBinding.vEndEmpty.visibility = View.GONE
        } else if (position == items.lastIndex) {
            viewBinding.vEndEmpty.visibility = View.VISIBLE
            viewBinding.vLeftEmpty.visibility = View.GONE
        } else {
            viewBinding.vLeftEmpty.visibility = View.GONE
            viewBinding.vEndEmpty.visibility = View.GONE
        }
        // Status 1 marks the current step and 2 a claimed one. Any other value, including unknown
        // ones, falls to the locked style.
        when (item.status) {
            1 -> { // 当前
                viewBinding.vBg.background = ContextCompat.getDrawable(context, R.drawable.shape_r6_100_fa342db2)
                viewBinding.tvTaskValue.setTextColor(ContextCompat.getColor(context, R.color.C_FFFFF4EA))
                viewBinding.ivTaskGift.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_task_gift))
                viewBinding.vLinePoint.background = ContextCompat.getDrawable(context, R.drawable.shape_r20_ffd4ba)
                viewBinding.vLinePointGet.visibility = View.GONE
                viewBinding.ivTaskGiftSun.visibility = View.VISIBLE
                // Middle rows get a plain colour line. The first and last rows get the rounded
                // shape, so the track has rounded ends.
                if (position != 0 && position != items.lastIndex) {
                    viewBinding.vLine.background = ContextCompat.getDrawable(context, R.color.C_FF6C574A)
                } else {
                    viewBinding.vLine.background = ContextCompat.getDrawable(context, R.drawable.shape_r20_6c574a)
                }
            }
            2 -> { // 已领取
                viewBinding.vBg.background = ContextCompat.getDrawable(context, R.drawable.shape_r6_100_87142d)
                viewBinding.tvTaskValue.setTextColor(ContextCompat.getColor(context, R.color.C_FF765753))
                viewBinding.tvTaskMin.setTextColor(ContextCompat.getColor(context, R.color.C_FF765753))
                viewBinding.ivTaskGift.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_task_gift_get))
                // Claimed steps show the get marker and hide the sun behind the gift.
                viewBinding.vLinePointGet.visibility = View.VISIBLE
                viewBinding.ivTaskGiftSun.visibility = View.GONE
                if (position != 0 && position != items.lastIndex) {
                    viewBinding.vLine.background = ContextCompat.getDrawable(context, R.color.C_FF6C574A)
                } else {
                    viewBinding.vLine.background = ContextCompat.getDrawable(context, R.drawable.shape_r20_6c574a)
                }
            }

            else -> { // 被锁定
                viewBinding.vBg.background = ContextCompat.getDrawable(context, R.drawable.shape_r6_100_87142d)
                viewBinding.tvTaskValue.setTextColor(ContextCompat.getColor(context, R.color.C_FFFFB078))
                viewBinding.ivTaskGift.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_task_gift))
                viewBinding.vLinePoint.background = ContextCompat.getDrawable(context, R.drawable.shape_r20_473135)
                if (position != 0 && position != items.lastIndex) {
                    viewBinding.vLine.background = ContextCompat.getDrawable(context, R.color.C_FF473135)
                } else {
                    viewBinding.vLine.background = ContextCompat.getDrawable(context, R.drawable.shape_r20_473135)
                }
                // Locked steps hide both the get marker and the sun. Setting them here clears any
                // state left from a reused current or claimed holder.
                viewBinding.vLinePointGet.visibility = View.GONE
                viewBinding.ivTaskGiftSun.visibility = View.GONE
            }
        }
    }

}
