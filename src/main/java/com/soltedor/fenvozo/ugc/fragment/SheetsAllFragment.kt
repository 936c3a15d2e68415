/*
 * Every range button reduces its choice to a month and a day span and passes it to request.
 * request turns the span into two yyyy-MM-dd strings, shows the loading view and dispatches an
 * AnalyticsStat intent to the view model. collectState listens while the fragment is started and
 * renders each AuthorAnalyticsStatResult through setData. setData inflates the four view stubs on
 * the first result and refills them on every later one.
 */
package com.soltedor.fenvozo.ugc.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.ext.currentMonth
import com.soltedor.base.ext.currentYear
import com.soltedor.base.ext.daysInCurrentYearMonth
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentSheetsAllBinding
import com.soltedor.fenvozo.databinding.LayoutAuthorDataShowBinding
import com.soltedor.fenvozo.databinding.LayoutSheetsDataBinding
import com.soltedor.fenvozo.ugc.UgcIntent
import com.soltedor.fenvozo.ugc.UgcState
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.adapter.SheetsDataListAdapter
import com.soltedor.fenvozo.ugc.dialog.ChoiceTimeDialog
import com.soltedor.network.entity.AuthorAnalyticsStatEntity
import com.soltedor.network.entity.StatDataEntity
import kotlinx.coroutines.launch

/**
 * Sheets tab (all works, or one work when the "id" argument is set): views, likes, subscribers and
 * income for the chosen date range. The range is this month, last month, or days picked in
 * ChoiceTimeDialog, which shares the picked month and days through the companion.
 */
class SheetsAllFragment : BaseVMFragment<FragmentSheetsAllBinding, UgcVM>() {

    companion object {
        // -1 until a month is picked in ChoiceTimeDialog
        var currMonth = -1
        /**
         * Read in onConfirmTime; this fragment never writes these fields.
         */
        var startDay = 0
        var endDay = 0
    }

    /**
     * 0 when no "id" argument is given; it is sent as is in every AnalyticsStat intent.
     */
    private var mItemId = 0
    /**
     * These bindings stay null until the first result inflates the stubs, and mWatch being null
     * serves as the not-yet-inflated flag.
     */
    private var mWatch: LayoutSheetsDataBinding? = null
    private var mLike: LayoutSheetsDataBinding? = null
    private var mSubscribe: LayoutSheetsDataBinding? = null
    private var mIncome: LayoutAuthorDataShowBinding? = null

    override fun initBinding() = FragmentSheetsAllBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        mItemId = arguments?.getInt("id", 0) ?: 0
        requestMonth(currentMonth())
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            tvMonth.setOnClickListener { requestMonth(currentMonth()) }
            // In January, last month is 12; request then dates it in the previous year because 12
            // is greater than 1.
            tvLastMonth.setOnClickListener { requestMonth(if (currentMonth() == 1) 12 else currentMonth() - 1) }
            tvDay.setOnClickListener {
                val month = currentMonth()
                val day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)
                // Seven days ending today within the current month; on the 3rd, maxOf raises 3 − 6
                // = −3 to 1, giving days 1 to 3.
                request(month, maxOf(1, day - 6), day)
            }
            tvCustom.setOnClickListener {
                val dialog = ChoiceTimeDialog.newInstance()
                dialog.setListener(object : ChoiceTimeDialog.OnActionListener {
                    override fun onConfirmTime(startTime: String, endTime: String) {
                        // The time strings passed in are not used; the month and days come from
                        // the companion fields.
                        request(currMonth, startDay, endDay)
                    }
                })
                dialog.show(childFragmentManager, "choice_time")
            }
        }
    }

    private fun requestMonth(month: Int) {
        // A whole month runs from day 1 to the last day reported by daysInCurrentYearMonth.
        request(month, 1, daysInCurrentYearMonth(month))
    }

    private fun request(month: Int, fromDay: Int, toDay: Int) {
        // A month later than the current one must belong to last year: in January, month 12 gives
        // currentYear() − 1.
        val year = if (month > currentMonth()) currentYear() - 1 else currentYear()
        // %02d pads single digits, so month 3 and day 1 become 03 and 01.
        val startDate = "%04d-%02d-%02d".format(year, month, fromDay)
        val endDate = "%04d-%02d-%02d".format(year, month, toDay)
        // setData hides it again when the result arrives.
        binding?.apply { loading.root.visibility = View.VISIBLE }
        viewModel?.dispatchIntent(UgcIntent.AnalyticsStat(startDate, endDate, mItemId, 0))
    }

    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Without a view model there is nothing to collect during this started period.
                val vm = viewModel ?: return@repeatOnLifecycle
                vm.state.collect {
                    // Other state types are ignored here; clearing after handling stops a later
                    // collection from drawing the same result again.
                    if (it is UgcState.AuthorAnalyticsStatResult) {
                        setData(it.data)
                        vm.clearState()
                    }
                }
            }
        }
    }

    private fun setData(data: AuthorAnalyticsStatEntity?) = binding?.apply {
        loading.root.visibility = View.GONE
        // ViewStub.inflate works only once, so all four stubs are inflated together on the first
        // result and their bindings are reused afterwards.
        if (mWatch == null) {
            mWatch = LayoutSheetsDataBinding.bind(watchViewStub.inflate())
            mLike = LayoutSheetsDataBinding.bind(likeViewStub.inflate())
            mSubscribe = LayoutSheetsDataBinding.bind(collectViewStub.inflate())
            mIncome = LayoutAuthorDataShowBinding.bind(incomeViewStub.inflate())
        }
        showList(mWatch, getString(R.string.views), data?.watch_count)
        showList(mLike, getString(R.string.likes), data?.like_count)
        showList(mSubscribe, getString(R.string.subscribers), data?.subscription_count)
        mIncome?.apply {
            tvDataTitle.text = getString(R.string.income_settlement)
            // Income shows only a total; null data or a null income list shows 0.
            tvDataValue1.text = (data?.income?.sumOf { it.value } ?: 0).toString()
        }
    }

    private fun showList(stub: LayoutSheetsDataBinding?, title: String, list: List<StatDataEntity>?) {
        // Returns early if the stub has not been inflated yet.
        stub ?: return
        stub.tvDataTitle.text = title
        // Shows the sum of all points; a null list shows 0 and makes the no-data hint visible.
        stub.tvDataTitle1.text = (list?.sumOf { it.value } ?: 0).toString()
        stub.tvNoData.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Reuses the adapter already attached to the list, or attaches a new one on first use.
        val adapter = stub.rvData.adapter as? SheetsDataListAdapter
            ?: SheetsDataListAdapter().also { stub.rvData.adapter = it }
        adapter.invokeSubmitList(list)
    }
}
