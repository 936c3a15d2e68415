/*
 * Decides what follows a server-confirmed ad unlock. A non-H5 unlock reads the current item's
 * h5_ad_reward_config and either finishes the unlock at once or offers an extra reward. The offer
 * is a native reward dialog for ad type Reward_ad, otherwise an H5 dialog built from the matching
 * AdManager H5 ad. When a dialog is shown, its listener finishes the unlock later. An H5 unlock
 * finishes straight away without any dialog.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ui.dialog.AdExtraRewardDialog
import com.soltedor.fenvozo.ui.dialog.AdH5RewardDialog
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.network.entity.EmptyEntity
import com.soltedor.network.entity.VideoItem
import com.google.gson.Gson

internal suspend fun BaseUgcPlayPageActivity<*, *>.adUnlockResponse(
    response: ResponseResult<EmptyEntity>,
    position: Int,
    activity: BaseUgcPlayPageActivity<*, *>,
    isH5Ad: Boolean,
    item: VideoItem
) {
    // Only code 0 with non-null data counts as success; any other response runs nothing here, not
    // even the success analytics.
    if (response.code == 0 && response.data != null) {
        // This runs before any branching, so it happens on every success path.
        limitTouch(false)
        if (!isH5Ad) {
            // With no fragment manager, this branch neither shows a dialog nor finishes the
            // unlock.
            PlayerDialogUtils.mManager?.let { manager ->
                val seriesId = mCurrentItem?.series_id ?: 0
                val seriesNo = mCurrentItem?.series_no ?: 0
                val adRewardConfig = VideoItem.getExt(mCurrentItem)?.detail?.h5_ad_reward_config
                // A null reward config means there is no extra reward, so the unlock completes at once.
                if (adRewardConfig == null) {
                    mPageView?.toggleUnlockLayout(false)
                    handleAdUnlockHttpSuccessEngine()
                } else {
                    val popUpNum = adRewardConfig.pop_up_num
                    val remainingPopUpNum = adRewardConfig.remaining_pop_up_num
                    val rewardBonus = adRewardConfig.reward_bonus
                    // Any zero disables the offer, e.g. remaining_pop_up_num 0 finishes the unlock
                    // at once even when pop_up_num is 3.
                    if (popUpNum == 0 || remainingPopUpNum == 0 || rewardBonus == 0) {
                        mPageView?.toggleUnlockLayout(false)
                        handleAdUnlockHttpSuccessEngine()
                    } else {
                        val finishNum = adRewardConfig.need_finish_num
                        // A null ad type becomes the empty string and so takes the H5 branch.
                        val adType = adRewardConfig.ad_type ?: ""
                        val h5AdId = adRewardConfig.h5_ad_id
                        if (adType == "Reward_ad") {
                            val dialog = AdExtraRewardDialog.newInstance(finishNum, rewardBonus)
                            dialog.setOnAdExtraRewardListener(
                                AdUnlockRewardListener(seriesId, seriesNo, adRewardConfig, this)
                            )
                            dialog.show(manager, "adH5RewardTag")
                            // Step 1 marks the dialog being shown; AdUnlockRewardListener logs 2
                            // for go and 3 for close.
                            VodPlayerEvent.mixRewardDialog(1, seriesId, seriesNo, "reward")
                        } else {
                            // ad_space_id is a numeric string matched against the configured H5 ad id
                            val adReward =
                                AdManager.instance.getH5AdData().find { it.ad_space_id?.toInt() == h5AdId }
                            // A non-numeric ad_space_id makes toInt throw, which adUnlock's catch
                            // sends to adUnlockError; no match leaves adReward null and takes the
                            // run branch.
                            adReward?.let {
                                // The matched ad reaches the H5 dialog as a JSON string.
                                val adH5Data = Gson().toJson(adReward)
                                val dialog =
                                    AdH5RewardDialog.newInstance(adH5Data, finishNum, rewardBonus)
                                dialog.setOnAdH5RewardListener(
                                    AdRewardCallback(
                                        seriesId,
                                        seriesNo,
                                        adRewardConfig,
                                        mContext,
                                        manager,
                                        this,
                                    )
                                )
                                dialog.show(manager, "adH5RewardTag")
                                VodPlayerEvent.mixRewardDialog(1, seriesId, seriesNo, "h5")
                            } ?: run {
                                // No H5 ad matches h5_ad_id, so the unlock finishes as if there
                                // were no offer.
                                mPageView?.toggleUnlockLayout(false)
                                handleAdUnlockHttpSuccessEngine()
                            }
                        }
                    }
                }
            }
        } else handleAdUnlockHttpSuccessEngine()
        // This is logged on every success, even while a reward dialog is still open.
        PlayerEventUtils.logEvent("ad_unlock_success", "app_version", "4.7.0")
        // This event uses the item parameter, whose series may differ from mCurrentItem's.
        VodPlayerEvent.unlockShow(
            item.series_id,
            item.series_no,
            if (isH5Ad == true) "h5_ad" else "reward_ad"
        )
    }
}
