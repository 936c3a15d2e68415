/*
 * Shows a confirmation dialog that lists an account, country and type. newInstance packs these
 * into the arguments, and initView reads them back to fill the labels. Tapping OK hides the close
 * icon, shows a loading overlay and calls the listener's onConfirm. The caller then calls
 * dismissLoading to restore the close icon and stop the animation.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import androidx.core.view.isVisible
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogBecomeTipsBinding

class BecomeTipsDialog: BaseDialog<DialogBecomeTipsBinding>() {

    companion object {
        private const val KEY_ACCOUNT = "key_account"
        private const val KEY_COUNTRY = "key_country"
        private const val KEY_TYPE = "key_type"

        /**
         * Null inputs are stored as empty strings, so initView always receives non-null values.
         */
        fun newInstance(account: String?, country:String?, type: String?): BecomeTipsDialog {
            return BecomeTipsDialog().apply {
                val bundle = Bundle().apply {
                    putString(KEY_ACCOUNT, account ?: "")
                    putString(KEY_COUNTRY, country ?: "")
                    putString(KEY_TYPE, type ?: "")
                }
                arguments = bundle
            }
        }
    }

    /**
     * This is not saved in the arguments, so it must be set again after the dialog is created.
     */
    private var mTipsClickListener: TipsClickListener? = null

    override fun initViewBinding(): DialogBecomeTipsBinding {
        return DialogBecomeTipsBinding.inflate(layoutInflater)
    }

    private fun initData(account: String, country: String, type: String) {
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvAccount.text = getStringContent(R.string.account_name) + "："
            tvAccountValue.text = account
            tvCountry.text = getStringContent(R.string.publishing_country) + "："
            tvCountry.text = getStringContent(R.string.publishing_country) + "："
            tvCountryValue.text = country
            tvType.text = getStringContent(R.string.main_creation_type) + "："
            tvTypeValue.text = type

            // The dialog stays open in its loading state after this tap, with the close icon
            // hidden until dismissLoading runs.
            tvOk.clickNoRepeat {
                ivClose.isVisible = false
                mViewBinding?.loading?.root?.isVisible = true
                mTipsClickListener?.onConfirm()
            }
        }
    }

    /**
     * Undoes the loading state set by the OK tap, and does nothing if the binding is null.
     */
    fun dismissLoading() {
        mViewBinding?.apply {
            ivClose.isVisible = true
            loading.root.isVisible = false
            loading.lottie.cancelAnimation()
        }
    }

    /**
     * The passed values are ignored, so back presses and outside taps never close the dialog.
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    /**
     * If arguments are absent, initData never runs, so the labels and both click handlers stay
     * unset.
     */
    override fun initView() {
        arguments?.let {
            val account = it.getString(KEY_ACCOUNT) ?: ""
            val country = it.getString(KEY_COUNTRY) ?: ""
            val type = it.getString(KEY_TYPE) ?: ""
            initData(account, country, type)
        }
    }

    interface TipsClickListener {

        fun onConfirm()
    }

    fun setTipsClickListener(listener: TipsClickListener) {
        mTipsClickListener = listener
    }

}
