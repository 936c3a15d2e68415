/*
 * Shows one bill list made of two kinds of rows, date headers and flow details, all held in a
 * single List<Row>. The init block registers a binder and a creator for each view type.
 * onItemViewType then picks the type for each position from isDateRow, so headers and details must
 * already be interleaved in order in the data. Detail rows show the flow name, the hour and
 * minute, and a coloured coin amount.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemBillListDateBinding
import com.soltedor.fenvozo.databinding.ItemBillListDetailBinding
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.network.entity.Row
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class BillRowAdapter(data: List<Row>) : BaseMultiItemQuickAdapter<Row>(data) {

    /**
     * Keys that connect onItemViewType to the binders registered below; each must match one
     * addItemType call.
     */
    companion object{
        private const val ITEM_TYPE_DETAIL = 0
        private const val ITEM_TYPE_DATE = 1
    }
    init {
        addItemType(ITEM_TYPE_DETAIL, ItemDetailVH::class.java, object :
            OnMultiItemAdapterListener<Row, ItemDetailVH> {
            override fun onBind(holder: ItemDetailVH, position: Int, item: Row) {
                holder.viewBinding.tvTitle.text = item.flow_type_name
                // created_at is scaled by 1000 as a Long before formatting, so only the hour and
                // minute show, because the date comes from the header row.
                val time = DateUtil.formatDate(item.created_at * 1000L,"HH:mm")
                holder.viewBinding.tvTime.text = time
                // The check compares the exact string "0", so "0.00" or an empty string still
                // shows the amount and the coin icon.
                if(item.coin == "0"){
                    holder.viewBinding.tvGoldValue.visibility = View.GONE
                    holder.viewBinding.ivGold.visibility = View.GONE
                }else{
                    holder.viewBinding.tvGoldValue.visibility = View.VISIBLE
                    holder.viewBinding.ivGold.visibility = View.VISIBLE
                }
                // Flow types of 200 and above get one colour and lower types the other; for
                // example 199 uses C_100FB3867 and 200 uses C_100212223.
                if(item.flow_type >= 200){
                    holder.viewBinding.tvGoldValue.setTextColor(ContextCompat.getColor(context,R.color.C_100212223))
                }else{
                    holder.viewBinding.tvGoldValue.setTextColor(ContextCompat.getColor(context,R.color.C_100FB3867))
                }
                holder.viewBinding.tvGoldValue.text = item.coin
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemDetailVH {
                val viewBinding = ItemBillListDetailBinding.inflate(LayoutInflater.from(context),parent,false)
                return ItemDetailVH(viewBinding)
            }

        }).addItemType(ITEM_TYPE_DATE, ItemDateVH::class.java, object : OnMultiItemAdapterListener<Row, ItemDateVH>{
            // Header rows only use the date string and ignore every detail field.
            override fun onBind(holder: ItemDateVH, position: Int, item: Row) {
                holder.viewBinding.tvDate.text = item.date
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemDateVH {
                val viewBinding = ItemBillListDateBinding.inflate(LayoutInflater.from(context),parent,false)
                return ItemDateVH(viewBinding)
            }

        }).onItemViewType { position, list ->
            if (list[position].isDateRow) {
                ITEM_TYPE_DATE
            } else {
                ITEM_TYPE_DETAIL
            }
        }
    }

    class ItemDetailVH(val viewBinding: ItemBillListDetailBinding):RecyclerView.ViewHolder(viewBinding.root)

    class ItemDateVH(val viewBinding: ItemBillListDateBinding):RecyclerView.ViewHolder(viewBinding.root)
}
