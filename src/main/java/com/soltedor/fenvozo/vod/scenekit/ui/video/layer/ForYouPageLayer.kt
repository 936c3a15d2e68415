/*
 * Builds the overlay drawn over one feed video: action buttons with counts, series or UGC author
 * info, a game card, preview-unlock tips, a seek bar, long-press speed zones and a
 * landscape-switch button. Most taps are not handled here but sent as local broadcasts whose
 * action is a fixed constant plus "_" plus FeedVideoFragment.mCurrNavId, so only receivers
 * registered for the current navigation id react. Player events reach mPlaybackListener, which is
 * registered while a PlaybackController is bound; they drive the seek bar, place the orientation
 * button, re-sync the views through show() and send a viewing-release broadcast. The nullable
 * binding exists only after createView, and mDuration, mTouchSeeking and mCountDown are shared
 * between the listeners and the helper methods.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.layer

import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.soltedor.base.ext.isGameVideo
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ViewVodForYouLayerBinding
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.foryou.fragment.FeedVideoFragment
import com.soltedor.fenvozo.ui.foryou.fragment.ForYouFragment
import com.soltedor.fenvozo.ui.player.utils.PlayerDataExt
import com.soltedor.fenvozo.ui.player.utils.PlayerEventUtils
import com.soltedor.fenvozo.ui.player.utils.PromotionDataExt
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.BaseLayer
import com.soltedor.network.entity.FeedAdVideo
import com.soltedor.network.entity.VideoDetailInfo
import com.soltedor.network.entity.VideoItem
import com.soltedor.network.entity.VideoItemExt
import com.bytedance.playerkit.player.event.InfoBufferingUpdate
import com.bytedance.playerkit.player.event.InfoProgressUpdate
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.utils.event.Dispatcher
import com.scwang.smart.refresh.layout.util.SmartUtil
import kotlin.math.abs
import kotlin.math.max

/**
 * 推荐页视频层：操作按钮、剧集信息、解锁提示及进度条
 */
class ForYouPageLayer : BaseLayer() {

    /**
     * Action prefixes for the broadcasts. Every sender appends "_" and
     * FeedVideoFragment.mCurrNavId, so a receiver must register with the same suffix to get them.
     */
    companion object {
        const val ACTION_BUY_COLLECTION =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/buy_collection_click"
        const val ACTION_LIST_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/list_click"
        const val ACTION_COMMENT_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/comment_click"
        const val ACTION_SHARE_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/share_click"
        const val ACTION_VIDEO_VIEW_RELEASE =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/video_view_release"

        /**
         * Extra keys. The RELEASE_* keys are filled by sendRelease, and IS_AREA_CLICK and
         * AREA_CLICK_TYPE by onListClick.
         */
        const val RELEASE_SERIES_ID = "release_series_id"
        const val RELEASE_POSITION = "release_position"
        const val RELEASE_DURATION = "release_duration"
        const val RELEASE_VIDEO_TYPE = "release_video_type"
        const val AREA_CLICK_TYPE = "area_click_type"
        const val IS_AREA_CLICK = "is_area_click"
        const val ACTION_AVATAR_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/avatar_click"
        const val ACTION_FOLLOW_AUTHOR_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/follow_author_click"
        const val ACTION_MORE_INFO_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/more_info_click"

        const val ACTION_COLLECT_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/collect_click"
        const val ACTION_LIKE_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/like_click"

        const val ACTION_REPORT_LONG_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/report_long_click"
        const val ACTION_CHANGE_ORIENTATION_CLICK =
            "com.soltedor.fenvozo.vod.scenekit.ui.video.layer.ForYouPageLayer/change_orientation_click"
    }

    /**
     * Null until createView runs. Most methods go through it with safe calls, so calls made before
     * that do nothing or return null.
     */
    private var binding: ViewVodForYouLayerBinding? = null
    /**
     * Whole seconds last seen by updateLookCountdown. Repeated calls within the same second are
     * skipped by comparing against it.
     */
    private var mLastTime = 0
    /**
     * Total length from the latest progress update. setCurrentPosition divides by it and
     * onStopTrackingTouch multiplies by it, so both map between the player position and the seek
     * bar.
     */
    private var mDuration = 0L
    /**
     * Preview seconds left, as last computed by updateLookCountdown. While it is above zero,
     * showUnlockBuy toggles playback instead of showing or hiding the unlock panel.
     */
    private var mCountDown = 0
    /**
     * True between the start and the stop of a seek bar drag. setCurrentPosition ignores player
     * updates while it is set, so playback progress does not pull the thumb away from the user's
     * finger.
     */
    private var mTouchSeeking = false
    /**
     * Raw screen coordinates of the last ACTION_DOWN. Both speed zones share these fields, and
     * they are the origin for the move-distance check that cancels speed mode.
     */
    private var touchActionDownX = 0
    private var touchActionDownY = 0
    private var touchDistanceMoveX = 0
    private var touchDistanceMoveY = 0
    /**
     * Set when a long press on either speed zone starts speed mode. The ACTION_MOVE cancel check
     * runs only once it is set.
     */
    private var isLongPress = false

