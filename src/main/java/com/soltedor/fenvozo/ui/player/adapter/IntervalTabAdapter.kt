/*
 * Draws a row of range tabs from Range items. Each tab shows its range text; the selected tab uses
 * the highlight color and shows its bottom indicator line, and the other tabs are grey with the
 * line removed.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemSeriesDialogTabBinding
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.network.entity.Range
import com.chad.library.adapter.base.BaseQuickAdapter

class IntervalTabAdapter :
    BaseQuickAdapter<Range, IntervalTabAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemSeriesDialogTabBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Range?) {
        if (item == null) return
        /**
         * A null range becomes an empty string before it reaches Ltr2RtlTool.formatUnicode, so
         * that call never receives null.
         */
        holder.viewBinding.tvTab.text = Ltr2RtlTool.formatUnicode(item.range ?: "")
        holder.viewBinding.tvTab.setTextColor(
            ContextCompat.getColor(
                context,
                if (item.isSelect) R.color.C_100FB3867 else R.color.C_100ADADAD
            )
        )
        /**
         * GONE takes the line out of the layout instead of only hiding it, and it is set in both
         * states so recycled tabs stay correct.
         */
        holder.viewBinding.tabIndicatorBottomLine.visibility =
            if (item.isSelect) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val binding = ItemSeriesDialogTabBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ItemVH(binding)
    }
}
