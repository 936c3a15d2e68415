/*
 * Shows a full-screen seven-day check-in dialog built from a sign list passed in as JSON.
 * newInstance packs the JSON, the selected day index and the re-signing flag into arguments, and
 * initView unpacks them before calling initListLayout. initListLayout wires the close and check-in
 * buttons and works out whether a make-up check-in is needed. It then styles one day cell per list
 * entry: indices 0 to 5 through setItemLayoutData, and index 6 inline with larger gift images.
 * Clicks report through closeListener, adSignListener, normalSignListener and subsClickListener,
 * which handlers read when clicked, so the setters may be called after the dialog is shown.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogSubsWeekBinding
import com.soltedor.fenvozo.databinding.ItemSubsRewardNormalBinding
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool
import com.soltedor.network.entity.NewVipSignItemEntity
import com.soltedor.network.entity.NewVipSignListEntity
import com.google.gson.Gson

class SubsCheckInWeekDialog : BaseDialog<DialogSubsWeekBinding>() {

    companion object {
        private const val KEY_DATA = "data"
        private const val KEY_CURRENT_SIGN_DAY = "current_sign_day"
        private const val KEY_IS_RE_SIGNING = "is_re_signing"

        /**
         * Builds the dialog with its inputs in arguments rather than fields, so they are read back
         * in initView; currentSignIndex is a 0-based position in signList, not a day number.
         */
        fun newInstance(
            dataJson: String,
            currentSignIndex: Int = 0,
            isReSigning: Boolean = false,
        ): SubsCheckInWeekDialog {
            val dialog = SubsCheckInWeekDialog()
            val args = Bundle()
            args.putString(KEY_DATA, dataJson)
            args.putBoolean(KEY_IS_RE_SIGNING, isReSigning)
            args.putInt(KEY_CURRENT_SIGN_DAY, currentSignIndex)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * The three lambda listeners fire before subsClickListener in their click handlers;
     * closeListener on close, the other two on the bottom check-in button depending on
     * isReSigning.
     */
    private var closeListener: (() -> Unit)? = null
    private var normalSignListener: (() -> Unit)? = null
    private var adSignListener: (() -> Unit)? = null
    private var dataSource: NewVipSignListEntity? = null
    private var isReSigning: Boolean = false
    /**
     * Replaced in initView by the argument value, which is 0 when the key is absent, so this 1
     * only lasts while arguments are null.
     */
    private var currentSignIndex: Int = 1

    //点击领取
    interface SubsClickListener {
        fun onClose() //关闭
        fun onCheckIn(
            isReSigning: Boolean,
            customData: String = "",
            needReSign: Boolean = false,
        )//签到 isReSigning 是否是补签 customData 自定义数据 needReSign 是否需要补签

    }

    //点击领取监听
    private var subsClickListener: SubsClickListener? = null


    override fun initViewBinding(): DialogSubsWeekBinding {
        return DialogSubsWeekBinding.inflate(layoutInflater)
    }

    /**
     * 初始化属性
     */
    override fun initDimAmount(dimAmount: Float) {
        // Ignores the requested value and always passes 0, so the background behind the
        // full-screen window is not dimmed.
        super.initDimAmount(0.0f)
    }

    /**
     * 初始化属性
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Forces back-press dismissal on and outside-touch dismissal off, whatever the caller
        // asks.
        super.initCancelable(true, false)
    }


    /**
     * 初始化view
     */
    override fun initView() {
        arguments?.let { args->
            val jsonData = args.getString(KEY_DATA) ?: ""
            if (jsonData.isNotEmpty()) {
                dataSource = Gson().fromJson(jsonData, NewVipSignListEntity::class.java)
            }
            isReSigning = args.getBoolean(KEY_IS_RE_SIGNING)
            currentSignIndex = args.getInt(KEY_CURRENT_SIGN_DAY)
        }

        // Must run after the arguments are read, because every state and style decision below uses
        // dataSource, isReSigning and currentSignIndex.
        initListLayout()
    }

    /**
     * 设置单个动画
     */
    private fun addAnimateView(
        parentView: ViewGroup,
        constraintViewId: Int,
        marginBottom: Int = 0
    ) {
        // The overlay is inflated with no parent so that it can get fresh ConstraintLayout params
        // below; parentView therefore has to be a ConstraintLayout for the constraints to take
        // effect.
        val view: View = LayoutInflater.from(requireActivity())
            .inflate(R.layout.view_sign_navigate_animate, null) as View
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Both constraints point at constraintViewId, which callers pass as the cell's own id, so
        // the overlay sits at the cell's bottom-end corner; for example, marginBottom 10 lifts it
        // by 10 dp converted to pixels.
        layoutParams.bottomToBottom = constraintViewId
        layoutParams.endToEnd = constraintViewId
        layoutParams.bottomMargin = DeviceUtils.dpToPx(marginBottom)
        view.layoutParams = layoutParams
        // Each call adds another overlay and nothing here removes earlier ones, so running the
        // layout twice on the same cells stacks them.
        parentView.addView(view)

    }

    private fun initListLayout() {
        // If the binding is gone nothing is wired at all, not even the close button.
        val viewBinding = mViewBinding ?: return
        viewBinding.ivClose.setOnClickListener {
            closeListener?.invoke()
            subsClickListener?.onClose()
            // The state-loss variant lets the dialog be dismissed even after the host has saved
            // its instance state, and both close callbacks run before it.
            dismissAllowingStateLoss()
        }

        var needReSign = false //是否需要补签
        // The close button is wired before this return, so a dialog with no data can still be
        // closed.
        val data = dataSource ?: return
        val last = currentSignIndex - 1
        // needReSign looks at the entry one before the selected index; for example,
        // currentSignIndex 3 checks entry 2, and currentSignIndex 0 gives -1 and skips the check,
        // leaving needReSign false.
        val lastSignItem = if (last < 0) -1 else last
        if (lastSignItem >= 0) {
            val lastDayItem = dataSource?.signList?.get(lastSignItem)
            val todayItem = dataSource?.signList?.get(lastSignItem)
            // Both items are read at the same index, so needReSign is true only when that one
            // entry has can_replenishment == 1 and has_sign == 0; the index must be below
            // signList's size or get throws.
            needReSign =
                (lastDayItem != null && lastDayItem.can_replenishment == 1
                        && todayItem != null && todayItem.has_sign == 0)
        }
        // In re-signing mode the bottom button becomes the ad-watching action and always reports
        // needReSign false; otherwise it is the plain claim button and forwards the computed
        // needReSign.
        if (isReSigning) {
            viewBinding.ivCheckInIcon.visibility = View.VISIBLE
            viewBinding.tvCheckIn.text = getString(R.string.vip_check_in_by_ad)
            viewBinding.llCheckIn.setOnClickListener {
                adSignListener?.invoke()
                val customData =
                    dataSource?.signList?.get(currentSignIndex)?.custom_data ?: ""
                subsClickListener?.onCheckIn(isReSigning, customData, false)
            }
        } else {
            viewBinding.ivCheckInIcon.visibility = View.GONE
            viewBinding.tvCheckIn.text =
                getString(R.string.mission_center_title_claim_reward)
            viewBinding.llCheckIn.setOnClickListener {
                normalSignListener?.invoke()
                val customData =
                    dataSource?.signList?.get(currentSignIndex)?.custom_data
                subsClickListener?.onCheckIn(isReSigning, customData ?: "", needReSign)
            }
        }
        // Fills the guide text with the number of entries (0 if the list is null) and the total
        // bonus, for example "7" and "350".
        viewBinding.tvTip.text =
            getString(
                R.string.pop_vip_check_in_guide,
                "${data.signList?.size ?: 0}",
                "${data.total_bonus}"
            )

        // Only indices 0 to 6 have a cell, so extra entries are ignored and cells beyond a shorter
        // list keep their layout defaults.
        data.signList?.forEachIndexed { index, signItemEntity ->
            when (index) {
                0 -> {
                    setItemLayoutData(
                        signItemEntity,
                        data,
                        index,
                        needReSign,
                        viewBinding.layoutCheckInDay1
                    )
                }

                1 -> {
                    setItemLayoutData(
                        signItemEntity,
                        data,
                        index,
                        needReSign,
                        viewBinding.layoutCheckInDay2
                    )
                }

                2 -> {
                    setItemLayoutData(
                        signItemEntity,
                        data,
                        index,
                        needReSign,
                        viewBinding.layoutCheckInDay3
                    )
                }

                3 -> {
                    setItemLayoutData(
                        signItemEntity,
                        data,
                        index,
                        needReSign,
                        viewBinding.layoutCheckInDay4
                    )
                }

                4 -> {
                    setItemLayoutData(
                        signItemEntity,
                        data,
                        index,
                        needReSign,
                        viewBinding.layoutCheckInDay5
                    )
                }

                5 -> {
                    setItemLayoutData(
                        signItemEntity,
                        data,
                        index,
                        needReSign,
                        viewBinding.layoutCheckInDay6
                    )
                }

                6 -> {
                    // Day seven repeats setItemLayoutData's state rules but uses the larger gift
                    // images and a different overlay margin, so a rule change must be made in both
                    // places.
                    viewBinding.layoutCheckInDay7.tvDay.text =
                        getString(R.string.common_day_formator, (signItemEntity.day).toString())

                    if (signItemEntity.has_sign == 1) {//已签到
                        viewBinding.layoutCheckInDay7.clParent.setBackgroundResource(R.drawable.shape_r6_100_white_0p5_stroke_eaeaea)
                        viewBinding.layoutCheckInDay7.tvRewardValue.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.C_100FF8A0D
                            )
                        )
                        viewBinding.layoutCheckInDay7.ivReward.setImageResource(R.mipmap.ic_new_vip_gift_get_75x75)
                    } else if (signItemEntity.day < data.now_day) {//已过去的日子
                        // A past unsigned day is highlighted and clickable only if it is the
                        // selected index and allows replenishment; any other past unsigned day is
                        // shown as expired with no click handler.
                        if (currentSignIndex == index && signItemEntity.can_replenishment == 1) {//补签
                            viewBinding.layoutCheckInDay7.clParent.setBackgroundResource(R.drawable.shape_r6_100_ffc55a_ff871f)
                            viewBinding.layoutCheckInDay7.tvRewardValue.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.white
                                )
                            )
                            viewBinding.layoutCheckInDay7.ivReward.setImageResource(R.mipmap.ic_new_vip_gift_75x75)

                            // Here the overlay gets no bottom margin, unlike the selected-future
                            // branch of this cell and every case in setItemLayoutData, which use
                            // 10.
                            addAnimateView(
                                viewBinding.layoutCheckInDay7.clParent,
                                viewBinding.layoutCheckInDay7.clParent.id,
                                0
                            )

                            // Cell clicks always send an empty customData, unlike the bottom
                            // button, which sends the selected entry's custom_data.
                            viewBinding.layoutCheckInDay7.clParent.setOnClickListener {
                                subsClickListener?.onCheckIn(
                                    isReSigning,
                                    "",
                                    needReSign
                                )
                            }
                        } else {//过期
                            viewBinding.layoutCheckInDay7.clParent.setBackgroundResource(R.drawable.shape_r6_100_white_0p5_stroke_eaeaea)
                            viewBinding.layoutCheckInDay7.tvRewardValue.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.C_100C5C5CB
                                )
                            )
                            viewBinding.layoutCheckInDay7.ivReward.setImageResource(R.mipmap.ic_new_vip_gift_expired_75x75)
                        }

                    } else {//大于等于当前日期
                        // From now_day onward only the selected index is highlighted, animated and
                        // clickable; the others get the not-yet-reached style.
                        if (currentSignIndex == index) {//选中的日子
                            viewBinding.layoutCheckInDay7.clParent.setBackgroundResource(R.drawable.shape_r6_100_ffc55a_ff871f)
                            viewBinding.layoutCheckInDay7.tvRewardValue.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.white
                                )
                            )
                            addAnimateView(
                                viewBinding.layoutCheckInDay7.clParent,
                                viewBinding.layoutCheckInDay7.clParent.id,
                                10
                            )
                            viewBinding.layoutCheckInDay7.clParent.setOnClickListener {
                                subsClickListener?.onCheckIn(
                                    isReSigning,
                                    "",
                                    needReSign
                                )
                            }

                        } else {//普通日子 未到
                            viewBinding.layoutCheckInDay7.clParent.setBackgroundResource(R.drawable.shape_r6_100_fefaef_0p7_stroke_f2db92)
                            viewBinding.layoutCheckInDay7.tvRewardValue.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.C_100FF8A0D
                                )
                            )
                        }
                        // Set after both inner branches, so every unsigned day on or after now_day
                        // shows the normal gift image.
                        viewBinding.layoutCheckInDay7.ivReward.setImageResource(R.mipmap.ic_new_vip_gift_75x75)
                    }

                    // Day text colour depends only on selection and applies in all three states,
                    // including signed and expired ones.
                    if (currentSignIndex == index) {//选中的日子
                        viewBinding.layoutCheckInDay7.tvDay.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                    } else {
                        viewBinding.layoutCheckInDay7.tvDay.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.C_100F2990D
                            )
                        )
                    }
                    // The bonus number is passed through Ltr2RtlTool.formatUnicode before being
                    // put into the coin string.
                    viewBinding.layoutCheckInDay7.tvRewardValue.text =
                        requireActivity().getString(
                            R.string.gift_coin_value,
                            Ltr2RtlTool.formatUnicode("${signItemEntity.bonus}")
                        )

                }

                else -> {}
            }
        }


    }

    /**
     * 设置item的数据
     */
    private fun setItemLayoutData(
        signItemEntity: NewVipSignItemEntity,
        dataSource: NewVipSignListEntity,
        index: Int,
        needReSign: Boolean,
        itemLayout: ItemSubsRewardNormalBinding,
    ) {
        // Styles one of the first six cells from its entry. The order is: already signed; then
        // past days, split into make-up and expired; then today or later, split into selected and
        // not yet reached. The first matching state wins.
        itemLayout.tvDay.text =
            getString(R.string.common_day_formator, (signItemEntity.day).toString())

        // has_sign == 1 takes precedence over the date, so a signed day is never highlighted even
        // when it is the selected index.
        if (signItemEntity.has_sign == 1) {//已签到
            itemLayout.clParent.setBackgroundResource(R.drawable.shape_r6_100_white_0p5_stroke_eaeaea)
            itemLayout.tvRewardValue.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.C_100FF8A0D
                )
            )
            itemLayout.ivReward.setImageResource(R.mipmap.ic_bonus_get_31x31)
        } else if (signItemEntity.day < dataSource.now_day) {//已过去的日子
            // currentSignIndex is compared with the list position, not with signItemEntity.day.
            if (currentSignIndex == index && signItemEntity.can_replenishment == 1) {//补签
                itemLayout.clParent.setBackgroundResource(R.drawable.shape_r6_100_ffc55a_ff871f)
                itemLayout.tvRewardValue.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
                itemLayout.ivReward.setImageResource(R.mipmap.ic_bonus)

                addAnimateView(
                    itemLayout.clParent,
                    itemLayout.clParent.id,
                    10
                )

                // The listener is only attached in the highlighted cases, so expired, signed and
                // unselected cells ignore clicks.
                itemLayout.clParent.setOnClickListener {
                    subsClickListener?.onCheckIn(isReSigning, "", needReSign)
                }
            } else {//过期
                itemLayout.clParent.setBackgroundResource(R.drawable.shape_r6_100_white_0p5_stroke_eaeaea)
                itemLayout.tvRewardValue.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.C_100C5C5CB
                    )
                )
                itemLayout.ivReward.setImageResource(R.mipmap.ic_bonus_expired_31x31)
            }

        } else {//大于等于当前日期
            if (currentSignIndex == index) {//选中的日子
                itemLayout.clParent.setBackgroundResource(R.drawable.shape_r6_100_ffc55a_ff871f)
                itemLayout.tvRewardValue.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
                addAnimateView(
                    itemLayout.clParent,
                    itemLayout.clParent.id,
                    10
                )
                itemLayout.clParent.setOnClickListener {
                    subsClickListener?.onCheckIn(isReSigning, "", needReSign)
                }
            } else {//普通日子 未到
                itemLayout.clParent.setBackgroundResource(R.drawable.shape_r6_100_fefaef_0p7_stroke_f2db92)
                itemLayout.tvRewardValue.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.C_100FF8A0D
                    )
                )
            }
            // Unlike the past-day branches, the reward image for today-or-later is set once after
            // the inner branches, so both the selected and the not-yet-reached cells get ic_bonus.
            itemLayout.ivReward.setImageResource(R.mipmap.ic_bonus)
        }

        if (currentSignIndex == index) {//选中的日子
            itemLayout.tvDay.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        } else {
            itemLayout.tvDay.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.C_100F2990D
                )
            )
        }
        // Written last, after all colour changes, so the text shows the bonus for every state.
        itemLayout.tvRewardValue.text =
            requireActivity().getString(
                R.string.gift_coin_value,
                Ltr2RtlTool.formatUnicode("${signItemEntity.bonus}")
            )
    }


    /**
     * 初始化
     */
    override fun initWindowParams(width: Int, height: Int) {
        // Ignores the requested size and always makes the dialog window fill the screen.
        super.initWindowParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /** 关闭 */
    fun setCloseListener(listener: () -> Unit) {
        this.closeListener = listener
    }

    fun setAdSignListener(listener: () -> Unit) {
        this.adSignListener = listener
    }

    fun setNormalSignListener(listener: () -> Unit) {
        this.normalSignListener = listener
    }

    /**
     * Can be set before or after showing, because the click handlers read this property each time
     * they run, not when they are created.
     */
    fun setSubsClickListener(listener: SubsClickListener) {
        this.subsClickListener = listener
    }


}
