/*
 * Shows a bottom-anchored list of countries and marks the one whose code was passed to newInstance
 * as selected. The list comes from the cache on UgcApi.ins when present; otherwise it is fetched
 * once in a coroutine and stored there for later openings. Tapping a row makes it the only
 * selected entry, reports it to the listener set through setOnCountrySelectListener, then closes
 * the dialog. The listener is dropped in onDestroyView, so it has to be set again for each new
 * view.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.core.view.isVisible
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.databinding.DialogCountryListBinding
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.fenvozo.ugc.adapter.CountryListAdapter
import com.soltedor.network.entity.UgcCountryEntity
import com.soltedor.network.utils.defaultCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountryListDialog : BaseDialog<DialogCountryListBinding>() {

    interface OnCountrySelectListener {
        fun onSelect(country: UgcCountryEntity)
    }

    /**
     * Receives the tapped country; stays null until setOnCountrySelectListener is called, and null
     * calls are skipped.
     */
    private var mOnCountrySelectListener: OnCountrySelectListener? = null

    companion object {
        /**
         * A null countryCode is stored as is and read back in initView as an empty string.
         */
        fun newInstance(countryCode: String?): CountryListDialog {
            val fragment = CountryListDialog().apply {
                val args = Bundle()
                args.putString("country_code", countryCode)
                arguments = args
            }
            return fragment
        }
    }

    override fun initViewBinding(): DialogCountryListBinding {
        return DialogCountryListBinding.inflate(layoutInflater)
    }

    /**
     * Ignores the gravity handed in and always passes Gravity.BOTTOM to the base class.
     */
    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        val countryCode = arguments?.getString("country_code") ?: ""
        mViewBinding?.apply {
            rvData.removeAnimate()

            val adapter = CountryListAdapter()
            rvData.adapter = adapter

            val ugcApi = UgcApi.ins
            // A successful fetch fills this cache, so later openings skip the network request
            // entirely.
            if (ugcApi.mUgcCountryListEntity != null) {
                val countryData = ugcApi.mUgcCountryListEntity!!
                loading.isVisible = false
                countryData.list?.forEach {
                    // isSelect is written on the cached entities themselves, so the marks are
                    // recomputed from countryCode on every opening.
                    it.isSelect = it.country_code == countryCode
                }
                adapter.submitList(countryData.list)
            } else {
                // 获取国家列表
                defaultCoroutineScope.launch {
                    try {
                        // With no network the coroutine returns at once, leaving the loading view
                        // shown and the list empty.
                        if (!NetworkMonitor.hasNet) return@launch
                        val response = withContext(Dispatchers.IO) {
                            UgcRetrofitClient.service.countryList()
                        }
                        withContext(Dispatchers.Main) {
                            val dataBean = response.data
                            // Only code 0 with non-null data is cached and shown; any other
                            // response leaves the loading view visible.
                            if (response.code == 0 && dataBean != null) {
                                val message = response.info
                                ugcApi.mUgcCountryListEntity = dataBean
                                loading.isVisible = false
                                dataBean.list?.forEach {
                                    it.isSelect = it.country_code == countryCode
                                }
                                adapter.submitList(dataBean.list)
                            }
                        }
                    } catch (e: Throwable) {
                        // Only Exception instances reach BaseConstant.fetchCode, on the main
                        // thread; other Throwables end here with no action.
                        withContext(Dispatchers.Main) {
                            (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                        }
                    }
                }
            }

            adapter.setOnItemClickListener { _, _, position ->
                val country = adapter.getItem(position) ?: return@setOnItemClickListener
                // All rows are cleared first, so the toggle below always leaves the tapped row
                // selected; with A selected, tapping B ends with A false and B true.
                adapter.items.forEach {
                    it.isSelect = false
                }
                country.isSelect = !country.isSelect
                // The entities were changed in place, so the whole list is redrawn.
                adapter.notifyDataSetChanged()
                // The listener runs before the dialog is dismissed.
                mOnCountrySelectListener?.onSelect(country)
                dismissAllowingStateLoss()
            }

            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the dialog no longer holds the caller once its view is gone.
        mOnCountrySelectListener = null
    }

    fun setOnCountrySelectListener(listener: OnCountrySelectListener?) {
        mOnCountrySelectListener = listener
    }
}
