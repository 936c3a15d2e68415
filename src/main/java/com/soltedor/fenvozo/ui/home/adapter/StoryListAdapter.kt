/*
 * Binds Story items into cover cards whose size scales with the screen width, with the title
 * prefixed by an inline image span and an optional corner sign. The bind also gives the final one
 * or two items a larger bottom margin, based on whether itemCount is even. Because that margin
 * depends on the current itemCount, resetBottomMargin must be called after the count changes, so
 * that the positions now at the end are rebound and the margin is recalculated.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.getDp
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemStoryBinding
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.UIUtil
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.Story
import com.chad.library.adapter.base.BaseQuickAdapter

class StoryListAdapter : BaseQuickAdapter<Story, StoryListAdapter.ItemVH>() {
    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Story?) {
        if (item == null) return
        // The leading space separates the image placed by CommonUtils.getImagePan from the story
        // name in the resulting spannable.
        val name = " " + item.story_name;
        val sp = CommonUtils.getImagePan(
            context,
            name,
            R.mipmap.ic_story_book, 30, 36, 0
        )
        holder.viewBinding.tvName.text = sp;
        val lp = holder.viewBinding.rivCover.layoutParams
        // The width is 165/375 of the screen and the height keeps a 165:228 ratio, using integer
        // division. For example, on a 1080px screen the width is 1080*165/375 = 475 and the height
        // is 475*228/165 = 656.
        lp.width = DeviceUtils.getScreenWidth() * 165 / 375
        lp.height = (lp.width * 228 / 165)
        holder.viewBinding.rivCover.layoutParams = lp

        val coverStr = item.cover
        GlideUtils.loadRoundImg(
            coverStr, holder.viewBinding.rivCover, 8,
            R.drawable.layer_default_home_list_c8_181x250_cover,
            width = coverActual(165), height = coverActual(228)
        )
        holder.viewBinding.tvWatchNum.text = item.watch_num

        // The sign appears only when icon_type is non-zero and both icon_color and icon_text are
        // non-empty; in all other cases it is hidden, so a recycled holder never shows a stale
        // sign.
        if (item.icon_type != 0 && !item.icon_color.isNullOrEmpty() && !item.icon_text.isNullOrEmpty()) {
            holder.viewBinding.tvSign.text = item.icon_text
            holder.viewBinding.tvSign.visibility = View.VISIBLE

            val cornerRadius: Float = getDp(8).toFloat()
            val colorStr = item.icon_color
            val type = item.icon_type
            // Only the two corners on one side get the 8dp radius: the left pair in RTL layouts
            // and the right pair otherwise, so the shape mirrors with the layout direction.
            if (LanguageUtil.isRtlLayout()) {
                holder.viewBinding.tvSign.background = UIUtil.initSign(
                    holder.itemView.context,
                    colorStr,
                    tlCorner = cornerRadius,
                    blCorner = cornerRadius,
                    iconType = type
                )
            } else {
                holder.viewBinding.tvSign.background = UIUtil.initSign(
                    holder.itemView.context,
                    colorStr,
                    trCorner = cornerRadius,
                    brCorner = cornerRadius,
                    iconType = type
                )
            }
        } else {
            holder.viewBinding.tvSign.visibility = View.GONE
        }
        val layoutParams = holder.viewBinding.tvName.layoutParams as ConstraintLayout.LayoutParams
        // Items are treated in pairs, and the last row gets 43dp while every other item gets 13dp.
        // With itemCount 6, positions 4 and 5 get 43dp; with itemCount 5, only position 4 does.
        // Every bind resets the margin, so a recycled holder loses an old 43dp value.
        if (itemCount % 2 == 0) {
            if (position == itemCount - 1 || position == itemCount - 2) {
                layoutParams.bottomMargin = DeviceUtils.dpToPx(43)
            } else {
                layoutParams.bottomMargin = DeviceUtils.dpToPx(13)
            }
        } else {
            if (position == itemCount - 1) {
                layoutParams.bottomMargin = DeviceUtils.dpToPx(43)
            } else {
                layoutParams.bottomMargin = DeviceUtils.dpToPx(13)
            }
        }
        holder.viewBinding.tvName.layoutParams = layoutParams
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding =
            ItemStoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    /**
     * This rebinds exactly the positions that onBindViewHolder gives 43dp under the current
     * itemCount. The checks skip negative positions, so itemCount 0 notifies nothing, 1 notifies
     * position 0, and 2 notifies 1 and 0.
     */
    fun resetBottomMargin() {
        if (itemCount % 2 == 0) {
            if (itemCount - 1 >= 0) {
                notifyItemChanged(itemCount - 1)
            }
            if (itemCount - 2 >= 0) {
                notifyItemChanged(itemCount - 2)
            }
        } else {
            if (itemCount - 1 >= 0) {
                notifyItemChanged(itemCount - 1)
            }
        }
    }

    class ItemVH(val viewBinding: ItemStoryBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