    /**
     * Inflates the layer without attaching it to the parent, keeps the binding and wires every
     * listener. Each handler reads the current item through dataSource() when it fires, so the
     * listeners stay valid when the item changes.
     */
    override fun createView(parent: ViewGroup): View {
        val layerView =
            LayoutInflater.from(parent.context).inflate(R.layout.view_vod_for_you_layer, parent, false)
        binding = ViewVodForYouLayerBinding.bind(layerView)

        binding?.run {
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                var mStartSeekProgress = 0

                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {

                }

                // Guard so that a repeated start callback does not restart a drag that is already
                // in progress.
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    if (mTouchSeeking) return
                    mTouchSeeking = true
                }

                /**
                 * 进度调整结束
                 */
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Ignores a stop that has no matching start. Clearing the flag first lets
                    // setCurrentPosition move the thumb again.
                    if (!mTouchSeeking) return
                    mTouchSeeking = false

                    // Maps the thumb back to a player position. Example: max 90000 and progress
                    // 22500 give 0.25, and with mDuration 90000 that is position 22500.
                    // setDuration makes max equal to the duration for any length of 100 or more,
                    // so the mapping is one to one.
                    val progress: Float = seekBar.progress.toFloat() / seekBar.max
                    val position: Long = ((progress * mDuration).toLong())
                    val player = player() ?: return
                    // Seeks only when the player is in a playback state. A completed player is
                    // started before the seek so that it resumes from the new position instead of
                    // staying completed.
                    if (player.isInPlaybackState()) {
                        if (player.isCompleted) {
                            player.start()
                            player.seekTo(position)
                        } else {
                            player.seekTo(position)
                        }
                    }
                }
            })

            // ivList sends the comment broadcast through onCommentClick, not the list broadcast.
            ivCtrlCollect.setOnClickListener { view -> onCollectClick(view) }
            ivList.setOnClickListener { view -> onCommentClick(view) }
            ivShare.setOnClickListener { view -> onShareClick(view) }
            ivCtrlLike.setOnClickListener { view -> onLikeClick(view) }
            // The title, the episode row and the next button all go through onListClick, tagged
            // with their AreaClickType value. During a preview countdown they open the purchase
            // flow instead.
            tvSeriesName.setOnClickListener { view ->
                onListClick(
                    view, true, AreaClickType.TITLE.value
                )
            }
            clEp.setOnClickListener { view -> onListClick(view, true, AreaClickType.EP.value) }
            tvNext.setOnClickListener { view -> onListClick(view, true, AreaClickType.NEXT.value) }
            // Hides the follow button at once, then onFollowAuthorClick flips the local follow
            // flag and broadcasts.
            clUgc.tvFollowAuthor.setOnClickListener { view ->
                clUgc.tvFollowAuthor.visibility = View.GONE
                onFollowAuthorClick(view)
            }
            // Re-watch uses the reset branch of updateLookCountdown: seek to zero, hide the unlock
            // panel and restart.
            tvReLook.setOnClickListener { updateLookCountdown(0, true) }
            // Both buy tips hide themselves and forward to tvUnlockBuyNow, so the purchase path
            // stays in onBuyCollectionClick alone.
            tvBuy.setOnClickListener {
                clBuyTipsCenter.visibility = View.GONE
                tvUnlockBuyNow.performClick()
            }
            tvBuyTipsLeft.setOnClickListener {
                tvBuyTipsLeft.visibility = View.GONE
                tvUnlockBuyNow.performClick()
            }
            tvUnlockBuyNow.setOnClickListener { view -> onBuyCollectionClick(view) }
            // An empty listener makes the unlock panel clickable, so its taps are consumed and do
            // not reach the views underneath.
            clUnlockBuy.setOnClickListener { }
            clUgc.ivUgcAvatar.setOnClickListener { view -> onAvatarClick(view) }
            clUgc.tvUgcName.setOnClickListener { view -> onAvatarClick(view) }
            clUgc.tvUgcTitle.setOnClickListener { view -> onMoreInfoClick(view) }
            clUgc.tvUgcTips.setOnClickListener { view -> onMoreInfoClick(view) }
            clUgc.ugcAct.root.setOnClickListener { view -> onMoreInfoClick(view) }
            llChange2Lan.setOnClickListener { view -> onChange2LanClick(view) }
            // A tap toggles pause and play when the player is in a playback state, and otherwise
            // asks BaseLayer to start playback. showUnlockBuy also triggers this through
            // performClick.
            vReport.setOnClickListener {
                val player = player()
                if (player?.isInPlaybackState() == true) {
                    if (player.isPlaying) player.pause() else player.start()
                } else {
                    startPlayback()
                }
            }
            // Returning true consumes the long press, so no tap toggle follows the report
            // broadcast.
            vReport.setOnLongClickListener {
                onReportLongClick(it)
                true
            }
            //倍速
            vSpeedLeft.setOnLongClickListener {
                // Speed mode runs only if a LongPressLayer is present. Returning true stops the
                // release from also firing a click.
                val speed = findLayer(LongPressLayer::class.java)
                if (speed != null) {
                    isLongPress = true
                    speed.longPressToSpeed(true)
                }
                true
            }
            // Right speed zone, the same as the left one.
            vSpeedRight.setOnLongClickListener {
                val speed = findLayer(LongPressLayer::class.java)
                if (speed != null) {
                    isLongPress = true
                    speed.longPressToSpeed(true)
                }
                true
            }
            // Tracks the gesture that started the long press. ACTION_DOWN stores the origin.
            // ACTION_MOVE turns speed off once the finger drifts more than 10dp on either axis:
            // down at (100,500) and a move to (100,540) on a display where 10dp is 30px gives dy
            // 40 > 30. ACTION_UP always turns speed off.
            vSpeedLeft.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchActionDownX = event.rawX.toInt()
                        touchActionDownY = event.rawY.toInt()
                        touchDistanceMoveX = 0
                        touchDistanceMoveY = 0
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (isLongPress) {
                            val moveX = event.rawX
                            val moveY = event.rawY
                            touchDistanceMoveX = abs(touchActionDownX - moveX.toInt())
                            touchDistanceMoveY = abs(touchActionDownY - moveY.toInt())
                            val leftSlop = DeviceUtils.dpToPx(10)
                            if (touchDistanceMoveY > leftSlop || touchDistanceMoveX > leftSlop) {
                                val speed = findLayer(LongPressLayer::class.java)
                                speed?.longPressToSpeed(false)
                            }
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        val speed = findLayer(LongPressLayer::class.java)
                        speed?.longPressToSpeed(false)
                    }

                    else -> {}
                }
                // Returning false leaves the event unconsumed, so the view's own long-click
                // detection still receives the touch stream.
                false
            }
            // Same origin, slop and release handling as the left zone. Both write the same shared
            // touch fields.
            vSpeedRight.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchActionDownX = event.rawX.toInt()
                        touchActionDownY = event.rawY.toInt()
                        touchDistanceMoveX = 0
                        touchDistanceMoveY = 0
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (isLongPress) {
                            val moveX = event.rawX
                            val moveY = event.rawY
                            touchDistanceMoveX = abs(touchActionDownX - moveX.toInt())
                            touchDistanceMoveY = abs(touchActionDownY - moveY.toInt())
                            val rightSlop = DeviceUtils.dpToPx(10)
                            if (touchDistanceMoveY > rightSlop || touchDistanceMoveX > rightSlop) {
                                val speed = findLayer(LongPressLayer::class.java)
                                speed?.longPressToSpeed(false)
                            }
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        val speed = findLayer(LongPressLayer::class.java)
                        speed?.longPressToSpeed(false)
                    }

                    else -> {}
                }
                false
            }
        }

        return layerView
    }

    /**
     * Reacts to player events by numeric code. The InfoBufferingUpdate code feeds only the
     * secondary progress, the InfoProgressUpdate code feeds position and duration, another code
     * re-places the orientation button, one calls show(), and one hides the buy UI and reports how
     * much was watched.
     */
    private val mPlaybackListener = Dispatcher.EventListener {
        when (it.code()) {
            2004 -> {
                initOrientationBtnParams()
            }

            3009 -> {
                // Passes -1 for position and duration, which setProgress treats as "leave
                // unchanged", so only the buffer bar moves.
                val percent = it.cast(InfoBufferingUpdate::class.java).percent
                setProgress(-1, -1, percent)
            }

            3012 -> {
                val update = it.cast(InfoProgressUpdate::class.java)
                // Passes -1 as the buffer value, so only position and duration are applied,
                // duration first.
                setProgress(update.currentPosition, update.duration, -1)

                val currentPosition = update.currentPosition
                PlayerEventUtils.setDuration(currentPosition)
            }

            20001 -> {
                show()
            }

            // With mCountDown above zero, showUnlockBuy(false) toggles playback through vReport
            // instead of hiding the panel. Both tips are hidden either way.
            1006 -> {
                showUnlockBuy(false)
                binding?.tvBuyTipsLeft?.visibility = View.GONE
                binding?.clBuyTipsCenter?.visibility = View.GONE
                val player = player()
                // Converts the player values with integer division by 1000, so 45300 becomes 45. A
                // missing player yields 0.
                val currentPosition = if (player != null) player.getCurrentPosition() / 1000 else 0L
                val duration = if (player != null) player.getDuration() / 1000 else 0L

                // Reports only when the whole-second position is above zero, so a video that never
                // got past its first second sends nothing. A missing item id is sent as 0.
                if (currentPosition > 0) {
                    sendRelease(
                        VideoItem.get(dataSource())?.id ?: 0, currentPosition, duration
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Needs the item's ext and detail, and returns without broadcasting if either is missing. It
     * redraws the icon from detail.is_collect and the count from PlayerDataExt.getCollectNumStr
     * before the broadcast, and the receiver for the current nav id handles the change itself.
     */
    private fun onCollectClick(view: View) {
        val ext: VideoItemExt = getExt() ?: return
        val detail: VideoDetailInfo = ext.detail ?: return
        val collectNum = PlayerDataExt.getCollectNumStr(VideoItem.get(dataSource()), true)
        setCollectUi(detail.is_collect == 1, collectNum)
        val intent = Intent()
        intent.action = "${ACTION_COLLECT_CLICK}_${FeedVideoFragment.mCurrNavId}"
        LocalBroadcastManager.getInstance(view.context).sendBroadcast(intent)
    }

    /**
     * Same flow as onCollectClick, using is_liked and PlayerDataExt.getLikeNumStr.
     */
    private fun onLikeClick(view: View) {
        val ext: VideoItemExt = getExt() ?: return
        val detail: VideoDetailInfo = ext.detail ?: return
        val likeNum = PlayerDataExt.getLikeNumStr(VideoItem.get(dataSource()), true)
        setLikeUi(detail.is_liked == 1, likeNum)
        val intent = Intent()
        intent.action = "${ACTION_LIKE_CLICK}_${FeedVideoFragment.mCurrNavId}"
        LocalBroadcastManager.getInstance(view.context).sendBroadcast(intent)
    }

    /**
     * Plain broadcast with no extras, and it does not depend on the item.
     */
    private fun onCommentClick(view: View) {
        val intent = Intent()
        intent.action = "${ACTION_COMMENT_CLICK}_${FeedVideoFragment.mCurrNavId}"
        LocalBroadcastManager.getInstance(view.context).sendBroadcast(intent)
    }

    private fun onShareClick(view: View) {
        val intent = Intent()
        intent.action = "${ACTION_SHARE_CLICK}_${FeedVideoFragment.mCurrNavId}"
        LocalBroadcastManager.getInstance(view.context).sendBroadcast(intent)
    }

    /**
     * isCountdown is true while either preview tip is visible. In that state the tap goes to the
     * purchase flow, and otherwise the list broadcast carries which area was tapped.
     */
    private fun onListClick(view: View, isAreaClick: Boolean, areaClickType: String) {
        if (isCountdown()) {
            onBuyCollectionClick(view)
        } else {
            val intent = Intent()
            intent.action = "${ACTION_LIST_CLICK}_${FeedVideoFragment.mCurrNavId}"
            intent.putExtra(IS_AREA_CLICK, isAreaClick)
            intent.putExtra(AREA_CLICK_TYPE, areaClickType)
            LocalBroadcastManager.getInstance(view.context).sendBroadcast(intent)
        }
    }

    private fun onAvatarClick(view: View) {
        val intent = Intent()
        intent.action = "${ACTION_AVATAR_CLICK}_${FeedVideoFragment.mCurrNavId}"
        LocalBroadcastManager.getInstance(view.context).sendBroadcast(intent)
    }

    /**
     * Flips the follow flag on the item locally: 1 becomes 0, and anything else, including 0,
     * becomes 1. With no user_actions the flip is skipped but the broadcast still goes out, and
     * with no item nothing happens.
     */
    private fun onFollowAuthorClick(view: View) {
        val item = VideoItem.get(dataSource()) ?: return
        item.user_actions?.is_following_author =
            if (item.user_actions?.is_following_author == 1) 0 else 1
        val intent = Intent()
        intent.action = "${ACTION_FOLLOW_AUTHOR_CLICK}_${FeedVideoFragment.mCurrNavId}"
        LocalBroadcastManager.getInstance(view.context).sendBroadcast(intent)
    }

    private fun onMoreInfoClick(view: View) {
        val intent = Intent()
        intent.action = "${ACTION_MORE_INFO_CLICK}_${FeedVideoFragment.mCurrNavId}"
        LocalBroadcastManager.getInstance(view.context).sendBroadcast(intent)
    }

    /**
     * A null count string is shown as "0".
     */
    private fun setCollectUi(isCollect: Boolean, collectNum: String?) {
        binding?.ivCtrlCollect?.setImageResource(if (isCollect) R.mipmap.ic_collect else R.mipmap.ic_un_collect)
        binding?.tvCtrlCollect?.text = collectNum ?: "0"
    }

    private fun setLikeUi(isLike: Boolean, likeNum: String?) {
        binding?.tvCtrlLike?.text = likeNum ?: "0"
        binding?.ivCtrlLike?.setImageResource(if (isLike) R.mipmap.ic_player_like_select else R.mipmap.ic_player_like)
    }

    /**
     * 视频上报
     */
    private fun sendRelease(seriesId: Int, position: Long, duration: Long) {
        val context = context() ?: return
        val intent = Intent()
        intent.action = "${ACTION_VIDEO_VIEW_RELEASE}_${FeedVideoFragment.mCurrNavId}"
        intent.putExtra(RELEASE_SERIES_ID, seriesId)
        intent.putExtra(RELEASE_POSITION, position)
        intent.putExtra(RELEASE_DURATION, duration)
        intent.putExtra(RELEASE_VIDEO_TYPE, VideoItem.get(dataSource())?.video_type)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Ext data of the current item, or null when the data source has none.
     */
    private fun getExt(): VideoItemExt? {
        val ext = VideoItem.getExt(dataSource())
        return ext
    }

    /**
     * The listener is tied to the bound controller. onUnbindPlaybackController must remove it, or
     * an old controller would keep updating this layer.
     */
    override fun onBindPlaybackController(controller: PlaybackController) {
        controller.addPlaybackListener(mPlaybackListener)
    }

    override fun onUnbindPlaybackController(controller: PlaybackController) {
        controller.removePlaybackListener(mPlaybackListener)
    }

    override fun tag(): String {
        return "for_you_page_layer"
    }

    /**
     * Refills the views from the current item and returns the binding, or null before createView.
     * If the item, its ext or its detail is missing, nothing is changed. Video type 5 uses the UGC
     * author block; other types use the series title and "episode/total", with a game card for
     * game videos. The counts and the orientation button are shared by both branches.
     */
    private fun syncData(): ViewVodForYouLayerBinding? {
        if (binding == null) return null

        VideoItem.get(dataSource())?.let { item ->
            /**
             * 视频信息
             */
            VideoItem.getExt(item)?.let { ext ->
                ext.detail?.let { detail ->
                    if (detail.video_type == 5) {
                        // UGC开关
                        binding?.let {
                            it.clUgc.root.visibility = View.VISIBLE
                            it.tvSeriesName.visibility = View.GONE
                            it.ivEpList.setImageDrawable(
                                ContextCompat.getDrawable(
                                    it.ivEpList.context, R.mipmap.ic_player_item_collection
                                )
                            )
                            // The collection row is shown only when the item belongs to a
                            // collection, meaning collection_id is above zero.
                            it.clEp.visibility =
                                if (item.collection_id > 0) View.VISIBLE else View.GONE
                            // Shows the series name, a middle dot and the current episode string,
                            // for example "Name · " followed by R.string.cur_ep filled with "3".
                            it.tvEpisodeNum.text = "${item.series_name} · ${
                                context()?.getString(
                                    R.string.cur_ep, item.series_no.toString()
                                )
                            }"

                            it.clUgc.tvUgcName.text = item.author?.name ?: ""
                            GlideUtils.loadImg(
                                item.author?.avatar ?: "",
                                it.clUgc.ivUgcAvatar,
                                R.mipmap.ic_default_avatar,
                                0,
                                false,
                                coverActual(30),
                                coverActual(30)
                            )
                            // The follow button is hidden for the user's own videos and for
                            // authors whose uid is in PromotionDataExt's followed set. A missing
                            // author counts as uid 0.
                            val authorUid = item.author?.uid ?: 0
                            val isFollowed = PromotionDataExt.getFollowAuthorIds().contains(authorUid)
                            it.clUgc.tvFollowAuthor.visibility =
                                if ((authorUid == UserUtil.uid || isFollowed)) View.GONE else View.VISIBLE

                            it.clUgc.tvUgcTitle.text = item.title
                            // Tags become "#a #b". No tags gives an empty string, and the tips
                            // line is then hidden.
                            val ss = item.tags?.joinToString(" ") { tag ->
                                "#${tag.name ?: ""}"
                            } ?: ""
                            it.clUgc.tvUgcTips.text = ss
                            it.clUgc.tvUgcTips.visibility =
                                if (ss.isEmpty()) View.GONE else View.VISIBLE

                            // The last episode is the one where series_no equals section_num, for
                            // example 12 and 12. On it tvNext ends up GONE and the "latest
                            // episode" label shows instead.
                            val isVideoEnd = item.series_no == item.section_num
                            it.tvNext.visibility = if (isVideoEnd) View.INVISIBLE else View.VISIBLE
                            it.tvNext.visibility = if (isVideoEnd) View.GONE else View.VISIBLE
                            it.tvNextNew.visibility = if (isVideoEnd) View.VISIBLE else View.GONE
                            it.tvNextNew.text = context()?.getString(R.string.latest_episode)

                            it.bottomPadding.visibility =
                                if (ForYouFragment.isShowLayerBottomPadding) View.VISIBLE else View.GONE

                            // The campaign row shows only when the campaign has a name. The rank
                            // label is hidden for a rank of 0 or a missing rank, although its text
                            // is still set.
                            val actName = item.campaign_info?.campaign_name
                            if (!actName.isNullOrEmpty()) {
                                it.clUgc.ugcAct.root.visibility = View.VISIBLE
                                it.clUgc.ugcAct.tvActivityTitle.text = actName
                                val rank = item.campaign_info?.rank ?: 0
                                it.clUgc.ugcAct.tvActivityRank.visibility =
                                    if (rank > 0) View.VISIBLE else View.GONE
                                it.clUgc.ugcAct.tvActivityRank.text = "· No.$rank"
                            } else {
                                it.clUgc.ugcAct.root.visibility = View.GONE
                            }
                        }
                    } else {
                        // Series layout: the episode row and the title are shown, the UGC block is
                        // hidden, and the list icon replaces the collection icon.
                        binding?.clEp?.visibility = View.VISIBLE

                        binding?.clUgc?.root?.visibility = View.GONE
                        binding?.tvSeriesName?.visibility = View.VISIBLE
                        binding?.tvSeriesName?.text = detail.series_name // title

                        binding?.ivEpList?.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding!!.ivEpList.context, R.mipmap.ic_player_item_list
                            )
                        )
                        // 第3集/12
                        binding?.tvEpisodeNum?.text =
                            context()?.getString(
                                R.string.cur_ep, item.series_no.toString()
                            ) + "/" + item.section_num

                        val videoType = detail.video_type
                        // For game videos with game data, the game card replaces the episode row.
                        // Its click sets ForYouFragment.isGameJump before opening the game page
                        // with the "for_you" source. Without game data both are hidden, and
                        // non-game videos always hide the card.
                        if (videoType.isGameVideo()) {
                            val game: FeedAdVideo? = item.game
                            if (game != null) {
                                binding?.clEp?.visibility = View.GONE
                                binding?.clGameGroup?.root?.visibility = View.VISIBLE
                                binding?.clGameGroup?.tvGameOnlineValue?.setText(game.online_count_str.toString())
                                binding?.clGameGroup?.tvGameName?.setText(game.title)
                                GlideUtils.loadImg(game.icon, binding?.clGameGroup?.rivCover!!)
                                binding?.clGameGroup?.root?.setOnClickListener {
                                    ForYouFragment.isGameJump = true
                                    NavigationHelper.openGameWeb(
                                        context(), game.game_id, game.game_url, "for_you"
                                    )
                                }
                            } else {
                                binding?.clEp?.visibility = View.GONE
                                binding?.clGameGroup?.root?.visibility = View.GONE
                            }
                        } else {
                            binding?.clGameGroup?.root?.visibility = View.GONE
                        }
                    }
                    // Counts come straight from the detail, so these lines also undo any
                    // optimistic UI left over from earlier clicks.
                    setCollectUi(detail.is_collect == 1, detail.collect_num_str)
                    setLikeUi(detail.is_liked == 1, detail.likes_str)

                    binding?.tvList?.setText(detail.total_comment_num_str)

                    // Applies the stored orientation margin. initOrientationBtnParams computes it
                    // once the video size is known.
                    setOrientationBtnParams()
                }
            }
        }

        return binding
    }

    /**
     * 试看倒计时
     */
    private fun updateLookCountdown(duration: Long, isReset: Boolean = false): ViewVodForYouLayerBinding? {
        // Returns null before createView.
        if (binding == null) return binding

        // Reset: only when in a playback state, seek to zero and hide the unlock panel, then start
        // 300ms later through the view's message queue so the start follows the seek.
        if (isReset) {  // 重免
            binding?.let { binding ->
                val player = player()

                if (player?.isInPlaybackState() == true) {
                    player.seekTo(0)
                    showUnlockBuy(false)
                    binding.tvReLook.postDelayed({
                        player.start()
                    }, 300)
                }
            }
        } else {
            // Works in whole seconds of the given duration and acts only when the second changes.
            // For the first 3 seconds the centre tip shows, and after that the left tip. Remaining
            // time is 30, or 10 when DebugTool.isCanTest, minus the elapsed seconds: 12500 gives
            // 12 elapsed and "18s".
            val lastTime = (duration / 1000).toInt()
            if (mLastTime != lastTime) {
                binding?.let {
                    mLastTime = lastTime

                    val isShow = (mLastTime) > 3
                    it.tvBuyTipsLeft.visibility = if (isShow) View.VISIBLE else View.GONE
                    it.clBuyTipsCenter.visibility = if (isShow) View.GONE else View.VISIBLE

                    mCountDown = if (DebugTool.isCanTest()) 10 else 30
                    mCountDown -= lastTime
                    it.tvBuyTipsLeft.text =
                        "${context()?.getString(R.string.preview)} ${mCountDown}s"
                    it.tvBuyCountdown.text =
                        context()?.getString(R.string.free_watch, mCountDown.toString())

                    // When the remaining time reaches exactly zero, the left tip is hidden and the
                    // purchase flow opens.
                    if (mCountDown == 0) {
                        it.tvBuyTipsLeft.visibility = View.GONE
                        onBuyCollectionClick(it.tvBuyCountdown)
                    }
                }
            }
        }

        return binding
    }

    /**
     * The seek bar max becomes the duration, but never less than 100: 0 gives 100, and 90000 gives
     * 90000.
     */
    private fun setDuration(duration: Long) {
        mDuration = duration
        if (binding?.seekBar != null) binding?.seekBar?.max = max(duration.toDouble(), 100.0).toInt()
    }

    /**
     * Does nothing during a user drag or while BaseLayer's curIsTracking is set. Otherwise the
     * thumb is placed at position/mDuration times max, so 30000 of 90000 with max 90000 gives
     * 30000.
     */
    private fun setCurrentPosition(currentPosition: Long) {
        if (mTouchSeeking || curIsTracking) return
        if (binding?.seekBar != null) binding?.seekBar?.progress =
            ((currentPosition.toFloat() / mDuration) * binding?.seekBar!!.max).toInt()
    }

    /**
     * Scales the percent onto the bar range: 40 percent with max 90000 gives 36000.
     */
    private fun setCachePercent(cachePercent: Int) {
        if (binding?.seekBar != null) binding?.seekBar?.secondaryProgress =
            (cachePercent * (binding?.seekBar!!.max / 100.0f)).toInt()
    }

    /**
     * A negative argument means "no update". Duration is applied first, so setCurrentPosition
     * divides by the new mDuration.
     */
    private fun setProgress(currentPosition: Long, duration: Long, bufferPercent: Int) {
        if (duration >= 0) setDuration(duration)
        if (currentPosition >= 0) setCurrentPosition(currentPosition)
        if (bufferPercent >= 0) setCachePercent(bufferPercent)
    }

    /**
     * 底栏工具
     */
    private fun showMenu(isShow: Boolean): ViewVodForYouLayerBinding? {
        binding?.let {
            it.tvShare.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShare.visibility = if (isShow) View.VISIBLE else View.GONE
            it.tvList.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivList.visibility = if (isShow) View.VISIBLE else View.GONE

            it.tvCtrlCollect.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivCtrlCollect.visibility = if (isShow) View.VISIBLE else View.GONE

            it.tvCtrlLike.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivCtrlLike.visibility = if (isShow) View.VISIBLE else View.GONE
        }
        return binding
    }

    /**
     * Counts as a preview countdown while either the left tip or the centre tip is visible,
     * whatever the mCountDown value.
     */
    private fun isCountdown(): Boolean {
        return (binding?.tvBuyTipsLeft != null && binding?.tvBuyTipsLeft!!.visibility == View.VISIBLE) || (binding?.clBuyTipsCenter != null && binding?.clBuyTipsCenter?.visibility == View.VISIBLE)
    }

    /**
     * Does nothing without a player. Otherwise it pauses if playing, closes the long-press and
     * pause layers, then broadcasts the purchase request.
     */
    private fun onBuyCollectionClick(view: View) {
        val player = player() ?: return
        if (player.isInPlaybackState) {
            player.pause()
        }

        dismissOtherLayer()
        val intent = Intent()
        intent.action = "${ACTION_BUY_COLLECTION}_${FeedVideoFragment.mCurrNavId}"
        LocalBroadcastManager.getInstance(view.context).sendBroadcast(intent)
    }

    /**
     * With preview time left, a tap is simulated on vReport, which toggles playback. Otherwise the
     * unlock panel is shown or hidden, other layers are closed when it shows, and the action menu
     * is set to the opposite of the panel.
     */
    fun showUnlockBuy(isShow: Boolean): ViewVodForYouLayerBinding? {
        binding?.let {
            if (mCountDown > 0) {
                binding?.vReport?.performClick()
            } else {
                binding?.clUnlockBuy?.visibility = if (isShow) View.VISIBLE else View.GONE
                if (isShow) dismissOtherLayer()

                showMenu(!isShow)
            }
        }

        return binding
    }

    /**
     * Decides from user_actions only: missing flags count as not followed, which shows the button.
     * Unlike syncData, it does not check the own uid or PromotionDataExt.
     */
    fun updateFollowState() {
        VideoItem.get(dataSource())?.let { item ->
            val isFollowed = item.user_actions?.let { it.is_following_author == 1 } ?: false
            binding?.clUgc?.tvFollowAuthor?.visibility = if (isFollowed) View.GONE else View.VISIBLE
        }
    }

    /**
     * Runs only when the player reports a non-zero video size. It copies that size to the item
     * and, for landscape or square videos, computes change2LanBottomMargin once per item while it
     * is still zero or less. The default is 35dp; once the video view is measured it is
     * recalculated from the letterbox height.
     */
    private fun initOrientationBtnParams(isSet: Boolean = true) {
        val player = player()
        if (player != null && player.videoWidth != 0 && player.videoHeight != 0) {
            val item = VideoItem.get(dataSource())
            item?.run {
                this.videoWidth = player.videoWidth
                this.videoHeight = player.videoHeight

                if (player.videoWidth >= player.videoHeight) {
                    if (this.change2LanBottomMargin <= 0) {
                        var controllerWidth =
                            this@ForYouPageLayer.videoView()?.measuredHeight ?: 0
                        var controllerHeight = this@ForYouPageLayer.videoView()?.measuredWidth ?: 0
                        this.change2LanBottomMargin =
                            context()?.let { DeviceUtils.dpToPx(35, it) } ?: SmartUtil.dp2px(35f)
                        if (controllerWidth > 0 && controllerHeight > 0) {
                            if (controllerHeight > controllerWidth) {
                                val tempHeight = controllerHeight
                                controllerHeight = this.videoHeight
                                controllerWidth = tempHeight
                            }
                            // Letterbox maths with integer division. For a 1080x2160 view and a
                            // 1920x1080 video, the shown height is 1080*1080/1920 = 607, and with
                            // 50dp at 150px the margin is (2160-607)/2 - 150 = 626.
                            val videoShowHeight =
                                controllerHeight * player.getVideoHeight() / player.getVideoWidth()
                            val bottomOffset = context()?.let {
                                DeviceUtils.dpToPx(
                                    50, it
                                )
                            } ?: SmartUtil.dp2px(50f)
                            this.change2LanBottomMargin =
                                (controllerWidth - videoShowHeight) / 2 - bottomOffset
                        }
                        // isSet defaults to true, so the new margin is applied at once. Otherwise
                        // syncData applies it on the next show.
                        if (isSet) setOrientationBtnParams()
                    }
                }
            }
        }
    }

    /**
     * No-op without an item. The button shows only for landscape or square videos with a known
     * width, using the stored margin, and stays hidden while curIsTracking is set. An unknown
     * width or a portrait video hides it.
     */
    private fun setOrientationBtnParams() {
        VideoItem.get(dataSource())?.let {
            if (it.videoWidth > 0) {
                if (it.videoWidth >= it.videoHeight) {
                    binding?.let { view ->
                        val layoutParams =
                            view.llChange2Lan.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.bottomMargin = it.change2LanBottomMargin

                        view.llChange2Lan.layoutParams = layoutParams
                        view.llChange2Lan.visibility = if (curIsTracking) View.GONE else View.VISIBLE
                    }
                } else {
                    binding?.llChange2Lan?.visibility = View.GONE
                }
            } else {
                binding?.llChange2Lan?.visibility = View.GONE
            }
        }
    }

    private fun onChange2LanClick(view: View) {
        val intent = Intent()
        intent.action = "${ACTION_CHANGE_ORIENTATION_CLICK}_${FeedVideoFragment.mCurrNavId}"
        LocalBroadcastManager.getInstance(view.context).sendBroadcast(intent)
    }

    /**
     * Re-syncs after the base show so the views always match the item currently bound. The 20001
     * player event comes through here.
     */
    override fun show() {
        super.show()
        syncData()
    }

    private fun onReportLongClick(view: View) {
        val intent = Intent()
        intent.action = "${ACTION_REPORT_LONG_CLICK}_${FeedVideoFragment.mCurrNavId}"
        LocalBroadcastManager.getInstance(view.context).sendBroadcast(intent)
    }

    /**
     * Lets BaseLayer turn a horizontal drag into a seek against this layer's bar, which is null
     * before createView.
     */
    fun seekByMoveX(distanceX: Int): ArrayList<Long> {
        return super.seekByMoveX(distanceX, binding?.seekBar)
    }

    /**
     * Redraws the like state from the stored detail without broadcasting, for use after the
     * receiver has updated the data. updateCollect and updateComment do the same for their fields.
     */
    fun updateLike() {
        val ext: VideoItemExt = getExt() ?: return
        val detail: VideoDetailInfo = ext.detail ?: return
        setLikeUi(detail.is_liked == 1, detail.likes_str)
    }

    fun updateCollect() {
        val ext: VideoItemExt = getExt() ?: return
        val detail: VideoDetailInfo = ext.detail ?: return
        setCollectUi(detail.is_collect == 1, detail.collect_num_str)
    }

    fun updateComment() {
        val ext: VideoItemExt = getExt() ?: return
        val detail: VideoDetailInfo = ext.detail ?: return

        binding?.tvList?.text = detail.total_comment_num_str
    }

    fun isShowUnlockBuy(): Boolean {
        return binding?.clUnlockBuy?.visibility == View.VISIBLE
    }

    /**
     * Closes the long-press and pause layers if they exist. It is used before the unlock panel or
     * the purchase flow shows.
     */
    fun dismissOtherLayer() {
        findLayer(LongPressLayer::class.java)?.dismiss()
        findLayer(PauseLayer::class.java)?.dismiss()
    }

    /**
     * The value strings are sent as the AREA_CLICK_TYPE extra by the title, episode and next taps.
     */
    enum class AreaClickType(val value: String) {
        TITLE("title"), EP("ep"), NONE("none"), NEXT("next"),
    }
}
