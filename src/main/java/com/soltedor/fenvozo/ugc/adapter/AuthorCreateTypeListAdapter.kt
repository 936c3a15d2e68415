/*
 * Lists the available creation types as selectable chips. onBindViewHolder styles each chip from
 * the item's isSelect flag, with both the stroke background and the text color switching together.
 * invokeSubmitList feeds new lists through submitListSafely, treating items with equal type_id as
 * the same entry.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemAuthorCreateTypeBinding
import com.soltedor.network.entity.UgcConfigEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class AuthorCreateTypeListAdapter : BaseQuickAdapter<UgcConfigEntity, AuthorCreateTypeListAdapter.ItemVH>() {
    private var mDataList: MutableList<UgcConfigEntity> = mutableListOf()
    override fun onBindViewHolder(holder: ItemVH, position: Int, item: UgcConfigEntity?) {
        if (item == null) return
        val viewBinding = holder.viewBinding
        item.let {
            //content
            viewBinding.tvTypeName.text = it.type_name
            //背景样式
            viewBinding.tvTypeName.background = if (it.isSelect) {
                ContextCompat.getDrawable(context, R.drawable.shape_r6_stroke_fb3867)
            }else {
                ContextCompat.getDrawable(context, R.drawable.shape_r6_stroke_20fff)
            }
            //颜色
            val textColor = if (it.isSelect) R.color.C_100FB3867 else R.color.C_100F0F0F0
            viewBinding.tvTypeName.setTextColor(ContextCompat.getColor(context,textColor))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding: ItemAuthorCreateTypeBinding = ItemAuthorCreateTypeBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    fun invokeSubmitList(newList: List<UgcConfigEntity>?) {
        // Identity is type_id only, so a change in isSelect alone is not treated as a different
        // item.
        submitListSafely(mDataList, newList, this::submitList, { old, new -> old.type_id == new.type_id })
    }

    class ItemVH(val viewBinding: ItemAuthorCreateTypeBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
