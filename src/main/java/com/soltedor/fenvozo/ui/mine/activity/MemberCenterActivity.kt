/*
 * Member center screen: initData sizes the status-bar spacer, fills the privilege grid from a
 * fixed list, asks the view model to refresh and logs a page view. View-model states are collected
 * only while the activity is resumed, and each one goes through StateCollector. StateCollector
 * calls setUserInfoData, which paints the avatar, name and membership block according to
 * user_identity. onRestart refreshes again. Recharge callbacks are registered on mRechargeBloc,
 * and the bloc is closed on destroy.
 */
package com.soltedor.fenvozo.ui.mine.activity

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.billing.close
import com.soltedor.fenvozo.billing.restore
import com.soltedor.fenvozo.billing.setRechargeListener
import com.soltedor.fenvozo.databinding.ActivityMemberCenterBinding
import com.soltedor.fenvozo.ui.decoration.GridSpaceItemDecoration
import com.soltedor.fenvozo.ui.dialog.VipHelpDialog
import com.soltedor.fenvozo.ui.mine.adapter.PrivilegeAdapter
import com.soltedor.fenvozo.ui.mine.viewmodel.MemberCenterVM
import com.soltedor.fenvozo.util.ImageLoader
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.UserInfo
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.fenvozo.ui.mine.action.MemberIntent
import kotlinx.coroutines.launch
import com.soltedor.fenvozo.ui.mine.entity.PrivilegeEntity as PrivilegeItem
import com.soltedor.fenvozo.util.UserUtil

/**
 * 会员中心
 */
class MemberCenterActivity : BaseVMActivity<ActivityMemberCenterBinding, MemberCenterVM>() {
    /**
     * Only reached through safe calls, so registering the listener, restore and close are all
     * skipped while this is null.
     */
    private var mRechargeBloc: RechargeBloc? = null
    /**
     * Created on the first help tap and kept, so later taps reuse the same dialog instance.
     */
    private var vipHelpDialog: VipHelpDialog? = null

