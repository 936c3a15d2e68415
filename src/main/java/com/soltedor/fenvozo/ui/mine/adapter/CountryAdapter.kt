/*
 * Lists countries by name, with a check mark shown only for the entry whose isChoice is true.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.databinding.ItemCountryChoiceBinding
import com.soltedor.network.entity.Country
import com.chad.library.adapter.base.BaseQuickAdapter

class CountryAdapter : BaseQuickAdapter<Country, CountryAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemCountryChoiceBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding = ItemCountryChoiceBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    /**
     * Null items are skipped. The check mark is set in both directions because rows are reused.
     */
    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Country?) {
        if (item == null) return
        holder.viewBinding.tvCountryName.text = item.countryName
        holder.viewBinding.ivChoice.visibility =
            if (item.isChoice) View.VISIBLE else View.GONE
    }
}
