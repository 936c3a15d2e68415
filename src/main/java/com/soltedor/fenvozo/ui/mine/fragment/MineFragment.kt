/*
 * Runs the profile tab. It shows cached user info at once, then refreshes from the view model each
 * time the tab is resumed or shown again, and on login, recharge and reply-read events from
 * LiveEventBus. Results come back as MineViewState values that are collected only while the
 * fragment is resumed; each handled state is cleared and may start the next request, so one
 * refresh runs user info, then reply status, then (for guests only) the login alert check. Clicks
 * on the header areas and option rows only open other screens or the rating dialog.
 */
package com.soltedor.fenvozo.ui.mine.fragment

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.FragmentMineBinding
import com.soltedor.fenvozo.event.LoginEvent
import com.soltedor.fenvozo.event.ReadReplyMsgEvent
import com.soltedor.fenvozo.event.RechargeEvent
import com.soltedor.fenvozo.event.appevent.ProfileEvent
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ui.dialog.EvaluateDialog
import com.soltedor.fenvozo.ui.mine.action.MineViewIntent
import com.soltedor.fenvozo.ui.mine.activity.ChoiceLanguageActivity
import com.soltedor.fenvozo.ui.mine.adapter.MineOptionAdapter
import com.soltedor.fenvozo.ui.mine.entity.MineOptionEntity
import com.soltedor.fenvozo.ui.mine.state.MineViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.MineVM
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.UserInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.launch

/**
 * 我的页：用户信息、余额、VIP 状态和各功能入口
 */
class MineFragment : BaseVMFragment<FragmentMineBinding, MineVM>() {

    /**
     * Created with an empty list; initData submits the real options once the binding exists.
     */
    private val optionAdapter = MineOptionAdapter(arrayListOf())

    override fun initBinding() = FragmentMineBinding.inflate(layoutInflater)

