/*
 * Renders playback speed choices, drawing each row by the orientation read from
 * PlayerHelper.ins.isPortrait() at bind time. The text colour, background, top spacer and row
 * height all follow from isPortrait and isSelect.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemVideoChoiceSpeedsBinding
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.network.entity.Speed
import com.chad.library.adapter.base.BaseQuickAdapter

class SpeedsChoiceAdapter :
    BaseQuickAdapter<Speed, SpeedsChoiceAdapter.ItemVH>() {

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Speed?) {
        if (item == null) return
        // The label appends x to the speed value, so a speed of 1.5 becomes 1.5x.
        holder.viewBinding.tvTitle.text = "${item.speed}x"
        val isPortrait = PlayerHelper.ins.isPortrait()
        // The accent colour applies only in landscape. In portrait a selected row keeps white text
        // and is marked only by its white stroke.
        val isSelected = !isPortrait && item.isSelect
        holder.viewBinding.tvTitle.setTextColor(
            ContextCompat.getColor(context, if (isSelected) {
                R.color.C_100FB3867
            } else {
                R.color.white
            })
        )
        // Chooses one of three backgrounds: a selected row in landscape gets the accent stroke, a
        // selected row in portrait gets the white stroke, and an unselected row gets the faint
        // stroke.
        holder.viewBinding.tvTitle.background = ContextCompat.getDrawable(context, if (item.isSelect) {
            if (isSelected) {
                R.drawable.shape_r6_50000_stroke_fb3867
            } else {
                R.drawable.shape_r6_50000_stroke_fff
            }
        } else {
            R.drawable.shape_r6_50000_stroke_10fff
        })
        holder.viewBinding.vTopPadding.isVisible = !isPortrait
        // The height is converted from dp on each bind: 70 in portrait and 42 in landscape.
        holder.viewBinding.tvTitle.layoutParams.height = DeviceUtils.dpToPx(if (isPortrait) {
            70
        } else {
            42
        }, context)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val view = ItemVideoChoiceSpeedsBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(view)
    }

    class ItemVH(val viewBinding: ItemVideoChoiceSpeedsBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
