/*
 * Shows gold pack products, one row per ChargeItemEntity. Each row shows the price string, four
 * bonus figures read through the optional ext object, and a day tag. Rows are inflated from
 * ItemSalesGoldPackBinding.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemSalesGoldPackBinding
import com.soltedor.network.entity.ChargeItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Locale

class SalesGoldPack10XAdapter : BaseQuickAdapter<ChargeItemEntity, SalesGoldPack10XAdapter.ItemVH>() {
    class ItemVH(val viewBinding: ItemSalesGoldPackBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: ChargeItemEntity?) {
        /**
         * A null item returns before any view is touched.
         */
        if (item == null) return
        holder.viewBinding.tvPrice.text = item.productPriceStr
        holder.viewBinding.tvRechargeCoin.text = item.ext?.original_bonus.toString()
        holder.viewBinding.tvRechargeTotalCoin.text = item.ext?.total_bonus.toString()
        holder.viewBinding.tvInsCoin.text = item.ext?.instantly_bonus.toString()
        holder.viewBinding.tvDaysCoin.text = item.ext?.other_bonus.toString()
        /**
         * The day tag always fills the number_day format with "7" under the default locale,
         * whatever the item holds.
         */
        holder.viewBinding.tvDaysTag.text = String.format(Locale.getDefault(), context.getString(R.string.number_day), "7")
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): ItemVH {
        val viewBinding = ItemSalesGoldPackBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

}
