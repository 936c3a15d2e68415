package com.soltedor.fenvozo.ui.player.activity

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.ext.dp
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.databinding.ActivityVodPlayPageBinding
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ui.dialog.FeedbackDialog
import com.soltedor.fenvozo.ui.foryou.fragment.FeedVideoFragment
import com.soltedor.fenvozo.ui.player.utils.PlayerApi
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController
import com.soltedor.network.entity.FeedbackTypeEntity
import com.soltedor.network.entity.Progressive
import com.soltedor.network.entity.QuitRecommendListEntity
import com.soltedor.network.entity.RecommendEntity
import com.soltedor.network.entity.Subtitle
import com.soltedor.network.entity.VideoItem
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.Locale

@Suppress("DEPRECATION")
abstract class BasePlayPageActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    private var isShowLimit19 = false

    private var isGetFeedbackInfo = false
    private var isHandleRenderingStart = false
    private var isNoPipUnlock = false
    private var isNoRecommendSeries = false
    private var isPipEnd = false
    private var isPlayCasting = false
    private var isQueryFinishRecharge = false
    private var isQueryFinishVip = false
    private var isShowKrRating = false
    private var isShowPipPermission = false
    private var isShowWatchTask = false
    private var isUpdateRechargeData = false
    private var isVipExpired = false

    private var mContextPef: WeakReference<Context>? = null
    private var mFeedbackTypeList: List<FeedbackTypeEntity>? = null
    private var mLastPlayPageLayerVisible = false
    private var mQuitRecommendList: List<QuitRecommendListEntity>? = null
    private var mRecommendEntity: RecommendEntity? = null
    private var mDelayMillis = 0L

    private val mHelperIns: PlayerHelper = PlayerHelper.ins

    /**
     * 画中画
     */
    private var mPipSessionKey: String? = null
    private val mPipVideoList = mutableListOf<VideoItem>()

    fun preSetTitle(seriesNo: Int) {
        getMBinding()?.tvSeriesUpdateInfo?.text =
            String.format(Locale.getDefault(), "%s/%s", seriesNo.toString(), getMPageView()?.itemCount?.toString())
    }

    /**
     * Prepares the next item for the floating player. The item before it is first recorded as
     * fully watched, with position equal to duration, so it counts as complete.
     */
    fun preloadPipVideo(nextPos: Int) {
        val item = getItem(nextPos - 1)
        item?.let { lastVideoItem ->
            val duration = lastVideoItem.video_duration
            recordHistory(lastVideoItem.id, duration, duration, false, lastVideoItem)
            PlayerEventUtils.setActTpe(9)
        }
        getItem(nextPos)?.let { videoItem ->
            if (!PlayerDataExt.isPlayAble(videoItem)) {
                unlockVideo(videoItem, nextPos, false, true) {
                    setPipVideo(it, nextPos, true)
                }
            } else {
                if (videoItem.isRequestGetPlayInfo) {
                    setPipVideo(videoItem, nextPos, true)
                } else {
                    getPlayInfo(videoItem, nextPos) { setPipVideo(it, nextPos, true) }
                }
            }
        }
    }

    /**
     * Reports watch progress to the server and keeps the local last-history entry in sync.
     * Durations are in seconds, and the local resume position is stored in milliseconds.
     */
    fun recordHistory(
        sectionId: Int?,
        currDuration: Long,
        duration: Long,
        isSeriesEndExit: Boolean,
        videoItem: VideoItem?
    ) {
        // Nothing is recorded for a null or non-positive section id, or when no playback time has
        // elapsed.
        sectionId?.let { id ->
            if (id > 0) {
                if (currDuration > 0) {
                    var isPlayComplete = false
                    var immediateRecordHistory = false
                    // A zero duration means the total length is unknown, so the item is never
                    // marked complete and the stored resume point is left untouched.
                    if (duration != 0L) {
                        // Values are in seconds; finishing within one second of the end counts as
                        // complete. For example, 59 of 60 gives a difference of 1, so the item is
                        // complete.
                        val diffDuration = duration - currDuration
                        // Only an exit at the end of a series forces the server record to be
                        // written immediately.
                        immediateRecordHistory = isSeriesEndExit && diffDuration <= 1
                        isPlayComplete = diffDuration <= 1
                    }
                    PlayerApi.ins.recordHistory(id, currDuration, isPlayComplete, immediateRecordHistory)

                    if (duration != 0L && videoItem != null) {
                        // Leaving at the end of a series clears the local resume entry instead of
                        // saving it.
                        if (isSeriesEndExit) {
                            GlobalData.cleatLastHistory()
                        } else {
                            // Resuming within the last three seconds would end playback at once,
                            // so the saved position is pulled back to three seconds before the
                            // end. For example, 58 of 60 seconds stores 57000 ms, while 40 of 60
                            // stores 40000 ms.
                            val timePos = if (duration - currDuration < 3) {
                                (duration - 3) * 1000
                            } else {
                                currDuration * 1000
                            }
                            GlobalData.setLastHistory(
                                seriesId = videoItem.series_id,
                                sectionId = videoItem.series_no,
                                itemId = videoItem.id,
                                title = videoItem.series_name,
                                cover = getMDetail()?.cover,
                                timePos = timePos
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the item as the local resume point from its start (position 0), or clears the entry
     * when the series ended.
     */
    fun recordLocalHistory(videoItem: VideoItem?, isSeriesEndExit: Boolean) {
        videoItem?.let {
            if (isSeriesEndExit) {
                GlobalData.cleatLastHistory()
            } else {
                GlobalData.setLastHistory(
                    seriesId = it.series_id,
                    sectionId = it.series_no,
                    itemId = it.id,
                    title = it.series_name,
                    cover = getMDetail()?.cover,
                    timePos = 0L
                )
            }
        }
    }

    fun reportPlayDuration(seriesId: Int, sectionId: Int, duration: String) {
        PlayerApi.ins.reportPlayDuration(seriesId, sectionId, duration)
    }

    /**
     * Marks the stored definition as selected and prepends an "Auto" option. If no entry matches
     * the stored definition, "Auto" becomes the selected one.
     */
    fun resetProgressives() {
        getMCurrentItem()?.let {
            var isSelected = true
            it.progressive.forEach { progressive ->
                if (progressive.title == PlayerOptionUtils.ins.getDefinition()) {
                    progressive.select = true
                    isSelected = false
                } else {
                    progressive.select = false
                }
                // Only the "1080P-MAX" definition is flagged as vip.
                progressive.vip = progressive.title == "1080P-MAX"
            }
            // "Auto" is only offered when there is more than one definition. Checking the first
            // title keeps repeated calls from inserting it twice.
            if (it.progressive.size > 1) {
                if (it.progressive[0].title != "Auto") {
                    it.progressive.add(0, Progressive("Auto", null, isSelected, null, false, true))
                }
            }
        }
    }

    /**
     * An empty or null language falls back to the app language. A "none" entry, which turns
     * captions off, is prepended once, so it is selected only when the language is "none".
     */
    fun resetSubtitles(selectLang: String?) {
        getMCurrentItem()?.let {
            val lang = if (selectLang.isNullOrEmpty()) {
                LanguageUtil.getAppLanguage()
            } else {
                selectLang
            }
            if (!it.subtitle.isNullOrEmpty()) {
                if (it.subtitle[0].lang != "none") {
                    it.subtitle.add(0, Subtitle("none", getString(R.string.turn_off_captions), "", false))
                }
                it.subtitle.forEach { subtitle ->
                    subtitle.select = subtitle.lang == lang
                }
            }
        }
    }

    /**
     * Returns from picture-in-picture to the main player, but only when the saved session matches
     * this page's session key.
     */
    fun restoreFromPip() {
        val instance = PipVideoController.instance()
        VodPlayerEvent.reportSource = 1
        instance.dismissPip()
        try {
            val mainVideoInfo = instance.mainVideoInfo
            if (mainVideoInfo != null) {
                if (mainVideoInfo.sessionKey == mPipSessionKey) {
                    val lastPos = mainVideoInfo.currValidIndex
                    instance.resetMainVideoInfo()
                    // When the floating player could not unlock the next item, the page moves one
                    // past the last floating position and does not restore the main video state.
                    if (isNoPipUnlock) {
                        isNoPipUnlock = false
                        getMPageView()?.setCurrentItem(lastPos + 1, false)
                        return
                    }
                    if (lastPos != getMCurrentPos()) {
                        getMPageView()?.setCurrentItem(lastPos, false)
                    }
                    // Restoring is delayed by 500 ms so the page switch made just above can settle
                    // before the main video state is applied.
                    getMPageView()?.postDelayed({
                        mainVideoInfo.run {
                            getMPageView()?.restoreMainVideo(
                                this.sessionKey,
                                this.playList,
                                this.currValidIndex,
                                this.nextPositions,
                                this.showUiPlayer,
                                this.nextPosition,
                                this.seekPosition
                            )
                        }
                    }, 500)
                }
            }
        } catch (e: Exception) {
            // If restoring throws, the page falls back to the first item.
            getMPageView()?.setCurrentItem(0, false)
        }
    }

    fun setForYouBackground() {
        FeedVideoFragment.setForYouForeground(false)
    }

    fun setGetFeedbackInfo(isGetFeedbackInfo: Boolean) {
        this.isGetFeedbackInfo = isGetFeedbackInfo
    }

    fun setHandleRenderingStart(isHandleRenderingStart: Boolean) {
        this.isHandleRenderingStart = isHandleRenderingStart
    }

    /**
     * Fills the rating badges only on the first call; later calls return the binding untouched.
     * Any failure leaves the badges partly filled.
     */
    fun setKrRating(): ActivityVodPlayPageBinding? {
        return getMBinding()?.also { binding ->
            if (!isShowKrRating) {
                isShowKrRating = true
                try {
                    val data = mHelperIns.mVideoDetailEntity
                    data?.detail?.let { entity ->
                        binding.tvKrNumber.visibility = if (entity.kmrb_number.isNullOrEmpty()) View.GONE else View.VISIBLE
                        binding.tvKrNumber.text = entity.kmrb_number
                        // The section choice dialog and the age-limit tip are mutually exclusive.
                        // The dialog flag is consumed once it is shown.
                        if (mHelperIns.mNeedShowSeriesChoiceDialog && !isShowLimit19) {
                            showSectionChoiceDialog()
                            mHelperIns.mNeedShowSeriesChoiceDialog = false
                        } else if (isShowLimit19) {
                            showVideo19LimitTip()
                        }
                        binding.tvRatingTips.visibility =
                            if (entity.kr_rating_level == 4) View.VISIBLE else View.GONE
                        binding.tvRatingTips.text = FlexConfig.get().tips_for_under_19
                        // The rating animation is skipped while the age-limit tip is showing,
                        // unless the page was opened from a link.
                        if (!isShowLimit19 || mHelperIns.isJumpByLink()) {
                            startRatingAnim()
                        }

                        val iconList = mutableListOf<Int>()
                        // Level 0 shows no age icon. Levels other than 2, 3 and 4 fall back to the
                        // first age icon.
                        if (entity.kr_rating_level != 0) {
                            iconList.add(
                                when (entity.kr_rating_level) {
                                    2 -> R.mipmap.ic_age_2
                                    3 -> R.mipmap.ic_age_3
                                    4 -> R.mipmap.ic_age_4
                                    else -> R.mipmap.ic_age_1
                                }
                            )
                        }
                        if (!entity.kr_content_warning_tags.isNullOrEmpty()) {
                            iconList.addAll(PlayerOptionUtils.ins.getKrRatingIcon(entity.kr_content_warning_tags))
                        }
                        iconList.forEach {
                            ImageView(binding.clRating.context).apply {
                                setImageDrawable(
                                    ContextCompat.getDrawable(
                                        binding.clRating.context,
                                        it
                                    )
                                )
                                layoutParams = LinearLayout.LayoutParams(26.dp, 26.dp).apply {
                                    marginEnd = 8.dp
                                }
                                binding.llRatingGroup.addView(this)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }


    fun setMContextPef(mContextPef: WeakReference<Context>?) {
        this.mContextPef = mContextPef
    }

    fun setMDelayMillis(mDelayMillis: Long) {
        this.mDelayMillis = mDelayMillis
    }

    fun setMLastPlayPageLayerVisible(mLastPlayPageLayerVisible: Boolean) {
        this.mLastPlayPageLayerVisible = mLastPlayPageLayerVisible
    }

    fun setMQuitRecommendList(mQuitRecommendList: List<QuitRecommendListEntity>?) {
        this.mQuitRecommendList = mQuitRecommendList
    }

    fun setNoRecommendSeries(isNoRecommendSeries: Boolean) {
        this.isNoRecommendSeries = isNoRecommendSeries
    }

    fun setPipEnd(isPipEnd: Boolean) {
        this.isPipEnd = isPipEnd
    }

    /**
     * The floating-player list always holds at most this one item. A null item only empties the
     * list.
     */
    fun setPipVideo(videoItem: VideoItem?, nextPos: Int, isUpdate: Boolean) {
        mPipVideoList.clear()
        videoItem?.let {
            VodPlayerEvent.reportSource = 2
            mPipVideoList.add(it)
            // When updating, the item is recorded with position 1 and duration 0, which registers
            // it as started without marking it complete or touching the local resume point.
            if (isUpdate) {
                recordHistory(it.id, 1, 0, false, it)
                PlayerEventUtils.setActTpe(
                    1,
                    seriesId = it.series_id,
                    sectionId = it.series_no,
                    duration = it.video_duration,
                    videoType = it.video_type
                )
                PipVideoController.instance().updatePlayList(0, nextPos, mPipVideoList)
            }
            PlayerEventUtils.setActTpe(2)
            VodPlayerEvent.playerPip(it.series_id, it.series_no)
            mHelperIns.playerToWatchTask(1, getMBinding()?.clTaskGroup)
        }
    }

    fun setPlayCasting(isPlayCasting: Boolean) {
        this.isPlayCasting = isPlayCasting
    }

    fun setQueryFinishRecharge(isQueryFinishRecharge: Boolean) {
        this.isQueryFinishRecharge = isQueryFinishRecharge
    }

    fun setQueryFinishVip(isQueryFinishVip: Boolean) {
        this.isQueryFinishVip = isQueryFinishVip
    }

    fun setShowLimit19(isShowLimit19: Boolean) {
        this.isShowLimit19 = isShowLimit19
    }

    fun setShowPipPermission(isShowPipPermission: Boolean) {
        this.isShowPipPermission = isShowPipPermission
    }

    fun setShowWatchTask(isShowWatchTask: Boolean) {
        this.isShowWatchTask = isShowWatchTask
    }

    fun setUpdateRechargeData(isUpdateRechargeData: Boolean) {
        this.isUpdateRechargeData = isUpdateRechargeData
    }

    fun setVipExpired(isVipExpired: Boolean) {
        this.isVipExpired = isVipExpired
    }

    /**
     * The watch-task widget is shown at most once until a reset. It is never shown for the
     * marketing scene or after the user has closed it.
     */
    fun setWatchWidget(isForceRefresh: Boolean, isResetData: Boolean): ActivityVodPlayPageBinding? {
        return getMBinding()?.also { binding ->
            if (VodPlayerEvent.fromScene != "marketing") {
                if (isResetData) {
                    PlayerHelper.ins.destroyTaskWidget(binding.clTaskGroup)
                    isShowWatchTask = false
                }
                if (!isShowWatchTask && !mHelperIns.isClickClose()) {
                    isShowWatchTask = true
                    getMCurrentItem()?.let {
                        PlayerHelper.ins.setWatchWidget(
                            getMContext(),
                            1,
                            binding.clTaskGroup,
                            it.series_id,
                            it.series_no,
                            isForceRefresh
                        )
                    }
                }
            }
        }
    }

    fun showCommentListBottomDialog() {
        getMCurrentItem()?.let {
            PlayerDialogUtils.showCommentListBottomDialog(it.series_id, it.series_no, mHelperIns.mCommentId)
        }
    }

    fun showEndRecommendWindow() {
        // The end recommendation is suppressed in picture-in-picture mode, and it is only shown
        // for popup style 1.
        if (isInPictureInPictureMode) return
        mRecommendEntity?.let {
            if (FlexConfig.get().recommend_pop_style == 1) {
                getMPageView()?.showPlayEndRecommend(it)
            }
        }
    }

    /**
     * Feedback types must be loaded first. When the list or the current item is missing, the types
     * are fetched instead of showing the dialog.
     */
    fun showFeedbackDialog(isError: Boolean) {
        mFeedbackTypeList?.let { data ->
            getMPageView()?.pause()
            getMCurrentItem()?.also {
                PlayerDialogUtils.mManager?.let { manager ->
                    FeedbackDialog.Companion.newInstance(
                        Gson().toJson(data),
                        "${it.series_id}-${it.series_name}-第${it.series_no}集-${it.video_url}"
                    ).also { dialog ->
                        dialog.setListener(
                            object : FeedbackDialog.FeedbackDialogListener {
                                override fun onSubmitClick(isSubmit: Boolean) {
                                    if (isSubmit) {
                                        (this@BasePlayPageActivity).showToast(getString(R.string.feedback_submitted_successfully))
                                    }
                                    // After the dialog closes, playback resumes with the lock
                                    // state set according to whether it was opened for an error.
                                    getMPageView()?.setLock(!isError, isError)
                                    getMPageView()?.resumePlay()
                                }
                            }
                        )
                    }.show(manager, "playFeedbackDialog")
                }
            } ?: getFeedbackInfo(isError)
        } ?: getFeedbackInfo(isError)
    }

}
