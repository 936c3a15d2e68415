package com.soltedor.fenvozo.ui.player.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.billing.BillingCallback
import com.soltedor.fenvozo.databinding.ActivityNewVideoListBinding
import com.soltedor.fenvozo.ui.dialog.AdUnlockDialog
import com.soltedor.fenvozo.ui.dialog.CommonTipsDialog
import com.soltedor.fenvozo.ui.mine.activity.RechargeActivity
import com.soltedor.fenvozo.ui.player.adapter.UnlockRechargeAdapter
import com.soltedor.fenvozo.ui.player.viewmodel.NewVideoDetailVM
import com.fenvozo.baselibrary.activity.BaseVMActivity
import com.fenvozo.networklibrary.entity.ChargeItemEntity
import common.AppConfig
import common.NetWatchDog
import ext.DebounceClickListener
import ext.click
import intents.DetailIntents
import login.FacebookLoginManager
import login.GoogleLoginManager
import utils.ToastUtil
import utils.UserInfoManager
import utils.setHighlightText
import java.lang.ref.WeakReference

class NewVideoDetailActivity : BaseVMActivity<ActivityNewVideoListBinding, NewVideoDetailVM>(),
    BillingCallback, GoogleLoginManager.GoogleLoginListener,
    FacebookLoginManager.FacebookLoginListener {

    private var isUserClickUnlock: Boolean = false
    private var showRechargeDialogByDiscount: Boolean = false
    private var price: Int = 50
    private var adUnlockLoadingDialog: AdUnlockDialog = AdUnlockDialog()
    private var isAutoUnlock = true

    private fun showAdUnlockLayout(
        sectionId: Int,
        seriesNo: Int,
        chargeList: MutableList<ChargeItemEntity>?
    ) {
        // When the ad area is already visible, only the recharge list is rebuilt and the early
        // return skips re-binding the title, price, ad counters and click listeners.
        if (binding?.includeBottomUnlock?.rlAdArea?.visibility == View.VISIBLE) {
            if (chargeList.isNullOrEmpty()) {
                binding?.includeBottomUnlock?.clMoreRechargeParent?.visibility = View.GONE
            } else {
                binding?.includeBottomUnlock?.clMoreRechargeParent?.visibility = View.VISIBLE
                val size = chargeList.size
                // Three or more options switch every card, including the trailing empty one, to
                // the small layout.
                if (size >= 3) {
                    chargeList.forEach {
                        it.isSmallCard = true
                    }
                }
                // 多于一项时在末尾追加一个空卡片
                if (chargeList.size > 1) {
                    val empty = ChargeItemEntity(isEmpty = true, isSmallCard = size >= 3)
                    // This mutates the caller's list, so calling again with the same list appends
                    // another empty card each time.
                    chargeList.add(empty)
                }
                val adapter = UnlockRechargeAdapter(chargeList)
                adapter.setOnItemClickListener { _, _, _ ->
                    showRechargeDialogByDiscount = false
                    when {
                        // Popup modes 1 and 2 both dispatch the same recharge intent with source
                        // 2; any other value opens RechargeActivity instead.
                        UserInfoManager.getUserInfo().open_recharge_popup == 1 -> {
                            viewModel?.dispatchIntent(
                                DetailIntents.RechargeIntent(
                                    episodeNumber = seriesNo,
                                    source = 2
                                )
                            )
                        }

                        UserInfoManager.getUserInfo().open_recharge_popup == 2 -> {
                            viewModel?.dispatchIntent(
                                DetailIntents.RechargeIntent(
                                    episodeNumber = seriesNo,
                                    source = 2
                                )
                            )
                        }

                        else -> {
                            startActivity(
                                Intent(
                                    this,
                                    RechargeActivity::class.java
                                )
                            )
                        }
                    }
                }
                binding?.includeBottomUnlock?.rcvMoreRecharge?.adapter = adapter
            }
            return
        }
        val videoDetailInfo = binding?.listPlayerView?.curVideoDetailInfo
        val hasAdUnlockNum = videoDetailInfo?.has_ad_unlock_num ?: 0
        // Without detail info the counters fall back to 0 used out of 15, so ad unlock is offered
        // as still available.
        val maxAdUnlockNum = videoDetailInfo?.max_ad_unlock_num ?: 15
        // True while unlock-by-ad uses remain, for example 3 used of 15.
        val hasCollectNum = hasAdUnlockNum < maxAdUnlockNum
        val section = binding?.listPlayerView?.curSection

        val watchAdUnlock = getString(R.string.watch_ad_unlock)
        val playAdUnlockTimes =
            getString(R.string.play_ad_unlock_times, "$hasAdUnlockNum", "$maxAdUnlockNum")
        val hasTimesSpan = "$watchAdUnlock $playAdUnlockTimes"

        binding?.let {
            // The area is hidden first and shown 20 ms later, so the view becomes visible only
            // after the contents below have been bound.
            it.includeBottomUnlock?.rlAdArea?.visibility = View.INVISIBLE
            it.includeBottomUnlock?.rlAdArea?.postDelayed({
                it.includeBottomUnlock?.rlAdArea?.visibility = View.VISIBLE
            }, 20)

            it.includeBottomUnlock?.tvTitle?.text = getString(R.string.unlock, "$seriesNo")
            // If there is no current section, the price text shows "null" before the coins label.
            it.includeBottomUnlock?.tvPrice?.text = "${section?.unit_price} ${getString(R.string.coins)}"

            refreshAdUnlockUi()
            // Each time the layout is shown, the auto-unlock switch is reset to on, whatever the
            // user chose before.
            isAutoUnlock = true
            it.includeBottomUnlock?.ivAutoUnlock?.setImageResource(R.drawable.ic_switch_on)
        }
        if (isUserCanAdUnlockForCurVideo()) {
            if (hasCollectNum) {
                binding?.includeBottomUnlock?.clAdUnLock?.visibility = View.VISIBLE
                binding?.includeBottomUnlock?.clAdHasTimes?.visibility = View.VISIBLE
                binding?.includeBottomUnlock?.clAdNoTimes?.visibility = View.GONE
                // Both the with-uses and no-uses rows highlight the same counter span inside the
                // combined text, passing 11 to setHighlightText.
                binding?.includeBottomUnlock?.tvAdUnlock?.setHighlightText(
                    hasTimesSpan,
                    playAdUnlockTimes,
                    11
                )
            } else {
                binding?.includeBottomUnlock?.clAdUnLock?.visibility = View.VISIBLE
                binding?.includeBottomUnlock?.clAdHasTimes?.visibility = View.GONE
                binding?.includeBottomUnlock?.clAdNoTimes?.visibility = View.VISIBLE
                binding?.includeBottomUnlock?.tvAdNoTimes?.setHighlightText(
                    hasTimesSpan,
                    playAdUnlockTimes,
                    11
                )
            }
        } else {
            // Users who cannot ad-unlock this video lose the whole ad block, but the recharge
            // options below are still bound.
            binding?.includeBottomUnlock?.clAdUnLock?.visibility = View.GONE
        }

        // 充值选项
        if (chargeList.isNullOrEmpty()) {
            binding?.includeBottomUnlock?.clMoreRechargeParent?.visibility = View.GONE
        } else {
            binding?.includeBottomUnlock?.clMoreRechargeParent?.visibility = View.VISIBLE
            val size = chargeList.size
            if (size >= 3) {
                chargeList.forEach {
                    it.isSmallCard = true
                }
            }
            // 多于一项时在末尾追加一个空卡片
            if (chargeList.size > 1) {
                val empty = ChargeItemEntity(isEmpty = true, isSmallCard = size >= 3)
                chargeList.add(empty)
            }
            val adapter = UnlockRechargeAdapter(chargeList)
            adapter.setOnItemClickListener { _, _, _ ->
                showRechargeDialogByDiscount = false
                when {
                    UserInfoManager.getUserInfo().open_recharge_popup == 1 -> {
                        viewModel?.dispatchIntent(
                            DetailIntents.RechargeIntent(
                                episodeNumber = seriesNo,
                                source = 2
                            )
                        )
                    }

                    UserInfoManager.getUserInfo().open_recharge_popup == 2 -> {
                        viewModel?.dispatchIntent(
                            DetailIntents.RechargeIntent(
                                episodeNumber = seriesNo,
                                source = 2
                            )
                        )
                    }

                    else -> {
                        startActivity(
                            Intent(
                                this,
                                RechargeActivity::class.java
                            )
                        )
                    }
                }
            }
            binding?.includeBottomUnlock?.rcvMoreRecharge?.adapter = adapter
        }

        // 广告看 x 次解锁
        binding?.includeBottomUnlock?.clAdHasTimes?.setOnClickListener(DebounceClickListener(2000L) {
            isUserClickUnlock = true
            // The same dialog instance is reused, so it is only shown again if it is not already
            // visible.
            if (!adUnlockLoadingDialog.isVisible) {
                adUnlockLoadingDialog.show(supportFragmentManager, "AdUnlockDialog")
            }
            // The auto-unlock choice is saved before the ad starts, so it reflects the switch
            // state at the moment of the tap.
            AppConfig.PlayerEventTrackerCompanion.saveBoolean(isAutoUnlock, "auto_unlock")
            viewModel?.dispatchIntent(
                DetailIntents.AdTrackIntent(
                    "unlock_dialog",
                    "click",
                    (System.currentTimeMillis() / 1000).toString(),
                    "1"
                )
            )
            val adConfigList = AdManager.adList()
            // With no ad config cached, the tap only requests configs; the loading dialog stays
            // open and the ad is not started here.
            if (adConfigList.isNullOrEmpty()) {
                // 广告配置为空时重新获取
                viewModel?.dispatchIntent(DetailIntents.FetchAdConfigs)
            } else {
                handleAdUnlockEngine(adConfigList)
            }
        })

        // 仅剩广告无次数
        binding?.includeBottomUnlock?.clAdNoTimes?.click {
            val dialog = CommonTipsDialog()
            val bundle = Bundle()
            bundle.putString("update_data", "")
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "CommonTipsDialog")
        }

        // 自动解锁开关
        binding?.includeBottomUnlock?.clAutoUnlock?.let {
            // The `!!` only runs inside the `binding?.` chain, so binding was non-null when the
            // listener was attached.
            it.click(AutoUnlockToggle(binding!!, this@NewVideoDetailActivity))
        }

        // 付费解锁
        binding?.includeBottomUnlock?.clUnLock?.let {
            it.click {
                // The balance is checked against the `price` field, initially 50, not the section
                // unit_price shown in tvPrice.
                if (isBalanceEnough(price)) {
                    // 确认解锁
                    isUserClickUnlock = true
                    viewModel?.dispatchIntent(
                        DetailIntents.UnlockSectionIntent(
                            sectionVId = sectionId,
                            episodeNumber = seriesNo
                        )
                    )
                    // 隐藏解锁布局
                    hideAdUnlockLayout()
                } else {
                    ToastUtil.show(this, R.string.insufficient_balance, false)
                    showRechargeDialogByDiscount = false
                    // Unlike the list click, this path treats only popup mode 1 as the popup and
                    // passes sectionId; mode 2 opens RechargeActivity.
                    if (UserInfoManager.getUserInfo().open_recharge_popup == 1) {
                        viewModel?.dispatchIntent(
                            DetailIntents.RechargeIntent(
                                episodeNumber = seriesNo,
                                sectionId = sectionId,
                                source = 2
                            )
                        )
                    } else {
                        startActivity(Intent(this, RechargeActivity::class.java))
                    }
                }
                // The click is tracked whether or not the balance was enough.
                AppConfig.PlayerEventTrackerCompanion.saveBoolean(isAutoUnlock, "auto_unlock")
                viewModel?.dispatchIntent(
                    DetailIntents.AdTrackIntent(
                        "unlock_dialog",
                        "click",
                        (System.currentTimeMillis() / 1000).toString(),
                        "2"
                    )
                )
            }
        }
    }

    /**
     * The listener holds the activity only through a WeakReference, so a registered NetWatchDog
     * listener does not keep a destroyed activity alive. Once the activity is collected, callbacks
     * are silently dropped.
     */
    class NetworkStateListener(activity: NewVideoDetailActivity) :
        NetWatchDog.NetWatchListener {

        private val activityRef = WeakReference(activity)

        override fun onWifiTo4G() { activityRef.get()?.onWifiTo4G() }
        override fun onNetDisconnected() { activityRef.get()?.onNetDisconnected() }
        override fun on4GToWifi() { activityRef.get()?.on4GToWifi() }
    }

    companion object
}
