/*
 * Shows feedback types as tag chips with text from feedback_type_content. The chip's text color
 * and outlined background are both switched by the item's isSelect flag. The adapter never changes
 * isSelect itself, so a caller toggles the flag and rebinds the row to show the new style.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemFeedbackBinding
import com.soltedor.network.entity.FeedbackTypeEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class FeedbackResultAdapter :
    BaseQuickAdapter<FeedbackTypeEntity, FeedbackResultAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemFeedbackBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    override fun onBindViewHolder(holder: ItemVH, position: Int, item: FeedbackTypeEntity?) {
        if (item == null) return
        holder.viewBinding.tvTag.text = item.feedback_type_content
        /**
         * Color and background are read through ContextCompat from the adapter's context and set
         * for both states, so a recycled chip matches its current item.
         */
        holder.viewBinding.tvTag.setTextColor(
            ContextCompat.getColor(
                context,
                if (item.isSelect) R.color.C_100FB3867 else R.color.C_100858585
            )
        )
        holder.viewBinding.tvTag.background = ContextCompat.getDrawable(
            context,
            if (item.isSelect) R.drawable.shape_r6_stroke_fb3867 else R.drawable.shape_r6_stroke_20fff
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val binding = ItemFeedbackBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ItemVH(binding)
    }
}
