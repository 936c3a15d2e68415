/*
 * Shows ChargeItemEntity purchase options in a RecyclerView and passes item taps to an
 * OnRechargeGridListener. The layout is bound in init, but the RechargeAdapter is only built on
 * the first setData call, so until then notifyData, replaceItem and reset do nothing and items is
 * null. Each setData submits the list, then swaps in the item from RechargeOffUtils if there is
 * one.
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
import com.soltedor.fenvozo.databinding.WidgetRechargeGridBinding
import com.soltedor.fenvozo.ui.mine.adapter.RechargeAdapter
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.network.entity.ChargeItemEntity

class RechargeGridWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mBinding: WidgetRechargeGridBinding? = null
    private var mRechargeAdapter: RechargeAdapter? = null
    private var mOnRechargeGridListener: OnRechargeGridListener? = null
    /**
     * Null until setData has created the adapter.
     */
    val items: List<ChargeItemEntity>?
        get() = mRechargeAdapter?.items
    val recyclerView: RecyclerView?
        get() = mBinding?.rcvRecharge

    init {
        mBinding = WidgetRechargeGridBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.widget_recharge_grid, this)
        ).apply {
            rcvRecharge.removeAnimate()
        }
    }

    fun destroy() {
        mOnRechargeGridListener = null
    }

    fun setOnRechargeGridListener(onRechargeGridListener: OnRechargeGridListener) {
        this.mOnRechargeGridListener = onRechargeGridListener
    }

    fun notifyData() {
        mRechargeAdapter?.notifyDataSetChanged()
    }

    fun replaceItem(isCloseDialog: Boolean = true) {
        val item = RechargeOffUtils.getRechargeOffItem(isCloseDialog)
        if (null != item) mRechargeAdapter?.replaceItem(item)
    }

    /**
     * 重置
     */
    fun reset() {
        mRechargeAdapter?.reset()
    }

    /**
     * needGuide and the three ad counts reach the adapter only when it is built on the first call,
     * so a later call with needGuide = true after an earlier false keeps false. Returns the
     * binding, or null when there is none.
     */
    fun setData(
        list: MutableList<ChargeItemEntity>? = null,
        needGuide: Boolean = false,
        hasAdUnlockNum: Int = 0,
        maxAdUnlockNum: Int = 0,
        unlockNeedAdCount: Int = 0
    ) = mBinding?.apply {
        // A null or empty list hides the bound root, but it is still submitted below.
        root.isVisible = !list.isNullOrEmpty()
        if (null == mRechargeAdapter) {
            mRechargeAdapter = RechargeAdapter(
                mutableListOf(),
                needGuide,
                hasAdUnlockNum,
                maxAdUnlockNum,
                unlockNeedAdCount
            )
            rcvRecharge.adapter = mRechargeAdapter
            // Taps are dropped while no listener is set, including after destroy.
            mRechargeAdapter?.setOnItemClickListener { adapter, _, position ->
                mOnRechargeGridListener?.onBuy(adapter.items[position] as ChargeItemEntity)
            }
        }
        mRechargeAdapter?.submitList(list)
        // Runs after submitList so the replacement applies to the new list, passing false instead
        // of the default true.
        replaceItem(false)
    }.also {
        if (null == it) mBinding = null
    }

    interface OnRechargeGridListener {
        fun onBuy(item: ChargeItemEntity)
    }
}
