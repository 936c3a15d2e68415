/*
 * Lists stat records as single text rows, each showing a date and its value. Callers hand new data
 * to invokeSubmitList, which passes it to the shared submitListSafely helper along with the
 * adapter's own submitList. Item animation is turned off when the adapter is created.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.databinding.ItemSheetsDataListBinding
import com.soltedor.network.entity.StatDataEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class SheetsDataListAdapter : BaseQuickAdapter<StatDataEntity, SheetsDataListAdapter.ItemVH>() {

    init {
        animationEnable = false
    }

    private var mDataList = ArrayList<StatDataEntity>()

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ItemVH {
        return ItemVH(
            ItemSheetsDataListBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: StatDataEntity?) {
        if (item == null) return
        item.let {
            holder.viewBinding.apply {
                // Renders as the date, a full-width colon and the value, with no spaces.
                tvContent.text = "${item.date}\uff1a${item.value}"
            }
        }
    }

    class ItemVH(val viewBinding: ItemSheetsDataListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    fun invokeSubmitList(newList: List<StatDataEntity>?) {
        submitListSafely(
            oldList = mDataList,
            newList = newList,
            areSubmitList = { submitList(it) },
            areItemsTheSame = { o, n -> o == n },
        )
    }

}
