/*
 * Shows a selectable list of collections for a chooser. Each row shows a colored type badge, the
 * title, and a selected or unselected check icon. BaseQuickAdapter calls onCreateViewHolder to
 * inflate a row binding and onBindViewHolder to fill it from a CollectionEntity. New data should
 * come in through invokeSubmitList, which hands the list to submitListSafely along with mDataList
 * and an id-based identity check.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemChoiceCollectionListBinding
import com.soltedor.network.entity.CollectionEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class ChoiceCollectionListAdapter :
    BaseQuickAdapter<CollectionEntity, ChoiceCollectionListAdapter.ItemVH>() {

    /**
     * Only handed to submitListSafely as the list to compare against; onBindViewHolder never reads
     * it and uses only its item argument.
     */
    private var mDataList: MutableList<CollectionEntity> = mutableListOf()

    init {
        //取消加载列表动画
        this.animationEnable = false
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            ItemChoiceCollectionListBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: ItemVH, position: Int, item: CollectionEntity?) {
        if (item == null) return
        holder.viewBinding.apply {
            // sub_type 1 picks the first drawable and color pair, and every other value, such as 0
            // or 2, gets the second pair. Both the badge background and the text color are set on
            // every bind so that a recycled row does not keep its previous look.
            tvInfoBg.background =
                ContextCompat.getDrawable(
                    context,
                    if (item.sub_type == 1) R.drawable.shape_r4_010_fb3867 else R.drawable.shape_r4_010_3893fb
                )
            tvInfoBg.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.sub_type == 1) R.color.C_100FB3867 else R.color.C_FF3893FB
                )
            )
            // A missing sub_type_info or name leaves the badge text empty instead of showing a
            // stale label from a recycled row.
            tvInfoBg.text = item.sub_type_info?.video_type_name ?: ""
            tvInfoName.text = item.title
            ivSelected.setImageResource(
                if (item.isSelect) R.mipmap.ic_ugc_choice else R.mipmap.ic_ugc_no_choice
            )
        }
    }

    class ItemVH(val viewBinding: ItemChoiceCollectionListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Rows are matched by id alone, and a null newList is passed to submitListSafely unchanged.
     */
    fun invokeSubmitList(newList: List<CollectionEntity>?) {
        this.submitListSafely(
            mDataList,
            newList,
            areSubmitList = {
                this.submitList(it)
            },
            areItemsTheSame = { oldItem, changeItem ->
                oldItem.id == changeItem.id
            },
        )
    }

}
