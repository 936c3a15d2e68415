/*
 * On confirm, closes the RewardSuccessDialog, even when its state is already saved, and has the
 * fragment load a rewarded ad for the task-list scene.
 */
package com.soltedor.fenvozo.ui.rewards.fragment

import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.ui.dialog.RewardSuccessDialog

/**
 * One instance belongs to the dialog it closes.
 */
class TaskRewardWatchAdListener(
    private val rewardCount: Int,
    private val fragment: RewardsFragment,
    private val dialog: RewardSuccessDialog
) : IRewardSuccessWatchAdListener {

    // 确定按钮回调：处理激励视频广告
    override fun onWatchConfirmClickListener() {
        // The rewarded ad runs in ADRewardsActivity, which reports through ad_result_event. With
        // seriesTaskToAd still set, the fragment reloads the task list on a reward.
        dialog.dismissAllowingStateLoss()
        fragment.loadRewardedAd(AdManager.AD_SCENE_ID_LIST_TASK)
    }
}
