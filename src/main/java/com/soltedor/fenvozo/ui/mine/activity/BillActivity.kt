/*
 * Shows the user's wallet: coin and bonus balances, an auto-unlock switch stored under the MMKV
 * key "flex_auto_unlock", and links to the recharge and history screens. Balances first come from
 * UserUtil's cached user info in initData. Each onResume dispatches GetUserInfo to BillVM, and
 * collectState, which collects only while resumed, saves the returned user info and redraws both
 * balances. The switch is read, defaulted to true and written back at startup, then flipped, saved
 * and announced with a toast on each tap.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityBillBinding
import com.soltedor.fenvozo.event.appevent.ProfileEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.mine.action.BillViewIntent
import com.soltedor.fenvozo.ui.mine.state.BillViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.BillVM
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.UserInfo
import com.kennyc.view.MultiStateView

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BillActivity : BaseVMActivity<ActivityBillBinding, BillVM>() {

    /**
     * Mirrors the stored auto-unlock flag. It is loaded in initData and toggled by the
     * clAutoUnlock click, which keeps the icon, the storage and this field in step.
     */
    private var autoUnlock = false

    override fun initBinding(): ActivityBillBinding {
        return ActivityBillBinding.inflate(layoutInflater)
    }

    /**
     * Writes both balances as plain numbers. If binding is null, nothing is drawn.
     */
    private fun setUserInfoData(userInfo: UserInfo) {
        binding?.apply {
            tvCoinValue.text = userInfo.coin.toString()
            tvBonusValue.text = userInfo.bonus.toString()
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            // The block is cancelled when the activity drops below RESUMED and restarted on the
            // next resume, the same moment onResume asks for fresh user info.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.run {
                    billViewState.collect { viewState ->
                        (viewState as? BillViewState.GetUserInfoSuccess)?.apply {
                            saveUserInfoAndCheckGroup(this.userInfo)
                            setUserInfoData(this.userInfo)
                        }
                        // clearState runs after every emission, whatever its type.
                        clearState()
                    }
                }
            }
        }
    }

    /**
     * Applies the requested state unchanged to the view, with one branch per MultiStateView state.
     */
    override fun handleStateView(multiStateView: MultiStateView, viewState: MultiStateView.ViewState) {
        when (viewState) {
            MultiStateView.ViewState.LOADING -> multiStateView.viewState = MultiStateView.ViewState.LOADING
            MultiStateView.ViewState.CONTENT -> multiStateView.viewState = MultiStateView.ViewState.CONTENT
            MultiStateView.ViewState.EMPTY -> multiStateView.viewState = MultiStateView.ViewState.EMPTY
            MultiStateView.ViewState.ERROR -> multiStateView.viewState = MultiStateView.ViewState.ERROR
        }
    }

    override fun isInitBar(): Boolean = false

    override fun initData() {
        super.initData()
        binding?.apply {
            initBar(vTop)
            // Reads the flag with true as the default and writes it straight back, so after the
            // first visit the key is stored even if the user never taps the switch.
            autoUnlock = MMKVUtil.decodeBoolean("flex_auto_unlock", true)
            MMKVUtil.encode("flex_auto_unlock", autoUnlock)
            ivAutoUnlock.setImageResource(if (autoUnlock) R.mipmap.ic_auto_unlock_on else R.mipmap.ic_auto_unlock_off)

            // Cached balances are shown at once and are replaced when the GetUserInfo result
            // arrives through collectState.
            tvCoinValue.text = UserUtil.getUserInfo().coin.toString()
            tvBonusValue.text = UserUtil.getUserInfo().bonus.toString()
        }
        ProfileEvent.profileMyWalletPageShow()
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            ivBack.setOnClickListener {
                finish()
            }
            multiStateView.getView(MultiStateView.ViewState.ERROR)?.findViewById<TextView>(R.id.tvRetry)
                ?.setOnClickListener {
                }
            multiStateView.getView(MultiStateView.ViewState.EMPTY)?.findViewById<TextView>(R.id.tvRetry)
                ?.setOnClickListener {
                }

            // Tap order: flip the field, update the icon, persist, then toast the new state. For
            // example, a stored true becomes false, shows the off icon, saves false and shows the
            // off toast.
            clAutoUnlock.setOnClickListener {
                autoUnlock = !autoUnlock
                ivAutoUnlock.setImageResource(if (autoUnlock) R.mipmap.ic_auto_unlock_on else R.mipmap.ic_auto_unlock_off)
                MMKVUtil.encode("flex_auto_unlock", autoUnlock)
                if (autoUnlock) {
                    ToastUtils.showByCustomView(getString(R.string.autoplay_switch_on_toast))
                } else {
                    ToastUtils.showByCustomView(getString(R.string.autoplay_switch_off_toast))
                }
            }
            tvRecharge.setOnClickListener {
                NavigationHelper.openRecharge(this@BillActivity, "mywallet_details_topup")
            }
            clTopUpHistory.setOnClickListener {
                NavigationHelper.openRechargeHistory(this@BillActivity)
            }
            clSpendingHistory.setOnClickListener {
                NavigationHelper.openSpendHistory(this@BillActivity)
            }
            clBonusExpiredDate.setOnClickListener {
                NavigationHelper.openBonusHistory(this@BillActivity)
            }
        }
    }

    /**
     * Requests fresh user info on every resume, for example after returning from the recharge
     * screen, so the balances reflect any top-up.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.dispatchIntent(BillViewIntent.GetUserInfo)
    }

    /**
     * onRestart is not called on first launch, so this resends the page-show event only when the
     * wallet comes back from being stopped; initData sends it the first time.
     */
    override fun onRestart() {
        super.onRestart()
        ProfileEvent.profileMyWalletPageShow()
    }
}
