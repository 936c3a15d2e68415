/*
 * Bottom-sheet calendar for picking a start and end day within one month of the current year,
 * reported as "M.DD" strings. The month and chosen days live in SheetsAllFragment's companion
 * fields currMonth, startDay and endDay, so they are shared with that fragment and persist between
 * dialog instances. initView builds the grid through setData and setDays and wires the arrows,
 * reset, confirm and day taps; confirm copies the adapter's selection into the shared fields
 * before notifying the listener.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.currentMonth
import com.soltedor.base.ext.currentYear
import com.soltedor.base.ext.daysInCurrentYearMonth
import com.soltedor.base.ext.removeAnimate
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogChoiceTimeBinding
import com.soltedor.fenvozo.ugc.adapter.ChoiceTimeListAdapter
import com.soltedor.fenvozo.ugc.fragment.SheetsAllFragment.Companion.currMonth
import com.soltedor.fenvozo.ugc.fragment.SheetsAllFragment.Companion.endDay
import com.soltedor.fenvozo.ugc.fragment.SheetsAllFragment.Companion.startDay
import com.soltedor.network.entity.ChoiceTimeEntity

class ChoiceTimeDialog : BaseDialog<DialogChoiceTimeBinding>() {

    companion object {
        fun newInstance() = ChoiceTimeDialog().also {
            it.arguments = Bundle()
        }
    }

    /**
     * Holds the day cells; confirm reads its selection back through getSelectDay.
     */
    private val mAdapter = ChoiceTimeListAdapter()

    /**
     * Single listener, replaced by setListener; while it is null, confirming still saves the days
     * and closes the dialog.
     */
    private var mOnActionListener: OnActionListener? = null

    override fun initViewBinding(): DialogChoiceTimeBinding {
        return DialogChoiceTimeBinding.inflate(layoutInflater)
    }

    override fun initGravity(gravity: Int) {
        // Ignores the requested gravity so the dialog always sits at the bottom.
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        mViewBinding?.run {
            context?.run {
                rvData.adapter = mAdapter
                rvData.removeAnimate()
                rvData.layoutManager = GridLayoutManager(this, 7)

                // A currMonth of -1 means no month has been stored yet; the confirm button starts
                // highlighted only when one has.
                setState(currMonth != -1)

                val mTempMonth = if (currMonth == -1) {
                    currentMonth()
                } else {
                    currMonth
                }
                val year = currentYear()
                // setData also writes the month into currMonth, so the arrow handlers below work
                // on a real month rather than -1.
                setData(year, mTempMonth)

                ivChoiceLeft.setOnClickListener {
                    // Navigation stays within 1..12 and never changes the year.
                    if (currMonth > 1) {
                        currMonth--
                        setData(year, currMonth)
                    }
                }

                ivChoiceRight.setOnClickListener {
                    if (currMonth < 12) {
                        currMonth++
                        setData(year, currMonth)
                        setDays(daysInCurrentYearMonth(currMonth))
                    }
                }

                ivClose.setOnClickListener {
                    dismissAllowingStateLoss()
                }

                tvResetTime.setOnClickListener {
                    mAdapter.resetState()
                }

                tvConfirmTime.setOnClickListener {
                    // When getSelectDay returns null, nothing is saved and the dialog stays open.
                    mAdapter.getSelectDay()?.run {
                        startDay = first
                        endDay = second

                        // Only the day is padded to two digits: month 3 with days 5 and 12 gives
                        // "3.05" and "3.12".
                        val startTime = "$currMonth.${if (startDay < 10) "0$startDay" else startDay}"
                        val endTime = "$currMonth.${if (endDay < 10) "0$endDay" else endDay}"
                        mOnActionListener?.onConfirmTime(startTime, endTime)

                        dismissAllowingStateLoss()
                    }
                }

                mAdapter.addOnItemChildClickListener(R.id.clGroup) { adapter, _, position ->
                    val data = adapter.getItem(position) as ChoiceTimeEntity
                    // day 0 is a placeholder cell
                    if (data.day == 0) return@addOnItemChildClickListener
                    // Any tap on a real day highlights the confirm button.
                    mAdapter.getTips(data)
                    setState(true)
                }
            }
        }
    }

    private fun setData(year: Int, month: Int) {
        // Written first so the shared month always matches the grid being shown.
        currMonth = month
        mViewBinding?.run {
            tvTimeContent.text = "$year.$month"
        }
        setDays(daysInCurrentYearMonth(month))
    }

    private fun setDays(maxDay: Int) {
        val datas = mutableListOf<ChoiceTimeEntity>()
        // The range 0..maxDay is inclusive, so a 28-day month gives 29 cells, with cell 0 as the
        // placeholder.
        for (it in 0..maxDay) {
            // Cells matching the stored startDay or endDay start selected, so an earlier choice
            // reappears when the dialog is opened again.
            datas.add(
                ChoiceTimeEntity(
                    it,
                    isSelect = startDay == it || endDay == it,
                    ""
                )
            )
        }
        mAdapter.invokeSubmitList(datas)
    }

    private fun setState(isClick: Boolean) {
        mViewBinding?.run {
            context?.run {
                tvConfirmTime.background = ContextCompat.getDrawable(
                    this,
                    if (isClick) {
                        R.drawable.shape_r90_100_fb3867
                    } else {
                        R.drawable.shape_r90_010_white
                    }
                )
            }
        }
    }

    fun setListener(listener: OnActionListener) {
        mOnActionListener = listener
    }

    interface OnActionListener {
        fun onConfirmTime(startTime: String, endTime: String)
    }
}
