package com.soltedor.fenvozo.ui.rewards.fragment

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.soltedor.base.fragment.BaseVMFragment
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.FragmentRewardsBinding
import com.soltedor.fenvozo.event.appevent.RewardsEvent
import com.soltedor.fenvozo.ui.dialog.CheckInRewardDialog
import com.soltedor.fenvozo.ui.dialog.H5AdTaskFailedDialog
import com.soltedor.fenvozo.ui.dialog.RewardCommonDialog
import com.soltedor.fenvozo.ui.mine.action.TaskCenterViewIntent
import com.soltedor.fenvozo.ui.mine.adapter.TaskListAdapter
import com.soltedor.fenvozo.ui.mine.adapter.TaskSignListAdapter
import com.soltedor.fenvozo.ui.mine.viewmodel.TaskCenterVM
import com.soltedor.fenvozo.util.AnimUtils
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.NotificationSetUtil
import com.soltedor.fenvozo.util.TextUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.AdListConfig
import com.soltedor.network.entity.SignItemEntity
import com.soltedor.network.entity.SignListEntity
import com.soltedor.network.entity.TaskEntity
import com.soltedor.network.entity.TaskExt
import com.google.gson.Gson
import java.util.ArrayList

class RewardsFragment : BaseVMFragment<FragmentRewardsBinding, TaskCenterVM>() {
    companion object {
        var watchAdCount = 0 //看广告领取金币 次数
    }
    private var signTaskId = 0

    private var signData: SignListEntity? = null

    private var days = 0

    private var todayIsSign = -1   //是否已签到
    private var isSignRequestComplete = false
    private var nextCheckInReward = 0 //明日签到奖励金币数
    private var totalAdReward = 0 // 累计广告奖励金币数量
    private var currCheckInWatchAd: TaskEntity? = null //签到场景当日看广告
    private var nextCheckInWatchAd: TaskEntity? = null //签到场景看广告
    private var checkInAdProgress: TaskExt? = null //签到场景看广告进度
    private var taskSignAdapter = TaskSignListAdapter(ArrayList())
    private var dailyTaskAdapter = TaskListAdapter(ArrayList())
    private var watchAdCountAfterSignSuccess = 3
    var isWatchAdAfterSign = false

    private var isWatchAdWithSign = false
    var adListConfig: AdListConfig? = null

