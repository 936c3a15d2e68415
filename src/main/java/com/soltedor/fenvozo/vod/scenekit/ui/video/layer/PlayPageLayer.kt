/*
 * Builds and drives the portrait play-page overlay drawn over the video. createView inflates the
 * layout and wires each control to a handler, and a playback listener added in
 * onBindPlaybackController routes player event codes into play-state animations, seek bar
 * progress, buffer progress, orientation-button placement and a release broadcast. syncData
 * refreshes the overlay widgets from the current VideoItem and its ext detail, reading counters
 * from the item for UGC videos and from the detail otherwise, and show() calls it every time. The
 * flags isFirstShow, isFirstDismiss and isReportEvent control the first play-state animation and
 * the one-time VIP report, and curIsTracking from the base layer hides most controls.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.soltedor.base.ext.getDp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ViewVodPlayPageLayerBinding
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.player.utils.PlayerOptionUtils
import com.soltedor.fenvozo.ui.player.utils.PromotionDataExt
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.LottieHelper
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController
import com.soltedor.network.entity.VideoItem
import com.bytedance.playerkit.player.event.InfoBufferingUpdate
import com.bytedance.playerkit.player.event.InfoProgressUpdate
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.utils.event.Dispatcher
import com.bytedance.playerkit.utils.event.Event
import com.scwang.smart.refresh.layout.util.SmartUtil
import kotlin.math.max
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * Holds its view binding only after createView has run, so every method reaches views through a
 * null-safe call and does nothing before inflation.
 */
class PlayPageLayer : BasePlayPageLayer() {

    private var binding: ViewVodPlayPageLayerBinding? = null

    /**
     * While true, onPlayState swallows its next call and setTrackingVisible leaves lottieLayout
     * alone. The first portrait dismiss clears it, and unbinding the controller sets it back to
     * true.
     */
    private var isFirstShow = true

    override fun tag(): String = "play_page_layer"

