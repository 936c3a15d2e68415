/*
 * Runs the account-deletion screen, where a ten-second countdown keeps the commit button disabled
 * and the user must tick the acceptance row. A chain of dialogs then sends a CloseAccount intent
 * to DeleteAccountVM. InnerHandler drives the countdown by posting WHAT_COUNT messages, each
 * calling countDown once a second until the button is enabled. collectState handles the view
 * model's replies. An error dismisses the loading dialog and shows the message. Success logs out,
 * resets many MMKV values, clears caches and shows the success panel, whose button clears the
 * config and exits the app.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.ext.show
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.databinding.ActivityDeleteAccountBinding
import com.soltedor.fenvozo.ui.dialog.DefaultLoadingDialog
import com.soltedor.fenvozo.ui.dialog.DeleteAccountInfoDialog
import com.soltedor.fenvozo.ui.dialog.SubVipCancelTipDialog
import com.soltedor.fenvozo.ui.mine.action.DeleteAccountViewIntent
import com.soltedor.fenvozo.ui.mine.state.DeleteAccountViewState
import com.soltedor.fenvozo.ui.mine.viewmodel.DeleteAccountVM
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class DeleteAccountActivity : BaseVMActivity<ActivityDeleteAccountBinding, DeleteAccountVM>() {

    /**
     * Toggled by the acceptance row; the commit button only moves on to the account info dialog
     * while this is true.
     */
    private var isAcceptDeletion: Boolean = false
    /**
     * Seconds left before the commit button is enabled; shown in the button label and decremented
     * once per handler tick.
     */
    private var waitTime = 10
    private val innerHandler = InnerHandler(this)
    /**
     * Shown by showDeleteConfirmDialog and dismissed by both result branches in collectState.
     */
    val loadingDialog = DefaultLoadingDialog()

    override fun initBinding(): ActivityDeleteAccountBinding {
        return ActivityDeleteAccountBinding.inflate(layoutInflater)
    }

    override fun isInitBar(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        binding?.run {
            initBar(vTop)
            val layoutParams = viewStatus.layoutParams
            layoutParams.height = OSUtil.getCompatStatusBarHeight(this@DeleteAccountActivity)
            viewStatus.layoutParams = layoutParams
            // The label starts at the full count, for example "(10s)", and the first tick is
            // posted one second later.
            tvCommit.text = "${getString(R.string.next_step)} (${waitTime}s)"
            innerHandler.sendEmptyMessageDelayed(InnerHandler.WHAT_COUNT, 1000)
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.run {
            ivBack.setOnClickListener {
                finish()
            }
            llAcceptDeletion.setOnClickListener {
                isAcceptDeletion = !isAcceptDeletion
                ivAcceptDeletion.setImageResource(
                    if (isAcceptDeletion) R.drawable.ic_svg_select_circle_red
                    else R.drawable.ic_svg_un_select_circle_858c99
                )
            }
            tvCommit.setOnClickListener {
                if (isAcceptDeletion) {
                    showAccountInfoDialog()
                } else {
                    ToastUtils.show(getString(R.string.agree_delete_following_information))
                }
            }
            tvIKnow.setOnClickListener {
                // Runs only when the app instance is available; it clears the stored config and
                // exits rather than returning to an earlier screen.
                FlexApp.app?.run {
                    FlexConfig.clearConfig()
                    exitSystem()
                }
            }
            // The button starts disabled; only countDown enables it, once the count reaches zero.
            tvCommit.isClickable = false
            tvCommit.isEnabled = false
        }
    }

    override fun collectState() {
        lifecycleScope.launch {
            // flowWithLifecycle pauses collection while the lifecycle is below STARTED and resumes
            // it when the activity is started again.
            viewModel?.state?.flowWithLifecycle(lifecycle)?.collect {
                when (it) {
                    is DeleteAccountViewState.CloseAccountError -> {
                        loadingDialog.dismissAllowingStateLoss()
                        ToastUtils.showByCustomView(it.msg, false)
                    }

                    DeleteAccountViewState.CloseAccountSuccess -> {
                        // After logout, each listed key is overwritten with an empty, zero or
                        // false value rather than removed, so later reads see those values.
                        UserUtil.logout()
                        MMKVUtil.encode("can_join_activity", 0)
                        MMKVUtil.encode("discount_over_time", 0L)
                        MMKVUtil.encode("promotion_time", 0)
                        MMKVUtil.encode("last_login_type", "")
                        MMKVUtil.encode("recharge_retain_open_time_sec", 0)
                        MMKVUtil.encode("play_page_task_retain_show_time", 0L)
                        MMKVUtil.encode("recharge_vip_retain_is_showed", false)
                        MMKVUtil.encode("recharge_dialog_guide_is_showed", false)
                        MMKVUtil.encode("evaluate_for_player_count", "")
                        MMKVUtil.encode("VIP_DIALOG_SHOW_TIME", "")
                        MMKVUtil.encode("series_auto_follow_record", "")
                        MMKVUtil.encode("today_watch_native_ad_count", "")
                        MMKVUtil.encode("show_notifications_dialog_millis", 0L)
                        MMKVUtil.encode("not_first_request_discover", false)
                        GlobalData.clearDataCache()
                        PlayerOptionUtils.ins.clearVideoDefinition()
                        loadingDialog.dismissAllowingStateLoss()
                        // With the back button hidden, the success panel's button is the way
                        // onward from this screen.
                        binding?.run {
                            ivBack.visibility = View.GONE
                            clDeleteSuccess.visibility = View.VISIBLE
                        }
                    }

                    is DeleteAccountViewState.VisitorRegisterSuccess -> {

                    }

                    DeleteAccountViewState.RefreshState,
                    DeleteAccountViewState.LoadMoreState,
                    DeleteAccountViewState.LoadingState,
                    is DeleteAccountViewState.HandleError,
                    DeleteAccountViewState.DefaultState -> {}
                }
            }
        }
    }

    /**
     * 有订阅权益，检测
     */
    private fun checkSubVip(): Boolean {
        // Returns true when the tip dialog was shown, so the caller does not also start deletion;
        // deletion then only goes ahead if the user picks continue, and cancel leaves the screen
        // unchanged.
        if (UserUtil.isEffectiveSubVip()) {
            val subVipCancelTipDialog = SubVipCancelTipDialog()
            subVipCancelTipDialog.setListener(object : SubVipCancelTipDialog.ClickListener {

                override fun onContinue() {
                    showDeleteConfirmDialog()
                }

                override fun onCancel() {
                }

            })
            subVipCancelTipDialog.show(supportFragmentManager)
            return true
        }
        return false
    }

    private fun countDown() {
        // Trace: waitTime starts at 10; the first tick makes it 9, shows "(9s)" and posts the next
        // tick. The tenth tick makes it 0, so about ten seconds after initData the button is
        // enabled and restyled.
        waitTime--
        if (waitTime <= 0) {
            // Resetting to 10 does not restart the countdown, because this branch posts no new
            // message.
            waitTime = 10
            binding?.run {
                tvCommit.text = getString(R.string.next_step)
                tvCommit.isClickable = true
                tvCommit.isEnabled = true
                tvCommit.setTextColor(
                    ContextCompat.getColor(
                        this@DeleteAccountActivity,
                        R.color.C_100FB3867
                    )
                )
                tvCommit.setBackgroundResource(R.drawable.shape_r80_100_translucent_stroke_fb3867)
            }
        } else {
            binding?.tvCommit?.text = "${getString(R.string.next_step)} (${waitTime}s)"
            innerHandler.sendEmptyMessageDelayed(InnerHandler.WHAT_COUNT, 1000)
        }
    }

    /**
     * 账号信息确认
     */
    private fun showAccountInfoDialog() {
        val deleteAccountInfoDialog = DeleteAccountInfoDialog()
        deleteAccountInfoDialog.setListener(object : DeleteAccountInfoDialog.DeleteAccountInfoListener {

            override fun onDelete() {
                // Users with an effective subscription see the tip dialog first; everyone else
                // goes straight to deletion.
                if (!checkSubVip()) {
                    showDeleteConfirmDialog()
                }
            }

            override fun onCancel() {
            }
        })
        deleteAccountInfoDialog.show(supportFragmentManager)
    }

    private fun showDeleteConfirmDialog() {
        // The loading dialog is shown before dispatching so that whichever result arrives in
        // collectState has it to dismiss.
        loadingDialog.show(supportFragmentManager, "loading")
        viewModel?.dispatchIntent(DeleteAccountViewIntent.CloseAccount)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending tick so countDown is not run after the activity is destroyed.
        innerHandler.removeMessages(InnerHandler.WHAT_COUNT)
    }

    /**
     * 内部Handler 不持有Activity对象
     */
    class InnerHandler(baseActivity: DeleteAccountActivity) :
        Handler(Looper.getMainLooper()) {
        companion object {
            const val WHAT_COUNT = 0x1000
        }

        /**
         * The weak reference lets the activity be collected while a delayed message is still
         * queued; handleMessage skips the tick when get() returns null.
         */
        private val activityWeakReference: WeakReference<DeleteAccountActivity>?

        init {
            activityWeakReference = WeakReference(baseActivity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (activityWeakReference == null) {
                return
            }
            activityWeakReference.get()?.let { activity ->
                when (msg.what) {
                    // Only WHAT_COUNT is handled; messages with any other what value are ignored.
                    WHAT_COUNT -> {
                        activity.countDown()
                    }
                }
            }
        }
    }

}