    private fun showFloatingView() {
        binding?.apply {
            var saveTimeMill = MMKVUtil.decodeLong("close_reward_float_ad_time_mill")
            if (taskCanClickIdFromNewList != 0 && !DateUtil.isToday(saveTimeMill)) {
                if (includeAdWatch.clParent.visibility != View.GONE) return
                var y = includeAdWatch.clParent.height.toFloat() + ((includeAdWatch.clParent.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                var translationAnim = AnimUtils.translationAnim(250, 0f, 0f, y, 0f, 0)
                includeAdWatch.clParent.startAnimation(translationAnim)
                includeAdWatch.clParent.visibility = View.VISIBLE
            }
        }
    }

    private var taskCanClickIdFromNewList = 0

    private fun showH5AdTaskFailedDialog() {
        val dialog = H5AdTaskFailedDialog.newInstance()
        dialog.setListener(object : H5AdTaskFailedDialog.H5AdTaskFailedListener {
            override fun onTryAgain() {
                doH5AdTask()
            }
        })
        dialog.show(parentFragmentManager, "h5_ad_task_failed")
    }

    // 签到成功弹窗，可附带看广告任务
    private fun showSignSuccessDialog(bonusExpiredAt: Long, dialogStyle: Int) {
        fun afterCloseDialog(fragment: RewardsFragment) {
            fragment.getUserInfo()
            fragment.startAdTaskCountDown()
            // 满足条件时弹出通知权限弹窗
            fragment.context?.let {
                NotificationSetUtil.invokeShowNotificationPushDialog(
                    fragment.parentFragmentManager,
                    it,
                    "scene_after_check_in"
                )
            }
        }

        val dataList: MutableList<SignItemEntity> = mutableListOf()
        dataList.addAll(taskSignAdapter.items)
        val currSignRewardGold = getSignPrizeByDays(days, dataList)
        var adRewardCoin = "0"
        var adTaskDesc = ""
        var showAdTask = true
        var currAdTask: TaskEntity? = null
        if (dialogStyle == 1) {
            currAdTask = dailyTaskAdapter.canClickAdTaskInfo
            currAdTask?.apply {
                adRewardCoin = coin.toString()
            }
            showAdTask = currAdTask != null
        } else if (dialogStyle == 6) {
            adListConfig?.adH5Config?.apply {
                adRewardCoin = coin.toString()
            }
            adTaskDesc = adListConfig?.adH5Config?.description.orEmpty()
            showAdTask = ((adListConfig?.adH5Config?.task_num ?: 0) > (adListConfig?.adH5Config?.finish_num ?: 0))
        } else {
            adRewardCoin = ""
        }

        //签到弹窗、Ads任务弹窗AB测试：0--展示，1--不展示
        if ((FlexConfig.get().checkin_popup_type == 1) && watchAdCountAfterSignSuccess <= 0) {
            showAdTask = false
        }

        if (showAdTask) {
            RewardCommonDialog().apply {
                withUiStyle(dialogStyle)
                withContent(currSignRewardGold)
                withAdRewardBonusText(adRewardCoin)
                withAdTaskDesc(adTaskDesc)
                withTitle(this@RewardsFragment.getString(R.string.check_in_success))
                withSubTitle(this@RewardsFragment.getString(R.string.consecutive_check_in_tips))
                withExpiredTime(bonusExpiredAt * 1000)
                withConfirmListener {
                    if (dialogStyle == 1) {
                        this@RewardsFragment.showLoading()
                        this@RewardsFragment.viewModel?.dispatchIntent(
                            TaskCenterViewIntent.StartAdTask(this@RewardsFragment.dailyTaskAdapter.canClickAdTaskInfo?.task_id ?: 0)
                        )
                    } else if (dialogStyle == 6) {
                        this@RewardsFragment.doH5AdTask()
                    }
                }
                withAdShowListener {
                    if (dialogStyle == 1) {
                        Log.d("RewardsFragment", "ad show, task_id=${currAdTask?.task_id}")
                    } else if (dialogStyle == 6) {
                        Log.d("RewardsFragment", "h5 ad show")
                    }
                }
                withCloseListener {
                    afterCloseDialog(this@RewardsFragment)
                }
            }.show(parentFragmentManager)
            when (watchAdCountAfterSignSuccess) {
                2 -> {
                    RewardsEvent.rewardsCheckInAdsSecondPopupShow()
                }

                3 -> {
                    RewardsEvent.rewardsCheckInSuccessPopupShow()
                }
            }
        } else {
            getUserInfo()
            ToastUtils.show(
                getStringContent(
                    R.string.sign_toast
                )
            )
        }
    }

    private fun showNewCheckInDialog(isCheckInSuccess: Boolean = false, checkInPrize: Int = 0) {
        CheckInRewardDialog.setCheckInNew2WatchAd(false)
        if (CheckInRewardDialog.find(parentFragmentManager) != null) return
        val todayIsSign = this.todayIsSign == 1
        val signData = Gson().toJson(this.signData)
        val totalAdReward = this.totalAdReward
        val currCheckInWatchAdReward = currCheckInWatchAd?.coin ?: 0
        val nextCheckInWatchAdReward = nextCheckInWatchAd?.coin ?: 0
        val adRewardMultiFactor = checkInAdProgress?.first_ad_reward_rate.orEmpty()
        val dialog = CheckInRewardDialog.newInstance(
            todayIsSign,
            isCheckInSuccess,
            checkInPrize,
            signData,
            totalAdReward,
            currCheckInWatchAdReward,
            nextCheckInWatchAdReward,
            adRewardMultiFactor
        )
        dialog.setOnCheckInRewardListener(object : CheckInRewardDialog.OnCheckInRewardListener {
            override fun onClose() {}

            override fun onCheckIn() {
                viewModel?.dispatchIntent(TaskCenterViewIntent.Sign(days + 1))
            }

            override fun onWatchAd() {
                handleCheckInWatchAd()
            }

            override fun onWatchAdWithSign() {
                if (this@RewardsFragment.todayIsSign == 0) {
                    isWatchAdWithSign = true
                    viewModel?.dispatchIntent(TaskCenterViewIntent.Sign(days + 1))
                }
                handleCheckInWatchAd()
            }
        })
        dialog.show(parentFragmentManager, "checkInRewardDialog")
        MMKVUtil.encode("today_show_check_in_dialog_time", System.currentTimeMillis())
    }

    fun showSignListData(signListEntity: SignListEntity?, isCacheData: Boolean) {
        signData = signListEntity
        if (signListEntity?.list.isNullOrEmpty()) {
            binding?.clSign?.visibility = View.GONE
            return
        }
        binding?.clSign?.visibility = View.VISIBLE
        signData?.apply {
            if (list.isNullOrEmpty()) return
            todayIsSign = today_is_sign

            if (!isSignRequestComplete) {
                checkAndExposeRewardsPage(currentFragmentIsShowing || currentFragmentIsOnResume)
            }
            isSignRequestComplete = true

            this@RewardsFragment.days = days
            signTaskId = task_id
            for ((index, item) in list.withIndex()) {
                if (today_is_sign == 1) {  //当前days是已签到的，前端显示状态需取前一天数据
                    item.signingDayPosition = this.days - 1
                } else {
                    item.signingDayPosition = days
                }
                if (index == this.days) {
                    nextCheckInReward = item.prize.orEmpty().toIntOrNull() ?: 0
                }
                item.special = index == 6
            }
            taskSignAdapter.invokeSubmitList(list)

            binding?.apply {
                val daysPrefix = getString(R.string.number_day,days.toString())
                val daysContent = getString(R.string.check_in_subtitle_formator,days.toString())
                TextUtil.handleTextColor(tvSignTitle,daysContent,daysPrefix, "#FFFFFF")
            }


            binding?.rcvSignList?.adapter = taskSignAdapter
            if (FlexConfig.isCheckInTest) {
                binding?.clCheckInNew?.visibility = View.VISIBLE
                val curDay = if (this.days >= this.list.size || this.days == 0) 0 else this.days
                if (curDay < list.size) {
                    val signItemEntity = this.list[curDay]
                    updateCheckInLayout(signItemEntity.prize.orEmpty())
                }
                binding?.clCheckInNew?.setOnClickListener {
                    if (todayIsSign == 0) {
                        showLoading()
                        viewModel?.dispatchIntent(TaskCenterViewIntent.Sign(this@RewardsFragment.days+1))
                    } else {
                        CheckInRewardDialog.setCheckInNew2WatchAd(true)
                        handleCheckInWatchAd()
                    }

                }
            }
            if (todayIsSign == 1) {
                binding?.layoutCheckIn?.clParent?.visibility = View.GONE
                if (!isWatchAdAfterSign) {
                    startAdTaskCountDown()
                }
            } else {
                showDailyCheckInLayout(this,isCacheData)
            }
        }
    }

}