    override fun createView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false, so the caller is responsible for adding the returned view to the
        // parent.
        val view = inflater.inflate(R.layout.view_vod_play_page_layer, parent, false)
        binding = ViewVodPlayPageLayerBinding.bind(view)
        binding?.let { layerBinding ->
            setSeekBarChangeListener(layerBinding.seekBar)
            layerBinding.lottieLayout.setOnClickListener {
                changePlayStateByClick()
            }
            layerBinding.ivLike.setOnClickListener {
                onLikeClick(layerBinding.tvLike, layerBinding.ivLike)
            }
            layerBinding.ivCollect.setOnClickListener {
                onCollectClick(layerBinding.tvCollect, layerBinding.ivCollect)
            }
            layerBinding.ivComment.setOnClickListener {
                onCommentClick()
            }
            layerBinding.ivList.setOnClickListener {
                onListClick()
            }
            layerBinding.ivShare.setOnClickListener {
                onShareClick()
            }
            layerBinding.ivSubTitle.setOnClickListener {
                onSubtitleClick()
            }
            layerBinding.tvProgressive.setOnClickListener {
                onProgressiveClick()
            }
            layerBinding.llChange2Lan.setOnClickListener { v ->
                onChange2LanClick(v)
            }
            layerBinding.tvSpeed.setOnClickListener {
                onSpeedClick()
            }
            layerBinding.llBuyVip.setOnClickListener { v ->
                onBuyVipClick(v)
            }
            layerBinding.clUgc.cardView.setOnClickListener {
                onAvatarClick()
            }
            layerBinding.clUgc.tvUgcName.setOnClickListener {
                onAvatarClick()
            }
            layerBinding.clUgc.tvFollowAuthor.setOnClickListener {
                // The follow button is hidden at once, before the follow request is made.
                layerBinding.clUgc.tvFollowAuthor.visibility = View.GONE
                onFollowAuthorClick()
            }
            if (AppUtil.isTablet()) {
                // The share button's params are changed in place before the view is attached, so
                // the 40dp margin takes effect at the first layout.
                val layoutParams = layerBinding.ivShare.layoutParams as ConstraintLayout.LayoutParams
                val bottomMargin = 40.getDp()
                layoutParams.bottomMargin = bottomMargin
            }
        }
        return view
    }

    /**
     * Computes change2LanBottomMargin for the rotate button, only for landscape or square videos
     * and only while the margin is not yet positive, so a cached positive value is kept for the
     * item. Example: measured 1080x2340 px, video 1920x1080, density 3 (dp50 = 150): targetHeight
     * = 1080*1080/1920 = 607, margin = (2340-607)/2 - 150 = 716.
     */
    private fun initOrientationBtnParams(isSet: Boolean = true) {
        player()?.let { player ->
            if (player.videoWidth != 0 && player.videoHeight != 0) {
                VideoItem.get(dataSource())?.run {
                    // Copies the player's real dimensions into the item so setOrientationBtnParams
                    // can read them later.
                    videoWidth = player.videoWidth
                    videoHeight = player.videoHeight
                    if (videoWidth != 0 && videoHeight != 0) {
                        if (videoWidth < videoHeight) {
                            return
                        }
                        if (change2LanBottomMargin > 0) {
                            return
                        }
                        var parentWidth = 0
                        var parentHeight = videoView()?.measuredHeight ?: 0
                        parentWidth = videoView()?.measuredWidth ?: 0
                        val dp35: Int = context()?.let {
                            DeviceUtils.dpToPx(35, it)
                        } ?: SmartUtil.dp2px(35f)
                        // 35dp is the fallback when the video view has not been measured yet. It
                        // is overwritten below once both dimensions are known.
                        change2LanBottomMargin = dp35
                        if (parentHeight > 0 && parentWidth > 0) {
                            // Swapping ensures parentWidth is the shorter side, so a view measured
                            // in landscape is computed as if it were portrait.
                            if (parentWidth > parentHeight) {
                                val temp = parentWidth
                                parentWidth = parentHeight
                                parentHeight = temp
                            }

                            val targetHeight = parentWidth * videoHeight / videoWidth
                            val dp50: Int = context()?.let {
                                DeviceUtils.dpToPx(50, it)
                            } ?: SmartUtil.dp2px(50f)
                            change2LanBottomMargin = (parentHeight - targetHeight) / 2 - dp50
                        }
                        // setOrientationBtnParams passes false and applies the recomputed margin
                        // itself.
                        if (isSet) {
                            setOrientationBtnParams()
                        }
                    }
                }
            }
        }
    }

    /**
     * The broadcast carries no extras, and only receivers registered with the same
     * LocalBroadcastManager get it.
     */
    private fun onBuyVipClick(v: View) {
        val intent = Intent()
        intent.action = ACTION_BT_BUY_VIP_CLICK
        LocalBroadcastManager.getInstance(v.context).sendBroadcast(intent)
    }

    private fun onChange2LanClick(v: View) {
        val intent = Intent()
        intent.action = ACTION_CHANGE_ORIENTATION_CLICK
        LocalBroadcastManager.getInstance(v.context).sendBroadcast(intent)
        // Hiding through handleShow keeps the PiP and orientation checks. In portrait, this can
        // count as the first dismiss.
        handleShow(false)
    }

    /**
     * State 1 plays the start animation and any other value plays the pause animation, after the
     * other animation is cancelled. Example: the 1004 event passes 2, so lottiePause becomes
     * visible and plays VOD_LOTTIE_PAUSE.
     */
    private fun onPlayState(state: Int) {
        if (isFirstShow) {
            isFirstShow = false
            return
        }
        binding?.let {
            it.lottieLayout.visibility = View.VISIBLE
            val play = state == 1
            it.lottiePause.visibility = if (play) View.GONE else View.VISIBLE
            it.lottieStart.visibility = if (play) View.VISIBLE else View.GONE

            if (play) {
                cancelAnimation(it.lottiePause)
                playAnimation(it.lottieStart, VOD_LOTTIE_START)
            } else {
                cancelAnimation(it.lottieStart)
                playAnimation(it.lottiePause, VOD_LOTTIE_PAUSE)
            }
        }
    }

    /**
     * Rewinds both animations to frame 0 and hides the container, leaving lottiePause as the
     * visible child so a later reveal shows it.
     */
    private fun resetLottieState() {
        binding?.let {
            cancelAnimation(it.lottiePause)
            cancelAnimation(it.lottieStart)
            it.lottiePause.progress = 0F
            it.lottieStart.progress = 0F

            it.lottieStart.visibility = View.GONE
            it.lottiePause.visibility = View.VISIBLE
            it.lottieLayout.visibility = View.GONE
        }
    }

    /**
     * Set only once in this file, on the first portrait dismiss. It ensures that dismiss clears
     * isFirstShow a single time.
     */
    private var isFirstDismiss = false
    /**
     * Makes the VIP bottom event report at most once per showing. dismiss() clears it.
     */
    private var isReportEvent = false

    /**
     * PiP mode and any non-portrait orientation always dismiss. Only portrait honours isShow and
     * forwards the change to handleVideoViewClick.
     */
    override fun handleShow(isShow: Boolean) {
        if (PipVideoController.isEnterPip) {
            dismiss()
            return
        }
        if (PlayerHelper.ins.mCurOrientation == VideoOrientation.PORTRAIT) {
            if (isShow) {
                show()
            } else {
                dismiss()
                if (!isFirstDismiss) {
                    isFirstDismiss = true
                    isFirstShow = false
                }
            }
            handleVideoViewClick(isShow, false)
            return
        }
        dismiss()
    }

    /**
     * 停止触控操作后处理方法
     */
    override fun afterStopTrackingTouch() {
        // After a seek drag ends, the base click handler runs again, using the current visibility
        // of the controls.
        onVideoViewClick(videoView())
    }

    private fun setTrackingVisible() {
        binding?.run {
            // In UGC preview, curIsTracking is forced to true, and nothing in this file sets it
            // back, so the controls stay hidden.
            if (UgcHelper.isPreview) {
                curIsTracking = true
            }
            ivCollect.visibility = if (curIsTracking) View.GONE else View.VISIBLE
            tvCollect.visibility = if (curIsTracking) View.GONE else View.VISIBLE
            ivLike.visibility = if (curIsTracking) View.GONE else View.VISIBLE
            tvLike.visibility = if (curIsTracking) View.GONE else View.VISIBLE
            ivComment.visibility = if (curIsTracking) View.GONE else View.VISIBLE
            tvComment.visibility = if (curIsTracking) View.GONE else View.VISIBLE
            ivList.visibility = if (curIsTracking) View.GONE else View.VISIBLE
            tvList.visibility = if (curIsTracking) View.GONE else View.VISIBLE
            ivShare.visibility = if (curIsTracking) View.GONE else View.VISIBLE
            tvShare.visibility = if (curIsTracking) View.GONE else View.VISIBLE
            clUgc.root.visibility = if (curIsTracking) View.GONE else View.VISIBLE
            // INVISIBLE instead of GONE keeps the view's space, so siblings constrained to it do
            // not move.
            clSerialMore.visibility = if (curIsTracking) View.INVISIBLE else View.VISIBLE
            // Before the first show or dismiss, the play/pause container is left as it is.
            if(isFirstShow.not()) {
                lottieLayout.visibility = if (curIsTracking) View.GONE else View.VISIBLE
            }

            // Repositions or hides the rotate button, because its visibility also depends on
            // curIsTracking.
            setOrientationBtnParams()
        }
    }

    /**
     * Refreshes every overlay widget: seek bar, tracking visibility, subtitle button, UGC card,
     * counters, definition, speed and VIP bar, then re-arms the play/pause animation. When there
     * is no VideoItem, only the first two steps run.
     */
    fun syncData() {
        binding?.apply {
            seekBar.visibility = View.VISIBLE
            setTrackingVisible()
            VideoItem.get(dataSource())?.let { item ->
                if (item.subtitle.isNotEmpty()) {
                    ivSubTitle.visibility = View.VISIBLE
                } else {
                    ivSubTitle.visibility = View.GONE
                }
                VideoItem.getExt(item)?.let { ext ->
                    ext.detail?.let { detail ->
                        val isUgcVideo = detail.video_type.isUgcVideo()
                        // The UGC card shows only for UGC videos while not tracking.
                        clUgc.root.visibility = if (isUgcVideo && curIsTracking.not()) View.VISIBLE else View.GONE

                        if(isUgcVideo) {
                            clUgc.tvUgcName.text = item.author?.name.orEmpty()
                            clUgc.tvUgcTitle.text = item.title
                            // Tags become "#" + name joined by spaces, e.g. tags a and b give "#a
                            // #b". Null tags give an empty string, which hides the label.
                            val tagStr = item.tags?.joinToString(" ") { it -> "#" + it.name.orEmpty() }.orEmpty()
                            clUgc.tvUgcTips.text = tagStr
                            clUgc.tvUgcTips.visibility = if (tagStr.isNotEmpty()) View.VISIBLE else View.GONE

                            GlideUtils.loadImg(item.author?.avatar.orEmpty(), clUgc.ivUgcAvatar, R.mipmap.ic_default_avatar,
                                0, false, coverActual(30), coverActual(30))

                            // A missing uid becomes 0. The follow button shows only when the
                            // author is not the current user and is not in the followed-author
                            // set.
                            val authorId = item.author?.uid ?: 0
                            val followed = PromotionDataExt.getFollowAuthorIds().contains(authorId)
                            clUgc.tvFollowAuthor.visibility =
                                if (authorId != UserUtil.getUid() && followed.not()) View.VISIBLE else View.GONE

                            val planName = item.campaign_info?.campaign_name ?: ""
                            if (planName.isEmpty()) {
                                clUgc.ugcAct.root.visibility = View.GONE
                            } else {
                                clUgc.ugcAct.root.visibility = View.VISIBLE
                                clUgc.ugcAct.tvActivityTitle.text = planName
                                // The rank text is always set, but it is only shown for rank > 0.
                                // For example, rank 3 shows "· No.3".
                                val rank = item.campaign_info?.rank ?: 0
                                clUgc.ugcAct.tvActivityRank.visibility = if (rank > 0) View.VISIBLE else View.GONE
                                clUgc.ugcAct.tvActivityRank.text = "· No.$rank"
                            }
                        }

                        // UGC videos take liked, collected and count strings from the item. Other
                        // videos take them from the detail, where 1 means true.
                        val liked = if (isUgcVideo) item.isLiked else detail.is_liked == 1
                        val like = if (isUgcVideo) item.likeStr else detail.likes_str
                        ivLike.setImageResource(if (liked) R.mipmap.ic_player_like_select else R.mipmap.ic_player_like)
                        tvLike.text = like
                        val collected = if (isUgcVideo) item.isCollected else detail.is_collect == 1
                        val collect = if (isUgcVideo) item.collectStr else detail.collect_num_str
                        ivCollect.setImageResource(if (collected) R.mipmap.ic_collect else R.mipmap.ic_un_collect)
                        tvCollect.text = collect

                        val comment = if (isUgcVideo) item.commentStr else detail.total_comment_num_str
                        tvComment.text = comment
                        // The definition label appears only when the item has progressive sources,
                        // and it shows the current definition setting.
                        if (item.progressive.isNotEmpty()) {
                            tvProgressive.visibility = View.VISIBLE
                            tvProgressive.text = PlayerOptionUtils.ins.uiToDefinition(
                                PlayerOptionUtils.videoDefinition, isWithMax = true
                            )
                        } else {
                            tvProgressive.visibility = View.GONE
                        }
                        tvSpeed.text = "${PlayerOptionUtils.ins.getCurrPlaySpeed()}x"

                        // While tracking, the VIP bar keeps its previous visibility. Otherwise it
                        // shows for non-UGC videos when user_identity is not 1.
                        if (curIsTracking.not()) {
                            val showBuyVip = (UserUtil.getUserInfo().user_identity != 1 && isUgcVideo.not())
                            llBuyVip.visibility = if (showBuyVip) View.VISIBLE else View.GONE
                            if (showBuyVip && isReportEvent.not()) {
                                isReportEvent = true
                                VodPlayerEvent.playerVipBottom("10315", item.series_id,item.series_no)
                            }
                        }
                    }
                }
                // Resets the animations, then posts so the reveal runs after the pending layout.
                // lottiePause is prepared with the start asset when the player is paused, and with
                // the pause asset otherwise.
                player()?.let { player ->
                    resetLottieState()
                    lottieLayout.post {
                        lottieLayout.visibility = View.VISIBLE
                        LottieHelper.prepare(context(), lottiePause, if (player.isPaused) VOD_LOTTIE_START else VOD_LOTTIE_PAUSE)
                    }
                }
            }
        }
    }

    /**
     * Refreshes only the comment count, using the same UGC-versus-detail choice as syncData.
     */
    fun updateComment() {
        binding?.let {
            getExt()?.detail?.let { detail ->
                if (detail.video_type.isUgcVideo()) {
                    it.tvComment.text = VideoItem.get(dataSource())?.commentStr
                } else {
                    it.tvComment.text = detail.total_comment_num_str
                }
            }
        }
    }

    override fun sendAutoDismiss(isAutoDismiss: Boolean) {
        onAutoDismiss(isAutoDismiss)
    }

    /**
     * The base show() runs only in portrait, but syncData always runs, so widgets stay in sync
     * even when the layer stays hidden.
     */
    override fun show() {
        if (PlayerHelper.ins.mCurOrientation == VideoOrientation.PORTRAIT) {
            super.show()
        }
        syncData()
    }

    /**
     * seekBarHeight is in dp. Both branches set the same drawable. When not seeking and the
     * collect icon is not visible, the seek bar is hidden as well.
     */
    override fun changeSeekBarStyle(seekBar: SeekBar, seekBarHeight:Float, isSeeking: Boolean) {
        seekBar.layoutParams.apply {
            height = DeviceUtils.dpToPx(seekBarHeight)
            seekBar.layoutParams = this
        }
        if (isSeeking) {
            seekBar.progressDrawable = AppCompatResources.getDrawable(
                seekBar.context,
                R.drawable.layer_video_progress_normal
            )
        } else {
            seekBar.progressDrawable = AppCompatResources.getDrawable(
                seekBar.context,
                R.drawable.layer_video_progress_normal
            ) //恢复
            // The collect icon's visibility is the signal for whether the controls are showing.
            // onVideoViewClick and handleAfterActionUp2UI use the same check.
            if (binding?.ivCollect?.visibility != View.VISIBLE) {
                seekBar.visibility = View.GONE
            }
        }
        seekBar.requestLayout()
    }

    override fun setCurrentPosition(currentPosition: Long) {
        // Updates are skipped while the user drags or while tracking, so a drag is not
        // overwritten. Example: mDuration 60000, max 60000, position 15000 gives progress 15000.
        if (!mTouchSeeking && !curIsTracking) {
            binding?.seekBar?.let { seekBar ->
                val progressInt =
                    ((currentPosition.toFloat() / mDuration) * seekBar.max).toInt()
                seekBar.progress = progressInt
            }
        }
    }

    override fun setDuration(duration: Long) {
        super.setDuration(duration)
        // The max is at least 100. For example, a duration of 50 gives max 100, while a duration
        // of 60000 gives max 60000.
        binding?.seekBar?.max = max(mDuration.toDouble(), 100.0).toInt()
    }

    override fun setCachePercent(bufferPercent: Int) {
        binding?.seekBar?.let { seekBar ->
            seekBar.secondaryProgress =
                (bufferPercent * (seekBar.max / 100f)).toInt()
        }
    }

    /**
     * A drag enlarges the bar to 24dp, and handleAfterActionUp2UI restores it to 17dp.
     */
    fun handleActionMove2UI() {
        binding?.seekBar?.let { seekBar ->
            changeSeekBarStyle(seekBar,24f, true)
        }
    }

    fun handleAfterActionUp2UI() {
        binding?.seekBar?.let { seekBar ->
            changeSeekBarStyle(seekBar,17f,false)
        }
        // The "more" row follows the collect icon: it is hidden when the icon is present but not
        // visible.
        if (binding?.clSerialMore != null) {
            val collapse = binding?.ivCollect != null && binding?.ivCollect?.visibility != View.VISIBLE
            binding?.clSerialMore?.visibility = if (collapse) View.GONE else View.VISIBLE
        }
    }

    fun seekByMoveX(distanceX: Int): ArrayList<Long> {
        // A null seek bar is passed through when the view is not inflated.
        return super.seekByMoveX(distanceX, binding?.seekBar)
    }


    override fun onBindPlaybackController(controller: PlaybackController) {
        // Adding the listener here and removing it at unbind keeps exactly one registration per
        // bound controller.
        controller.addPlaybackListener(mPlaybackListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        // Resetting isFirstShow means the next bound controller's first play-state event is
        // swallowed again.
        resetLottieState()
        isFirstShow = true
        controller.removePlaybackListener(mPlaybackListener)
    }

    /**
     * Dispatches by numeric event code. Codes not listed are ignored.
     */
    private val mPlaybackListener = Dispatcher.EventListener { event: Event ->
        when (event.code()) {
            2004 -> {
                initOrientationBtnParams()
            }
            1003 -> {
                onPlayState(1)
                sendAutoDismiss(true)
            }
            1004 -> {
                onPlayState(2)
                handleShow(true)
            }
            3012 -> {
                // The progress event feeds setProgress with -1 for the buffer value it does not
                // carry, and records the current position through PlayerEventUtils.
                val infoProgressUpdate = event.cast(InfoProgressUpdate::class.java)
                val currentPosition = infoProgressUpdate.currentPosition
                val duration = infoProgressUpdate.duration
                //播放进度改变
                setProgress(currentPosition, duration, -1)
                PlayerEventUtils.setDuration(currentPosition)
            }

            3009 -> {
                // The buffering event passes -1 for position and duration, and only supplies the
                // percent.
                setProgress(
                    -1, -1,
                    event.cast(InfoBufferingUpdate::class.java).percent
                )
            }

            1006 -> {
                player()?.let { player ->
                    val current = player.currentPosition / 1000
                    val total = player.duration / 1000

                    if (current > 0) {
                        val item = VideoItem.get(dataSource())
                        // A missing item sends section id 0.
                        sendRelease(item?.id ?: 0, current, total)
                    }
                }
            }

            2008 -> {
                onPlayState(2)
            }

            20001 -> {
                handleBindPlayerAfter()
            }
        }
    }

    /**
     * Nothing is sent when there is no context. The video type extra may be null when the item is
     * missing.
     */
    private fun sendRelease(sectionId: Int, currentPosition: Long, duration: Long) {
        context()?.let { context ->
            Intent().apply {
                action = ACTION_VIDEO_VIEW_RELEASE
                putExtra(RELEASE_SECTION_ID, sectionId)
                putExtra(RELEASE_POSITION, currentPosition)
                putExtra(RELEASE_DURATION, duration)
                putExtra(RELEASE_VIDEO_TYPE,
                    VideoItem.get(dataSource())?.video_type)
                LocalBroadcastManager.getInstance(context).sendBroadcast(this)
            }
        }
    }

    /**
     * 视频画面单击处理方法
     */
    override fun onVideoViewClick(videoView: VideoView?) {
        if (PlayerHelper.ins.mCurOrientation == VideoOrientation.PORTRAIT) {
            val isShow = binding?.ivCollect?.visibility == View.VISIBLE
            onVideoViewClick(isShow)
        }
    }

    /**
     * Places the rotate button. Landscape or square videos get change2LanBottomMargin, portrait
     * videos hide it, and an item with no known width hides it and only primes the margin from the
     * player. Tablets always hide it.
     */
    private fun setOrientationBtnParams() {
        VideoItem.get(dataSource())?.run {
            when {
                videoWidth > 0 -> {
                    if (videoWidth >= videoHeight) {
                        binding?.run {
                            val layoutParams = llChange2Lan.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.bottomMargin = change2LanBottomMargin
                            llChange2Lan.layoutParams = layoutParams
                            llChange2Lan.visibility = if(curIsTracking.not()) View.VISIBLE else View.GONE
                            // A non-positive margin makes it recompute without calling back here,
                            // and the recomputed margin is applied directly.
                            if (change2LanBottomMargin <= 0) {
                                initOrientationBtnParams(false)
                                layoutParams.bottomMargin = change2LanBottomMargin
                                llChange2Lan.layoutParams = layoutParams
                            }
                        }
                    } else {
                        binding?.llChange2Lan?.visibility = View.GONE
                    }
                }

                else -> {
                    binding?.llChange2Lan?.visibility = View.GONE
                    player()?.run {
                        // Inside run, videoWidth and videoHeight resolve to the player's
                        // dimensions, so the margin is primed only for landscape or square
                        // playback.
                        if (videoWidth >= videoHeight) {
                            initOrientationBtnParams(false)
                        }
                    }
                }
            }
            if (AppUtil.isTablet()) {
                binding?.llChange2Lan?.visibility = View.GONE
            }
        }
    }

    /**
     * Progress is drawn through setCurrentPosition and setCachePercent, so this hook does nothing
     * here.
     */
    override fun onProgressChanged(currentPosition: Long) {

    }

    override fun dismiss() {
        super.dismiss()
        // Clearing the flag lets the next showing report the VIP event again.
        isReportEvent = false
    }

    /**
     * These accessors expose the collect views so callers can update them after a collect action.
     */
    fun getCollectTextview(): TextView? = binding?.tvCollect
    fun getCollectImageview(): ImageView? = binding?.ivCollect

    /**
     * The action strings and extra keys must match the receivers registered through
     * LocalBroadcastManager. The lottie paths are asset paths passed to the animation helpers.
     */
    companion object {
        const val ACTION_VIDEO_VIEW_RELEASE =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer/video_view_release"
        const val ACTION_BT_BUY_VIP_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer/bt_buy_vip_click"
        const val ACTION_CHANGE_ORIENTATION_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.PlayPageLayer/change_orientation_click"

        const val RELEASE_SECTION_ID = "release_section_id"
        const val RELEASE_POSITION = "release_position"
        const val RELEASE_DURATION = "release_duration"
        const val RELEASE_VIDEO_TYPE = "release_video_type"

        const val VOD_LOTTIE_START = "lottie/vod_start.json"
        const val VOD_LOTTIE_PAUSE = "lottie/vod_pause.json"
    }
}
