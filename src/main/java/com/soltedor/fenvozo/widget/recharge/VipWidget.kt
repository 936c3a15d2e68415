/*
 * Shows subscription offers in a RecyclerView and reports taps to an OnVipListener. Unlike the
 * other widgets, the adapter is created with the object and attached in init. This means items is
 * never null and notifyData and replaceItem work before any data is set. setVipData decides
 * whether to show the offers and then applies the item from RechargeOffUtils, if there is one.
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
import com.soltedor.fenvozo.databinding.WidgetVipBinding
import com.soltedor.fenvozo.ui.mine.adapter.VipListVerticalAdapter
import com.soltedor.fenvozo.util.RechargeOffUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.ChargeItemEntity

class VipWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mBinding: WidgetVipBinding? = null
    /**
     * Built eagerly with an empty list, so items starts empty rather than null.
     */
    private val mSubsAdapter = VipListVerticalAdapter(mutableListOf())
    private var mOnVipListener: OnVipListener? = null
    val items: List<ChargeItemEntity>
        get() = mSubsAdapter.items
    val recyclerView: RecyclerView?
        get() = mBinding?.rcvSubscription

    init {
        mBinding = WidgetVipBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.widget_vip, this)
        ).apply {
            rcvSubscription.adapter = mSubsAdapter
            rcvSubscription.removeAnimate()
        }
        // Taps are dropped while no listener is set, including after destroy.
        mSubsAdapter.setOnItemClickListener { adapter, _, position ->
            mOnVipListener?.onBuy(adapter.items[position] as ChargeItemEntity)
        }
    }

    fun destroy() {
        mOnVipListener = null
    }

    fun setOnVipListener(onVipListener: OnVipListener) {
        this.mOnVipListener = onVipListener
    }

    fun notifyData() {
        mSubsAdapter.notifyDataSetChanged()
    }

    fun replaceItem(isCloseDialog: Boolean = true) {
        val item = RechargeOffUtils.getRechargeOffItem(isCloseDialog)
        if (null != item) mSubsAdapter.replaceItem(item)
    }

    /**
     * Returns the binding, or null when there is none.
     */
    fun setVipData(vipList: MutableList<ChargeItemEntity>? = null) =
        mBinding?.apply {
            // For an effective member, or a null or empty list, the widget is hidden and nothing
            // is submitted. The adapter keeps whatever list it held before.
            if (UserUtil.isEffectiveMember() || vipList.isNullOrEmpty()) {
                root.isVisible = false
            } else {
                root.isVisible = true
                mSubsAdapter.invokeSubmitList(vipList)
            }
            // Runs in both branches, so the replacement is applied even while the widget is
            // hidden.
            replaceItem(false)
        }.also {
            if (null == it) mBinding = null
        }

    interface OnVipListener {
        fun onBuy(item: ChargeItemEntity)
    }
}
