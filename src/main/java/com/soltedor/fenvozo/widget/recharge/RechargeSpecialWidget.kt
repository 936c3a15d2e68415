/*
 * Shows recharge options in a RecyclerView with a RechargeHorAdapter and reports taps to an
 * OnRechargeSpecialListener. The binding and item decoration are set up in init, and the adapter
 * is created on the first setData call. Until then notifyData, replaceItem and reset do nothing
 * and items is null. Each setData chooses, from FlexConfig's recharge_display_style, whether to
 * submit the full list or a filtered copy. It then applies the item from RechargeOffUtils, if one
 * is returned.
 */
package com.soltedor.fenvozo.widget.recharge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.removeAnimate
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.WidgetRechargeSpecialBinding
import com.soltedor.fenvozo.ui.decoration.VerLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.mine.adapter.RechargeHorAdapter
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.network.entity.ChargeItemEntity

/**
 * 充值专用控件
 */
class RechargeSpecialWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mBinding: WidgetRechargeSpecialBinding? = null
    private var mOnRechargeSpecialListener: OnRechargeSpecialListener? = null
    private var mRechargeSpecialAdapter: RechargeHorAdapter? = null
    /**
     * Reflects what was submitted, which can be the filtered copy rather than the list passed to
     * setData.
     */
    val items: List<ChargeItemEntity>?
        get() = mRechargeSpecialAdapter?.items
    val recyclerView: RecyclerView?
        get() = mBinding?.rcvRechargeSpecial

    init {
        mBinding = WidgetRechargeSpecialBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.widget_recharge_special, this)
        ).apply {
            rcvRechargeSpecial.addItemDecoration(
                VerLinearSpaceItemDecoration(
                    leftFirst = 10
                )
            )
            rcvRechargeSpecial.removeAnimate()
        }
    }

    fun destroy() {
        mOnRechargeSpecialListener = null
    }

    fun setOnRechargeSpecialListener(onRechargeSpecialListener: OnRechargeSpecialListener) {
        this.mOnRechargeSpecialListener = onRechargeSpecialListener
    }

    fun notifyData() {
        mRechargeSpecialAdapter?.notifyDataSetChanged()
    }

    fun replaceItem(isCloseDialog: Boolean = true) {
        val item = RechargeOffUtils.getRechargeOffItem(isCloseDialog)
        if (null != item) mRechargeSpecialAdapter?.replaceItem(item)
    }

    /**
     * 重置
     */
    fun reset() {
        mRechargeSpecialAdapter?.reset()
    }

    /**
     * needGuide and totalEpisodesCount are used only when the adapter is built on the first call,
     * and later values are ignored. Returns the binding, or null when there is none.
     */
    fun setData(
        list: MutableList<ChargeItemEntity>? = null,
        needGuide: Boolean = false,
        totalEpisodesCount: Int = 0
    ) = mBinding?.apply {
        // Visibility follows the unfiltered list, so the widget stays shown even if filtering
        // below leaves nothing to display.
        root.isVisible = !list.isNullOrEmpty()
        if (null == mRechargeSpecialAdapter) {
            mRechargeSpecialAdapter =
                RechargeHorAdapter(needGuide, totalEpisodesCount, "", mutableListOf())
            rcvRechargeSpecial.adapter = mRechargeSpecialAdapter
            // The tapped entity is read from the adapter's own items, so the position refers to
            // the submitted list and not necessarily the original one.
            mRechargeSpecialAdapter?.setOnItemClickListener { adapter, _, position ->
                mOnRechargeSpecialListener?.onBuy(adapter.items[position] as ChargeItemEntity)
            }
        }
        // With style 2 or higher, card_style values [1, 3, 2] become [1, 2]. With style 1 or
        // lower, the list is passed as is. A null list stays null either way.
        if (FlexConfig.get().recharge_display_style > 1) {
            // in this display style, items with card style 3 are left out
            val spacingList = list?.filterNot { it.card_style == 3 }?.toMutableList()
            mRechargeSpecialAdapter?.submitList(spacingList)
        } else {
            mRechargeSpecialAdapter?.submitList(list)
        }
        // Applied after the submit so the replacement lands in the current list, with false
        // instead of the default true.
        replaceItem(false)
    }.also {
        if (null == it) mBinding = null
    }

    interface OnRechargeSpecialListener {
        fun onBuy(item: ChargeItemEntity)
    }
}
