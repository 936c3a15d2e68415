package com.soltedor.fenvozo.ui.player.activity

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.ext.dp
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ad.InterstitialAdManager
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.ActivityUgcPlayPageBinding
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ui.foryou.fragment.FeedVideoFragment
import com.soltedor.fenvozo.ui.player.utils.PlayerApi
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController
import com.soltedor.network.entity.MidInsertConfigs
import com.soltedor.network.entity.Progressive
import com.soltedor.network.entity.Subtitle
import com.soltedor.network.entity.VideoItem
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Base activity of the UGC player page: picture-in-picture preloading and restore,
// play history and duration reporting, subtitle and definition selection, and
// the rating and age-icon display.
abstract class BaseUgcPlayPageActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    var mLastPlayPageLayerVisible = false

    /**************ad module start***************/
    var mDefaultConfig: MidInsertConfigs? = null
    var mMidInsertConfigs: List<MidInsertConfigs>? = null
    var isGetTriggerSeconds = false
    var mInterstitialAdManager: InterstitialAdManager? = null
    /*************** ad module end***************/


    internal var isNoPipUnlock = false
    private val mHelperIns: PlayerHelper = PlayerHelper.ins
    var mContextPef: WeakReference<Activity>? = null

    var isQueryFinishVip = false
    var isQueryFinishRecharge = false
    var isNoRecommendSeries = false
    var isUpdateRechargeData = false
    var isVipExpired = false

    // Set when the current series asks for the 19+ popup
    var isShowLimit19 = false
    var isPlayCasting = false
    var mDelayMillis = 0L
    var isShowWatchTask = false
    var isShowPipPermission = false

    /***********picture-in-picture module start*************/
    private val mPipVideoList: MutableList<VideoItem> = ArrayList()

    // Picture-in-picture session key, compared with the main video info when restoring
    private var mPipSessionKey: String? = null
    var isHandleRenderingStart = false

    /************picture-in-picture module end************/

    /**
     * Records the previous episode as watched and moves picture-in-picture playback to the next one
     */
    fun preloadPipVideo(nextPos: Int) {
        getItem(nextPos - 1)?.let {
            val videoDuration = it.video_duration
            // Passing the duration as both position and length gives a gap of 0, so the previous
            // episode is always recorded as complete.
            recordHistory(it.id, videoDuration, videoDuration)
            PlayerEventUtils.setActTpe(9)
        }
        getItem(nextPos)?.let {
            // Episodes that cannot be played go through unlocking first. Picture-in-picture is set
            // only from the unlock callback, with the item passed to it.
            if (!PlayerDataExt.isPlayAble(it)) {
                unlockVideo(it, nextPos, remove = true) { item ->
                    setPipVideo(item, nextPos, true)
                }
                return
            }
            // Play info already fetched is reused; otherwise it is fetched before the item is
            // handed to picture-in-picture.
            if (it.isRequestGetPlayInfo) {
                setPipVideo(it, nextPos, true)
            } else {
                getPlayInfo(it, nextPos) { item ->
                    setPipVideo(item, nextPos, true)
                }
            }
        }
    }

    /**
     * Returns from picture-in-picture to the page
     */
    fun restoreFromPip() {
        val controller = PipVideoController.instance()
        VodPlayerEvent.reportSource = 1
        controller.dismissPip()
        try {
            val info = controller.getMainVideoInfo()
            if (info != null) {
                // If the session key differs, the main video info is not reset and the page is
                // left unchanged.
                if (info.sessionKey != mPipSessionKey) {
                    return
                }
                val mSeriesId: Int = info.currValidIndex
                controller.resetMainVideoInfo()
                if (isNoPipUnlock) {
                    isNoPipUnlock = false
                    // After a picture-in-picture session without unlocking, the page moves to the
                    // episode after the stored index.
                    getMPageView()?.setCurrentItem(mSeriesId + 1, false)
                    return
                }
                // If the main video index when the picture-in-picture interface was created is different from the
                // current index, switch to the main video index corresponding to the picture-in-picture interface
                // when it was created.
                if (mSeriesId != getMCurrentPos()) {
                    getMPageView()?.setCurrentItem(mSeriesId, false)
                }
                // The 500 ms delay lets the page switch above settle before playback. The
                // finishing check stops a closed activity from starting playback.
                getMPageView()?.postDelayed(
                    {
                        if (!this.isFinishing) {
                            getMCurrentItem()?.let {
                                PlayerEventUtils.setActTpe(4, it.series_id)
                                if (PlayerDataExt.isPlayAble(it)) {
                                    startPlay()
                                }
                        }
                    } },
                    500
                )
            }
        } catch (e: Exception) {
            // On any failure while restoring, the page falls back to the first item.
            getMPageView()?.setCurrentItem(0, false)
        }
    }



    /**
     * Marks the For You feed as no longer in the foreground
     */
    fun setForYouBackground() {
        FeedVideoFragment.setForYouForeground(false)
    }

    /**
     * Set kr rating
     */
    fun setKrRating(): ActivityUgcPlayPageBinding? {
        val mBinding = mBinding
        if (mBinding == null || isShowKrRating) {
            return mBinding
        } else {
            // The flag is set before the try block, so a failure while building the views is never
            // retried.
            isShowKrRating = true
            try {
                mHelperIns.mVideoDetailEntity?.detail?.let {
                    mBinding.tvKrNumber.visibility = if (it.kmrb_number.isNullOrEmpty()) View.GONE else View.VISIBLE
                    mBinding.tvKrNumber.text = it.kmrb_number

                    isShowLimit19 = it.whether_display_19_popup == 1

                    // The series choice dialog is held back while the 19+ popup applies. Its flag
                    // is cleared right away so the delayed launch fires only once.
                    if (mHelperIns.mNeedShowSeriesChoiceDialog && !isShowLimit19) {
                        lifecycleScope.launch {
                            delay(1000)
                            showSectionChoiceDialog()
                        }
                        mHelperIns.mNeedShowSeriesChoiceDialog = false
                    }

                    mBinding.tvRatingTips.visibility =
                        if (it.kr_rating_level == 4) View.VISIBLE else View.GONE
                    mBinding.tvRatingTips.text = FlexConfig.get().tips_for_under_19
                    // The rating animation waits for the 19+ popup unless the page was opened from
                    // a link.
                    if (!isShowLimit19 || mHelperIns.isJumpByLink) startRatingAnim()

                    val icons = mutableListOf<Int>()
                    // Level 0 adds no age icon, and unknown levels fall back to the level-1 icon.
                    if (it.kr_rating_level != 0) icons.add(
                        when (it.kr_rating_level) {
                            1 -> R.mipmap.ic_age_1
                            2 -> R.mipmap.ic_age_2
                            3 -> R.mipmap.ic_age_3
                            4 -> R.mipmap.ic_age_4
                            else -> R.mipmap.ic_age_1
                        }
                    )
                    if (!it.kr_content_warning_tags.isNullOrEmpty()) icons.addAll(
                        PlayerOptionUtils.ins.getKrRatingIcon(it.kr_content_warning_tags)
                    )

                    icons.forEach { icon ->
                        val ivIcon = ImageView(mBinding.clRating.context)
                        val drawable = ContextCompat.getDrawable(mBinding.clRating.context, icon)
                        ivIcon.setImageDrawable(drawable)
                        val layoutParam =
                            LinearLayout.LayoutParams(26.dp, 26.dp).apply {
                                marginEnd = 8.dp
                            }
                        ivIcon.layoutParams = layoutParam
                        mBinding.llRatingGroup.addView(ivIcon)
                    }
                }
            } catch (_: Exception) {
            }
            return mBinding
        }
    }

    /**
     * Picture-in-picture playback
     */
    fun setPipVideo(item: VideoItem?, pos: Int, isUpdate: Boolean) {
        // The list is cleared even when item is null, so a null item leaves picture-in-picture
        // with nothing queued here.
        mPipVideoList.clear()
        item?.let {
            VodPlayerEvent.reportSource = 2
            mPipVideoList.add(it)

            if (isUpdate) {
                // A position of 1 passes the positive-position guard, and the default duration of
                // 0 keeps the entry from being marked complete.
                recordHistory(item.id, 1L)
                PlayerEventUtils.setActTpe(
                    1,
                    item.collection_id,
                    item.series_id,
                    item.video_duration,
                    item_type = item.video_type
                )
                PipVideoController.instance().updatePlayList(0, pos, mPipVideoList)
            }
            PlayerEventUtils.setActTpe(2)
            VodPlayerEvent.playerPip(item.series_id, item.series_no)
            mHelperIns.playerToWatchTask(1, mBinding?.clTaskGroup)
        }
    }


    /**
     * Send trigger seconds configuration
     */
    fun setTriggerSeconds() {
        if (isGetTriggerSeconds) {
            return
        } else {
            // The flag is set before the current item is checked, so this runs at most once even
            // when there is no current item.
            isGetTriggerSeconds = true

            getMCurrentItem()?.let { item ->
                if (item.monetization_type != 2) {
                    mInterstitialAdManager?.isClose = true
                    return
                }
                mMidInsertConfigs?.let {
                    mInterstitialAdManager?.reset()

                    // Trigger second for the video
                    val triggerSeconds = item.video_duration
                    // Smallest config not shorter than the episode, otherwise the default config
                    val matchedConfig = it.filter { duration -> duration.video_duration >= triggerSeconds }
                        .minByOrNull { insert -> insert.video_duration }
                        ?: mDefaultConfig
                    // The chosen config is the smallest one not shorter than the episode. With
                    // configs of 30, 60 and 90 and an episode of 45, 60 is chosen; with an episode
                    // of 100, the default is used. A config with ad_id 0 is not sent.
                    if (matchedConfig == null || matchedConfig.ad_id != 0) {
                        mInterstitialAdManager?.setTriggerSeconds(triggerSeconds, matchedConfig)
                    }
                }
            }
        }
    }


    /***********play histroy start************/
    // Send a history request with the watched position
    fun recordHistory(sectionId: Int?, currDuration: Long, duration: Long = 0L, isSeriesEndExit: Boolean = false) {
        // Only positive section ids and a positive watched position are sent; anything else
        // returns without a request.
        if (sectionId == null || sectionId <= 0 || currDuration <= 0) return
        // Episode completed: the watched position is within 1 of the video duration
        val isComplete: Boolean
        val isEnding: Boolean
        // A zero duration means the length is unknown, so the episode is never marked complete or
        // ending.
        if (duration != 0L) {
            val endTime = duration - currDuration
            // A gap of one or less counts as complete. For example, duration 60 with position 59
            // gives 1, which is complete; position 58 is not.
            isComplete = endTime <= 1L
            // Ending also needs the exit to come from the series end, on top of the same one-unit
            // rule.
            isEnding = isSeriesEndExit && endTime <= 1L
        } else {
            isComplete = false
            isEnding = false
        }
        PlayerApi.ins.recordHistory(sectionId, currDuration, isComplete,isEnding,5)
    }

    /***********play histroy end************/
    // Report play duration
    fun reportPlayDuration(seriesId: Int, sectionId: Int, duration: String) {
        PlayerApi.ins.reportPlayDuration(seriesId, sectionId, duration)
    }

    fun resetProgressives() {
        getMCurrentItem()?.let {
            var defProgressive = true
            it.progressive.forEach { bean ->
                if (bean.title == PlayerOptionUtils.ins.getDefinition()) {
                    bean.select = true
                    defProgressive = false
                } else {
                    bean.select = false
                }
                // 1080P-MAX 永远是 vip 清晰度
                bean.vip = bean.title == "1080P-MAX"
            }
            // 有多个清晰度时添加智能
            if (it.progressive.size > 1 && it.progressive[0].title != "Auto")
                it.progressive.add(0, Progressive("Auto", select = defProgressive, autoDefinition = true))
        }
    }

    fun resetSubtitles(lang: String?) {
        var language = lang
        getMCurrentItem()?.let {
            if (TextUtils.isEmpty(language)) language = LanguageUtil.getAppLanguage()
            // An empty subtitle list gets no off entry, and nothing is selected.
            if (it.subtitle.isEmpty()) return
            // The off entry is put at the head once; later calls see it first and skip the insert.
            if (it.subtitle[0].lang != "none") it.subtitle.add(
                0,
                Subtitle("none", getString(R.string.turn_off_captions), "", false)
            )
            it.subtitle.forEach { bean ->
                bean.select = bean.lang == language
            }
        }
    }

    private var isShowKrRating = false
}
