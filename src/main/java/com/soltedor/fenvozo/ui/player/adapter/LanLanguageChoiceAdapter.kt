/*
 * Lists Subtitle entries as choices using the same row layout as DefinitionChoiceAdapter. Each row
 * shows the subtitle title and a selected or unselected icon taken from its isSelect flag.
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

class LanLanguageChoiceAdapter :
    BaseQuickAdapter<Subtitle, LanLanguageChoiceAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemVideoChoiceDataListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Subtitle?) {
        if (item == null) return
        holder.viewBinding.tvName.text = item.title
        /**
         * The adapter only reads isSelect, so moving the selection to another subtitle means
         * updating the items' flags and rebinding the rows. Both icon branches are set, so
         * recycled rows stay consistent.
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
