/*
 * Shows a non-cancelable prompt offering to unlock an episode by watching ads. It displays the ad
 * count per unlock, today's count pair and a cover image, all read from the arguments that
 * newInstance packs. While filling the views, it loads the per-series unlock record map stored as
 * JSON in MMKV. When the current user's count for this series has reached 2, it writes the map
 * back with that count reset to 0. Both the close button and the unlock area forward the click to
 * AdUnlockListener and then dismiss.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogAdUnlockRetainBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.AdUnlockRecordEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AdUnlockRetainDialog : BaseDialog<DialogAdUnlockRetainBinding>() {

    private var adUnlockListener: AdUnlockListener? = null

    private var maxAdUnlockNum = 0 //总次数
    private var hasAdUnlockNum = 0 //剩余次数
    private var unlockSectionNeedAdCount = 0//每次需要观看的次数
    private var coverUrl = ""
    private var seriesId = 0

    /**
     * Keyed by series id. initData replaces it with the decoded stored map, and the whole map is
     * re-encoded when a count is reset.
     */
    private var adUnlockRecordMap: MutableMap<Int, AdUnlockRecordEntity> = mutableMapOf()

    override fun initViewBinding(): DialogAdUnlockRetainBinding {
        return DialogAdUnlockRetainBinding.inflate(layoutInflater)
    }

    private fun initData() {
        mViewBinding?.run {
            tvWatchAdUnlock.text =
                getString(R.string.watch_number_ads_unlock, unlockSectionNeedAdCount.toString())
            // Appends the pair in parentheses; for example, hasAdUnlockNum 1 and maxAdUnlockNum 3
            // give "(1/3)".
            tvTodayWatchNum.text = getString(R.string.episode_to_unlock_today) + " ($hasAdUnlockNum/$maxAdUnlockNum)"
            GlideUtils.loadRoundImg(coverUrl, ivCover, 13)

            //这里的保存的结构是 {seriesId : User{puid : 解锁次数}}

            val json = MMKVUtil.decodeString("ad_unlock_record")
            // When the stored string is empty, no record is read and nothing is reset.
            if (json.isNotEmpty()) {
                val type = object : TypeToken<MutableMap<Int, AdUnlockRecordEntity>>() {}.type
                adUnlockRecordMap = Gson().fromJson(json, type)
                val adUnlockRecordEntity = adUnlockRecordMap[seriesId]
                //如果当前剧的解锁次数已达到上限，把次数清零。
                val unlockedNum =
                    if (adUnlockRecordEntity != null && UserUtil.getUserInfo().uid == adUnlockRecordEntity.userId) {
                        adUnlockRecordEntity.unlockedTime
                    } else {
                        0
                    }
                if (unlockedNum >= 2) {
                    // Mutates the entity inside the map, so serializing the map on the next line
                    // persists the zero.
                    adUnlockRecordMap[seriesId]?.apply {
                        unlockedTime = 0
                    }
                    MMKVUtil.encode("ad_unlock_record", Gson().toJson(adUnlockRecordMap).toString())
                }
            }
        }
    }

    private fun initListener() {
        mViewBinding?.run {
            ivClose.setOnClickListener {
                adUnlockListener?.onCloseClick()
                dismissAllowingStateLoss()
            }
            clAdUnLock.setOnClickListener {
                adUnlockListener?.onAdUnlockClick()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        // Without arguments, the fields keep their defaults and initData is skipped, but the click
        // listeners are still installed.
        arguments?.let {
            seriesId = it.getInt(SERIES_ID)
            coverUrl = it.getString(COVER_URL) ?: ""
            maxAdUnlockNum = it.getInt(MAX_AD_UNLOCK_NUM)
            hasAdUnlockNum = it.getInt(HAS_AD_UNLOCK_NUM)
            unlockSectionNeedAdCount = it.getInt(UNLOCK_SECTION_NEED_AD_COUNT)
            initData()
        }
        initListener()
    }

    fun setListener(listener: AdUnlockListener) {
        adUnlockListener = listener
    }

    interface AdUnlockListener {
        fun onAdUnlockClick()
        fun onCloseClick()
    }

    companion object {
        private const val MAX_AD_UNLOCK_NUM = "max_ad_unlock_num"
        private const val HAS_AD_UNLOCK_NUM = "has_ad_unlock_num"
        private const val UNLOCK_SECTION_NEED_AD_COUNT = "unlock_section_need_ad_count"
        private const val COVER_URL = "cover_url"
        private const val SERIES_ID = "series_id"

        fun newInstance(
            seriesId: Int,
            coverUrl: String,
            maxAdUnlockNum: Int,
            hasAdUnlockNum: Int,
            unlockSectionNeedAdCount: Int
        ): AdUnlockRetainDialog {
            // Values travel through the arguments Bundle under the companion keys, which initView
            // reads back.
            return AdUnlockRetainDialog().apply {
                arguments = Bundle().apply {
                    putInt(MAX_AD_UNLOCK_NUM, maxAdUnlockNum)
                    putInt(HAS_AD_UNLOCK_NUM, hasAdUnlockNum)
                    putInt(UNLOCK_SECTION_NEED_AD_COUNT, unlockSectionNeedAdCount)
                    putInt(SERIES_ID, seriesId)
                    putString(COVER_URL, coverUrl)
                }
            }
        }
    }
}
