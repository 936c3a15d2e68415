/*
 * Lists selectable config entries for a chooser, showing one text field per row plus a check icon
 * that follows isSelect. Which field is shown depends on mType, which invokeSubmitList sets
 * together with the data.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemInfoListBinding
import com.soltedor.network.entity.UgcConfigEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class ChoiceInfoListAdapter : BaseQuickAdapter<UgcConfigEntity, ChoiceInfoListAdapter.ItemVH>() {

    /**
     * Only 0, 2 and 3 map to a field in onBindViewHolder, so 1 or any other value shows blank
     * names.
     */
    private var mType: Int = 0 //0->抖频 2->类型  3->标签

    private var mDataList: List<UgcConfigEntity> = mutableListOf()

    init {
        //取消加载列表动画
        this.animationEnable = false
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(ItemInfoListBinding.inflate(LayoutInflater.from(context), parent, false))
    }


    override fun onBindViewHolder(holder: ItemVH, position: Int, item: UgcConfigEntity?) {
        if (item == null) return
        holder.viewBinding.apply {
            tvInfoName.text =
                when (mType) {
                    0 -> item.label
                    2 -> item.type_name
                    3 -> item.tag_name
                    else -> ""
                }
            ivSelected.setImageResource(
                if (item.isSelect) R.mipmap.ic_ugc_choice else R.mipmap.ic_ugc_no_choice
            )
        }
    }

    class ItemVH(val viewBinding: ItemInfoListBinding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * mType is written before submitList so that rows bound from the new list read the matching
     * field. For example, a list submitted with type 2 shows each entry's type_name.
     */
    fun invokeSubmitList(newList: List<UgcConfigEntity>?, type: Int) {
        mType = type
        this.submitList(newList)
    }

}
