/*
 * Shows a non-cancelable dialog that offers a reward for turning on notifications, with title and
 * tip text picked by the scene passed to newInstance. The Open button sets isOpenResume, stores
 * the same flag in MMKV and opens the system notification settings. When the user returns,
 * onResume checks the permission. If it is on and the reward is above zero, it posts task
 * completion, then shows a RewardCommonDialog. If it is off, it shows a toast and closes. onClose
 * is the shared exit: it resets the DialogPriorityUtils flags, dismisses the dialog and clears the
 * stored flag. onViewStateRestored reloads the flag after the fragment is recreated.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogSalesPushPerimissionBinding
import com.soltedor.fenvozo.event.RefreshRewardsEvent
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.DialogPriorityUtils
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.NotificationTools
import com.soltedor.fenvozo.util.SalesSchemeUtils
import com.soltedor.fenvozo.util.ToastUtils
import kotlinx.coroutines.launch
import com.soltedor.base.ext.showView

class SalesPushPermissionDialog : BaseDialog<DialogSalesPushPerimissionBinding>() {
    companion object {
        const val REWARD_VALUE = "reward_value"
        const val IS_OPEN_RESUME = "IS_OPEN_RESUME"
        const val TOTAL_REWARD_VALUE = "total_reward_value"
        const val REWARD_TYPE = "reward_type"
        const val SCENE_ENTER_HOME = "scene_enter_home" //首页
        const val SCENE_INBOX = "scene_inbox" //收件箱
        const val SCENE_AFTER_CHECK_IN = "scene_after_check_in" //签到后
        const val SCENE_AFTER_PLAY = "scene_after_play" //播放后
        /**
         * Packs the reward amount, total text and scene into the arguments so initView can read
         * them back after recreation; the scene defaults to the check-in case.
         */
        fun newInstance(
            rewardValue: Int,
            totalRewardValue: String,
            sceneType: String = SCENE_AFTER_CHECK_IN,
        ) =
            SalesPushPermissionDialog().apply {
                val bundle = Bundle().apply {
                    putInt(REWARD_VALUE, rewardValue)
                    putString(TOTAL_REWARD_VALUE, totalRewardValue);
                    putString(REWARD_TYPE, sceneType);
                }
                arguments = bundle
            }
    }

    /**
     * Set only by openNotify and read once by onResume, so the permission check runs on the first
     * resume after leaving for settings and not on later resumes.
     */
    private var isOpenResume: Boolean = false
    private var mOnSalesPushListener: OnSalesPushListener? = null
    private var totalRewardValue: String = ""
    private var mValue: Int = 0
    private var mRewardValue: String = ""
    private var mType: String = SCENE_AFTER_CHECK_IN


    override fun initViewBinding(): DialogSalesPushPerimissionBinding {
        return DialogSalesPushPerimissionBinding.inflate(layoutInflater)
    }

    /**
     * Ignores the requested values and always passes false, so neither back press nor an outside
     * tap dismisses the dialog; the user must press one of the buttons.
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        mViewBinding?.let { viewBinding ->
            arguments?.let {
                // A missing total falls back to "0" and a missing reward to 0, which later skips
                // both the reward event and completeTask.
                totalRewardValue = it.getString(TOTAL_REWARD_VALUE, "0")
                mValue = it.getInt(REWARD_VALUE)
                mRewardValue = mValue.toString()
                mType = it.getString(REWARD_TYPE, SCENE_AFTER_CHECK_IN)
                // A scene outside these four leaves the title and tips as set in the layout.
                when (mType) {
                    SCENE_ENTER_HOME -> {
                        viewBinding.tvTitle.text =
                            getStringContent(R.string.up_to_xx_bonus, totalRewardValue.toString())
                        viewBinding.tvTips.text =
                            getStringContent(R.string.grant_notification_permission_bonus_tips)
                    }

                    SCENE_INBOX -> {
                        viewBinding.tvTitle.text =
                            getStringContent(R.string.get_xx_bonus, totalRewardValue.toString())
                        viewBinding.tvTips.text =
                            getStringContent(R.string.grant_notification_permission_bonus_tips)
                    }

                    SCENE_AFTER_CHECK_IN -> {
                        viewBinding.tvTitle.text =
                            getStringContent(R.string.get_xx_bonus, totalRewardValue.toString())
                        viewBinding.tvTips.text =
                            getStringContent(R.string.grant_notification_permission_bonus_tips)
                    }

                    SCENE_AFTER_PLAY -> {
                        viewBinding.tvTitle.text = getStringContent(
                            R.string.get_bonus_tomorrow_tips,
                            totalRewardValue.toString()
                        )
                        viewBinding.tvTips.text =
                            getStringContent(R.string.grant_notification_permission_remind_tips)
                    }
                }
                SalesSchemeUtils.fbEvent("ppu_notification_reward_show")
            }
        }
        initListener()
    }

    private fun initListener() {
        mViewBinding?.apply {
            // Later goes through onClose, unlike the close icon below, so the priority flags are
            // reset and the listener hears onClose.
            tvLater.setOnClickListener {
                onClose()
                mOnSalesPushListener?.onClose()
                SalesSchemeUtils.scenePromotionalPopupClick("promotional_popup_push_rewards", "", "later", "button")
            }
            tvOpen.setOnClickListener {
                openNotify()
                SalesSchemeUtils.scenePromotionalPopupClick("promotional_popup_push_rewards", "", "open", "button")
            }
            // Only dismisses: the DialogPriorityUtils flags, the stored MMKV flag and the listener
            // are left as they are.
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun openNotify() {
        // Without a context the flag is not set and settings do not open, but the reward block
        // below still runs.
        context?.let {
            isOpenResume = true
            MMKVUtil.encode(IS_OPEN_RESUME, true)
            NotificationTools.openNotificationSettingsForApp(it)
        }
        if (mValue > 0) {
            // Set only when a reward is offered; onClose sets it back to false.
            DialogPriorityUtils.isShowTaskRewardDialog = true
            SalesSchemeUtils.fbEvent("ppu_notification_reward_open")
        }
    }

    private fun onClose() {
        DialogPriorityUtils.isShowTaskRewardDialog = false
        DialogPriorityUtils.isShowNotificationDialog = false
        dismissAllowingStateLoss()
        // Dismissal has already been requested, so the view and event steps below run only while
        // the fragment is still attached; otherwise the stored flag is not cleared here.
        if (!isRespond()) return
        mViewBinding?.apply { loading.lottie.cancelAnimation() }
        mViewBinding?.apply { loading.root.showView(false) }
        // Only the check-in scene asks the rewards screen to reload its data.
        if (mType == SCENE_AFTER_CHECK_IN) {
            EventUtil.sendRefreshRewardsDataEvent(RefreshRewardsEvent())
        }
        MMKVUtil.encode(IS_OPEN_RESUME, false)
    }

    override fun onResume() {
        super.onResume()
        try {
            // Skips the check while the fragment is detaching; the surrounding catch drops any
            // exception, so a failed check leaves the dialog as it is.
            if (context == null || !isAdded || isDetached || isRemoving) return
            val cxt = requireContext()
            if (isOpenResume) {
                isOpenResume = false
                if (NotificationTools.isNotifyEnabled(cxt)) {
                    // When the permission is on but mValue is 0, neither branch runs and the
                    // dialog stays open.
                    if (mValue > 0) {
                        mOnSalesPushListener?.onOpenSuccess()
                        completeTask()
                    }
                } else {
                    ToastUtils.show(getStringContent(R.string.setting_failed_tips))
                    mOnSalesPushListener?.onOpenFailed()
                    onClose()
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Shows the loading view and then calls the completion endpoint. The reward dialog appears
     * only when the fragment is still attached, code is 0 and data is non-null. Every other
     * result, and any thrown error, ends in onClose.
     */
    private fun completeTask() {
        mViewBinding?.apply {
            loading.root.showView(true)
        }
        lifecycleScope.launch {
            runCatching {
                val params = mapOf("task_id" to "90001", "activity_type" to "9")
                RetrofitClient.service.completeTask(params)
            }.onSuccess {
                if (isRespond() && it.code == 0 && it.data != null) {
                    mViewBinding?.apply {
                        clGroup.showView(false)
                    }
                    // For example, with mValue 50 the content reads "50 " followed by the bonus
                    // string; it is shown on the parent manager so it stays after this dialog is
                    // dismissed.
                    val dialog = RewardCommonDialog()
                        .withUiStyle(7)
                        .withContent("$mRewardValue ${getString(R.string.bonus)}")
                    dialog.show(parentFragmentManager)
                    onClose()
                    SalesSchemeUtils.updateTaskStatus("90001")
                } else {
                    onClose()
                }
            }.onFailure {
                onClose()
            }
        }

    }

    /**
     * The in-memory flag resets when the fragment is recreated, so the flag stored by openNotify
     * is used only when there is saved state; a fresh instance always starts with false.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        isOpenResume = savedInstanceState != null && MMKVUtil.decodeBoolean(IS_OPEN_RESUME)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mOnSalesPushListener = null
    }

    /**
     * True only while the fragment is added, has a context and its activity exists and is not
     * finishing.
     */
    private fun isRespond(): Boolean {
        return !(context == null || activity == null || activity?.isFinishing == true || !isAdded)
    }

    interface OnSalesPushListener {
        fun onOpenSuccess()
        fun onOpenFailed()
        fun onClose()
        fun onGetReward()
    }

    fun setOnSalesPushListener(onSalesPushListener: OnSalesPushListener) {
        mOnSalesPushListener = onSalesPushListener
    }
}
