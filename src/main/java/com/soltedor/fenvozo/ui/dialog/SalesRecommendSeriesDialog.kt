/*
 * Shows a non-cancelable dialog with the cover of one recommended series, taken from
 * SalesSchemeUtils. Tapping the cover or the watch button dismisses it and opens the play page for
 * that series. The close icon notifies the listener and dismisses it. Each time the view is
 * destroyed, whichever button caused it, onDestroyView saves data and refreshes the promotion
 * recommendation in SalesSchemeUtils.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogSalesRecommendSeriesBinding
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.SalesSchemeUtils

class SalesRecommendSeriesDialog : BaseDialog<DialogSalesRecommendSeriesBinding>() {
    companion object {
        /**
         * The arguments bundle stays empty; the series comes from SalesSchemeUtils in initView.
         */
        fun newInstance(): SalesRecommendSeriesDialog {
            return SalesRecommendSeriesDialog().apply {
                val bundle = Bundle()
                arguments = bundle
            }
        }
    }

    /**
     * Stays 0 when no recommendation data is available, and the watch button then opens the play
     * page with 0.
     */
    private var mSeriesId: Int = 0
    private var mOnSalesSeresListener: OnSalesSeresListener? = null

    override fun initViewBinding(): DialogSalesRecommendSeriesBinding {
        return DialogSalesRecommendSeriesBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        mViewBinding?.apply {
            // Without recommendation data no cover is loaded, but the show event below is still
            // logged.
            SalesSchemeUtils.getPromotionRecommendData()?.let {
                try {
                    // The cover is loaded with corner value 13 and a placeholder drawable only
                    // while attached; any load exception is dropped and the series id is still
                    // stored.
                    if (context != null && isAdded && !isDetached && !isRemoving) {
                        requireContext().run {
                            GlideUtils.loadRoundImg(
                                it.cover,
                                ivCover,
                                13,
                                R.drawable.layer_default_dialog_cover
                            )
                        }
                    }
                } catch (_: Exception) {
                }
                mSeriesId = it.series_id
            }
            SalesSchemeUtils.fbEvent("ppu_recommended_dramas_show")
        }
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every teardown of the view, so the saved data and refreshed recommendation do
        // not depend on whether the user watched or closed.
        SalesSchemeUtils.saveData()
        SalesSchemeUtils.refreshPromotionRecommend()
        mOnSalesSeresListener = null
    }

    private fun initListener() {
        mViewBinding?.apply {
            // The cover tap goes through the watch button's handler, so both take the same path.
            ivCover.setOnClickListener {
                tvWatch.performClick()
            }
            tvWatch.setOnClickListener {
                // Dismisses first; the navigation and the events then run only if the context is
                // still available.
                dismissAllowingStateLoss()
                context?.let {
                    SalesSchemeUtils.playerSource()
                    NavigationHelper.openPlayPage(it, seriesId = mSeriesId, fromPage = "47")
                    SalesSchemeUtils.scenePromotionalPopupClick("promotional_popup_recommended_drama", mSeriesId.toString())
                    SalesSchemeUtils.fbEvent("ppu_recommended_dramas_watch")
                }
            }
            ivClose.setOnClickListener {
                mOnSalesSeresListener?.onClose()
                dismissAllowingStateLoss()
            }
        }
    }

    interface OnSalesSeresListener {
        fun onClose()
    }

    fun setOnSalesSeresListener(onSalesSeresListener: OnSalesSeresListener) {
        mOnSalesSeresListener = onSalesSeresListener
    }
}