    override fun createObserver() {
        super.createObserver()
        // Observing with the fragment as owner ties each subscription to its lifecycle. A login
        // runs a full refresh, a recharge reloads only the user info, and a read reply clears the
        // inbox badge by passing status 0.
        LiveEventBus.get("loginEvent", LoginEvent::class.java).observe(this) {
            refreshData()
        }
        LiveEventBus.get("recharge_success", RechargeEvent::class.java).observe(this) {
            viewModel?.dispatchIntent(MineViewIntent.GetUserInfo())
        }
        LiveEventBus.get("read_reply_msg", ReadReplyMsgEvent::class.java).observe(this) {
            optionAdapter.updateReplyStatus(0)
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            // The block starts on every resume and is cancelled on pause, so states are handled
            // only while the page is in front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Without a view model nothing is collected until the next resume restarts the
                // block.
                val viewModel = viewModel ?: return@repeatOnLifecycle
                viewModel.mineViewState.collect { state ->
                    // The requests run one after another, each sent once the state before it has
                    // been handled, so no result is replaced before it is seen.
                    var next: MineViewIntent? = null
                    when (state) {
                        is MineViewState.GetUserInfoSuccess -> {
                            saveUserInfoAndCheckGroup(state.userInfo)
                            // setUserInfo reads the visitor, author and VIP flags from UserUtil
                            // rather than from userInfo, so they show whatever UserUtil holds when
                            // it runs.
                            setUserInfo(state.userInfo)
                            next = MineViewIntent.ReplyStatus()
                        }

                        is MineViewState.GetUserInfoError -> {
                            // On failure the cached user info is shown and the chain still goes on
                            // to the reply status.
                            setUserInfo(UserUtil.getUserInfo())
                            next = MineViewIntent.ReplyStatus()
                        }

                        is MineViewState.VisitorRegisterSuccess -> {
                            // The guest token is saved before the login event, so every listener
                            // reads the new account.
                            UserUtil.saveToken(state.data.token)
                            UserUtil.saveAccountType(state.data.account_type)
                            EventUtil.sendLoginEvent(LoginEvent(true))
                        }

                        is MineViewState.IsShowLoginAlertSuccess -> binding?.apply {
                            // The banner needs both is_alert 1 and a guest account, e.g. is_alert
                            // 1 for a logged-in user keeps it hidden.
                            clLoginReward.isVisible =
                                state.data.is_alert == 1 && UserUtil.isVisitor()
                            tvLoginReward.text =
                                getString(R.string.get_xx_bonus, state.data.prize_coin.toString())
                        }

                        is MineViewState.GetReplyStatusSuccess -> {
                            optionAdapter.updateReplyStatus(state.data.status)
                            if (UserUtil.isVisitor()) {
                                // Only guests get the login alert request, which ends the chain;
                                // for logged-in users the chain stops here.
                                next = MineViewIntent.IsShowLoginAlert
                            }
                        }

                        MineViewState.SubmitFeedbackSuccess ->
                            ToastUtils.showByCustomView(getStringContent(R.string.feedback_successful_toast))

                        else -> {}
                    }
                    // Clearing comes before the next dispatch; in the other order a result that
                    // arrived quickly could be wiped before it is collected.
                    viewModel.clearState()
                    next?.let { viewModel.dispatchIntent(it) }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The start exposure is logged here; the posted runnable is removed again in
        // onDestroyView.
        PageExposeUtils.minePage(isStart = true)
        binding?.apply {
            rcvOption.adapter = optionAdapter
            optionAdapter.submitList(initOptions())
            // The page goes straight to content; it shows no loading or error state.
            multiStateView.viewState = MultiStateView.ViewState.CONTENT
            root.post(MinePageExposeRunnable)
        }
        // Cached info fills the header before any network result arrives.
        setUserInfo(UserUtil.getUserInfo())
    }

    /**
     * The list order is the order on screen; an icon of 0 marks a row that has no icon resource.
     */
    private fun initOptions(): MutableList<MineOptionEntity> = arrayListOf(
        MineOptionEntity(MineOptionEntity.TYPE_WALLET, 0, getString(R.string.my_wallet)),
        MineOptionEntity(
            MineOptionEntity.TYPE_PLAY_LIST, R.mipmap.ic_mine_option_play_list,
            getString(R.string.mine_section_history)
        ),
        MineOptionEntity(
            MineOptionEntity.TYPE_MESSAGE, R.mipmap.ic_mine_option_inbox, getString(R.string.inbox)
        ),
        MineOptionEntity(
            MineOptionEntity.TYPE_REDEMPTION_CODE, R.mipmap.ic_mine_option_redemption_code,
            getString(R.string.redemption_code)
        ),
        MineOptionEntity(MineOptionEntity.TYPE_LANGUAGE, 0, getString(R.string.language)),
        MineOptionEntity(
            MineOptionEntity.TYPE_USER_SERVICE, 0,
            getString(R.string.mine_section_customer_service_title)
        ),
        MineOptionEntity(
            MineOptionEntity.TYPE_HELP_CENTER, 0, getString(R.string.mine_section_help_center_title)
        ),
        MineOptionEntity(
            MineOptionEntity.TYPE_EVALUATE, 0, getString(R.string.mine_section_ratings_title)
        ),
        MineOptionEntity(
            MineOptionEntity.TYPE_SETTING, 0, getString(R.string.mine_section_settings_title)
        ),
    )

    override fun initListener() {
        super.initListener()
        binding?.apply {
            // Only guests are sent to login; a tap from a logged-in user does nothing.
            clUserInfo.clickNoRepeat {
                if (UserUtil.isVisitor()) NavigationHelper.openLogin(mContext)
            }
            clLoginReward.clickNoRepeat { NavigationHelper.openLogin(mContext) }
            // These openers run only while mContext is non-null, so a tap on a detached fragment
            // is dropped.
            clWallet.clickNoRepeat { mContext?.let { NavigationHelper.openCoinDetail(it) } }
            tvRecharge.clickNoRepeat {
                mContext?.let { NavigationHelper.openRecharge(it, "profile") }
            }
            rlCard.clickNoRepeat { mContext?.let { NavigationHelper.openBuyVipPage(it) } }
            authorInfoStub.root.setOnClickListener {
                // The author centre is told whether the user is already an author.
                UgcHelper.openAuthorCenter(mContext, UserUtil.isAuthor())
            }
        }
        optionAdapter.setOnItemClickListener { adapter, _, position ->
            val context = mContext ?: return@setOnItemClickListener
            // Rows are matched by type, not position, so reordering initOptions keeps every row's
            // action.
            when (adapter.items[position].type) {
                MineOptionEntity.TYPE_WALLET -> NavigationHelper.openCoinDetail(context)
                MineOptionEntity.TYPE_PLAY_LIST -> NavigationHelper.openHistory(context)
                MineOptionEntity.TYPE_MESSAGE -> NavigationHelper.openInboxActivity(context)
                MineOptionEntity.TYPE_REDEMPTION_CODE ->
                    NavigationHelper.openRedemptionCodePage(context)

                MineOptionEntity.TYPE_LANGUAGE ->
                    startActivity(Intent(context, ChoiceLanguageActivity::class.java))

                MineOptionEntity.TYPE_USER_SERVICE -> NavigationHelper.openFeedback(context)
                MineOptionEntity.TYPE_HELP_CENTER -> NavigationHelper.openHelpCenterActivity(context)
                // The rating dialog gets argument 0 and a listener holding this fragment, and is
                // shown under the tag "evaluateDialog".
                MineOptionEntity.TYPE_EVALUATE -> EvaluateDialog.newInstance(0).apply {
                    setListener(FeedbackEvaluateListener(this@MineFragment))
                }.show(childFragmentManager, "evaluateDialog")

                MineOptionEntity.TYPE_SETTING -> NavigationHelper.openSetting(context)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment can still be resumed, so it skips the refresh here; runOnHiddenChanged
        // refreshes when it is shown again.
        if (!isHidden) {
            refreshData()
        }
    }

    override fun runOnHiddenChanged(currentFragmentIsShowing: Boolean) {
        if (currentFragmentIsShowing) {
            refreshData()
        }
    }

    /**
     * With no token (after logout or account deletion) a guest account is registered first; its
     * login event brings this back with the new token.
     */
    private fun refreshData() {
        val viewModel = viewModel ?: return
        if (UserUtil.getToken().isEmpty()) {
            viewModel.dispatchIntent(MineViewIntent.VisitorRegister)
            return
        }
        // The page-show event is only logged once a token exists, not for the guest registration
        // round.
        ProfileEvent.profileTabProfilePageShow()
        viewModel.dispatchIntent(MineViewIntent.GetUserInfo())
    }

    private fun setUserInfo(userInfo: UserInfo) {
        binding?.apply {
            val isVisitor = UserUtil.isVisitor()
            GlideUtils.loadImg(userInfo.avatar, cIvAvatar, R.mipmap.ic_default_avatar)
            // Guests always see the placeholder, e.g. a guest whose nick is "Ann" still sees the
            // placeholder title.
            tvNickName.text =
                if (isVisitor || userInfo.nick.isNullOrEmpty()) getString(R.string.mine_login_placeholder_title)
                else userInfo.nick
            // An empty or null public_uid falls back to uid, so public_uid "" with uid 42 shows
            // 42.
            tvId.text = getString(
                R.string.string_uid,
                userInfo.public_uid?.ifEmpty { null } ?: userInfo.uid.toString()
            )
            ivLoginNext.isVisible = isVisitor
            // This only ever hides the banner; showing it is left to IsShowLoginAlertSuccess.
            if (!isVisitor) {
                clLoginReward.visibility = View.GONE
            }
            tvCoinValue.text = userInfo.coin.toString()
            tvBonusValue.text = userInfo.bonus.toString()
            ivAuthorTag.isVisible = UserUtil.isAuthor()
            authorInfoStub.root.isVisible = !isVisitor

            val isVip = UserUtil.isEffectiveMember()
            tvBecomeVip.isVisible = !isVip
            tvVipTime.isVisible = isVip
            if (isVip) {
                // A null expiry leaves the expires label followed by an empty date.
                tvVipTime.text = "${getString(R.string.expires)} ${userInfo.vip_expire_at.orEmpty()}"
            }
        }
    }

    override fun onDestroyView() {
        // Removed before super so the binding still exists, which keeps the runnable from running
        // after the view is gone.
        binding?.root?.removeCallbacks(MinePageExposeRunnable)
        super.onDestroyView()
    }
}
