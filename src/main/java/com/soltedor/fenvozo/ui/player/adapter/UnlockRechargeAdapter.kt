/*
 * Shows recharge tiers (ChargeItemEntity) in a RecyclerView that has two view types. The init
 * block registers one provider per type and a selector that routes each item by its
 * isLastMoreClickItem flag: flagged items get the more-card layout and all others get the regular
 * tier layout. Each provider inflates its own binding in onCreate and fills it from the item in
 * onBind.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R

import com.soltedor.fenvozo.databinding.ItemUnlockRechargeListBinding
import com.soltedor.fenvozo.databinding.ItemUnlockRechargeMoreCardBinding
import com.soltedor.network.entity.ChargeItemEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

/**
 * Unlock recharge adapter with two item types:
 * - ITEM_TYPE_NORMAL: standard recharge item
 * - ITEM_TYPE_MORE_CARD: "more" card, used for items flagged as the last more-click item
 */
class UnlockRechargeAdapter(data: List<ChargeItemEntity>) : BaseMultiItemQuickAdapter<ChargeItemEntity>(data) {

    class ItemVH(val viewBinding: ItemUnlockRechargeListBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class ItemMoreCardVH(val viewBinding: ItemUnlockRechargeMoreCardBinding) : RecyclerView.ViewHolder(viewBinding.root)

    companion object {
        private const val ITEM_TYPE_NORMAL = 0
        private const val ITEM_TYPE_MORE_CARD = 1
    }

    init {
        // ItemProvider gets this adapter so it can inflate with the adapter's context, while
        // MoreCardProvider inflates with the parent's context.
        addItemType(ITEM_TYPE_NORMAL, ItemVH::class.java, ItemProvider(this))
            .addItemType(ITEM_TYPE_MORE_CARD, ItemMoreCardVH::class.java, MoreCardProvider())
            .onItemViewType { position, list ->
                if (list[position].isLastMoreClickItem) ITEM_TYPE_MORE_CARD else ITEM_TYPE_NORMAL
            }
    }

    private class ItemProvider(
        private val owner: UnlockRechargeAdapter
    ) : BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<ChargeItemEntity, ItemVH> {

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
            // attachToParent is false because RecyclerView attaches the item view itself.
            return ItemVH(ItemUnlockRechargeListBinding.inflate(LayoutInflater.from(owner.context), parent, false))
        }

        override fun onBind(holder: ItemVH, position: Int, item: ChargeItemEntity) {
            // One recharge tier: its coins, the bonus coins on top, its price and discount.
            holder.viewBinding.tvCoinValue.text = item.coin.toString()
            holder.viewBinding.tvBonusValue.text = "+${item.free_coin}"
            holder.viewBinding.tvPrice.text = item.productPrice
            holder.viewBinding.tvDiscountRate.text = item.extra_rate.orEmpty()
            // Hides the badge when extra_rate is null or "", so an empty badge takes no space.
            holder.viewBinding.tvDiscountRate.visibility =
                if (item.extra_rate.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
            // Only is_selected == 1 marks the tier selected, so 0 or 2 both show as unselected.
            holder.viewBinding.viewSelectStatus.isSelected = item.is_selected == 1
        }
    }

    private class MoreCardProvider : BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<ChargeItemEntity, ItemMoreCardVH> {

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemMoreCardVH {
            return ItemMoreCardVH(
                ItemUnlockRechargeMoreCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        @SuppressLint("SetTextI18n")
        override fun onBind(holder: ItemMoreCardVH, position: Int, item: ChargeItemEntity) {
            // pieces is parsed as an Int, so "12" shows "+12", "007" shows "+7", and null or "abc"
            // shows "+0".
            val countNumber = item?.pieces?.toIntOrNull() ?: 0
            holder.viewBinding.countNumberView.text = "+$countNumber"
        }
    }
}

/**
 * Looks the view up by id on each access instead of reading a field on the binding.
 */
private val ItemUnlockRechargeMoreCardBinding.countNumberView: TextView
    get() = root.findViewById(R.id.countNumberView)
