/*
 * Shows an author's wallet screen. Depending on UgcHelper.mcn_type and the show_h5_income config
 * flag, it either reveals a layout group or opens a web income page. setUi runs from initData and
 * again each time the fragment is shown. Opening the web page sets isOpenIncome 500 ms later, and
 * onResume consumes that flag once to send NavAuthorEvent(0). View-model states are collected
 * while the fragment is started.
 */
package com.soltedor.fenvozo.ugc.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.FragmentAuthorWalletBinding
import com.soltedor.fenvozo.event.NavAuthorEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.UgcState
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.utils.DebugTool
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

class AuthorWalletFragment : BaseVMFragment<FragmentAuthorWalletBinding, UgcVM>() {

    override fun initBinding() = FragmentAuthorWalletBinding.inflate(layoutInflater)

    private fun requestData() {}
    /**
     * Set only by the delayed callback in setUi and reset in onResume, so each opening of the web
     * page leads to at most one navigation event.
     */
    private var isOpenIncome = false
    private fun setData() = binding?.apply {
        handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
    }

    private fun setUi() = binding?.apply {
        // An mcn_type of 2 takes priority over the H5 config, and this branch never opens the web
        // page.
        if (UgcHelper.mcn_type == 2) {
            clMcnGroup.visibility = View.VISIBLE
        } else {
            context?.apply {
                if (FlexConfig.get().show_h5_income == 1) {
                    // isCanTest chooses the host; the link path then inserts the app language
                    // before the fixed receiving path.
                    val baseUrl = when (DebugTool.isCanTest()) {
                        true -> "ugc.test.example"
                        else -> "ugc.example"
                    }
                    val h5Link = "https://${baseUrl}/${LanguageUtil.getAppLanguage()}/h5/receiving"
                    NavigationHelper.openWeb(this, "", h5Link)
                    // Mark the income page as opened so returning to this screen navigates onward
                    root.postDelayed({
                        isOpenIncome = true
                    }, 500)
                } else {
                    clDefaultGroup.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // If the view model is null, this start cycle collects nothing; repeatOnLifecycle
                // runs the block again at the next STARTED.
                val vm = viewModel ?: return@repeatOnLifecycle
                vm.state.collect {
                    when (it) {
                        is UgcState.GetTypeListResult -> {
                            setData()
                        }
                        else -> {}
                    }
                    // Runs after every emission, including states this screen ignores.
                    vm.clearState()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            requestData()
            // Content is shown at once rather than waiting for a GetTypeListResult.
            handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
            setUi()
        }
    }

    override fun initListener() {
        super.initListener()
    }


    override fun onResume() {
        super.onResume()
        if (isOpenIncome) {
            isOpenIncome = false
            EventUtil.sendNavAuthorEvent(NavAuthorEvent(0))
        }
    }

    override fun runOnHiddenChanged(currentFragmentIsShowing: Boolean) {
        super.runOnHiddenChanged(currentFragmentIsShowing)
        // Because setUi runs again each time the fragment is shown, the web page opens again when
        // the H5 config is on.
        if (currentFragmentIsShowing) {
            setUi()
        }
    }

}
