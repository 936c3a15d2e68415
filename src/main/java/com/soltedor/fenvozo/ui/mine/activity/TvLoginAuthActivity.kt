/*
 * A screen where the user approves a TV login, using a code passed in the launching Intent.
 * initData stores the code in h5LoginCode. Tapping the login button sends it to TvAuthLoginVM as a
 * TvLogin intent. collectState watches the view model's state while the lifecycle is active and
 * reacts to it: success shows a toast and closes the screen, while an error opens a failure dialog
 * whose buttons also close it. The back and cancel buttons simply finish the activity.
 */
package com.soltedor.fenvozo.ui.mine.activity

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityTvLoginBinding
import com.soltedor.fenvozo.ui.dialog.TvLoginFailedDialog
import com.soltedor.fenvozo.ui.mine.action.TvAuthLoginViewIntent
import com.soltedor.fenvozo.ui.mine.state.TvAuthLoginViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.TvAuthLoginVM
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.ToastUtils
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class TvLoginAuthActivity : BaseVMActivity<ActivityTvLoginBinding, TvAuthLoginVM>() {

    companion object {
        /**
         * Intent extra key under which the launching screen passes the login code.
         */
        const val H5_LOGIN_CODE = "h5_login_code"
    }

    /**
     * Stays empty if the extra is missing, and the login intent is then sent with an empty string.
     */
    private var h5LoginCode = ""

    override fun collectState() {
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the lifecycle falls below STARTED and
            // restarts when it returns. distinctUntilChanged sits after it, so if the upstream
            // re-emits its last value on restart, that equal state is dropped rather than handled
            // twice.
            viewModel?.state?.flowWithLifecycle(lifecycle)?.distinctUntilChanged()
                ?.collect { state ->
                    when (state) {
                        TvAuthLoginViewState.DefaultState -> {

                        }
                        TvAuthLoginViewState.TvLoginSuccess -> {
                            ToastUtils.show(getString(R.string.authorized_login_successful))
                            finish()
                        }

                        is TvAuthLoginViewState.HandleError -> {
                            // A new dialog is created for each error state. Both of its buttons
                            // finish the activity, so an error always ends this screen.
                            val tvLoginFailedDialog = TvLoginFailedDialog.newInstance()
                            tvLoginFailedDialog.setListener(object : TvLoginFailedDialog.TvLoginListener {
                                override fun onOkClick() {
                                    finish()
                                }
                                override fun onCloseClick() {
                                    finish()
                                }
                            })
                            tvLoginFailedDialog.show(supportFragmentManager, "TvLoginFailed")
                        }
                    }
                }
        }
    }

    override fun initBinding(): ActivityTvLoginBinding {
        return ActivityTvLoginBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // h5LoginCode is overwritten only when the extra is present. Otherwise it keeps its empty
        // default.
        intent?.getStringExtra(H5_LOGIN_CODE)?.let {
            h5LoginCode = it
        }
        binding?.apply {
            initBar(vTop)
            val statusHeight = OSUtil.getCompatStatusBarHeight(this@TvLoginAuthActivity)
            // The params are assigned back through the setter so the view lays out again with the
            // status-bar height. Changing the existing object alone would not request a new
            // layout.
            viewStatus.layoutParams = viewStatus.layoutParams.apply {
                height = statusHeight
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            ivBack.setOnClickListener {
                finish()
            }
            tvAuthCancel.setOnClickListener {
                finish()
            }
            tvAuthLogin.setOnClickListener {
                // Sends the code held at tap time. The outcome arrives later through collectState.
                viewModel?.dispatchIntent(TvAuthLoginViewIntent.TvLogin(h5LoginCode))
            }
        }
    }

    override fun isInitBar(): Boolean = false

}
