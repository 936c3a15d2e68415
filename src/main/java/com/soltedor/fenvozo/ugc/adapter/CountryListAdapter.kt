/*
 * Lists countries as rows showing a name, a check mark on the selected entry and a divider under
 * every row except the last. Rows bind directly from UgcCountryEntity. New data arrives through
 * invokeSubmitList, which matches entries by country_code.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.databinding.ItemCountryListBinding
import com.soltedor.network.entity.UgcCountryEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class CountryListAdapter :
    BaseQuickAdapter<UgcCountryEntity, CountryListAdapter.ItemVH>() {

    private val mDataList: MutableList<UgcCountryEntity> = mutableListOf()

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: UgcCountryEntity?) {
        // A null item skips binding entirely, so the holder keeps whatever it showed before.
        if (item == null) return
        holder.viewBinding.apply {
            tvCountryName.text = item.country_name
            ivSelected.isVisible = item.isSelect
            // The divider check uses the current items list. With three countries, lastIndex is 2,
            // so only the row at position 2 hides its line.
            vBtLine.isVisible = (position != items.lastIndex)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            ItemCountryListBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    /**
     * Passes mDataList, the new list and the adapter's submitList to submitListSafely. Two entries
     * count as the same country when their country_code values are equal, whatever their isSelect
     * flags.
     */
    fun invokeSubmitList(newList: List<UgcCountryEntity>?) {
        submitListSafely(
            oldList = mDataList,
            newList = newList,
            areSubmitList = { submitList(it) },
            areItemsTheSame = { oldItem, newItem -> oldItem.country_code == newItem.country_code }
        )
    }

    class ItemVH(val viewBinding: ItemCountryListBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
