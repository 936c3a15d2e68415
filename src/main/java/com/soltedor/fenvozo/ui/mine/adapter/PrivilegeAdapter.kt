/*
 * Lists membership privileges in a RecyclerView, each row showing a title and an icon loaded
 * through GlideUtils. The adapter is built on the multi-type base, but it registers a single row
 * type, and the view-type callback returns that type for every position.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.databinding.ItemMemberPrivilegeBinding
import com.soltedor.fenvozo.ui.mine.entity.PrivilegeEntity
import com.soltedor.fenvozo.util.GlideUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class PrivilegeAdapter(data: MutableList<PrivilegeEntity>) :
    BaseMultiItemQuickAdapter<PrivilegeEntity>(data) {

    init {
        addItemType(
            ITEM_TYPE_OPTION, ItemOptionVH::class.java,
            object : BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<PrivilegeEntity, ItemOptionVH> {

                override fun onBind(holder: ItemOptionVH, position: Int, item: PrivilegeEntity) {
                    // Each bind sets both the title and the icon, so a recycled row keeps nothing
                    // from its previous item.
                    holder.viewBinding.tvPrivilege.text = item.title
                    val iconResId = item.iconResId

                    GlideUtils.loadImg(iconResId, holder.viewBinding.ivMemberPrivilege)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemOptionVH {
                    val viewBinding = ItemMemberPrivilegeBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ItemOptionVH(viewBinding)
                }
            }).onItemViewType { _, _ ->
                ITEM_TYPE_OPTION
            }
    }

    class ItemOptionVH(val viewBinding: ItemMemberPrivilegeBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    companion object {
        private const val ITEM_TYPE_OPTION = 0
    }
}