    /**
     * Built on first access in initData; the list is copied to a mutable list before the adapter
     * gets it.
     */
    private val privilegeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PrivilegeAdapter(getPrivilegeList().toMutableList())
    }



    /**
     * Five fixed entries with ids 4096 to 4100 in display order; the labels come from getString,
     * so this must run once the activity's resources are available.
     */
    private fun getPrivilegeList(): List<PrivilegeItem> {
        return listOf(
            PrivilegeItem(4096, R.mipmap.icon_vip_privilege_1, getString(R.string.vip_content_des)),
            PrivilegeItem(4097, R.mipmap.icon_vip_privilege_2, getString(R.string.vip_movie_hd)),
            PrivilegeItem(4098, R.mipmap.icon_vip_privilege_3, getString(R.string.vip_ad_free)),
            PrivilegeItem(4099, R.mipmap.icon_vip_privilege_4, getString(R.string.vip_first_watched)),
            PrivilegeItem(4100, R.mipmap.icon_vip_privilege_5, getString(R.string.vip_medal_icon))
        )
    }


    override fun initData() {
        binding?.apply {
            // isInitBar returns false, so the bar is set up here and the status spacer is sized by
            // hand.
            initBar(vTop)
            //调整状态栏高度
            val statusBarHeight = OSUtil.getCompatStatusBarHeight(this@MemberCenterActivity)
            val statusParams = viewStatus.layoutParams
            statusParams.height = statusBarHeight
            // Assigning layoutParams back makes the view request a new layout; changing the height
            // field alone would not.
            viewStatus.layoutParams = statusParams

            rcvPrivilege.adapter = privilegeAdapter
            rcvPrivilege.addItemDecoration(GridSpaceItemDecoration(0, 28, 0))
        }
        // The refreshed user state arrives later through collectState, not as a return value.
        viewModel?.dispatchIntent(MemberIntent.Refresh)
        // Timestamp in whole seconds, e.g. 1700000123456 ms becomes "1700000123".
        viewModel?.dispatchIntent(MemberIntent.Track("vip_page", "view", (System.currentTimeMillis() / 1000).toString()))
    }



    /**
     * The base listeners are set up first, and the apply result is returned as this method's
     * value.
     */
    override fun initListener() = super.initListener().apply {
        binding?.apply {

            ivBack.setOnClickListener { finish() }
            ivHelp.setOnClickListener {
                if (vipHelpDialog == null) {
                    vipHelpDialog = VipHelpDialog.newInstance()
                }
                vipHelpDialog?.also {
                    // showNow commits at once, so isAdded is already true on a quick second tap
                    // and the dialog is not added twice.
                    if (!it.isAdded) {
                        it.showNow(supportFragmentManager, "help")
                    }
                }
            }

        }
        //RechargeBloc 购买事件监听
        mRechargeBloc?.setRechargeListener(object : RechargeBloc.Listener {

            // Restores with source 1, so a logged-out user gets no toast from this path.
            override fun onRestore() {
                super.onRestore()
                restoreOrder(1)
            }

            override fun onRechargeStart(position: Int, rechargeData: RechargeListEntity, restore: Boolean) {
            }

            override fun onVerified(data: VerifyOrderEntity, restore: Boolean) {
                runOnUiThread {
                }
            }

            override fun onRechargeFinish(position: Int, rechargeData: RechargeListEntity, restore: Boolean) {
            }

        })
    }

    /**
     * Logged-in users get the restore passed on with the same source. Otherwise only source 2
     * shows the login-required toast, and other sources do nothing.
     */
    private fun restoreOrder(from: Int) {
        if (UserUtil.isLogin()) {
             mRechargeBloc?.restore(from)
        } else {
            if (from == 2) {
                ToastUtils.show(getString(R.string.to_be_logged_in), false)
            }
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            // Collection starts each time the activity reaches RESUMED and is cancelled when it
            // leaves; each restart makes a new StateCollector.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.let { viewModel ->
                    viewModel.state.collect(StateCollector(this@MemberCenterActivity, viewModel))
                }
            }
        }
    }

    override fun initBinding(): ActivityMemberCenterBinding {
        return ActivityMemberCenterBinding.inflate(layoutInflater)
    }


    /**
     * Returns false; initData calls initBar(vTop) and sets the spacer height itself.
     */
    override fun isInitBar(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the recharge bloc after the base teardown; this does nothing if the bloc is null.
        mRechargeBloc?.close()
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads when the user comes back from another activity, so a login or purchase made
        // there is shown.
        viewModel?.dispatchIntent(MemberIntent.Refresh)
    }

    /**
     * Internal so StateCollector in the same package can call it.
     */
    internal fun setUserInfoData(userInfo: UserInfo) {
        binding?.apply {
            // Logged out: the default avatar is shown and the nick is formatted through
            // string_uid. Logged in: the remote avatar loads with the default image as
            // placeholder.
            userInfo.also { user ->
                if (!UserUtil.isLogin()) {
                    // 设置默认头像
                    cIvAvatar.setImageResource(R.mipmap.ic_default_avatar)
                    // 使用getString格式化用户名
                    tvUserName.text = getString(R.string.string_uid, user.nick)
                } else {
                    // 使用ImageLoader加载头像，并设置占位符图片
                    ImageLoader.load(user.avatar, cIvAvatar, placeholder = R.mipmap.ic_default_avatar)
                    // 设置用户名
                    tvUserName.text = user.nick
                }

                // A user_identity other than 0, 1 or 2 leaves colors, icons and texts as they were
                // before.
                when (user.user_identity) {
                    0 -> {
                        // 非会员状态
                        tvUserName.setTextColor(ContextCompat.getColor(this@MemberCenterActivity, R.color.white))
                        tvMemberStatus.setTextColor(ContextCompat.getColor(this@MemberCenterActivity, R.color.color_user_name))
                        ivLock.setImageResource(R.mipmap.icon_lock_black)
                        ivVipStatus.isVisible = false
                        tvMemberStatus.text = getString(R.string.non_premium_account)
                        tvInfoDes.text = getString(R.string.your_account_not_your_subscription_des)
                        tvInfoDes.isVisible = true
                    }

                    // The expiry value is placed into premium_des, and the lock icon is swapped
                    // for the VIP icon.
                    1 -> {
                        tvUserName.setTextColor(ContextCompat.getColor(this@MemberCenterActivity, R.color.color_bg_profile_item_line))
                        tvMemberStatus.setTextColor(ContextCompat.getColor(this@MemberCenterActivity, R.color.color_primary))
                        ImageLoader.load(R.mipmap.ic_vip, ivVipStatus)
                        ivLock.setImageResource(R.mipmap.icon_vip)
                        ivVipStatus.isVisible = true
                        // 使用getString格式化会员状态文本
                        tvMemberStatus.text = getString(R.string.premium_des, user.vip_expire_at)
                        tvInfoDes.text = getString(R.string.your_account_free_trial)
                        tvInfoDes.isVisible = true
                    }

                    2 -> {
                        tvUserName.setTextColor(ContextCompat.getColor(this@MemberCenterActivity, R.color.white))
                        tvMemberStatus.setTextColor(ContextCompat.getColor(this@MemberCenterActivity, R.color.color_user_name))
                        ImageLoader.load(R.mipmap.icon_vip_crown, ivVipStatus)
                        ivLock.setImageResource(R.mipmap.icon_lock_black)
                        ivVipStatus.isVisible = true
                        tvMemberStatus.text = getString(R.string.signed_in)
                        tvInfoDes.text = getString(R.string.manage_subscription_change_auto_renewal_settings)
                        // The description text is set but hidden in this state.
                        tvInfoDes.isGone = true
                    }
                }
            }
        }
    }

}
