/*
 * Shows a rating prompt whose flow depends on the type argument: type 1 versus every other value.
 * A rating of 4 or more either shows a store-review button (type 1) or calls onEvaluateGoogleInApp
 * and closes (other types). A lower rating shows a text box and a submit button, which send the
 * text and rating to onEvaluate2Service. Type 0 then closes at once, while other types keep the
 * loading view visible until the caller calls dismissLoading.
 * DialogPriorityUtils.isShowEvaluateDialog is true from initView until onDestroyView, and closing
 * through the dialog's own controls stores evaluate_close in MMKV.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogEvaluateBinding
import com.soltedor.fenvozo.util.DialogPriorityUtils
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool

class EvaluateDialog : BaseDialog<DialogEvaluateBinding>() {

    private var mListener: EvaluateListener? = null

    /**
     * Bundle.getInt returns 0 for a missing key, so a bundle without type behaves as type 0.
     */
    private var mType = 0

    interface EvaluateListener {
        fun onEvaluate2Service(content: String, rating: Float)
        fun onEvaluateGoogleInApp(rating: Float = 5f)
    }

    companion object {
        fun newInstance(type: Int): EvaluateDialog {
            return EvaluateDialog().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }

    override fun initViewBinding(): DialogEvaluateBinding {
        return DialogEvaluateBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Neither the back key nor an outside touch closes the dialog, so only the handlers below
        // dismiss it.
        super.initCancelable(false, false)
    }

    override fun initView() {
        // Keeps this window out of screenshots and screen recordings.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        mType = arguments?.getInt("type") ?: mType
        initListener()
        if (mType == 1) {
            FireBaseAnalyticsTool.logEvent("frg_popup_unselected_show")
        } else {
            FireBaseAnalyticsTool.logEvent("rg_popup_unselected_show")
        }
        DialogPriorityUtils.isShowEvaluateDialog = true
    }

    private fun dismissDialog() {
        // The close icon, the store button, high ratings for non-1 types and type 0 submits all
        // pass through here; dismissLoading does not.
        MMKVUtil.encode("evaluate_close", true)    // 只引导一次
        dismissAllowingStateLoss()
    }

    private fun initListener() {
        mViewBinding?.apply {
            simpleRatingBar.setOnRatingChangeListener { baseRatingBar, rating, fromUser ->
                tvSubmit.setBackgroundResource(R.drawable.shape_r24_100_fb3867)
                tvSubmit.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                // For example, a rating of 4.5 with type 1 swaps in the store button, while with
                // type 0 it requests the in-app review and closes at once.
                if (rating >= 4) {
                    if (mType == 1) {
                        tvGoogleComment.visibility = View.VISIBLE
                        etContent.visibility = View.GONE
                        tvSubmit.visibility = View.GONE
                        tvRatingTips.visibility = View.GONE
                        return@setOnRatingChangeListener
                    }
                    // Relies on the default of 5f and does not pass the rating that was chosen.
                    mListener?.onEvaluateGoogleInApp()
                    dismissDialog()
                    FireBaseAnalyticsTool.logEvent("rg_popup_45_selected_send")
                    return@setOnRatingChangeListener
                }
                // Raises a cleared rating to 1, so a submit never sends 0.
                if (rating <= 0f) {
                    baseRatingBar.rating = 1f
                }
                tvGoogleComment.visibility = View.GONE
                etContent.visibility = View.VISIBLE
                tvSubmit.visibility = View.VISIBLE
                tvRatingTips.visibility = View.GONE
            }

            tvSubmit.setOnClickListener {
                // For types other than 0 the spinner stays visible until the caller calls
                // dismissLoading.
                loadingView?.visibility = View.VISIBLE
                mListener?.onEvaluate2Service(etContent.text.toString(), simpleRatingBar.rating)
                if (mType == 0) {
                    FireBaseAnalyticsTool.logEvent("rg_popup_123_selected_send")
                    dismissDialog()
                } else {
                    FireBaseAnalyticsTool.logEvent("frg_popup_123_selected_send")
                }
            }

            tvGoogleComment.setOnClickListener {
                dismissDialog()
                FireBaseAnalyticsTool.logEvent("frg_click_to_store")
                // Passes the actual rating, unlike the automatic path for other types.
                mListener?.onEvaluateGoogleInApp(simpleRatingBar.rating)
            }

            ivClose.setOnClickListener {
                dismissDialog()
            }
        }
    }

    /**
     * Stops the loading animation and closes without storing evaluate_close.
     */
    fun dismissLoading() {
        mViewBinding?.loadingView?.visibility = View.GONE
        mViewBinding?.loadingView?.cancelAnimation()
        dismissAllowingStateLoss()
    }

    fun setListener(listener: EvaluateListener) {
        mListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DialogPriorityUtils.isShowEvaluateDialog = false
    }

}
