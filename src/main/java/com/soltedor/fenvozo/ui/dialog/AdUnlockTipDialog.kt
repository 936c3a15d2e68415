/*
 * Shows a prompt that offers to unlock the current video section by watching ads. It reads its
 * counters from the fragment arguments, writes them into the labels, and loads per-series unlock
 * records from a JSON string preference, resetting a series' count once it reaches 2. Both buttons
 * act on the play page's activity, reached through the listener passed to setListener, which must
 * be set before a click for anything beyond dismissal to happen. Each click ends with
 * dismissAllowingStateLoss.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.AdManager
import com.soltedor.fenvozo.databinding.DialogAdUnlockTipBinding
import com.soltedor.fenvozo.ui.player.activity.PlayPageAdUnlockListener
import com.soltedor.fenvozo.ui.player.activity.curSectionVideoinfo
import com.soltedor.fenvozo.ui.player.activity.getAdList
import com.soltedor.fenvozo.ui.player.activity.handleAdUnlockEngine
import com.soltedor.fenvozo.ui.player.activity.playList
import com.soltedor.fenvozo.ui.player.activity.sectionId
import com.soltedor.fenvozo.ui.player.activity.sectionIndex
import com.soltedor.network.entity.AdUnlockRecordEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltedor.fenvozo.ui.player.action.DetailIntents.FetchAdConfigs as EmptyIntent
import com.soltedor.fenvozo.ui.player.action.DetailIntents.AdTrackIntent as TrackEventIntent
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool

/**
 * Arguments are read with the SERIES_ID, MAX_AD_UNLOCK_NUM, HAS_AD_UNLOCK_NUM and
 * UNLOCK_SECTION_NEED_AD_COUNT keys; a missing key reads as 0.
 */
class AdUnlockTipDialog : BaseDialog<DialogAdUnlockTipBinding>() {

    private var seriesId: Int = 0

    private var maxAdUnlockNum: Int = 0

    private var hasAdUnlockNum: Int = 0

    private var unlockSectionNeedAdCount: Int = 0

    private var adUnlockListener: AdUnlockListener? = null

    /**
     * Maps series id to its unlock record, as decoded from the "ad_unlock_record" preference.
     */
    private var adUnlockRecordMap: MutableMap<Int, AdUnlockRecordEntity> = mutableMapOf()

    override fun initViewBinding(): DialogAdUnlockTipBinding =
        DialogAdUnlockTipBinding.inflate(layoutInflater)

    /**
     * Ignores both flags, so neither back navigation nor an outside touch closes the dialog; only
     * its buttons do.
     */
    override fun initCancelable(navigationBar: Boolean, touchOutSide: Boolean) {
        super.initCancelable(false, false)
    }

