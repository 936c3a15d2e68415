/*
 * Shows payment-method rows, each with a loaded icon, a selected or default border drawable, and a
 * bonus-percentage badge. invokeSubmitList must carry the VIP flag and any replacement drawables,
 * because it stores them in fields before submitting the list, and every later bind reads those
 * fields.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemThirdPayBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.network.entity.ThirdPayEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class ThirdPayAdapter :
    BaseQuickAdapter<ThirdPayEntity, ThirdPayAdapter.ItemVH>() {

    private var isVip = false
    private var mSelectResId = R.drawable.shape_r6_stroke_fb3867
    private var mDefaultResId = R.drawable.shape_r6_stroke_40fff

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: ThirdPayEntity?) {
        if (item == null) return
        holder.viewBinding.run {
            clGroup.setBackgroundResource(if (item.isSelected) mSelectResId else mDefaultResId)
            GlideUtils.loadImg(
                item.payment_icon,
                ivPayLogo
            )
            // The badge appears only when bonus_percentage is above 0 and the user is not VIP; for
            // example, 10 is rendered as "+10%" after formatUnicode wraps the text.
            var isExpend = item.bonus_percentage > 0 && !isVip
            clPercentage.visibility = if (isExpend) View.VISIBLE else View.GONE
            if (isExpend) {
                tvPercentage.text = ('+').plus(Ltr2RtlTool.formatUnicode("${item.bonus_percentage}%"))
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        val itemBinding =
            ItemThirdPayBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(itemBinding)
    }

    class ItemVH(val viewBinding: ItemThirdPayBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    fun invokeSubmitList(
        thirdPays: MutableList<ThirdPayEntity>,
        isVip: Boolean,
        selectResId: Int = 0,
        defaultResId: Int = 0
    ) {
        this.isVip = isVip
        /**
         * Zero, the default, or a negative id keeps the drawable already in use, so callers can
         * change just one of the two.
         */
        if(selectResId > 0) mSelectResId = selectResId
        if(defaultResId > 0) mDefaultResId = defaultResId
        submitList(thirdPays)
    }
}
