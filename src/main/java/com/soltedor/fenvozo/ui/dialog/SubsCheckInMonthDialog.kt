/*
 * A full-screen dialog that shows a window of the monthly check-in list and reports check-in or
 * close taps to whoever shows it. newInstance packs the list JSON, the current index and the
 * re-signing flag into the arguments. initView reads them, parses the JSON with Gson and marks
 * each item, then initListLayout wires the buttons and shows an 8-item slice chosen by
 * initListData. Clicks are reported through SubsClickListener and the optional ad or normal sign
 * lambdas, which must be set before the user taps.
 */
package com.soltedor.fenvozo.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogSubsMonthBinding
import com.soltedor.fenvozo.ui.decoration.GridSpaceItemDecoration
import com.soltedor.fenvozo.ui.home.adapter.SubsMonthSignListAdapter
import com.soltedor.network.entity.NewVipSignItemEntity
import com.soltedor.network.entity.NewVipSignListEntity
import com.google.gson.Gson

/**
 * Overrides of the BaseDialog hooks ignore the values passed in and force full-screen size, no
 * dim, and a dialog that back dismisses but an outside touch does not.
 */
class SubsCheckInMonthDialog : BaseDialog<DialogSubsMonthBinding>() {
    companion object {
        private const val KEY_DATA = "data"
        private const val KEY_IS_RE_SIGNING = "is_re_signing"
        private const val KEY_CURRENT_SIGN_DAY = "current_sign_day"

        /**
         * Arguments go in a Bundle rather than the constructor, so the values survive when the
         * system recreates the fragment.
         */
        fun newInstance(
            dataJson: String,
            currentSignIndex: Int = 0,
            isReSigning: Boolean = false
        ): SubsCheckInMonthDialog {
            val fragment = SubsCheckInMonthDialog()
            val args = Bundle()
            args.putString(KEY_DATA, dataJson)
            args.putBoolean(KEY_IS_RE_SIGNING, isReSigning)
            args.putInt(KEY_CURRENT_SIGN_DAY, currentSignIndex)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null when the JSON argument is missing or empty; in that case the list shows no items.
     */
    private var dataSource: NewVipSignListEntity? = null

    private var subsClickListener: SubsClickListener? = null

    private var isReSigning = false
    private var currentSignIndex = 0

    private var adSignListener: (() -> Unit)? = null
    private var normalSignListener: (() -> Unit)? = null
    private var closeListener: (() -> Unit)? = null

    private var signListAdapter: SubsMonthSignListAdapter = SubsMonthSignListAdapter()

    override fun initViewBinding(): DialogSubsMonthBinding {
        return DialogSubsMonthBinding.inflate(layoutInflater)
    }

    override fun initView() {
        arguments?.apply {
            isReSigning = this.getBoolean(KEY_IS_RE_SIGNING)
            currentSignIndex = this.getInt(KEY_CURRENT_SIGN_DAY)
            // A missing string is treated like an empty one, so parsing is skipped instead of
            // handing null to Gson.
            val dataJson = this.getString(KEY_DATA) ?: ""
            if ((dataJson).isNotEmpty()) {
                dataSource = Gson().fromJson(dataJson, NewVipSignListEntity::class.java)
                // Each item is mutated in place: it gets the list-wide now_day, a selection flag,
                // and a style chosen by whether day is a multiple of 7 (day 14 gives 1, day 15
                // gives 0).
                dataSource?.signList?.forEachIndexed { index, item ->
                    item.now_day_today = dataSource?.now_day ?: 0
                    if (index == currentSignIndex) {
                        // Only the item at currentSignIndex is flagged; if the index is past the
                        // end, no item is flagged.
                        item.isSmallHandChoose = true
                    }
                    if (item.day % 7 == 0) {
                        item.ui_style = 1
                    } else {
                        item.ui_style = 0
                    }
                }
            }
        }
        initListLayout()
    }

    // Picks the 8-item window of the sign list that contains the current day
    private fun initListData(dataSource: NewVipSignListEntity?): List<NewVipSignItemEntity> {
        var listItem: List<NewVipSignItemEntity> = mutableListOf()
        dataSource?.apply {
            listItem = signList ?: mutableListOf()
            val listSize = listItem.size
            val maxPage = listSize / 8

            var currentPage = 0

            // Each page starts at i*8 and is kept once now_day passes it. With 20 items, maxPage
            // is 2; now_day 10 gives 8, and now_day 18 gives 16.
            for (i in 0..maxPage) {
                if (i <= 0) {
                    currentPage = 0
                } else if (dataSource.now_day > i * 8) {
                    currentPage = i * 8
                }

                if (i == maxPage) {
                    break
                }
            }

            if (currentPage > 0) {
                // Steps back one item so that a missed day that can still be made up stays inside
                // the window.
                if ((listItem[currentPage - 1].can_replenishment == 1 && listItem[currentPage - 1].has_sign == 0)) {
                    currentPage -= 1
                }
            }

            val toIndex = currentPage + 8

            // A window that would run past the end is pulled back to the last 8 items (start 16
            // with 20 items gives 12..20). Lists shorter than 8 are shown whole.
            return if (toIndex >= listItem.size) {
                listItem.subList(if ((listItem.size - 8) >= 0) (listItem.size - 8) else 0, listItem.size)
            } else {
                listItem.subList(currentPage, toIndex)
            }
        }
        return listItem
    }

    @SuppressLint("SetTextI18n")
    private fun initListLayout() {
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                subsClickListener?.onClose()
                dismissAllowingStateLoss()
            }
            rcvData.adapter = signListAdapter
            rcvData.addItemDecoration(
                GridSpaceItemDecoration(8, 8)
            )

            // needReSign is true when the day before the current one can be replenished and has
            // not been signed. It is captured by the click handlers below.
            val prevSignDay = currentSignIndex - 1

            var needReSign = false

            if (prevSignDay >= 0) {
                val prevSignItem = dataSource?.signList?.get(prevSignDay)
                if (dataSource?.signList != null
                    && prevSignItem != null
                    && prevSignItem.can_replenishment == 1
                    && dataSource?.signList != null
                    && prevSignItem.has_sign == 0
                ) {
                    needReSign = true
                }
            }

            // In re-signing mode the button shows the ad icon and the ad label. Both modes pass
            // the current item's custom_data, but only the normal mode also passes needReSign.
            if (isReSigning) {
                ivCheckInIcon.isVisible = true
                tvCheckIn.text = getString(R.string.vip_check_in_by_ad)
                llCheckIn.setOnClickListener {
                    adSignListener?.invoke()
                    subsClickListener?.onCheckIn(isReSigning, checkInData?.custom_data ?: "")
                }
            } else {
                ivCheckInIcon.isVisible = false
                tvCheckIn.text = getString(R.string.mission_center_title_claim_reward)
                llCheckIn.setOnClickListener {
                    normalSignListener?.invoke()
                    subsClickListener?.onCheckIn(isReSigning, checkInData?.custom_data ?: "", needReSign)
                }
            }

            tvTip.text = getString(
                R.string.pop_vip_check_in_guide,
                dataSource?.signList?.size.toString(), dataSource?.total_bonus.toString()
            )


            val windowList = initListData(dataSource)
            signListAdapter.submitList(windowList)

            // subList returns a view over signList, so the identity check matches only the very
            // object at currentSignIndex. That tap reports a check-in with empty custom data and
            // does not call the sign lambdas.
            signListAdapter.setOnItemClickListener { adapter, view, position ->
                if (windowList.getOrNull(position) === checkInData) {
                    subsClickListener?.onCheckIn(isReSigning, needReSign = needReSign)
                }
            }
        }
    }

    /**
     * Read fresh on each access, so it reflects dataSource at the moment of the click.
     */
    private val checkInData: NewVipSignItemEntity?
        get() {
            return dataSource?.signList?.get(currentSignIndex)
        }

    override fun initWindowParams(width: Int, height: Int) {
        super.initWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(true, false)
    }

    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0f)
    }

    fun setSubsClickListener(listener: SubsClickListener) {
        this.subsClickListener = listener
    }

    fun setAdSignListener(listener: () -> Unit) {
        adSignListener= listener
    }

    fun setNormalSignListener(listener: () -> Unit) {
        normalSignListener= listener
    }

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    interface SubsClickListener {
        fun onClose()

        fun onCheckIn(isReSigning: Boolean, customData: String = "", needReSign: Boolean = false)
    }
}
