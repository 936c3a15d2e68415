/*
 * Runs the settings screen: initData reads stored switch values from MMKV and sets the switch
 * icons, the click listeners flip those values and write them back, and collectState turns
 * view-model states into UI steps. Logout is a chain: the dialog confirm shows loading and
 * dispatches Logout, LogoutSuccess clears the user and dispatches VisitorRegister, and
 * VisitorRegisterSuccess saves the new token, sends a login event and closes the screen. The
 * picture-in-picture switch may send the user to system settings, and onResume re-checks
 * permission when they come back.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivitySettingBinding
import com.soltedor.fenvozo.event.LoginEvent
import com.soltedor.fenvozo.event.appevent.AppStartEvent
import com.soltedor.fenvozo.event.appevent.ProfileEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.dialog.LogoutDialog
import com.soltedor.fenvozo.ui.mine.action.SettingViewIntent
import com.soltedor.fenvozo.ui.mine.state.SettingViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.SettingVM
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.reader.utils.help.BookHelp
import com.soltedor.fenvozo.ui.test.TestActivity
import com.soltedor.fenvozo.ui.test.TestNotifySendActivity
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.FlavorUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingActivity : BaseVMActivity<ActivitySettingBinding, SettingVM>() {

    private var autoUnlock = false

    /**
     * Mirrors the "disable_video_on_5g" key: loaded in initData with a default of false and
     * flipped by the clAutoPlayNoWiFi row.
     */
    private var disableVideoOn5G = false

    /**
     * Set only when the PiP switch opens system settings, and used once in onResume to re-check
     * permission after the user returns.
     */
    private var isPipRequestPermission = false

    /**
     * Current PiP switch state; setPipState keeps this field, the icon and the stored
     * "pip_video_open_enable" value in step.
     */
    private var openPipVideo = false

    private var openRecordEnable = false

    private var baseUrl = ""

    private var openChoiceDomain = true
    private var openAdLimit = true

    /**
     * Everything runs inside binding?.also, so with a null binding neither the field nor the
     * stored value changes; the returned binding is not used by callers.
     */
    private fun setPipState(isEnable: Boolean) = binding?.also {
        openPipVideo = isEnable
        it.ivPipVideo.setImageResource(
            if (isEnable) R.mipmap.ic_auto_unlock_on else R.mipmap.ic_auto_unlock_off
        )
        MMKVUtil.encode("pip_video_open_enable", openPipVideo)
    }

    override fun collectState() {
        lifecycleScope.launch {
            // Collection runs only while the activity is resumed and restarts each time it
            // resumes, so states are handled only when the screen is in front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.run {
                    settingViewState.collect {
                        when(it){
                            is SettingViewState.CloseAccountError -> {

                            }
                            is SettingViewState.LogoutError -> {
                                // Loading was started by the logout confirm; on error it is
                                // dismissed here and the screen stays open.
                                dismissLoading()
                            }
                            is SettingViewState.LogoutSuccess -> {
                                // Loading stays visible through logout success, because the
                                // account is replaced by a visitor account next and the
                                // VisitorRegister result comes back through this same collector.
                                UserUtil.logout()
                                MMKVUtil.encode("evaluate_for_player_count", "")
                                viewModel?.dispatchIntent(SettingViewIntent.VisitorRegister)
                            }
                            is SettingViewState.VisitorRegisterSuccess -> {
                                dismissLoading()
                                // Token and account type are saved before the login event is sent,
                                // so receivers see the new visitor session; then the screen
                                // closes.
                                UserUtil.saveToken(it.data.token)
                                UserUtil.saveAccountType(it.data.account_type)
                                //发送登录成功事件
                                EventUtil.sendLoginEvent(LoginEvent(true))
                                finish()
                            }
                            else -> {}
                        }
                        // Called after every emission, whichever branch ran, including states
                        // handled by the empty branches.
                        clearState()
                    }
                }
            }
        }
    }

    override fun initBinding(): ActivitySettingBinding =
        ActivitySettingBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        binding?.apply {
            includeTopBar.tvTitle.text =
                resources.getString(R.string.mine_section_settings_title)
            autoUnlock = MMKVUtil.decodeBoolean("flex_auto_unlock", true)
            disableVideoOn5G = MMKVUtil.decodeBoolean("disable_video_on_5g", false)
            this.ivDisableOn5G.setImageResource(
                if (disableVideoOn5G) R.mipmap.ic_auto_unlock_on else R.mipmap.ic_auto_unlock_off
            )

            // Cache size is fetched in a coroutine and shown once it returns, so tvCache may show
            // its layout text until then.
            lifecycleScope.launch {
                val cacheSize = GlideUtils.getGlideCacheSize(this@SettingActivity)
                tvCache.text = cacheSize
            }

            // Logout and delete-account rows appear only for a logged-in third-party login; for
            // example, a visitor account hides both rows.
            if (UserUtil.isLogin() && UserUtil.isThirdLogin()) {
                clLogout.visibility = View.VISIBLE
                clDeleteAccount.visibility = View.VISIBLE
            } else {
                clLogout.visibility = View.GONE
                clDeleteAccount.visibility = View.GONE
            }

            baseUrl = "https://msite.example/"
            // Until the user has tapped the PiP switch (flag 0), its state follows whether system
            // PiP is usable. After the first tap writes 1, the stored choice is used instead.
            openPipVideo = if (MMKVUtil.decodeInt("is_handle_click_pip", 0) == 0) {
                PlayerHelper.ins.canUseSystemPip(this@SettingActivity)
            } else {
                MMKVUtil.decodeBoolean("pip_video_open_enable", false)
            }
            ivPipVideo.setImageResource(
                if (openPipVideo) R.mipmap.ic_auto_unlock_on else R.mipmap.ic_auto_unlock_off
            )
            // Test-only entries stay hidden
            clChoiceDomain.visibility = View.GONE
            clRecordEnable.visibility = View.GONE
            clNotifySend.visibility = View.GONE
            clTestManager.visibility = View.GONE
            clOpenAd.visibility = View.GONE
        }
        ProfileEvent.profileSettingPageShow()
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            includeTopBar.ivBack.setOnClickListener { finish() }
            clAutoPlayNoWiFi.setOnClickListener {
                disableVideoOn5G = !disableVideoOn5G
                this.ivDisableOn5G.setImageResource(
                    if (disableVideoOn5G) R.mipmap.ic_auto_unlock_on else R.mipmap.ic_auto_unlock_off
                )
                MMKVUtil.encode("disable_video_on_5g", disableVideoOn5G)
            }
            clCleanCache.setOnClickListener {

                // Clearing runs on IO and then switches to Main for the text and toast. binding is
                // read again there because it may be null by the time the work ends.
                this@SettingActivity.lifecycleScope.launch(Dispatchers.Default) {
                    withContext(Dispatchers.IO) {
                        GlideUtils.clearCache(this@SettingActivity)
                        BookHelp.clearCache()
                    }
                    withContext(Dispatchers.Main) {
                        binding?.apply {
                            tvCache.text =
                                getString(R.string.empty_glide_cache, "0")
                        }
                        ToastUtils.showByCustomView(
                            getString(R.string.mine_settings_clear_caches_success_title)
                        )
                    }
                }
            }
            clAboutUs.setOnClickListener {
                startActivity(Intent(this@SettingActivity, AboutUsActivity::class.java))
            }
            clLogout.setOnClickListener {
                val dialog = LogoutDialog()
                dialog.setClickListener(object : LogoutDialog.LogoutClickListener {
                    override fun onConfirm() {
                        // Loading is shown before dispatching; collectState dismisses it on
                        // LogoutError or after VisitorRegisterSuccess.
                        requestLoading()
                        viewModel?.dispatchIntent(SettingViewIntent.Logout)
                        AppStartEvent.appChannelSourceReport(FlavorUtils.getAppSource())
                    }
                })
                dialog.show(supportFragmentManager, "logout")
            }
            clDeleteAccount.setOnClickListener {
                NavigationHelper.openDeleteAccount(this@SettingActivity)
            }
            clPipVideoSwitch.setOnClickListener {

                // Turning PiP on needs permission. If it is usable, the switch turns on at once;
                // otherwise system settings open and onResume decides the result. Turning it off
                // needs no check.
                if (!openPipVideo) {
                    if (PlayerHelper.ins.canUseSystemPip(this@SettingActivity)) {
                        setPipState(true)
                    } else {
                        isPipRequestPermission = true
                        PlayerHelper.ins.openSystemPipSettings(this@SettingActivity)
                    }
                } else {
                    setPipState(false)
                }
                // Written on every tap, even when only system settings were opened, so initData
                // reads the stored value from then on.
                MMKVUtil.encode("is_handle_click_pip", 1)
            }
            clNotify.setOnClickListener {
                startActivity(Intent(this@SettingActivity, NotifySettingsActivity::class.java))
            }

            clChoiceDomain.setOnClickListener {
                openChoiceDomain = !openChoiceDomain
                this.ivChoiceDomain.setImageResource(
                    if (openChoiceDomain) R.mipmap.ic_auto_unlock_on else R.mipmap.ic_auto_unlock_off
                )
                MMKVUtil.encode("open_domain_check", openChoiceDomain)
            }
            clRecordEnable.setOnClickListener {
                openRecordEnable = !openRecordEnable
                this.ivRecordEnable.setImageResource(
                    if (openRecordEnable) R.mipmap.ic_auto_unlock_on else R.mipmap.ic_auto_unlock_off
                )
                MMKVUtil.encode("open_record_enable", openRecordEnable)
            }
            clNotifySend.setOnClickListener {
                TestNotifySendActivity.open(this@SettingActivity)
            }
            clTestManager.setOnClickListener {
                TestActivity.open(this@SettingActivity)
            }
            clOpenAd.setOnClickListener {
                openAdLimit = !openAdLimit
                this.ivOpenAdEnable.setImageResource(
                    if (openAdLimit) R.mipmap.ic_auto_unlock_on else R.mipmap.ic_auto_unlock_off
                )
                MMKVUtil.encode("open_ad_limit", openAdLimit)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.let {
            // The flag is cleared before the check so later resumes don't re-check. For example,
            // if the user allows PiP in settings and returns, canUseSystemPip is true and true is
            // stored; if they deny it, false is stored. With a null binding the flag stays set.
            if (isPipRequestPermission) {
                isPipRequestPermission = false
                setPipState(PlayerHelper.ins.canUseSystemPip(this))
            }
        }

    }
}
