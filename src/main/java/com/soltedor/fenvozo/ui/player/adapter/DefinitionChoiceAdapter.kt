/*
 * Lists Progressive entries by title, marking each row with a selected or unselected icon taken
 * from its isSelect flag. The adapter only reads that flag, so changing the chosen entry means
 * updating the items' flags and rebinding the affected rows.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemVideoChoiceDataListBinding
import com.soltedor.network.entity.Progressive
import com.chad.library.adapter.base.BaseQuickAdapter

class DefinitionChoiceAdapter :
    BaseQuickAdapter<Progressive, DefinitionChoiceAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemVideoChoiceDataListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Progressive?) {
        if (item == null) return
        holder.viewBinding.tvName.text = item.title
        /**
         * Both branches set the icon, so a recycled row never keeps the previous item's state.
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
        val binding = ItemVideoChoiceDataListBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ItemVH(binding)
    }
}
