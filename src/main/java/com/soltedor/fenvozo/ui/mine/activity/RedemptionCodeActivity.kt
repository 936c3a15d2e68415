/*
 * Lets the user redeem a typed code. Tapping redeem first rejects empty input by showing the tip.
 * Otherwise it shows a loading dialog, hides the tip and sends a SubmitRedeemCode intent to the
 * view model. The state collector is where that loading dialog is hidden again: on error it shows
 * the tip, and on success it may show a toast and closes the screen when the result flag is true.
 */
package com.soltedor.fenvozo.ui.mine.activity

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.databinding.ActivityRedemptionCodeBinding
import com.soltedor.fenvozo.ui.dialog.DefaultLoadingDialog
import com.soltedor.fenvozo.ui.mine.action.RedemptionViewIntent
import com.soltedor.fenvozo.ui.mine.state.RedemptionViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.RedemptionVM
import com.soltedor.fenvozo.util.ToastUtils
import kotlinx.coroutines.launch

class RedemptionCodeActivity : BaseVMActivity<ActivityRedemptionCodeBinding, RedemptionVM>() {

    /**
     * Created on the first submit and reused for later ones, so there is at most one loading
     * dialog per screen.
     */
    private var defaultLoadingDialog: DefaultLoadingDialog? = null

    override fun initBinding(): ActivityRedemptionCodeBinding {
        return ActivityRedemptionCodeBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            ivBack.setOnClickListener { finish() }
            tvRedeem.setOnClickListener {
                val code = editRedemptionCode.text.toString()
                // Empty input never reaches the view model, so no loading dialog is opened that
                // would need hiding.
                if (code.isNotEmpty()) {
                    showDefaultLoading()
                    tvResultTip.isVisible = false
                    viewModel?.dispatchIntent(RedemptionViewIntent.SubmitRedeemCode(code))
                } else {
                    tvResultTip.isVisible = true
                }
            }
        }
    }

    override fun collectState() {
        super.collectState()
        lifecycleScope.launch {
            viewModel?.state?.collect {
                when (it) {
                    is RedemptionViewState.HandleError -> {
                        binding?.tvResultTip?.isVisible = true
                        hideDefaultLoading()
                    }
                    is RedemptionViewState.SubmitRedeemCodeSuccess -> {
                        hideDefaultLoading()
                        binding?.tvResultTip?.isVisible = false
                        // The toast appears only when the server sent a non-empty message, and ret
                        // sets its style.
                        if (!it.data.message.isNullOrEmpty()) {
                            ToastUtils.showByCustomView(it.data.message, it.data.ret)
                        }
                        // When ret is false the screen stays open with the input kept, so the user
                        // can correct the code and retry.
                        if (it.data.ret) {
                            finish()
                        }
                    }
                    RedemptionViewState.DefaultState -> {
                        // ignore
                    }
                }
            }
        }
    }

    private fun hideDefaultLoading() {
        defaultLoadingDialog?.dismissAllowingStateLoss()
    }

    private fun showDefaultLoading() {
        if (defaultLoadingDialog == null) {
            defaultLoadingDialog = DefaultLoadingDialog()
            defaultLoadingDialog?.show(supportFragmentManager, "loading")
        } else {
            // Showing only when not visible avoids showing the same dialog fragment twice on quick
            // repeated taps.
            if (defaultLoadingDialog?.isVisible == false) {
                defaultLoadingDialog?.show(supportFragmentManager, "loading")
            }
        }
    }

}
