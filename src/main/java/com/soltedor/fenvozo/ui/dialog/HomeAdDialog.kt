/*
 * Shows a promotional image received as JSON and turns a tap on it into in-app navigation.
 * newInstance stores the JSON string in the arguments. initView parses it into a
 * HoveringRecommendEntity, loads the image, and wires the close and image views, each of which
 * reports to the AdListener before dismissing. An image tap also builds an FcmMsgEntity and passes
 * it to FcmUtil.handleFcmSkip.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogHomeAdBinding
import com.soltedor.fenvozo.fcmmessage.FcmUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.FcmMsgEntity
import com.soltedor.network.entity.HoveringRecommendEntity
import com.google.gson.Gson

class HomeAdDialog : BaseDialog<DialogHomeAdBinding>() {

    override fun initViewBinding(): DialogHomeAdBinding {
        return DialogHomeAdBinding.inflate(layoutInflater)
    }

    /**
     * This is filled only in initView. While it is null, an image tap notifies the listener and
     * dismisses without navigating.
     */
    private var adEntity: HoveringRecommendEntity? = null

    private fun initData(hoveringRecommendEntity: HoveringRecommendEntity) {
        mViewBinding?.apply {
            GlideUtils.loadRoundImg(hoveringRecommendEntity.image, rivAd, 20)
        }
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        arguments?.let {
            // Gson returns null when the stored string is missing, so a dialog built without
            // newInstance shows no image.
            adEntity = Gson().fromJson(it.getString(KEY_AD_DATA), HoveringRecommendEntity::class.java)
            adEntity?.let { adDataEntity ->
                initData(adDataEntity)
            }
        }
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                // The listener is notified before dismissal. With no listener set, the tap only
                // dismisses.
                listener?.onCancel()
                dismissAllowingStateLoss()
            }

            rivAd.setOnClickListener {
                listener?.onAdClick()
                // A null jump_type or url becomes an empty string, series_id is passed as text,
                // and the remaining fields get the fixed values "0", "0", false and "0".
                adEntity?.let { ad ->
                    val adMsgEntity = FcmMsgEntity(
                        ad.jump_type ?: "",
                        ad.url ?: "",
                        ad.series_id.toString(),
                        "0",
                        "0",
                        false,
                        "0"
                    )
                    // requireActivity throws if the fragment is detached, and dismissal happens
                    // only after this call returns.
                    FcmUtil.handleFcmSkip(requireActivity(), adMsgEntity)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    private var listener: AdListener? = null

    fun setListener(listener: AdListener) {
        this.listener = listener
    }

    interface AdListener {
        fun onAdClick()
        fun onCancel()
    }

    companion object {
        private const val KEY_AD_DATA = "ad_data"
        /**
         * adData must be JSON in the shape of HoveringRecommendEntity. It is not checked here,
         * only parsed later in initView.
         */
        fun newInstance(adData: String): HomeAdDialog {
            val dialog = HomeAdDialog()
            val args = Bundle()
            args.putString(KEY_AD_DATA, adData)
            dialog.arguments = args
            return dialog
        }
    }
}
