/*
 * Lists Subtitle options for a choice, with each row showing the title and a selected or
 * unselected state icon taken from isSelect. A null item leaves the row untouched.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemVideoChoiceDataListBinding
import com.soltedor.network.entity.Subtitle
import com.chad.library.adapter.base.BaseQuickAdapter

class PorLanguageChoiceAdapter
    : BaseQuickAdapter<Subtitle, PorLanguageChoiceAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemVideoChoiceDataListBinding)
        : RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Subtitle?) {
        if (item == null) return
        holder.viewBinding.tvName.text = item.title
        /**
         * Both branches set the icon, so a recycled row never keeps the previous item's state. A
         * change to isSelect shows only after that row is rebound.
         */
        if (item.isSelect) {
            holder.viewBinding.ivState.setImageResource(R.drawable.ic_svg_choice_select)
        } else {
            holder.viewBinding.ivState.setImageResource(R.drawable.ic_svg_choice_un_select)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        return ItemVH(
            ItemVideoChoiceDataListBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
