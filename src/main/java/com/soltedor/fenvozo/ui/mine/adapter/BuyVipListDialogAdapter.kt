/*
 * Binds subscription offers (ChargeItemEntity) into rows inflated from ItemVipRetainDialogBinding.
 * onCreateViewHolder builds one holder per row and onBindViewHolder fills it with a corner tag, a
 * price, a plan title and unit chosen by package_type, and an optional struck-through original
 * price. The only state shared across binds is showOriginalPrice. It is read from FlexConfig once,
 * when the adapter is constructed, so a config change reaches only adapters created after it.
 * Every bind sets the tag and original-price views to visible or gone, so a recycled row never
 * keeps the previous item's state for those views.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemVipRetainDialogBinding
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.network.entity.ChargeItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter

import com.soltedor.fenvozo.constant.FlexConfig

class BuyVipListDialogAdapter :
    BaseQuickAdapter<ChargeItemEntity, BuyVipListDialogAdapter.ItemVH>() {

    /**
     * Android value of subscription_promotion_price_show. It stays 0 when that config entry is
     * null, and 0 hides the original price while any other value shows it.
     */
    private var showOriginalPrice = 0

    init {
        // Read only here, at construction; later binds never consult FlexConfig again.
        FlexConfig.getOtherConfig().subscription_promotion_price_show?.let {
            showOriginalPrice = it.android
        }
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: ChargeItemEntity?) {
        // A null item returns before any view is touched, so the holder keeps whatever it showed
        // last.
        if (item == null) return
        item.let {
            // The tag shows only when the text is non-empty and corner_mark_type is 1, 2 or 3,
            // which all behave the same. Any other type, or missing text, hides the tag together
            // with its padding view so the spacing collapses as well.
            if (!it.corner_mark_text.isNullOrEmpty()) {
                holder.viewBinding.tvNewTag.text = it.corner_mark_text
                when (it.corner_mark_type) {
                    1 -> {
                        holder.viewBinding.tvNewTag.visibility = View.VISIBLE
                        holder.viewBinding.vNewTagPadding.visibility = View.VISIBLE
                    }

                    2 -> {
                        holder.viewBinding.tvNewTag.visibility = View.VISIBLE
                        holder.viewBinding.vNewTagPadding.visibility = View.VISIBLE
                    }

                    3 -> {
                        holder.viewBinding.tvNewTag.visibility = View.VISIBLE
                        holder.viewBinding.vNewTagPadding.visibility = View.VISIBLE
                    }

                    else -> {
                        holder.viewBinding.tvNewTag.visibility = View.GONE
                        holder.viewBinding.vNewTagPadding.visibility = View.GONE
                    }
                }
            } else {
                holder.viewBinding.tvNewTag.visibility = View.GONE
                holder.viewBinding.vNewTagPadding.visibility = View.GONE
            }

            holder.viewBinding.apply {
                // A non-empty productPriceStr is shown as is. An empty one falls back to a dollar
                // sign plus product_price, so product_price 4.99 shows "$4.99". A null one leaves
                // the text null.
                tvPriceValue.text = it.productPriceStr?.ifEmpty {
                    "$" + it.product_price
                } ?: null
                tvVipSubTitle.text = it.subtitle
            }

            // Package types come in pairs that share a plan: 4/9 monthly, 5/10 yearly, 6/11
            // seasonal, 7/12 weekly, each with its per-period unit. Type 8 is lifelong with an
            // empty unit. Any other value leaves the title and unit as the previous bind set them.
            when (it.package_type) {
                4, 9 -> {
                    holder.viewBinding.apply {
                        tvVipTitle.text = context.getString(R.string.month_vip)
                        tvPriceUnit.text = context.getString(R.string.per_month)
                    }
                }

                5, 10 -> {
                    holder.viewBinding.apply {
                        tvVipTitle.text = context.getString(R.string.yearly_vip)
                        tvPriceUnit.text = context.getString(R.string.per_year)
                    }
                }

                6, 11 -> {
                    holder.viewBinding.apply {
                        tvVipTitle.text = context.getString(R.string.season_vip)
                        tvPriceUnit.text = context.getString(R.string.per_season)
                    }
                }

                7, 12 -> {
                    holder.viewBinding.apply {
                        tvVipTitle.text = context.getString(R.string.weekly_vip)
                        tvPriceUnit.text = context.getString(R.string.per_week)
                    }
                }

                8 -> {
                    holder.viewBinding.apply {
                        tvVipTitle.text = context.getString(R.string.vip_title_lifelong)
                        tvPriceUnit.text = ""
                    }
                }
            }

            if (showOriginalPrice != 0) {
                // In this row tvPerDay carries the original price. The next line assigns
                // paint.flags, which replaces every other flag on that paint with just
                // strike-through and anti-aliasing.
                holder.viewBinding.tvPerDay.visibility = View.VISIBLE
                // Original price is shown struck through
                holder.viewBinding.tvPerDay.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                // The displayed text comes entirely from CommonUtils.formatOriginalPrice, given
                // the Google price, the currency symbol and the item's original_price_coefficient.
                holder.viewBinding.tvPerDay.text = CommonUtils.formatOriginalPrice(it.googleProductPrice, it.symbol, it.original_price_coefficient)
            } else {
                holder.viewBinding.tvPerDay.visibility = View.GONE
            }
        }

    }

    /**
     * Inflated with attachToParent false because RecyclerView adds the item view to the parent
     * itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding = ItemVipRetainDialogBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ItemVH(viewBinding)
    }


    /**
     * Keeps the binding so onBindViewHolder reaches the row's views without lookups; its root is
     * the recycled item view.
     */
    class ItemVH(
        val viewBinding: ItemVipRetainDialogBinding
    ) : RecyclerView.ViewHolder(viewBinding.root)
}
