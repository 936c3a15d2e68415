/*
 * Shows a full-screen promotional popup with one of three offers: 50 percent, 100 percent, or buy
 * one get one. The offer is chosen by an integer passed through newInstance, and initView uses it
 * to set the image, its size, which rows are visible and the mRechargeType string. The two click
 * handlers then use that string to choose analytics labels and the billing location. A shared
 * countdown runs in every offer and dismisses the dialog when it finishes. Only the buy-one offer
 * creates a RechargeBloc, which fetches the live price shown in tvPrice. Teardown in onDestroyView
 * stops the timer and releases the bloc.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.getDp
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.databinding.DialogSalesSchemeBinding
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.RechargeLocation
import com.soltedor.network.entity.VerifyOrderEntity
import com.gyf.immersionbar.ImmersionBar

class SalesSchemeDialog : BaseDialog<DialogSalesSchemeBinding>() {

    /**
     * Notified only when the close icon is tapped, not by the action button or the countdown;
     * cleared in onDestroyView.
     */
    private var mOnSalesSchemeListener: OnSalesSchemeListener? = null

    /**
     * Stays empty when arguments are missing, and then both click handlers skip billing and
     * analytics and only dismiss.
     */
    private var mRechargeType = ""
    /**
     * Non-null only after initRecharge runs for the buy-one offer with cached product data
     * present.
     */
    private var mRechargeBloc: RechargeBloc? = null


    interface OnSalesSchemeListener {
        fun onClose()
    }

    companion object {
        /**
         * Any value other than 0 or 1 takes the buy-one branch in initView, not only
         * SALES_BUY_ONE.
         */
        const val SALES_PERCENT_50 = 0
        const val SALES_PERCENT_100 = 1
        const val SALES_BUY_ONE = 2

        /**
         * The offer type is kept in the fragment arguments under "type", so it is still there when
         * the fragment is recreated, and initView reads it with the same key.
         */
        fun newInstance(type: Int): SalesSchemeDialog {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = SalesSchemeDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViewBinding(): DialogSalesSchemeBinding {
        return DialogSalesSchemeBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Ignores the requested values and forces both to false, so back presses and outside taps
        // never dismiss; only the two buttons and the countdown end do.
        super.initCancelable(false, false)
    }

    override fun initWindowParams(width: Int, height: Int) {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, passed for both width and
        // height.
        super.initWindowParams(-1, -1)
    }

    override fun initView() {
        // Without arguments no offer is set up, but initListener below still runs.
        arguments?.let { args ->
            mViewBinding?.let { view ->
                ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .statusBarColor( R.color.C_1000F0F0F)
                    .navigationBarColor( R.color.C_1000F0F0F)
                    .navigationBarDarkIcon(false)
                    .init()
                // These params are changed in place by each branch and then assigned back after
                // the when, so the new size takes effect.
                val layoutParams = view.ivPercent.layoutParams as ConstraintLayout.LayoutParams
                when (args.getInt("type")) {
                    // 50 percent offer: the image is 216x91 dp with a 10 dp bottom margin, and the
                    // coin, price and placeholder rows are hidden.
                    SALES_PERCENT_50 -> {
                        mRechargeType = RechargeLocation.PROMOTION_50.value
                        SalesSchemeUtils.fbEvent("ppu_50percent_show")
                        layoutParams.run {
                            width = getDp(216)
                            height = getDp(91)
                            bottomMargin = getDp(10)
                        }
                        view.ivPercent.setImageDrawable(
                            ContextCompat.getDrawable(
                                view.ivPercent.context,
                                R.mipmap.ic_sales_scheme_p50
                            )
                        )
                        view.llCoins.visibility = View.GONE
                        view.llPrice.visibility = View.GONE
                        view.vPlaceholder.visibility = View.GONE
                        startCountDown(view.tvBtHour, view.tvBtMin, view.tvBtSec)
                    }

                    // 100 percent offer: the image is 224x69 dp, the coin row is shown, the price
                    // row is hidden, and no price query is made.
                    SALES_PERCENT_100 -> {
                        mRechargeType = RechargeLocation.PROMOTION_100.value
                        SalesSchemeUtils.fbEvent("ppu_100percent_show")
                        layoutParams.run {
                            width = getDp(224)
                            height = getDp(69)
                        }
                        view.ivPercent.setImageDrawable(
                            ContextCompat.getDrawable(
                                view.ivPercent.context,
                                R.mipmap.ic_sales_scheme_p100
                            )
                        )
                        view.llCoins.visibility = View.VISIBLE
                        view.llPrice.visibility = View.GONE
                        startCountDown(view.tvBtHour, view.tvBtMin, view.tvBtSec)
                        view.vPlaceholder.visibility = View.VISIBLE
                        // The coin and bonus texts come from cached promotion data; if there is no
                        // promotion_100 entry, they keep their layout defaults.
                        SalesSchemeUtils.getPromotionProductsData()?.products?.promotion_100?.let {
                            view.tvCoin.text = "${it.ext?.coin} ${getString(R.string.coins)}"
                            view.tvAddCoin.text = "+${it.ext?.bonus} ${getString(R.string.bonus)}"
                        }
                    }

                    else -> {
                        // Buy-one offer: the image is 224x140 dp, the placeholder gets a 10 dp top
                        // margin, and the price row is shown and later filled by initRecharge.
                        mRechargeType = RechargeLocation.PROMOTION_BUY_1_GIVE_AWAY_1.value
                        SalesSchemeUtils.fbEvent("ppu_buy1get1_show")
                        layoutParams.run {
                            width = getDp(224)
                            height = getDp(140)
                        }
                        // The image is localized by app language rather than by a fixed resource.
                        view.ivPercent.setImageDrawable(
                            ContextCompat.getDrawable(
                                view.ivPercent.context,
                                getBuyOneRes()
                            )
                        )
                        view.vPlaceholder.visibility = View.VISIBLE
                        (view.vPlaceholder.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                            getDp(10)
                        view.llPrice.visibility = View.VISIBLE
                        view.tvTips.visibility = View.GONE
                        view.llCoins.visibility = View.GONE
                        startCountDown(view.tvBtHour, view.tvBtMin, view.tvBtSec)
                        initRecharge()
                    }
                }
                // Assigning the params again is what applies the branch's width, height and margin
                // changes to the image.
                view.ivPercent.layoutParams = layoutParams
            }
        }
        initListener()
    }

    /**
     * Maps the app language code to a localized image; any code not listed here, including "en",
     * falls back to ic_buy_one_en.
     */
    private fun getBuyOneRes(): Int {
        return when (LanguageUtil.getAppLanguage()) {
            "id" -> {
                R.mipmap.ic_buy_one_id
            }
            "de" -> {
                R.mipmap.ic_buy_one_de
            }
            "ar" -> {
                R.mipmap.ic_buy_one_ar
            }
            "fr" -> {
                R.mipmap.ic_buy_one_fr
            }
            "tc" -> {
                R.mipmap.ic_buy_one_tc
            }
            "sc" -> {
                R.mipmap.ic_buy_one_sc
            }
            "pt" -> {
                R.mipmap.ic_buy_one_pt
            }
            "es" -> {
                R.mipmap.ic_buy_one_es
            }
            "ja" -> {
                R.mipmap.ic_buy_one_ja
            }
            "it" -> {
                R.mipmap.ic_buy_one_it
            }
            "ko" -> {
                R.mipmap.ic_buy_one_ko
            }
            "th" -> {
                R.mipmap.ic_buy_one_th
            }
            "vi" -> {
                R.mipmap.ic_buy_one_vi
            }
            else -> {
                R.mipmap.ic_buy_one_en
            }
        }
    }

    private fun initListener() {
        mViewBinding?.let {
            // The bloc is destroyed and nulled before dismissing, so the pending price query ends
            // with this dialog. Billing is then opened on parentFragmentManager, which outlives
            // the dialog being dismissed.
            it.tvAction.setOnClickListener {
                mRechargeBloc?.destroyRecharge()
                mRechargeBloc = null
                onClose()
                if (mRechargeType.isNotEmpty()) {
                    SalesSchemeUtils.showRechargeBillingDialog(
                        parentFragmentManager,
                        mRechargeType
                    )
                    // The click event name follows the offer; any type other than 50 or 100
                    // percent reports buy1get1.
                    SalesSchemeUtils.fbEvent(
                        when (mRechargeType) {
                            RechargeLocation.PROMOTION_50.value -> {
                                "ppu_50percent_click"
                            }

                            RechargeLocation.PROMOTION_100.value -> {
                                "ppu_100percent_click"
                            }

                            else -> {
                                "ppu_buy1get1_click"
                            }
                        }
                    )
                    // This uses the same type-to-location mapping as the close handler, so the
                    // click and cancel reports share location labels.
                    val location = when (mRechargeType) {
                        RechargeLocation.PROMOTION_50.value -> {
                            "promotional_popup_50%"
                        }

                        RechargeLocation.PROMOTION_100.value -> {
                            "promotional_popup_100%"
                        }

                        else -> {
                            "promotional_popup_buy1free1"
                        }
                    }
                    SalesSchemeUtils.scenePromotionalPopupClick(
                        location,
                        clickTarget = "get",
                        clickTargetType = "button"
                    )
                    // Also records that the recharge popup was shown for the same location.
                    SalesSchemeUtils.sceneRechargePopupShow(location)
                }
            }
            // The listener is told first, then the dialog dismisses. A cancel click is reported
            // only when an offer type was set; the bloc is released later in onDestroyView.
            it.ivClose.setOnClickListener {
                mOnSalesSchemeListener?.onClose()
                onClose()
                if (mRechargeType.isNotEmpty()) {
                    val location = when (mRechargeType) {
                        RechargeLocation.PROMOTION_50.value -> {
                            "promotional_popup_50%"
                        }

                        RechargeLocation.PROMOTION_100.value -> {
                            "promotional_popup_100%"
                        }

                        else -> {
                            "promotional_popup_buy1free1"
                        }
                    }
                    SalesSchemeUtils.scenePromotionalPopupClick(
                        location,
                        clickTarget = "cancel",
                        clickTargetType = "button"
                    )
                }
            }
        }
    }

    /**
     * Builds a one-item RechargeListEntity from the cached promotion_1_1 product and creates a
     * RechargeBloc on childFragmentManager. The price query starts one second later. Nothing
     * happens if the activity is gone or there is no product data.
     */
    private fun initRecharge() {
        activity?.let { activity ->
            SalesSchemeUtils.getPromotionProductsData()?.products?.promotion_1_1?.let { item ->
                val entity = RechargeListEntity()
                val chargeItemList = mutableListOf<ChargeItemEntity>()
                val chargeItem = ChargeItemEntity()
                chargeItem.run {
                    store_product_id = item.store_product_id
                    base_plan_id = item.base_plan_id
                    product_type = item.product_type
                }
                chargeItemList.add(chargeItem)
                entity.run {
                    normalLevelList = chargeItemList
                }
                mRechargeBloc = RechargeBloc(
                    activity,
                    childFragmentManager,
                    tag = tag
                ).apply {
                    // Only a successful query does anything; on failure the price text keeps its
                    // default.
                    setRechargeListener(object : RechargeBloc.RechargeBlocListener {
                        override fun queryListSuccess(
                            type: Int,
                            rechargeData: RechargeListEntity,
                            isPreLoad: Boolean
                        ) {
                            // Drops the result if the dialog is no longer attached or its activity
                            // is finishing.
                            if (!isRespond()) {
                                return
                            }
                            // The text update is moved onto the UI thread before the binding is
                            // touched.
                            this@SalesSchemeDialog.activity?.runOnUiThread {
                                var data: RechargeListEntity = rechargeData
                                data.normalLevelList.let { list ->
                                    if (!list.isNullOrEmpty()) {
                                        // Only the first item's price is shown; a null or empty
                                        // list leaves the text unchanged.
                                        mViewBinding?.tvPrice?.text = list[0].productPriceStr
                                    }
                                }
                            }
                        }

                        override fun queryListFailed(
                            type: Int,
                            rechargeData: RechargeListEntity,
                            isPreLoad: Boolean
                        ) {}

                        override fun googlePaySuccess(
                            data: VerifyOrderEntity,
                            isCheckOrder: Boolean
                        ) {}
                    })
                }
                // Posting through tvPrice ties the delayed query to that view; after 1000 ms it
                // asks the bloc for the one product built above.
                mViewBinding?.tvPrice?.postDelayed({
                    mRechargeBloc?.queryPromotionProducts(
                        entity,
                        chargeItem.product_type
                    )
                }, 1000)
            }
        }
    }

    /**
     * True only while the fragment has a context and an activity, is added, and the activity is
     * not finishing.
     */
    private fun isRespond(): Boolean {
        return context != null && activity != null && !requireActivity().isFinishing && isAdded
    }

    /**
     * Uses the shared CountDownTimerUtil singleton keyed by "recharge_retain_open_time_millis".
     * Each tick writes the hour, minute and second strings into the given views, and the finish
     * callback dismisses only if the dialog is still added.
     */
    private fun startCountDown(tvHour: TextView, tvMin: TextView, tvSec: TextView) {
        CountDownTimerUtil.getInstance().startCountDown({ hour, min, sec ->
            tvHour.text = hour
            tvMin.text = min
            tvSec.text = sec
        }, {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }, "recharge_retain_open_time_millis")
    }

    /**
     * Replaces any earlier listener; there is only one listener slot.
     */
    fun setOnSalesSchemeListener(onSalesSchemeListener: OnSalesSchemeListener) {
        mOnSalesSchemeListener = onSalesSchemeListener
    }

    /**
     * All dismissals here allow state loss, so they still run after the host has saved its state.
     */
    private fun onClose() {
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the bar styling that initView applied through ImmersionBar.with(this).
        ImmersionBar.destroy(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the singleton timer keeps its tick callback from writing to the views of this
        // destroyed dialog.
        CountDownTimerUtil.getInstance().stopCountDown()
        SalesSchemeUtils.saveData()
        // Covers dismissal by the close icon or the countdown; after the action button this is
        // already null.
        mRechargeBloc?.destroyRecharge()
        mOnSalesSchemeListener = null
    }
}
