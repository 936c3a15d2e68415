/*
 * Renders each Progressive option as a row with an icon, a title, optional content text and a
 * background that marks the selected entry. Each bind reads two shared singletons:
 * PlayerOptionUtils.autoDefinition gives the content text of a selected auto row, and
 * PlayerHelper.ins.isPortrait() picks which spacer views show. Rows reflect a change to either
 * only after they are bound again.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemVideoChoiceProgressivesBinding
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.network.entity.Progressive
import com.chad.library.adapter.base.BaseQuickAdapter

class ProgressivesChoiceAdapter :
    BaseQuickAdapter<Progressive, ProgressivesChoiceAdapter.ItemVH>() {

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Progressive?) {
        if (item == null) return
        holder.viewBinding.tvTitle.text = item.title
        // The branches are checked in order, so an item flagged as both auto and vip is drawn as
        // auto.
        if (item.isAuto) {
            holder.viewBinding.ivProgressiveIcon.isVisible = true
            holder.viewBinding.ivProgressiveIcon.setImageDrawable(
                ContextCompat.getDrawable(context, R.mipmap.ic_progressive_auto)
            )
            // Only the selected auto row shows content text, and it stays hidden while
            // autoDefinition is empty, even though the row is selected.
            if (item.isSelect) {
                holder.viewBinding.tvContent.text = PlayerOptionUtils.autoDefinition
                holder.viewBinding.tvContent.isVisible =
                    PlayerOptionUtils.autoDefinition.isNotEmpty()
            } else {
                holder.viewBinding.tvContent.isVisible = false
            }
        } else if (item.isVip) {
            holder.viewBinding.ivProgressiveIcon.isVisible = true
            holder.viewBinding.ivProgressiveIcon.setImageDrawable(
                ContextCompat.getDrawable(context, R.mipmap.ic_progressive_vip)
            )
            // Vip rows overwrite the title set above with fixed text, so item.title never shows
            // for them.
            holder.viewBinding.tvTitle.text = "1080P"
            holder.viewBinding.tvContent.text = "Max"
        } else {
            // isInvisible keeps the space of the icon and content in the layout, so plain rows
            // stay aligned with rows that have an icon.
            holder.viewBinding.ivProgressiveIcon.isInvisible = true
            holder.viewBinding.tvContent.isInvisible = true
        }

        // In portrait the first row gets a leading spacer and the last row a trailing one. With a
        // single item only the start spacer shows, because position 0 is matched first.
        if (PlayerHelper.ins.isPortrait()) {
            if (position == 0) {
                holder.viewBinding.vStartPadding.isVisible = true
                holder.viewBinding.vEndPadding.isVisible = false
            } else if (position == items.lastIndex) {
                holder.viewBinding.vEndPadding.isVisible = true
                holder.viewBinding.vStartPadding.isVisible = false
            } else {
                holder.viewBinding.vStartPadding.isVisible = false
                holder.viewBinding.vEndPadding.isVisible = false
            }
            holder.viewBinding.vTopPadding.isVisible = false
        } else {
            // Landscape rows take the top spacer, and the start and end spacers are not touched
            // here.
            holder.viewBinding.vTopPadding.isVisible = true
        }
        // The selected row gets the stroked background and every other row gets the plain one.
        holder.viewBinding.clGroup.background = ContextCompat.getDrawable(context, if (item.isSelect) {
            R.drawable.shape_r6_50000_stroke_fff
        } else {
            R.drawable.shape_r6_50000
        })
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val view = ItemVideoChoiceProgressivesBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(view)
    }

    class ItemVH(val viewBinding: ItemVideoChoiceProgressivesBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
