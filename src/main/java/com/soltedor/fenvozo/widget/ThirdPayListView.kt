/*
 * Shows a horizontal list of third-party payment options under an optional title and keeps one
 * option marked selected. setThirdPays loads a list, preselects its first entry and submits the
 * list to ThirdPayAdapter, and taps in the adapter then move the selection. Every selection change
 * goes through setSelected. It hands the entry to the shared ThirdPayUtils.selectedThirdPay and
 * then tells the registered OnSelectedPaymentListener whether a tap caused it. Register the
 * listener before calling setThirdPays so that it hears the initial selection; destroy drops it
 * again.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ViewThirdPayBinding
import com.soltedor.fenvozo.ui.decoration.HorLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.decoration.RTLHorLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.mine.adapter.ThirdPayAdapter
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.network.entity.ThirdPayEntity

class ThirdPayListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: ViewThirdPayBinding? = null
    private var adapter: ThirdPayAdapter? = null
    private var onSelectedPaymentListener: OnSelectedPaymentListener? = null

    init {
        binding = ViewThirdPayBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_third_pay, this))
        init()
    }

    private fun init() {
        binding?.let {
            adapter = ThirdPayAdapter()
            it.ryThirdPay.setAdapter(adapter)
            it.ryThirdPay.setItemViewCacheSize(-1)
            // The position check ignores clicks for an index past the current items. Every item is
            // cleared before the tapped one is marked, so only that one stays selected, and the
            // full refresh redraws both the old and the new selection.
            adapter?.setOnItemClickListener { adapter, view, position ->
                if (position < adapter.items.size) {
                    val item = adapter.items[position] as ThirdPayEntity
                    adapter.items.forEach { model ->
                        (model as ThirdPayEntity).isSelected = false
                    }
                    item.isSelected = true
                    setSelected(item, true)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun destroy() {
        onSelectedPaymentListener = null
    }

    /**
     * Copies the first item flagged as selected into the shared selection without calling the
     * listener; it does nothing when the adapter has no items or none is flagged.
     */
    fun findSelected() {
        adapter?.items?.let {
            val selectedThirdPay = it.firstOrNull { (it as ThirdPayEntity).isSelected } as? ThirdPayEntity
            selectedThirdPay?.let { thirdPayEntity ->
                ThirdPayUtils.selectedThirdPay.copyWith(thirdPayEntity)
            }
        }
    }

    fun hintTitle() {
        binding?.tvPayTitle?.visibility = GONE
    }

    fun setOnSelectedPaymentListener(listener: OnSelectedPaymentListener) {
        onSelectedPaymentListener = listener
    }

    /**
     * Calls copyWith on the shared selection before notifying, so a listener that reads
     * ThirdPayUtils.selectedThirdPay runs after that call.
     */
    fun setSelected(thirdPay: ThirdPayEntity, isClick: Boolean) {
        ThirdPayUtils.selectedThirdPay.copyWith(thirdPay)
        onSelectedPaymentListener?.onSelected(thirdPay, isClick)
    }

    /** The form the payment layer calls: its paddings are this view's spaces. */
    fun setThirdPays(thirdPays: List<ThirdPayEntity>, bottomPadding: Int, startPadding: Int, endPadding: Int) =
        setThirdPays(thirdPays, endSpace = bottomPadding, startSpace = startPadding, endExtraSpace = endPadding)

    fun setThirdPays(
        thirdPays: List<ThirdPayEntity>,
        endSpace: Int = 0,
        startSpace: Int = 0,
        endExtraSpace: Int = 0,
        isVip: Boolean = false,
        selectResId: Int = 0,
        defaultResId: Int = 0
    ) {
        // An empty list resets the shared selection and reports it to the listener as a non-click,
        // then returns before the title, the decorations or the adapter are touched.
        if (thirdPays.isEmpty()) {
            ThirdPayUtils.resetThirdPay()
            onSelectedPaymentListener?.onSelected(ThirdPayUtils.selectedThirdPay, false)
            return
        }
        binding?.let { binding ->
            val rtl = LanguageUtil.isRtlLayout()
            // setPadding takes left, top, right, bottom, so the start space lands on the left in
            // LTR and on the right in RTL; with startSpace 16, LTR gives left = dpToPx(16) and
            // right 0, while RTL gives left 0 and right = dpToPx(16).
            val startPadding = if (rtl) 0 else DeviceUtils.dpToPx(startSpace)
            val endPadding = if (rtl) DeviceUtils.dpToPx(startSpace) else 0
            binding.tvPayTitle.setPadding(startPadding, 0, endPadding, 0)
            // The three spaces reach the decoration as given, without the dpToPx conversion used
            // for the title padding.
            val decoration = if (rtl) {
                RTLHorLinearSpaceItemDecoration(
                    endSpace,
                    startSpace,
                    endExtraSpace
                )
            } else {
                HorLinearSpaceItemDecoration(
                    endSpace,
                    startSpace,
                    endExtraSpace
                )
            }
            // Only earlier decorations of the type about to be added are removed, so repeated
            // calls do not stack spacing. The loop walks backward so that each removal does not
            // shift the indices still to be visited.
            if (rtl) {
                binding.ryThirdPay.apply {
                    var i = itemDecorationCount - 1
                    while (i >= 0) {
                        val decoration = getItemDecorationAt(i)
                        if (decoration is RTLHorLinearSpaceItemDecoration) {
                            removeItemDecoration(decoration)
                        }
                        i--
                    }
                }
            } else {
                binding.ryThirdPay.apply {
                    var i = itemDecorationCount - 1
                    while (i >= 0) {
                        val decoration1 = getItemDecorationAt(i)
                        if (decoration1 is HorLinearSpaceItemDecoration) {
                            removeItemDecoration(decoration1)
                        }
                        i--
                    }
                }
            }
            binding.ryThirdPay.addItemDecoration(decoration)
        }
        // The first entry is marked and reported as a non-click before the list is submitted, so
        // the adapter receives it already selected.
        thirdPays[0].apply {
            isSelected = true
            setSelected(this, false)
        }
        binding?.ryThirdPay?.scrollToPosition(0)
        // The list is copied into a new mutable list for the adapter, and isVip and the two
        // resource ids are passed along with it.
        adapter?.invokeSubmitList(thirdPays.toMutableList(), isVip, selectResId, defaultResId)
    }

    interface OnSelectedPaymentListener {
        fun onSelected(thirdPay: ThirdPayEntity, isClick: Boolean)
    }
}
