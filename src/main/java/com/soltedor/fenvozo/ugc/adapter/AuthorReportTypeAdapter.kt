/*
 * Shows report reasons, each as a label with a circle icon that reflects the item's isSelect flag.
 * The adapter only reads that flag. Code that changes a selection must notify the adapter before
 * the icons redraw.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemAuthorReportTypeBinding
import com.soltedor.network.entity.UgcReportType
import com.chad.library.adapter.base.BaseQuickAdapter

class AuthorReportTypeAdapter : BaseQuickAdapter<UgcReportType, AuthorReportTypeAdapter.ItemVH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding = ItemAuthorReportTypeBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ItemVH(viewBinding)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: UgcReportType?) {
        if (item == null) return
        holder.viewBinding.tvReportContent.text = item.label
        // The icon is set as the view's background rather than its image. It is red when selected
        // and white when unselected.
        holder.viewBinding.ivReportState.background = ContextCompat.getDrawable(
            context,
            if (item.isSelect) {
                R.drawable.ic_svg_select_circle_red
            } else {
                R.drawable.ic_svg_un_select_circle_white
            }
        )
    }

    class ItemVH(val viewBinding: ItemAuthorReportTypeBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
