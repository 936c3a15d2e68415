/*
 * Binds one VIP package card of the recharge list. onCreate inflates the card binding into the
 * adapter's view holder, and onBind fills it from a ChargeItemEntity, using the adapter's context
 * for strings and the flex config for the original-price line.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.ItemVipDialogV300Binding
import com.soltedor.fenvozo.util.CommonUtils
import com.soltedor.network.entity.ChargeItemEntity

/**
 * The one row type of [RechargeVipAdapter]: a VIP package card with title and price unit by
 * package_type, subtitle, price, corner tag and (when the config asks for it) the struck-through
 * original price.
 */
class RechargeVipItemProvider(private val adapter: RechargeVipAdapter) :
    BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<ChargeItemEntity, RechargeVipAdapter.ItemVipVH> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RechargeVipAdapter.ItemVipVH {
        return RechargeVipAdapter.ItemVipVH(
            ItemVipDialogV300Binding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBind(holder: RechargeVipAdapter.ItemVipVH, position: Int, item: ChargeItemEntity) {
        val context = adapter.context
        holder.viewBinding.apply {
            tvVipSubTitle.text = item.subtitle
            // An empty productPriceStr falls back to "$" plus product_price, so "" with
            // product_price 4.99 shows "$4.99"; a null productPriceStr is not replaced and leaves
            // the text empty.
            tvPriceValue.text = item.productPriceStr?.ifEmpty { "$" + item.product_price }
            // Each period has two type codes that share one title and unit, e.g. 4 and 9 both show
            // the monthly title with the per-month unit; type 8 is the lifelong package and gets
            // no unit.
            when (item.package_type) {
                4, 9 -> {
                    tvVipTitle.text = context.getString(R.string.month_vip)
                    tvPriceUnit.text = context.getString(R.string.per_month)
                }

                5, 10 -> {
                    tvVipTitle.text = context.getString(R.string.yearly_vip)
                    tvPriceUnit.text = context.getString(R.string.per_year)
                }

                6, 11 -> {
                    tvVipTitle.text = context.getString(R.string.season_vip)
                    tvPriceUnit.text = context.getString(R.string.per_season)
                }

                7, 12 -> {
                    tvVipTitle.text = context.getString(R.string.weekly_vip)
                    tvPriceUnit.text = context.getString(R.string.per_week)
                }

                8 -> {
                    tvVipTitle.text = context.getString(R.string.vip_title_lifelong)
                    tvPriceUnit.text = ""
                }
            }

            // The tag needs both a non-empty text and a type from 1 to 3, e.g. text "Hot" with
            // type 4 hides it.
            if (!item.corner_mark_text.isNullOrEmpty() && item.corner_mark_type in 1..3) {
                tvNewTag.text = item.corner_mark_text
                tvNewTag.visibility = View.VISIBLE
            } else {
                tvNewTag.visibility = View.GONE
            }

            // The switch is read from the config on every bind; a missing android value counts as
            // 0, which hides the line.
            val showOriginalPrice = FlexConfig.getOtherConfig().subscription_promotion_price_show?.android ?: 0
            if (showOriginalPrice != 0) {
                tvOriginalPrice.visibility = View.VISIBLE
                // Assigning the flags replaces every paint flag with strike-through plus
                // anti-aliasing.
                tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                tvOriginalPrice.text = CommonUtils.formatOriginalPrice(
                    item.googleProductPrice,
                    item.symbol,
                    item.original_price_coefficient
                )
            } else {
                tvOriginalPrice.visibility = View.GONE
            }
        }
    }
}
