/*
 * Shows followed authors as avatar rows in a RecyclerView, built on BaseQuickAdapter.
 * onCreateViewHolder inflates ItemFollowAuthorBinding, and onBindViewHolder loads the avatar and
 * toggles a trailing spacer. New data enters through invokeSubmitList, which hands it to
 * submitListSafely; submitListSafely then calls back into submitList.
 */
package com.soltedor.fenvozo.ui.watching.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemFollowAuthorBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.InfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class FollowAuthorListAdapter :
    BaseQuickAdapter<InfoEntity, FollowAuthorListAdapter.ItemVH>() {

    /**
     * Passed to submitListSafely as its first argument, together with the rule that two entries
     * match when their uid is equal; nothing else in this class reads it.
     */
    private var mDataList: MutableList<InfoEntity> = arrayListOf()

    init {
        // Turns off BaseQuickAdapter's item animations for this list.
        animationEnable = false
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: InfoEntity?) {
        if (item == null) return
        var avatar = item.avatar
        GlideUtils.loadImg(
            avatar,
            holder.viewBinding.rivCover,
            R.mipmap.ic_default_avatar,
            width = coverActual(42),
            height = coverActual(42)
        )
        // Only the final row shows endPadding, e.g. with 5 items only position 4 does. The else
        // branch must reset it, because a recycled holder can come from the last position with the
        // padding still visible.
        if (position == items.lastIndex) {
            holder.viewBinding.endPadding.visibility = View.VISIBLE
        } else {
            holder.viewBinding.endPadding.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val binding = ItemFollowAuthorBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(binding)
    }

    fun invokeSubmitList(newList: List<InfoEntity>?) {
        submitListSafely(mDataList, newList, {
            submitList(it)
        }, { oldItem, newItem -> oldItem.uid == newItem.uid })
    }

    class ItemVH(val viewBinding: ItemFollowAuthorBinding) : RecyclerView.ViewHolder(
        viewBinding.root
    )
}
