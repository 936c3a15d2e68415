/*
 * Shows the help center screen, where the user can restore coin or membership purchases, open
 * feedback, and see a red dot when a reply is waiting. A RechargeBloc created in initData handles
 * billing. When it reports that billing is ready, an automatic restore check runs with flag 1,
 * while taps on the restore rows use flag 2. Verified orders come back through the bloc's listener
 * and are posted to the UI thread to show a restored toast. Each onResume asks the view model for
 * the reply status, and collectState turns the result into the red dot's visibility.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.databinding.ActivityHelpCenterBinding
import com.soltedor.fenvozo.event.appevent.ProfileEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.dialog.DefaultLoadingDialog
import com.soltedor.fenvozo.ui.mine.action.HelpCenterViewIntent
import com.soltedor.fenvozo.ui.mine.state.HelpCenterViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.HelpCenterVM
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.mainHandler
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.VerifyOrderEntity
import kotlinx.coroutines.launch

class HelpCenterActivity : BaseVMActivity<ActivityHelpCenterBinding, HelpCenterVM>() {

    private var defaultLoadingDialog: DefaultLoadingDialog? = null

    private var mRechargeBloc: RechargeBloc? = null

    /**
     * Read from the launching intent in initData; onDestroy passes its inverse as both
     * destroyRecharge arguments, so when true both are false.
     */
    private var isRechargeInto = false

    /**
     * Guard for execFunWithInterval: true while an interval runs, reset by a delayed post on the
     * main handler.
     */
    private var isShowingToast = false

    override fun initBinding(): ActivityHelpCenterBinding {
        return ActivityHelpCenterBinding.inflate(layoutInflater)
    }

    /**
     * Creates the dialog once and reuses it, showing it under the "loading" tag again only when
     * the existing instance is not visible, so the same fragment is not shown twice.
     */
    private fun showDefaultLoading() {
        if (defaultLoadingDialog == null) {
            defaultLoadingDialog = DefaultLoadingDialog()
            defaultLoadingDialog?.show(supportFragmentManager, "loading")
        } else if (defaultLoadingDialog?.isVisible == false) {
            defaultLoadingDialog?.show(supportFragmentManager, "loading")
        }
    }

    private fun hideDefaultLoading() {
        defaultLoadingDialog?.dismissAllowingStateLoss()
    }

    override fun isInitBar(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        val tag = HelpCenterActivity::class.java.simpleName
        // The listener is attached in initListener through a safe call, so nothing is registered
        // if this bloc has not been created by then.
        mRechargeBloc = RechargeBloc(this, supportFragmentManager, null, tag)
        binding?.apply {
            initBar(vTop)
            val layoutParams = viewStatus.layoutParams
            // Sets the spacer view's height to the status bar height so the content below starts
            // beneath it.
            layoutParams.height = OSUtil.getCompatStatusBarHeight(this@HelpCenterActivity)
            viewStatus.layoutParams = layoutParams
        }
        ProfileEvent.profileHelpCenterPageShow()
        // A null intent or a missing extra both yield false.
        isRechargeInto = intent?.getBooleanExtra("isRechargeInto", false) ?: false
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            ivBack.setOnClickListener {
                finish()
            }
            rlRestoreCoins.setOnClickListener {
                restoreOrder(2)
            }
            rlRestoreMembership.setOnClickListener {
                restoreOrder(2)
            }
            clService.setOnClickListener {
                NavigationHelper.openFeedback(this@HelpCenterActivity)
            }
        }
        mRechargeBloc?.setRechargeListener(object : RechargeBloc.RechargeBlocListener {
            override fun googlePaySuccess(data: VerifyOrderEntity, isCheckOrder: Boolean) {
                // The callback may arrive off the main thread, so the UI work is posted to the UI
                // thread.
                runOnUiThread {
                    handleGooglePayResult(data, isCheckOrder)
                }
            }

            override fun queryListSuccess(
                type: Int, rechargeData: RechargeListEntity, isPreLoad: Boolean
            ) {
            }

            override fun queryListFailed(
                type: Int, rechargeData: RechargeListEntity, isPreLoad: Boolean
            ) {
            }

            override fun onPayFailed(code: Int, message: String) {
                super.onPayFailed(code, message)
            }

            override fun onBillingInitSuccess() {
                super.onBillingInitSuccess()
                // Automatic check once billing is ready; with flag 1, a device without Google
                // services gets no toast.
                restoreOrder(1)
            }
        })
    }

    private fun handleGooglePayResult(data: VerifyOrderEntity, isCheckOrder: Boolean) {
        ToastUtils.showByCustomView(getString(R.string.iap_recharge_restored_title))
    }

    override fun collectState() {
        super.collectState()
        lifecycleScope.launch {
            viewModel?.state?.collect {
                when (it) {
                    is HelpCenterViewState.DefaultState -> {}
                    is HelpCenterViewState.ReportAppLogSuccess -> {}
                    is HelpCenterViewState.GetPurchaseConversionSuccess -> {}
                    is HelpCenterViewState.HandleError -> hideDefaultLoading()
                    is HelpCenterViewState.GetReplyStatusSuccess -> updateMsgPoint(it.data.status)
                }
            }
        }
    }

    private fun updateMsgPoint(status: Int) {
        binding?.apply {
            // Status 1 shows the red dot, 0 and 2 hide it, and any other value leaves its
            // visibility unchanged.
            when (status) {
                0 -> {
                    ivRedPoint.visibility = View.GONE
                }

                1 -> {
                    ivRedPoint.visibility = View.VISIBLE
                }

                2 -> {
                    ivRedPoint.visibility = View.GONE
                }
            }
        }
    }


    private fun getMsgStatus() {
        viewModel?.dispatchIntent(HelpCenterViewIntent.ReplyStatus())
    }

    // flag 1: automatic check after billing init, flag 2: restore requested by the user
    private fun restoreOrder(flag: Int) {
        // Example: on a device without Google services, a restore tap (flag 2) shows the
        // unavailable toast, while the automatic flag 1 call does nothing.
        if (AppUtil.isSupportGoogleService()) {
            mRechargeBloc?.queryNeedRestoreOrder(flag)
        } else {
            if (flag == 2) {
                ToastUtils.showByCustomView(getString(R.string.google_play_service_unavailable), false)
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Refreshes the bloc's listener wiring when the activity comes back from being stopped.
        mRechargeBloc?.updateContentListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        mRechargeBloc?.destroyRecharge(!isRechargeInto, !isRechargeInto)
    }

    override fun onResume() {
        super.onResume()
        // Requests the status on every return to the foreground, so the red dot reflects replies
        // that arrived while the screen was hidden.
        getMsgStatus()
    }

    /**
     * Runs execFun at most once per interval and drops calls made while isShowingToast is true;
     * with the default of 2, the flag clears 2000 ms after the first call.
     */
    private fun execFunWithInterval(intervalSecond: Int = 2, execFun: () -> Unit) {
        if (!isShowingToast) {
            isShowingToast = true
            execFun.invoke()
            mainHandler.postDelayed({
                isShowingToast = false
            }, intervalSecond * 1000L)
        }
    }

}
