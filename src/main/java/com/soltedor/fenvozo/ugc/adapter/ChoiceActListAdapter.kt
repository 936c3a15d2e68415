/*
 * Shows campaigns as selectable rows. A selected row gets an outlined background and a visible
 * check tag, while other rows get a translucent fill and no tag. New lists go through
 * submitListSafely and are matched by campaign_id. Item animation is turned off at construction so
 * that changes in selection redraw without the base adapter's animation.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemUgcActInfoBinding
import com.soltedor.network.entity.UgcActEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class ChoiceActListAdapter : BaseQuickAdapter<UgcActEntity, ChoiceActListAdapter.ItemVH>() {
    private val mDataList: MutableList<UgcActEntity> = mutableListOf()

    init {
        animationEnable = false
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding =
            ItemUgcActInfoBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: UgcActEntity?) {
        if (item == null) return
        val viewBinding = holder.viewBinding
        viewBinding.tvActTitle.text = item.name
        // The unselected case passes a colour resource, which getDrawable turns into a plain
        // colour fill instead of a shape.
        viewBinding.clGroup.background = ContextCompat.getDrawable(
            context,
            if (item.isSelect) {
                R.drawable.shape_r4_stroke_2b6eff
            } else {
                R.color.translucent
            }
        )
        // The check tag follows the same isSelect flag as the outline, so the two always change
        // together on each bind.
        viewBinding.ivSelectedTag.visibility =
            if (item.isSelect) View.VISIBLE else View.GONE
    }

    /**
     * Rows are matched by campaign_id, so the same campaign keeps its identity across submissions
     * even when its name or selection changes.
     */
    fun invokeSubmitList(newList: List<UgcActEntity>?) {
        submitListSafely(
            oldList = mDataList,
            newList = newList,
            areSubmitList = {
                submitList(it)
            },
            areItemsTheSame = { old, new ->
                old.campaign_id == new.campaign_id
            }
        )
    }

    class ItemVH(val viewBinding: ItemUgcActInfoBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