    /**
     * Always passes 0, so the screen behind stays undimmed whatever the caller asks for.
     */
    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0f)
    }

    override fun initView() {
        // With no arguments, initData is skipped and the labels keep their layout text, but the
        // click listeners are still wired.
        arguments?.let {
            seriesId = it.getInt(SERIES_ID)
            maxAdUnlockNum = it.getInt(MAX_AD_UNLOCK_NUM)
            hasAdUnlockNum = it.getInt(HAS_AD_UNLOCK_NUM)
            unlockSectionNeedAdCount = it.getInt(UNLOCK_SECTION_NEED_AD_COUNT)
            initData()
        }
        initListener()
    }

    /** Who opened the dialog: the play page whose unlock the dialog's buttons run. */
    interface AdUnlockListener

    fun setListener(listener: AdUnlockListener) {
        adUnlockListener = listener
    }

    private fun initData() {
        mViewBinding?.run {
            tvAdUnlock.text = getString(R.string.ad_unlock, unlockSectionNeedAdCount.toString())
            // With hasAdUnlockNum 1 and maxAdUnlockNum 3, the label reads the to_be_unlocked text
            // followed by " (1/3)".
            tvAdUnlockChances.text =
                getString(R.string.to_be_unlocked) + " ($hasAdUnlockNum/${maxAdUnlockNum})"

            adUnlockRecordMap = Gson().let { gson ->
                val json = AppUtil.getStringPreference("ad_unlock_record", "")
                // An empty stored string yields an empty map instead of a Gson parse.
                if (json.isNotEmpty()) {
                    val type = object : TypeToken<MutableMap<Int, AdUnlockRecordEntity>?>() {}.type
                    gson.fromJson(json, type)
                } else {
                    mutableMapOf()
                }
            }

            // Only counts records that belong to the current user
            val isOverForAdUnlock = (adUnlockRecordMap[seriesId]?.let { record ->
                if (UserUtil.getUserInfo().uid == record.userId)
                    record.unlockedTime
                else
                    0
            } ?: 0) >= 2

            // Only this series' record is zeroed; the whole map is then re-serialized and written
            // back under "ad_unlock_record".
            if (isOverForAdUnlock) {
                adUnlockRecordMap?.let { recordMap ->
                    recordMap[seriesId]?.apply {
                        unlockedTime = 0
                    }
                    AppUtil.putStringPreference(
                        Gson().toJson(recordMap).toString(), "ad_unlock_record"
                    )
                }
            }
        }
    }

    private fun initListener() {
        mViewBinding?.run {
            ivClose.setOnClickListener {
                adUnlockListener?.also {
                    // The listener is cast to PlayPageAdUnlockListener to reach its activity,
                    // binding and view model.
                    val listener = (it as PlayPageAdUnlockListener)
                    val activity = listener.activity
                    // If the binding, play list or current section info is null, the section id
                    // and index fall back to 0.
                    val chapterId = activity.binding?.playList?.curSectionVideoinfo?.sectionId ?: 0
                    val chapterIndex = activity.binding?.playList?.curSectionVideoinfo?.sectionIndex ?: 0
                    activity.showAdUnlockLayout(chapterId, chapterIndex)
                }
                dismissAllowingStateLoss()
            }

            clAdUnLock.setOnClickListener {
                adUnlockListener?.also {
                    val listener = (it as PlayPageAdUnlockListener)
                    // Users in group 1 start the ad flow without the isUserCanAdUnlockForCurVideo
                    // check. Any other user needs that check to pass. When it fails, the click
                    // only dismisses the dialog.
                    if (UserUtil.getUserInfo().user_group == 1) {
                        listener.activity.apply {
                            isUserClickUnlock = true
                            // Saves the activity's current isAutoUnlock value under "auto_unlock"
                            // before the ad flow starts.
                            AppUtil.putBooleanPreference(isAutoUnlock, "auto_unlock")
                            viewModel?.dispatchIntent(
                                TrackEventIntent(
                                    "unlock_dialog", "click",
                                    (System.currentTimeMillis() / 1000).toString(), "1"
                                )
                            )
                            // With no ads available, a FetchAdConfigs intent is sent instead of
                            // starting playback of an ad.
                            val adList = AdManager.getAdList()
                            if (adList.isNullOrEmpty()) {
                                viewModel?.dispatchIntent(EmptyIntent)
                            } else {
                                handleAdUnlockEngine(adList, 37, "retainDialog")
                            }
                        }
                        FireBaseAnalyticsTool.logEvent("ad_retention_click","app_version","3.7.1")
                        FireBaseAnalyticsTool.logEvent("ad_retention_non_auto_click","app_version","3.7.1")
                    } else if (listener.activity.isUserCanAdUnlockForCurVideo()) {
                        listener.activity.apply {
                            isUserClickUnlock = true
                            AppUtil.putBooleanPreference(isAutoUnlock, "auto_unlock")
                            viewModel?.dispatchIntent(
                                TrackEventIntent(
                                    "unlock_dialog", "click",
                                    (System.currentTimeMillis() / 1000).toString(), "1"
                                )
                            )
                            val adList = AdManager.getAdList()
                            if (adList.isNullOrEmpty()) {
                                viewModel?.dispatchIntent(EmptyIntent)
                            } else {
                                handleAdUnlockEngine(adList, 37, "retainDialog")
                            }
                        }
                        FireBaseAnalyticsTool.logEvent("ad_retention_click","app_version","3.7.1")
                        FireBaseAnalyticsTool.logEvent("ad_retention_non_auto_click","app_version","3.7.1")
                    }
                }

                // Runs on every click, whether or not a listener was set or an unlock started.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val SERIES_ID = "series_id"

        private const val MAX_AD_UNLOCK_NUM = "max_ad_unlock_num"

        private const val HAS_AD_UNLOCK_NUM = "has_ad_unlock_num"

        private const val UNLOCK_SECTION_NEED_AD_COUNT = "unlock_section_need_ad_count"
    }
}
