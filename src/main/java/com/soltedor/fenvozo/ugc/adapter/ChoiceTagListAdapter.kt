/*
 * Lists groups of tags, with each row holding a TagPageFlowLayout filled from its group's list of
 * UgcConfigEntity. A tag click inside any row is forwarded to one shared OnClickTagListener, which
 * setOnClickTagListener registers and remove clears. Data comes in through invokeSubmitList, which
 * matches rows by pos.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.databinding.ItemChoiceTagListBinding
import com.soltedor.fenvozo.widget.hotwordflowlayout.TagPageFlowLayout
import com.soltedor.network.entity.UgcConfigEntity
import com.soltedor.network.entity.UgcTagFlowEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class ChoiceTagListAdapter : BaseQuickAdapter<UgcTagFlowEntity, ChoiceTagListAdapter.ItemVH>() {

    /**
     * Null until setOnClickTagListener is called and again after remove; tag clicks made while it
     * is null are dropped by the safe call.
     */
    private var mOnClickTagListener: OnClickTagListener? = null

    private var mDataList: MutableList<UgcTagFlowEntity> = mutableListOf()

    init {
        //取消加载列表动画
        this.animationEnable = false
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            ItemChoiceTagListBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: ItemVH, position: Int, item: UgcTagFlowEntity?) {
        if (item == null) return
        holder.viewBinding.apply {
            // A null tag list reaches setTextList as null, because the safe call skips
            // toMutableList.
            tagFlow.setTextList(item.list?.toMutableList())
            // Set again on every bind so a recycled flow layout always has a listener. The clicked
            // view, tag and position are all dropped here, so the outside listener only learns
            // that some tag was clicked.
            tagFlow.setOnClickItemListener(object : TagPageFlowLayout.OnClickItemListener {
                override fun onItemClick(v: View, item: UgcConfigEntity, position: Int) {
                    mOnClickTagListener?.onClickTagToSelect()
                }
            })
        }

    }

    class ItemVH(val viewBinding: ItemChoiceTagListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    fun invokeSubmitList(newList: List<UgcTagFlowEntity>?) {
        this.submitListSafely(
            mDataList,
            newList,
            areSubmitList = {
                this.submitList(it)
            },
            areItemsTheSame = { oldItem, changeItem ->
                oldItem.pos == changeItem.pos
            },
        )
    }

    interface OnClickTagListener {
        fun onClickTagToSelect()
    }

    fun setOnClickTagListener(onClickTagListener: OnClickTagListener) {
        this.mOnClickTagListener = onClickTagListener
    }

    /**
     * Drops the listener so later tag clicks do nothing; setOnClickTagListener can register a new
     * one afterwards.
     */
    fun remove() {
        this.mOnClickTagListener = null
    }
}
