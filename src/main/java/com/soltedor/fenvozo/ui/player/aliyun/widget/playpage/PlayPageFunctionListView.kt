/*
 * Drives a vertical, page-by-page list of episode videos by joining the base list's page callbacks
 * (select, prepare, first frame, completion, error, info) to the item view holders, the shared
 * PlayerRenderManager, DefinitionManager and a PlayPageController with its preload manager.
 * setSourceData turns server detail into VideoInfo items, loads them and sets the layout manager's
 * lock and current position. onPageSelected then asks the hosting PlayPageActivity, reached by
 * casting the page listener to PlayPageListenerImpl, to set or unlock play info, and
 * updatePlayInfoAndPrepare prepares a player for the selected page or a neighbour. State shared
 * across methods includes the base class's mSelectedPosition, the cached selected holder,
 * curPlayInfo, orientation, clean-mode flags and message 4097 on innerHandler, which is
 * rescheduled 5000 ms after user interaction. Horizontal drags on the list become seeks.
 */
package com.soltedor.fenvozo.ui.player.aliyun.widget.playpage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.soltedor.fenvozo.util.ToastUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ui.player.activity.PlayPageActivity
import com.soltedor.fenvozo.ui.player.activity.PlayPageListenerImpl
import com.soltedor.fenvozo.ui.player.aliyun.adapter.playpage.PlayPageFunctionListAdapter
import com.soltedor.fenvozo.ui.player.aliyun.adapter.playpage.PlayPageFunctionListAdapter.PlayPageFunctionListViewHolder
import com.soltedor.fenvozo.ui.player.aliyun.adapter.playpage.PlayPageFunctionListLayoutManager
import com.soltedor.fenvozo.ui.player.aliyun.adapter.playpage.PlayPageItemViewHolder
import com.soltedor.fenvozo.ui.player.aliyun.adapter.playpage.PlayPageListAdapter
import com.soltedor.fenvozo.ui.player.aliyun.adapter.playpage.PlayPageListLayoutManager
import com.soltedor.fenvozo.ui.player.aliyun.utils.DefinitionManager
import com.soltedor.fenvozo.ui.player.aliyun.widget.PlayerRenderManager
import com.soltedor.fenvozo.ui.player.aliyun.widget.PlayerRenderView
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.network.entity.CollectResultEntity
import com.soltedor.network.entity.PlayInfo
import com.soltedor.network.entity.Progressive
import com.soltedor.network.entity.VideoItem
import com.soltedor.network.entity.Subtitle
import com.soltedor.network.entity.VideoDetailEntity
import com.soltedor.network.entity.VideoDetailInfo
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltedor.fenvozo.ui.player.action.UpdateWatchProgressIntent
import java.io.File
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import com.soltedor.fenvozo.ui.player.aliyun.utils.GlobalSettings
import listener.AnimatorEndListener
import listener.SeekBarChangeListener
import com.soltedor.fenvozo.ui.player.aliyun.bean.VideoInfo
import player.PageChangeListener
import com.soltedor.fenvozo.widget.subtitle.Subtitle as Subtitle2
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.formatTime
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.util.UserUtil

/**
 * Subclass of PlayPageListView that supplies its own layout manager and adapter through
 * initLayoutManager and initPlayPageListAdapter, and handles the player and page callbacks that
 * the base list raises.
 */
open class PlayPageFunctionListView :
    PlayPageListView {

    /**
     * Set in init. Several paths cast it to Activity to force portrait orientation, so those paths
     * need the view to be built with an Activity context.
     */
    private var mContext: Context? = null
    /**
     * Created in init. It holds curPosition, playAble, hasReportedPlay and the preload manager
     * whose videoList mirrors the adapter's items.
     */
    private var mController: PlayPageController? = null
    private var mAutoPlayNext: Boolean = false
    /**
     * Null until the base class calls initLayoutManager. It stores the ACTION_DOWN coordinates
     * used by onTouch, plus the lock position, the current position and the move-able flag.
     */
    private var mCustomLayoutManager: PlayPageFunctionListLayoutManager? = null
    /**
     * Every use casts this to PlayPageListenerImpl to reach the activity, so a listener of any
     * other AnimatorEndListener type fails with ClassCastException at those casts.
     */
    private var mOnPageListener: AnimatorEndListener? = null
    private var mOnServerRequestListener: SeekBarChangeListener? = null
    /**
     * Receives forwarded onPrepared, onRenderingStart, onCompletion, onPlayStateChanged and onInfo
     * events after this view has handled them.
     */
    private var mOnPlayerListener: PageChangeListener? = null
    private var mPlayPageListAdapter: PlayPageFunctionListAdapter? = null
    /**
     * Message 4097 is removed and posted again with a 5000 ms delay on touch, seek and clean-mode
     * changes, and is removed outright when tracking starts or cleanInnerHandler runs.
     */
    private var innerHandler: Handler? = CleanModeHandler(this)
    /**
     * Holder of the selected page, reassigned only in onVideoFrameShow and onReBindPlayer. After a
     * page change it can still point at the previous page until one of those runs, and most UI
     * helpers do nothing while it is null.
     */
    private var mViewHolderForAdapterPosition: PlayPageItemViewHolder? = null
    /**
     * Assigned in setSourceData. getSourceData rewrites its list from the adapter's current items.
     */
    private var sourceData: VideoDetailEntity? = null
    private var isJumpByLink: Boolean = false
    private var initProgress: Int = 0
    /**
     * Mirrors playInfo.is_trial == 1 for the selected page. When true, completion stays on the
     * page and returns to portrait, and checkOrientation always forces portrait.
     */
    private var isPreViewVideo: Boolean = false
    private var curOrientation: VideoOrientation = VideoOrientation.PORTRAIT
    /**
     * Last playback position in ms from updateCurrentPosition. onPageSelected resets it to 0.
     */
    private var currentProgressPosition: Long = 0
    /**
     * Play info of the selected page. While it is null, onPlayStateChanged drops events, including
     * the forward to mOnPlayerListener.
     */
    private var curPlayInfo: PlayInfo? = null
    /**
     * Index of the external subtitle track last reported by the player. choiceSubTitleLanguage
     * deselects it and then resets it to 0.
     */
    private var curTrackIndex: Int = 0
    private var canJoinActivity = 0
    private var expireAt: Long = 0
    private var promotionType: Int = 0
    /**
     * Taken from VideoInfo.canLanScreen, or recomputed from the player's video width and height in
     * resetCanLanScreenState.
     */
    private var curVideoCanLanScreen: Boolean = false
    /**
     * True until the first clean-mode toggle. Its negation is passed as the first argument of
     * showPlayIcon. While it is true, bindCurPositionPlayerLayout starts the 5000 ms countdown.
     */
    private var firstShowVideo: Boolean = true
    /**
     * Chooses between the two seek UIs in seekByMoveX. It also sets the visibility flag passed to
     * changeFollowState and changeLikeState.
     */
    private var curIsCleanMode: Boolean = false
    private val ENTER_CLEAN_MODE_WAIT_TIME = 5000
    /**
     * Position in ms to seek to on the next onRenderingStart; 0 means none. It is set to the seek
     * bar max when a trial completes, or to the current progress before a snapshot-based
     * definition switch. It is cleared once applied.
     */
    private var moviePreviewCompletePosition: Int = 0

    /**
     * Absolute pixel distances moved since ACTION_DOWN, recomputed on every ACTION_MOVE.
     */
    private var distanceMoveX: Int = 0
    private var distanceMoveY: Int = 0
    /**
     * Raw X of the previous touch event, so that each move seeks only by the new delta.
     */
    private var oldMoveRawX: Int = 0
    /**
     * Set once a move is judged horizontal. While set, item taps do not toggle clean mode.
     */
    private var seekByMoveX: Boolean = false
    /**
     * True while the user drags, whether by swipe or through onIsTracking. updateCurrentPosition
     * ignores player updates while it is true.
     */
    private var curIsTracking: Boolean = false

    /**
     * When true, item taps do not toggle clean mode.
     */
    private var showUnlockLayout: Boolean = false

    /**
     * Progress in ms captured when a definition switch starts. onInfo keeps the snapshot cover
     * until playback passes it. updatePlayInfoAndPrepare sets it to 1, so the first position above
     * 1 ms clears it.
     */
    private var choiceDefinitionPosition: Int = 0
    /**
     * Pending definition switch stored by changeVideoUrlByDefinition. onSnapshot and
     * onSnapShotSuccess read these fields.
     */
    private var definitionSectionId: Int = 0
    private var definitionTitle: String? = null
    private var definitionVideoUrl: String? = null

    /**
     * Limits onError to one re-prepare of the selected video. onPrepared resets it to 0 for the
     * selected position.
     */
    private var loadVideoErrorCount: Int = 0

    /**
     * Set true by updateSourceData2Vip when access is revoked. setLockPosition applies the new
     * lock once and clears it.
     */
    var isVipExpire = false

    /**
     * Each constructor passes its arguments to the base view and then runs init.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    /**
     * Sets the shared cache directory, creates the controller and attaches click listeners. The
     * views it uses, such as ivBackPor and clNotWiFi, come from the base class and must already be
     * inflated.
     */
    private fun init(context: Context) {
        mContext = context
        // A global value, overwritten every time one of these views is constructed.
        GlobalSettings.CACHE_DIR =
            Environment.getExternalStorageDirectory().toString() + File.separator + "FenvoZo" + File.separator + "Video"
        mController = PlayPageController()
        initObserver()
        initListener()
    }

    private fun initObserver() {}

    /**
     * PlayPageClickListener gets this view and an integer tag: 0 for the portrait back button and
     * 1 for the not-WiFi layout.
     */
    private fun initListener() {
        ivBackPor.setOnClickListener(PlayPageClickListener(this, 0))
        clNotWiFi.setOnClickListener(PlayPageClickListener(this, 1))
        tvContinuePlay.setOnClickListener(ContinuePlayClickListener(this))
    }

    fun setOnServerRequestListener(onServerRequestListener: SeekBarChangeListener) {
        mOnServerRequestListener = onServerRequestListener
    }

    /**
     * Vertical, not reversed, with prefetch and one item preloaded. The instance is kept in a
     * field so that lock position, current position and movement can be changed later.
     */
    override fun initLayoutManager(): PlayPageListLayoutManager {
        mCustomLayoutManager =
            PlayPageFunctionListLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mCustomLayoutManager!!.isItemPrefetchEnabled = true
        mCustomLayoutManager!!.setPreloadItemCount(1)
        return mCustomLayoutManager!!
    }

    /**
     * Dereferences mCustomLayoutManager, so it must run after the base class has called
     * initLayoutManager.
     */
    fun setOnPageListener(onPageListener: AnimatorEndListener) {
        mOnPageListener = onPageListener
        mCustomLayoutManager!!.setOnPageListener(onPageListener)
    }

    fun setOnPlayerListener(onPlayerListener: PageChangeListener) {
        mOnPlayerListener = onPlayerListener
    }

    override fun initPlayPageListAdapter(context: Context): PlayPageListAdapter {
        mPlayPageListAdapter = PlayPageFunctionListAdapter()
        return mPlayPageListAdapter!!
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initRecyclerView() {
        super.initRecyclerView()
        super.mPlayPageListAdapter.setOnListItemClickListener { position, isInView ->
            onItemClick(
                position, isInView
            )
        }
    }

    override fun onBind(position: Int, data: VideoInfo, holder: PlayPageItemViewHolder) {}

    override fun onChangeScreenMode(orientation: VideoOrientation) {}

    /**
     * Applies the loop flag to every player PlayerRenderManager holds, not only the selected one.
     */
    override fun openLoopPlay(autoPlay: Boolean) {
        for (renderView in PlayerRenderManager.renderViews) {
            val player = renderView.player
            if (player != null) {
                player.isLoop = autoPlay
            }
        }
    }

    fun loadMore() {
    }

    override fun autoPlayNext(autoPlayNext: Boolean) {
        mAutoPlayNext = autoPlayNext
    }

    /**
     * Replaces the preload manager's list with the same items, so that preload indexes match
     * adapter positions. Clearing first keeps a reload from appending a second copy.
     */
    override fun loadSources(data: List<VideoInfo>, startPosition: Int) {
        super.loadSources(data, startPosition)
        val mList = mController!!.preloadManager.videoList
        mList.clear()
        mList.addAll(data)
    }

    /**
     * Appends to both lists in the same order, so positions stay aligned.
     */
    override fun addSources(data: List<VideoInfo>) {
        super.addSources(data)
        mController!!.preloadManager.videoList.addAll(data)
    }

    /**
     * Runs when paging settles on a position. It resets progress, updates the "episode/total"
     * label, coordinates the activity's dialogs and its play-info or unlock request, then binds
     * and starts the player for the page or unbinds it when there is no play info. Because of the
     * !!, the selected position must be inside the adapter.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        currentProgressPosition = 0
        val videoInfo = getCurSectionVideoinfo()!!
        getVideoDetailInfo()?.setRecently_series_no(videoInfo.seriesNo)
        curVideoCanLanScreen = videoInfo.canLanScreen
        // Built from the item's series number and the adapter size: episode 3 of 40 items shows
        // "3/40".
        tvUpdateInfo.text =
            videoInfo.seriesNo.toString() + "/" + (mPlayPageListAdapter?.itemCount ?: 0)
        val onPageListener = mOnPageListener
        if (onPageListener != null) {
            val seriesId = videoInfo.seriesId
            val sectionId = videoInfo.id
            val seriesNo = videoInfo.seriesNo
            val activity: PlayPageActivity = (onPageListener as PlayPageListenerImpl).activity
            run selectPage@{
                // On the first selection, when the activity was opened at a series number other
                // than 1, only the page whose series number equals activity.seriesNo continues.
                // Pages passed on the way return from the labelled block without requesting play
                // info.
                if (activity.isFirstPageSelect && activity.seriesNo != 1) {
                    activity.isFirstPageSelect = false
                    if (seriesNo != activity.seriesNo) {
                        return@selectPage
                    }
                } else {
                    activity.isFirstPageSelect = false
                }
                // One-shot: the flag is cleared either way. requestIngInfoAndList keeps a second
                // request from starting while one is in progress, and a toast with a string
                // resource is shown instead.
                if (activity.needShowSeriesChoiceDialog) {
                    if (!activity.requestIngInfoAndList) {
                        activity.requestIngInfoAndList = true
                        activity.seriesInfo
                    } else {
                        ToastUtil.showToast(activity, activity.getString(2131952055))
                    }
                    activity.needShowSeriesChoiceDialog = false
                } else {
                    // Without a pending request, a visible series dialog is dismissed so that it
                    // does not stay over the new page.
                    val dialog = activity.seriesInfoAndListDialog
                    if (dialog != null && dialog.isVisible) {
                        dialog.dismissAllowingStateLoss()
                    }
                }
                val progressivesDialog = activity.choiceProgressivesDialog
                if (progressivesDialog != null && progressivesDialog.isVisible) {
                    activity.choiceProgressivesDialog?.dismissAllowingStateLoss()
                }
                // Keeps the previous price when the current item cannot be read.
                activity.price =
                    activity.binding?.playList?.getCurSectionVideoinfo()?.unitPrice ?: activity.price
                activity.seriesId = seriesId
                activity.sectionId = sectionId
                activity.seriesNo = seriesNo
                activity.position = position
                val curVideoInfo = activity.binding?.playList?.getCurSectionVideoinfo()
                if (curVideoInfo != null) {
                    // If the item's play info passes the activity's check it is applied directly;
                    // otherwise the activity checks the balance and tries to unlock the section at
                    // this position.
                    if (activity.checkPlayInfo(curVideoInfo.playInfo)) {
                        activity.setPlayInfo(curVideoInfo.id, curVideoInfo.playInfo, position)
                    } else {
                        activity.checkBalanceAndUnlock(
                            sectionId,
                            activity.seriesNo,
                            activity.price,
                            position
                        )
                    }
                }
            }
            // Runs on every selection while a page listener exists, including when the
            // first-selection check returned early.
            DefinitionManager.resetState()
        }
        // Null when the page is not laid out yet; the player binding below is then skipped.
        val controller = getViewHolderByLayoutPosition(position)
        if (controller != null) {
            controller.setLanSeriesRate(
                videoInfo.seriesNo.toString() + "/" + (mPlayPageListAdapter?.itemCount ?: 0)
            )

            val currentData: VideoInfo = mPlayPageListAdapter!!.getItem(position)!!
            curPlayInfo = currentData.playInfo
            val playController = mController!!
            if (curPlayInfo != null) {
                bindCurPositionPlayerLayout(mSelectedPosition, currentData)
                // Trial state is taken from the newly selected page's play info, so it changes
                // before playback starts.
                val is_trail = curPlayInfo!!.is_trial == 1
                setCurIsPreviewVideo(is_trail)

                val videoId: String = currentData.id.toString()
                playController.curPosition = position
                playController.hasReportedPlay = false
                val preloadManager = playController.preloadManager
                val preloadList = preloadManager.videoList
                // The preload list can be shorter than the adapter, so the URL is read only when
                // the index exists. The preload for the page now in view is cancelled unless
                // skipCancel is set.
                if (position < preloadList.size) {
                    val url = preloadList[position].videoUrl
                    if (!preloadManager.skipCancel) {
                        preloadManager.loader.cancel(url)
                    }
                }
                if (controller is PlayPageFunctionListViewHolder) {
                    // A visible replay layout means the episode ended earlier. Loading is hidden
                    // instead of starting playback, and playback also needs playAble.
                    if (!controller.replayLayoutShowing()) {
                        if (playController.playAble) {
                            controller.startPlay()
                        }
                    } else {
                        controller.hideLoadingView()
                    }
                }
                // Keyed by the item id as a string, the same key used to register render views.
                PlayerRenderManager.pauseOthers(videoId)
            } else {
                playController.curPosition = position
                playController.hasReportedPlay = false
                val preloadManager = playController.preloadManager
                val preloadList = preloadManager.videoList
                if (position < preloadList.size) {
                    val url = preloadList[position].videoUrl
                    if (!preloadManager.skipCancel) {
                        preloadManager.loader.cancel(url)
                    }
                }
                unbindCurPositionPlayerLayout(position)
            }
        }
    }

    /**
     * Starts a prepared player only when its position is the controller's current position and
     * playing is allowed, so neighbours prepared in advance stay paused. It then derives whether
     * the page can go landscape from the decoded video size.
     */
    override fun onPrepared(position: Int) {
        val controller = getViewHolderByLayoutPosition(position)
        if (controller != null) {
            if (controller is PlayPageFunctionListViewHolder) {
                controller.setPlayerScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
            }
            if (controller is PlayPageFunctionListViewHolder && mController!!.curPosition == position) {
                if (mController!!.playAble) {
                    controller.startPlay()
                }
            }
            if (position == mSelectedPosition) {
                loadVideoErrorCount = 0
            }
        }
        mOnPlayerListener?.onPrepared(position)
        resetCanLanScreenState(position, this.getSectionVideoInfoByPosition(position))
    }

    /**
     * Stores firstFrameMs in the item's duration field. onVideoFrameShow then uses the duration
     * stored on the selected item, which may differ from this position when a neighbour renders
     * first.
     */
    override fun onRenderingStart(position: Int, firstFrameMs: Long) {
        if (position >= 0 && position < mPlayPageListAdapter!!.itemCount) {
            mPlayPageListAdapter!!.getItem(position)!!.duration = firstFrameMs
            onVideoFrameShow(mPlayPageListAdapter!!.getItem(mSelectedPosition)!!.duration)
        }
        val controller = getViewHolderByLayoutPosition(position)
        if (controller != null) {
            if (controller is PlayPageFunctionListViewHolder) {
                controller.hideLoadingView()
            }

            // A pending seek is applied only if it fits within the seek bar's max. For example, a
            // trial that completed at max 60000 seeks back to 60000 here, then the pending value
            // is cleared.
            if (moviePreviewCompletePosition > 0 && moviePreviewCompletePosition <= controller.getPorSeekBar().max) {
                val seekPositionMs = moviePreviewCompletePosition.toLong()
                if (controller is PlayPageFunctionListViewHolder) {
                    controller.seekTo(seekPositionMs)
                }
                moviePreviewCompletePosition = 0
            }

            if (position == mSelectedPosition) {
                controller.addExtSubtitle(mPlayPageListAdapter!!.getSubtitleUrl(position), false)
            }
        }
        // The second argument of showPlayIcon is false while playing and true while paused. The
        // first argument stays false until the first clean-mode toggle.
        if (position == mSelectedPosition) {
            val controller = mViewHolderForAdapterPosition
            if (controller != null && controller.getPlayerRenderView() != null) {
                if (mViewHolderForAdapterPosition!!.getPlayerRenderView().isPlaying()) {
                    mViewHolderForAdapterPosition!!.showPlayIcon(
                        !firstShowVideo,
                        false
                    )
                } else {
                    mViewHolderForAdapterPosition!!.showPlayIcon(
                        !firstShowVideo,
                        true
                    )
                }
            }
            if (getCurSectionVideoinfo() != null) {
                PlayerRenderManager.pauseOthers(getCurSectionVideoinfo()!!.id.toString())
            }
            val definitionManager = DefinitionManager
            definitionManager.markState(isChoiceProgressives = false, isSubtitleChanged = true)
        }
        mOnPlayerListener?.onRenderingStart(position, firstFrameMs)
    }

    /**
     * For a trial, it stays on the page, records the end position and returns to portrait.
     * Otherwise it scrolls smoothly to the next item, or returns to portrait after the last one:
     * with 10 items, completing position 9 gives nextPosition 10, which is not less than 10.
     */
    override fun onCompletion(position: Int) {
        if (isPreViewVideo) {
            // Needs the cached holder; the !! throws if no frame has been shown yet.
            moviePreviewCompletePosition = mViewHolderForAdapterPosition!!.getPorSeekBar().max

            curOrientation = VideoOrientation.PORTRAIT
            mPlayPageListAdapter!!.updateVideoOrientation(curOrientation)
            mOnPageListener?.let { (it as PlayPageListenerImpl).onChangeScreenMode(curOrientation) }
            (mContext as Activity).requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            moviePreviewCompletePosition = 0
            if (mPlayPageListAdapter != null) {
                val nextPosition = position + 1
                if (nextPosition >= mPlayPageListAdapter!!.itemCount) {
                    curOrientation = VideoOrientation.PORTRAIT
                    mPlayPageListAdapter!!.updateVideoOrientation(curOrientation)
                    mOnPageListener?.let { (it as PlayPageListenerImpl).onChangeScreenMode(curOrientation) }
                    (mContext as Activity).requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    mRecyclerView.smoothScrollToPosition(nextPosition)
                }
            }
        }
        mOnPlayerListener?.onCompletion(position)
    }

    /**
     * Re-prepares the selected video once, using its render view and URL, and only if it has play
     * info. The counter goes up even when no render view is found, so later errors are ignored
     * until onPrepared resets it.
     */
    override fun onError(position: Int, errorInfo: ErrorInfo) {
        val msg = errorInfo.msg
        if (position == mSelectedPosition && loadVideoErrorCount <= 0) {
            if (getCurSectionVideoinfo() != null) {
                val videoId: String = getCurSectionVideoinfo()!!.id.toString()
                val renderManager = PlayerRenderManager.get(videoId)
                if (renderManager != null && getCurSectionVideoinfo()!!.playInfo != null) {
                    renderManager.prepare(
                        getCurSectionVideoinfo()!!.id.toString(),
                        getCurSectionVideoinfo()!!.videoUrl
                    )
                }
            }
            loadVideoErrorCount++
        }
    }

    fun showError(info: ErrorInfo) {}

    /**
     * Events are dropped entirely while the selected page has no play info.
     */
    override fun onPlayStateChanged(position: Int, isPlaying: Boolean) {
        if (curPlayInfo != null) {
            if (position == mSelectedPosition) {
                showPlayIcon(!firstShowVideo, isPlaying)
            }
            mOnPlayerListener?.onPlayStateChanged(position, isPlaying)
        }
    }

    override fun onSeek(position: Int, seekPositionMs: Long) {
        val controller = getViewHolderByLayoutPosition(position)
        if (controller != null) {
            if (controller is PlayPageFunctionListViewHolder) {
                controller.seekTo(seekPositionMs)
            }
        }
    }

    /**
     * The first argument is compared with mSelectedPosition and its neighbours, so it is used as a
     * list position. The method adjusts the saved definition, marks progressive and subtitle
     * choices, stores the play info in the adapter, then prepares a player: reload or init with
     * slot 0 for the selected position, slot -1 for the one before, slot 1 for the one after. For
     * any other position only the adapter is updated.
     */
    fun updatePlayInfoAndPrepare(
        section_id: Int,
        video_id: Int,
        playInfo: PlayInfo?,
        isReload: Boolean,
        subTitleLanguage: String?,
        isSubtitleChanged: Boolean,
    ) {
        if (section_id == mSelectedPosition) {
            val userInfo = UserUtil.getUserInfo()
            // Runs only for the selected position with play info, and when at least one of the
            // listed user fields matches. A non-zero unlock_type lowers "1080P-MAX" to "1080P".
            // unlock_type 0 raises to "1080P-MAX" only when the manager allows it.
            if (playInfo != null && (userInfo.sub_vip_type != 0 || userInfo.vip_type == 0 || userInfo.vip_type == 1 || userInfo.user_identity != 1)) {
                if (playInfo.unlock_type != 0) {
                    if (getDefinition() == "1080P-MAX") {
                        val definitionManager = DefinitionManager
                        DefinitionManager.definition = "1080P"
                        definitionManager.saveDefinition("1080P")
                        definitionManager.applyDefinition()
                    }
                } else {
                    if (getDefinition() != "1080P-MAX") {
                        if (DefinitionManager.maxDefinitionEnabled) {
                            val definitionManager = DefinitionManager
                            DefinitionManager.definition = "1080P-MAX"
                            definitionManager.saveDefinition("1080P-MAX")
                            definitionManager.applyDefinition()
                        }
                    }
                }
            }
        }

        // Each progressive is flagged VIP when titled "1080P-MAX". The one whose title equals the
        // resolved definition is selected and, if its URL is non-empty, that URL becomes the play
        // info's URL. With definition "720P" and entries [1080P, 720P], only 720P is selected and
        // its URL is copied.
        if (playInfo != null && !playInfo.progressive.isEmpty()) {
            var selectedProgressive: Progressive? = null
            playInfo.progressive.forEach {
                it.setVip(it.getTitle() == "1080P-MAX")

                if (it.getTitle() == getDefinition()) {
                    selectedProgressive = it

                    val videoUrl = it.getVideo_url()
                    if (videoUrl.isNotEmpty()) {
                        playInfo.setVideo_url(videoUrl)
                    }
                    it.setSelect(true)
                } else {
                    it.setSelect(false)
                }
            }
            // "Auto" is prepended only when the first entry is not already "Auto" and there is
            // more than one entry, so repeated calls with the same PlayInfo add it once. The third
            // constructor argument is true when no title matched.
            if (playInfo.progressive[0].title != "Auto" && playInfo.progressive.size > 1) {
                playInfo.progressive.add(
                    0,
                    Progressive(
                        "Auto",
                        "",
                        selectedProgressive == null,
                        "",
                        false,
                        true
                    )
                )
            }
        }
        // Subtitles are preselected by the app language, "en" when none is stored.
        val appLanguage = MMKVUtil.decodeString("key_language", "en")
        if (playInfo != null && !playInfo.subtitle.isEmpty()) {
            // A "none" entry is prepended once. The loop then selects every subtitle whose lang
            // equals the app language, so "none" stays unselected unless the language value itself
            // is "none".
            if (playInfo.subtitle[0].lang != "none") {
                playInfo.subtitle.add(
                    0, Subtitle(
                        "none",
                        context.getString(R.string.subtitle_none),
                        "",
                        false
                    )
                )
            }

            for (index in 0 until playInfo.subtitle.size) {
                playInfo.subtitle[index].setSelect(playInfo.subtitle[index].lang == appLanguage)
            }
        }
        // isContainPlayInfo records whether the item already had a non-empty video URL before
        // updatePlayInfo replaces it. The player layout is bound below only when it did not, which
        // avoids rebinding an already bound page.
        val data = mPlayPageListAdapter!!.hasPlayInfo(video_id)
        val isContainPlayInfo = if (data.playInfo != null && !TextUtils.isEmpty(data.playInfo!!.video_url)) {
            true
        } else {
            false
        }
        val updatedData = mPlayPageListAdapter!!.updatePlayInfo(data, playInfo)
        if (section_id == mSelectedPosition) {
            // A reload always re-prepares the render view and hides the replay layout. initPlayer
            // may reuse an existing player without preparing it.
            if (isReload) {
                reLoadPlayer(section_id, video_id.toString(), updatedData.videoUrl, 0)
            } else {
                initPlayer(
                    section_id,
                    video_id.toString(),
                    updatedData.videoUrl,
                    0,
                    subTitleLanguage,
                    isSubtitleChanged
                )
            }
            // curPlayInfo and the trial flag change only for the selected position, after the
            // player call.
            curPlayInfo = playInfo
            if (playInfo != null) {
                val is_trail = curPlayInfo?.is_trial == 1
                setCurIsPreviewVideo(is_trail)
            }
            if (!isContainPlayInfo) {
                bindCurPositionPlayerLayout(section_id, updatedData)
            }
            // After a selected-page update, choiceDefinitionPosition is 1, so the first reported
            // position above 1 ms hides the snapshot cover. The manager's state is then reset and
            // the definition applied in this order.
            DefinitionManager.markState(isChoiceProgressives = true, isSubtitleChanged = false)
            choiceDefinitionPosition = 1
            DefinitionManager.resetState()
            DefinitionManager.applyDefinition()
        } else if (section_id == mSelectedPosition - 1) {
            initPlayer(
                section_id,
                video_id.toString(),
                updatedData.videoUrl,
                -1,
                subTitleLanguage,
                isSubtitleChanged
            )
        } else if (section_id == mSelectedPosition + 1) {
            initPlayer(
                section_id,
                video_id.toString(),
                updatedData.videoUrl,
                1,
                subTitleLanguage,
                isSubtitleChanged
            )
        }
    }

    /**
     * Binds the holder at the position to the render view for the item's id and URL. On first show
     * it also starts the 5000 ms countdown.
     */
    private fun bindCurPositionPlayerLayout(position: Int, data: VideoInfo) {
        val controller = getViewHolderByLayoutPosition(position)
        if (controller != null && controller is PlayPageFunctionListViewHolder) {
            controller.bindPlayerLayout(position, data.id.toString(), data.videoUrl)
        }
        if (firstShowVideo) {
            resetCleanModeCounting()
        }
    }

    private fun unbindCurPositionPlayerLayout(position: Int) {
        val controller = getViewHolderByLayoutPosition(position)
        if (controller != null && controller is PlayPageFunctionListViewHolder) {
            controller.unbindPlayerLayout()
        }
    }

    /**
     * Returns early unless the position is the selection, exists in the adapter and holds the item
     * whose id equals video_id. Integer.parseInt throws NumberFormatException on a non-numeric id.
     * It then sets both seek bars to the duration and fills the duration labels; a duration of
     * 125000 gives max 125000, and 125 seconds are formatted.
     */
    override fun onReBindPlayer(section_id: Int, video_id: String, duration: Long) {
        if (section_id != mSelectedPosition || mPlayPageListAdapter!!.itemCount <= mSelectedPosition
            || mPlayPageListAdapter!!.getItem(mSelectedPosition)!!.id != Integer.parseInt(video_id)
        ) {
            return
        }
        val controller = getViewHolderByLayoutPosition(mSelectedPosition)
        mViewHolderForAdapterPosition = controller
        if (controller != null) {
            mViewHolderForAdapterPosition!!.getPorSeekBar().max = duration.toInt()
            mViewHolderForAdapterPosition!!.getLanSeekBar().max = duration.toInt()
            val hDurationString = context.getString(
                R.string.str_time_description,
                formatTime((mViewHolderForAdapterPosition!!.getLanSeekBar().max / 1000)))
            mViewHolderForAdapterPosition!!.tvDurationPor.text =
                formatTime(
                    (mViewHolderForAdapterPosition!!.getLanSeekBar().max / 1000)
                )
            mViewHolderForAdapterPosition!!.tvTotalDurationPor.text = hDurationString
            mViewHolderForAdapterPosition!!.tvTotalDurationLan.text = hDurationString
            mViewHolderForAdapterPosition!!.tvDurationLan.text =
                formatTime(
                    (mViewHolderForAdapterPosition!!.getLanSeekBar().max / 1000)
                )

            // The delayed block reads the field when it runs, so if the selection changes within
            // the 300 ms it acts on the newer holder.
            mViewHolderForAdapterPosition!!.itemView.postDelayed({
                val holder = mViewHolderForAdapterPosition
                if (holder != null && holder is PlayPageFunctionListViewHolder) {
                    if (!holder.replayLayoutShowing()) {
                        if (mController!!.playAble) {
                            holder.startPlay()
                        }
                    } else {
                        holder.hideLoadingView()
                    }
                }
                PlayerRenderManager.pauseOthers(video_id)
            }, 300)

            // The external subtitle is attached only when the player is already playing. Otherwise
            // onRenderingStart attaches it for the selected page.
            if (mViewHolderForAdapterPosition!!.getPlayerRenderView() != null && mViewHolderForAdapterPosition!!.getPlayerRenderView().isPlaying()) {
                mViewHolderForAdapterPosition!!.addExtSubtitle(
                    mPlayPageListAdapter!!.getSubtitleUrl(section_id), false
                )
            }
            resetCanLanScreenState(section_id, mPlayPageListAdapter!!.getItem(section_id))
        }
    }

    override fun onUnlockMovie(position: Int) {
    }

    override fun onReplayMovie(position: Int) {
    }

    /**
     * Wraps the cue in a Subtitle2 whose id is the duration as a string. It then lets the holder
     * adjust its subtitle view for the current orientation before showing the cue.
     */
    override fun onSubtitleShow(
        index: Int,
        trackIndex: Int,
        duration: Long,
        subtitleContent: String
    ) {
        curTrackIndex = trackIndex
        val subtitle = Subtitle2()
        subtitle.id = duration.toString()
        subtitle.text = subtitleContent
        val controller = mViewHolderForAdapterPosition
        if (controller != null) {
            if (controller is PlayPageFunctionListViewHolder) {
                controller.checkSubTitleView(
                    curVideoCanLanScreen,
                    curOrientation
                )
            }
            controller.showExtSubtitle(subtitle, curOrientation, curVideoCanLanScreen)
        }
    }

    override fun onSubtitleExtAdded(position: Int, trackIndex: Int, url: String) {
        if (position == mSelectedPosition && mPlayPageListAdapter != null) {
            curTrackIndex = trackIndex
            // The player selects the new track only when the render view has subtitles enabled;
            // the holder then lays out the subtitle for the current orientation.
            if (mViewHolderForAdapterPosition != null && mViewHolderForAdapterPosition!!.getPlayerRenderView() != null
                && mViewHolderForAdapterPosition!!.getPlayerRenderView().player != null && mViewHolderForAdapterPosition!!.getPlayerRenderView().subtitleEnabled
            ) {
                mViewHolderForAdapterPosition!!.getPlayerRenderView().player.selectExtSubtitle(
                    trackIndex,
                    true
                )
                mViewHolderForAdapterPosition!!.bindExtSubtitleLayout(
                    trackIndex,
                    curVideoCanLanScreen,
                    curOrientation
                )
            }
        }
    }

    override fun onSubtitleHide(trackIndex: Int, index: Int, subtitleID: Long) {
        mViewHolderForAdapterPosition?.hideExtSubtitle(subtitleID)
    }

    /**
     * Records the choice in the adapter, deselects the track in use and resets the index. A new
     * external subtitle is added only when the choice is not "none" and the player already reports
     * a non-zero video height.
     */
    fun choiceSubTitleLanguage(subTitle: String?, sourceDataUrl: String) {
        mPlayPageListAdapter!!.updateSubTitleSelect(mSelectedPosition, subTitle)
        if (mViewHolderForAdapterPosition != null && mViewHolderForAdapterPosition!!.getPlayerRenderView() != null
            && mViewHolderForAdapterPosition!!.getPlayerRenderView().player != null
        ) {
            mViewHolderForAdapterPosition!!.getPlayerRenderView().player.selectExtSubtitle(
                curTrackIndex,
                false
            )
            curTrackIndex = 0
            if (subTitle != "none" && mViewHolderForAdapterPosition!!.getPlayerRenderView().player.videoHeight != 0) {
                mViewHolderForAdapterPosition!!.addExtSubtitle(sourceDataUrl, true)
            }
        }
    }

    /**
     * Turns raw touches into horizontal seeking. ACTION_DOWN records the start point and lets
     * parents intercept again. A move counts as horizontal when |dx| exceeds |dy| and 25 dp;
     * parents are then blocked and each move seeks by the X delta since the last event. Down at
     * x=100 and a move to x=200 with dy=10 on a screen where 25 dp is 75 px starts seeking with a
     * delta of 100. ACTION_UP commits the seek.
     */
    override fun onTouch(ev: MotionEvent) {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mCustomLayoutManager!!.actionDownStartY = ev.rawY.toInt()
                mCustomLayoutManager!!.actionDownStartX = ev.rawX.toInt()
                distanceMoveX = 0
                distanceMoveY = 0
                oldMoveRawX = ev.rawX.toInt()
                seekByMoveX = false
                val controller = mViewHolderForAdapterPosition
                controller?.getRootView()?.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_UP -> {
                if (seekByMoveX && curIsTracking) {
                    seekToPosition()
                }
                curIsTracking = false
            }

            MotionEvent.ACTION_MOVE -> {
                distanceMoveX =
                    abs(mCustomLayoutManager!!.actionDownStartX - ev.rawX.toInt())
                distanceMoveY =
                    abs(mCustomLayoutManager!!.actionDownStartY - ev.rawY.toInt())
                if (distanceMoveX > distanceMoveY && distanceMoveX > DeviceUtils.dpToPx(25)) {
                    seekByMoveX = true
                    curIsTracking = true
                    val controller = mViewHolderForAdapterPosition
                    controller?.getRootView()?.requestDisallowInterceptTouchEvent(true)
                }
                if (seekByMoveX && curIsTracking) {
                    seekByMoveX(ev.rawX.toInt() - oldMoveRawX)
                    oldMoveRawX = ev.rawX.toInt()
                }
                // Any move, horizontal or not, hides the activity's guide layout.
                val onPageListener = mOnPageListener
                if (onPageListener != null) {
                    val controller =
                      (onPageListener as PlayPageListenerImpl).activity.binding
                    val llGuide = controller?.llGuide
                    llGuide?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Cancels the countdown while the user drags and restarts the full 5000 ms once dragging
     * stops.
     */
    override fun onIsTracking(isTracking: Boolean) {
        curIsTracking = isTracking
        if (isTracking) {
            innerHandler?.removeMessages(4097)
        } else {
            innerHandler?.removeMessages(4097)
            innerHandler?.sendEmptyMessageDelayed(4097, ENTER_CLEAN_MODE_WAIT_TIME.toLong())
        }
    }

    fun resetCleanModeCounting() {
        innerHandler?.removeMessages(4097)
        innerHandler?.sendEmptyMessageDelayed(4097, ENTER_CLEAN_MODE_WAIT_TIME.toLong())
    }

    /**
     * Removes any pending message 4097 and posts it again with no delay.
     */
    fun resetCleanModeCountingNow() {
        innerHandler?.removeMessages(4097)
        innerHandler?.sendEmptyMessageDelayed(4097, 0L)
    }

    /**
     * Hides the replay overlay and restarts playback on the cached holder.
     */
    fun hideReplayPorLayout() {
        val controller = mViewHolderForAdapterPosition
        if (controller != null) {
            controller.hideReplayPorView()
            val controller1 = mViewHolderForAdapterPosition
            if (controller1 is PlayPageFunctionListViewHolder) {
                controller1.startPlay()
            }
        }
    }

    /**
     * Shows the paused play icon, posts a runnable to the main looper after 100 ms and shows the
     * replay overlay; it does nothing without a cached holder.
     */
    fun showReplayPorLayout() {
        if (mViewHolderForAdapterPosition != null) {
            showPlayIcon(false, true)
            Handler(Looper.getMainLooper()).postDelayed(com.airbnb.lottie.g0_2(this, 3), 100L)
            mViewHolderForAdapterPosition!!.showReplayPorView()
        }
    }

    fun replayLayoutShowing(): Boolean {
        return mViewHolderForAdapterPosition?.replayLayoutShowing() ?: false
    }

    fun showPlayIcon(isVideoPaused: Boolean, isUserClickPause: Boolean) {
        mViewHolderForAdapterPosition?.showPlayIcon(isVideoPaused, isUserClickPause)
    }

    fun hidePorPlayStateView() {
        mViewHolderForAdapterPosition?.hidePorPlayStateView()
    }

    /**
     * The !! requires the selected page's holder to be laid out.
     */
    fun updateCommentState(type: Int) {
        mPlayPageListAdapter!!.updateCommentState(type)
        getViewHolderByLayoutPosition(mSelectedPosition)!!.changeCommentState(type)
    }

    fun wifiNetDisconnected() {
        val controller = mViewHolderForAdapterPosition
        if (controller != null && controller is PlayPageFunctionListViewHolder) {
            controller.pause()
        }
    }

    /**
     * Pauses playback, shows the not-WiFi layout and calls setMoveAble(false) on the layout
     * manager; setMoveAble re-enables movement.
     */
    fun show4GTip() {
        val controller = mViewHolderForAdapterPosition
        if (controller != null && controller is PlayPageFunctionListViewHolder) {
            controller.pause()
        }
        clNotWiFi.visibility = View.VISIBLE
        mCustomLayoutManager?.setMoveAble(false)
    }

    override fun onContinuePlayOn4G() {}
    /**
     * Resumes only when the selected page has play info. The not-WiFi layout is hidden either way.
     */
    fun netReConnect() {
        val controller = mViewHolderForAdapterPosition
        if (controller != null && controller is PlayPageFunctionListViewHolder && getCurPlayInfo() != null) {
            (mViewHolderForAdapterPosition as PlayPageFunctionListViewHolder?)?.startPlay()
        }
        if (clNotWiFi.visibility == View.VISIBLE) {
            clNotWiFi.visibility = View.GONE
        }
    }

    fun cleanInnerHandler() {
        innerHandler?.removeMessages(4097)
    }

    /**
     * Flips the collect flag (type 1 stores 0, anything else stores 1), then finds the first
     * entity for the current series. It updates the adapter and holder from that entity and
     * returns. The holder's visibility flag is true only in portrait outside clean mode.
     */
    fun updateFollowState(
        followList: List<CollectResultEntity>,
        type: Int,
        isInView: Boolean
    ) {
        getVideoDetailInfo()!!.set_collect(if (type == 1) 0 else 1)

        val curData: VideoInfo = mPlayPageListAdapter!!.getItem(mSelectedPosition)!!
        if (followList.isNotEmpty()) {
            for (index in 0 until  followList.size)  {
                val collectResultEntity: CollectResultEntity = followList[index]
                if (collectResultEntity.series_id == curData.seriesId) {
                    mPlayPageListAdapter!!.updateListFollowState(collectResultEntity.series_id, collectResultEntity.collect_num_str, type)
                    val controller = mViewHolderForAdapterPosition
                    if (controller != null) {
                        controller.changeFollowState(
                                collectResultEntity.collect_num_str,
                              type,
                                curOrientation == VideoOrientation.PORTRAIT && !curIsCleanMode
                            )
                    }
                    return
                }
            }
        }
    }

    /**
     * Updates the adapter's copy for the section, then the cached holder. The holder's visibility
     * flag is true only in portrait outside clean mode.
     */
    fun updateLikeState(sectionId: Int, likeNum: String, isLike: Int) {
        mPlayPageListAdapter!!.updateListLikeState(sectionId, likeNum, isLike)
        if (mViewHolderForAdapterPosition != null) {
            mViewHolderForAdapterPosition!!.changeLikeState(
                likeNum, isLike,
                curOrientation == VideoOrientation.PORTRAIT && !curIsCleanMode
            )
        }
    }

    fun updateSignState(isSign: Boolean, prizeAmount: String?) {

    }

    /**
     * Forces portrait when landscape is on and any of these hold: the auto-unlock setting is off,
     * the user's coins are below the episode price, or the page is a trial. With 50 coins and a
     * unit price of 60, canUnlock is false, so landscape is left.
     */
    fun checkOrientation() {
        if (mPlayPageListAdapter == null || mSelectedPosition >= mPlayPageListAdapter!!.itemCount) {
            return
        }
        val b = MMKVUtil.decodeBoolean("flex_auto_unlock", true)
        val unlockPrice: VideoInfo = mPlayPageListAdapter!!.getItem(mSelectedPosition)!!
        val canUnlock =
            if (UserUtil.getUserInfo().coin >= unlockPrice.unitPrice) {
             true
            } else {
                false
            }
        if (!b || !canUnlock || isPreViewVideo) {
            if (curOrientation == VideoOrientation.LANDSCAPE) {
                curOrientation = VideoOrientation.PORTRAIT
                mPlayPageListAdapter?.updateVideoOrientation(curOrientation)
                mOnPageListener?.let { (it as PlayPageListenerImpl).onChangeScreenMode(curOrientation) }

                (mContext as Activity).requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                llBackPor.visibility = VISIBLE
                val controller = mViewHolderForAdapterPosition
                if (controller != null && controller is PlayPageFunctionListViewHolder) {
                    controller.resetSubTitleLayoutParams(
                        curVideoCanLanScreen,
                        curOrientation
                    )
                    mViewHolderForAdapterPosition!!.hideLanLayout()
                }
            }
        }
    }

    override fun onDiscountActivityClick(vipId: Int, fromPage: Int) {}

    /**
     * Forwards the section's pay state to the adapter, if it exists.
     */
    fun updatePayState(sectionId: Int, isPay: Boolean) {
        mPlayPageListAdapter?.updatePayState(sectionId, isPay)
    }

    /**
     * Skipped for non-selected pages and while the user is dragging, so a drag is not overwritten.
     * Otherwise both seek bars and the landscape label follow the player: 65400 ms formats 65
     * seconds.
     */
    fun updateCurrentPosition(position: Int, duration: Long) {
        if (position != mSelectedPosition || curIsTracking) {
            return
        }
        val controller = mViewHolderForAdapterPosition
        if (controller != null) {
            currentProgressPosition = duration
            controller.getPorSeekBar().progress = duration.toInt()
            controller.getLanSeekBar().progress = duration.toInt()
            controller.tvCurPositionLan.text =
                formatTime((duration / 1000).toInt())
        }
    }

    override fun onInitComplete() {
    }

    /**
     * onLoadingBegin and onLoadingEnd pass the position's holder to the controller, which shows or
     * clears its loading state.
     */
    override fun onLoadingBegin(position: Int) {
        val controller = getViewHolderByLayoutPosition(position)
        if (controller != null) {
            mController!!.setLoading(true, controller)
        }
    }

    override fun onLoadingEnd(position: Int) {
        val controller = getViewHolderByLayoutPosition(position)
        if (controller != null) {
            mController!!.setLoading(false, controller)
        }
    }

    /**
     * Pauses the page and shows its paused icon once paging has moved it at least halfway out.
     */
    override fun onPageHideHalf(position: Int) {
        val controller = getViewHolderByLayoutPosition(position)
        if (controller != null) {
            if (controller is PlayPageFunctionListViewHolder) {
                controller.pause()
                controller.showPlayIcon(false, true)
            }
        }
    }

    fun curIsPreViewVideo(): Boolean {
        return isPreViewVideo
    }

    /**
     * Handles player info events. While the not-WiFi layout is visible, the controller's current
     * page is paused. A BufferedPosition of at least 5000 ms at the current page runs one task on
     * the preload executor per page selection. CurrentPosition updates progress, hides covers and
     * loading once playback advances, and finishes a pending definition switch. Landscape
     * capability is refreshed at the end.
     */
    override fun onInfo(position: Int, infoBean: InfoBean) {
        if (clNotWiFi.visibility == View.VISIBLE) {
            val controller = mViewHolderForAdapterPosition
            if (controller != null) {
                if (controller is PlayPageFunctionListViewHolder && mController!!.curPosition == position) {
                    controller.pause()
                    controller.showPlayIcon(false, true)
                }
            }
        }
        if (infoBean.getCode() === InfoCode.BufferedPosition) {
            val bufferPosition = infoBean.getExtraValue()
            val playController = mController!!
            // hasReportedPlay is reset in onPageSelected, so this fires at most once per
            // selection: a buffer of 4999 ms does not fire and 5000 ms does.
            if (!playController.hasReportedPlay && position == playController.curPosition && bufferPosition >= 5000) {
                val preloadManager = playController.preloadManager
                preloadManager.executor.execute(androidx.core.content.res.a(preloadManager, position, 8))
                playController.hasReportedPlay = true
            }
        } else if (infoBean.getCode() === InfoCode.CurrentPosition) {
            //当前位置回调
            updateCurrentPosition(position, infoBean.getExtraValue())
            if (position == mSelectedPosition) {
                val controller = mViewHolderForAdapterPosition
                if (controller != null) {
                    //隐藏封面
                    if (controller.coverIsShowing() && controller.getPlayerRenderView() != null
                        && controller.getPlayerRenderView().isPlaying() && infoBean.getExtraValue() > 0
                    ) {
                        controller.hideCover()
                    }
                    // The snapshot cover stays until playback passes the switch point. A switch at
                    // 42000 ms keeps it up until a position above 42000 is reported, then the
                    // marker is cleared and the manager's state updated.
                    if (controller.getPlayerRenderView() != null && controller.getPlayerRenderView().isPlaying()
                        && infoBean.getExtraValue() > 0 && infoBean.getExtraValue() > choiceDefinitionPosition
                    ) {
                        if (controller.snapCoverIsShowing()) {
                            controller.hideSnapCover()
                        }
                        if (choiceDefinitionPosition > 0) {
                            choiceDefinitionPosition = 0
                            val definitionManager = DefinitionManager
                            definitionManager.markState(isChoiceProgressives = false, isSubtitleChanged = true)
                        }
                    }
                    //播放时，隐藏loading状态
                    if (infoBean.getExtraValue() > 0 && !controller.coverIsShowing() && !controller.snapCoverIsShowing()
                    ) {
                        onHideLoadingView()
                    }
                }
            }
        }
        mOnPlayerListener?.onInfo(position, infoBean)
        if (position == mSelectedPosition && getCurSectionVideoinfo() != null) {
            curVideoCanLanScreen = getCurSectionVideoinfo()!!.canLanScreen
        }
    }

    /**
     * Hides loading only when the cached holder reports that it is playing.
     */
    private fun onHideLoadingView() {
        val controller = mViewHolderForAdapterPosition
        if (controller != null && controller is PlayPageFunctionListViewHolder && controller.isPlaying()) {
            mViewHolderForAdapterPosition!!.hideLoadingView()
        }
    }

    /**
     * Landscape is allowed only when the decoded width exceeds the height: 1920x1080 yes;
     * 1080x1920, square and 0x0 no. The adapter stores the result with the size, and the field
     * changes only for the selected position.
     */
    private fun resetCanLanScreenState(position: Int, videoInfo: VideoInfo?) {
        if (videoInfo != null && mPlayPageListAdapter != null) {
            val renderView = PlayerRenderManager.get(videoInfo.id.toString())
            if (renderView != null) {
                val player: IPlayer = renderView.player
                val videoHeight = player.videoHeight
                val videoWidth = player.videoWidth
                val canLanScreen = if (videoHeight >= videoWidth) {
                    false
                } else {
                    true
                }
                mPlayPageListAdapter!!.updateCanLanScreenState(videoInfo.id, canLanScreen, videoWidth, videoHeight)
                if (position == mSelectedPosition) {
                    curVideoCanLanScreen = canLanScreen
                }
            }
        }
    }

    /**
     * With playing allowed, shows the captured frame as a cover to hide the reload. It then
     * prepares the render view stored under the pending id with the pending URL. That id is used
     * as a PlayerRenderManager key, so the caller of changeVideoUrlByDefinition must pass the key
     * the render view was registered under.
     */
    override fun onSnapShotSuccess(position: Int) {
        val controller = getViewHolderByLayoutPosition(position)
        if (controller != null) {
            if (controller is PlayPageFunctionListViewHolder && mController!!.playAble) {
                controller.showSnapCover()
            }
            val vRenderView = PlayerRenderManager.get(definitionSectionId.toString())
            vRenderView.prepare(definitionSectionId.toString(), definitionVideoUrl)
        }
    }

    /**
     * Starts a definition switch after recording the current progress. An m3u8 URL switches the
     * stream in place. Any other URL pauses, schedules a seek back to this progress and takes a
     * snapshot, which leads to onSnapShotSuccess. The suffix is the text after the last '.', so
     * "v/ep1.m3u8" gives "m3u8". The !! requires changeVideoUrlByDefinition to have stored a URL.
     */
    fun onSnapshot(sliceId: Int) {
        val vRenderView = PlayerRenderManager.get(sliceId.toString())
        choiceDefinitionPosition = mViewHolderForAdapterPosition!!.getPorSeekBar().progress
        val videoUrl = definitionVideoUrl!!
        val videoUrlSuffix = videoUrl.substring(videoUrl.lastIndexOf(".") + 1)
        if (videoUrlSuffix == "m3u8") {
            vRenderView.switchDefinition(definitionTitle)
        } else {
            vRenderView.pause()
            moviePreviewCompletePosition = choiceDefinitionPosition
            vRenderView.player.snapshot()
        }
    }

    /**
     * Caches the selected holder, sets both seek bar maxima to the duration in ms and writes the
     * labels from whole seconds. Loading is then hidden if the holder is playing.
     */
    fun onVideoFrameShow(duration: Long) {
        val vRenderView = getViewHolderByLayoutPosition(mSelectedPosition)
        mViewHolderForAdapterPosition = vRenderView
        if (vRenderView != null) {
            mViewHolderForAdapterPosition!!.getPorSeekBar().max = duration.toInt()
            mViewHolderForAdapterPosition!!.getLanSeekBar().max = duration.toInt()
            val formatDurationString = context.getString(
                R.string.str_time_description,
                formatTime((mViewHolderForAdapterPosition!!.getLanSeekBar().max / 1000)))
            mViewHolderForAdapterPosition!!.tvDurationPor.text =
                formatTime(
                    (mViewHolderForAdapterPosition!!.getLanSeekBar().max / 1000)
                )
            mViewHolderForAdapterPosition!!.tvTotalDurationPor.text = formatDurationString
            mViewHolderForAdapterPosition!!.tvTotalDurationLan.text = formatDurationString
            mViewHolderForAdapterPosition!!.tvDurationLan.text =
                formatTime(
                    (mViewHolderForAdapterPosition!!.getLanSeekBar().max / 1000)
                )
        }
        onHideLoadingView()
    }

    /**
     * Glide's memory cache is cleared on the calling thread. The disk cache is cleared on a new
     * thread because Glide requires clearDiskCache off the main thread.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Glide.get(mContext!!).clearMemory()
        Thread {
            Glide.get(
                mContext!!
            ).clearDiskCache()
        }.start()
    }

    /**
     * An argument of 1 marks every charged, unpaid episode as VIP-free in both copies and unlocks
     * from position 0. Any other value turns VIP-free episodes into charged ones stamped with that
     * value, and drops adapter play info beyond the previous playable count so it has to be
     * requested again. It then recomputes the count when it is not positive and sets isVipExpire
     * for setLockPosition.
     */
    fun updateSourceData2Vip(maxCanPlaySeriesNo: Int) {
        if (sourceData != null && sourceData!!.detail != null) {
            // Read before any recalculation below: with an argument of 1 it is 0, otherwise it is
            // the detail's current max_can_play_series_no.
            val maxPlayNo: Int =
                if (maxCanPlaySeriesNo == 1) {
                    0
                } else {
                    sourceData!!.detail.max_can_play_series_no
                }
            for (index in 0 until this.sourceData!!.list.size) {
                if (maxCanPlaySeriesNo == 1) {
                    if (this.sourceData!!.list[index].is_charge == 1
                        && this.sourceData!!.list[index].has_pay == 0
                    ) {
                        this.sourceData!!.list[index].is_vip_free = maxCanPlaySeriesNo
                    }
                } else {
                    if (this.sourceData!!.list[index].is_vip_free == 1) {
                        this.sourceData!!.list[index].is_vip_free = maxCanPlaySeriesNo
                        this.sourceData!!.list[index].is_charge = 1
                    }
                }
            }

            for (index in 0 until mPlayPageListAdapter!!.itemCount) {
                if (maxCanPlaySeriesNo == 1) {
                    if (mPlayPageListAdapter!!.getItem(index)!!.isCharge == 1 && mPlayPageListAdapter!!.getItem(
                            index
                        )!!.hasPay == 0
                    ) {
                        mPlayPageListAdapter!!.getItem(index)!!.isVipFree = maxCanPlaySeriesNo
                    }
                } else {
                    if (mPlayPageListAdapter!!.getItem(index)!!.isVipFree == 1) {
                        mPlayPageListAdapter!!.getItem(index)!!.isVipFree = maxCanPlaySeriesNo
                        mPlayPageListAdapter!!.getItem(index)!!.isCharge = 1
                        if (mPlayPageListAdapter!!.getItem(index)!!.seriesNo > maxPlayNo
                            && mPlayPageListAdapter!!.getItem(index)!!.playInfo != null) {
                            mPlayPageListAdapter!!.getItem(index)!!.playInfo = null
                        }
                    }
                }
            }
            if (maxCanPlaySeriesNo == 1) {
                sourceData!!.detail.maxCanPlaySeriesNo = 0
            } else {
                if (sourceData!!.detail.max_can_play_series_no <= 0) {
                    val seriesNo = findMaxCanPlaySeriesNo()
                    sourceData!!.detail.max_can_play_series_no = seriesNo
                    sourceData!!.detail.maxCanPlaySeriesNo = seriesNo
                } else {
                    sourceData!!.detail
                        .maxCanPlaySeriesNo = sourceData!!.detail.max_can_play_series_no
                }
            }
            if (mCustomLayoutManager != null) {
                if (maxCanPlaySeriesNo == 1) {
                    mCustomLayoutManager!!.setLockPosition(0)
                    isVipExpire = false
                } else {
                    val maxPlaySeriesNo = sourceData!!.detail.max_can_play_series_no
                    var lockPosition = 0
                    while (lockPosition < sourceData!!.list.size
                        && sourceData!!.list[lockPosition].series_no < maxPlaySeriesNo
                    ) {
                        lockPosition++
                    }
                    isVipExpire = true
                }
            }
        }
    }

    /**
     * Counts the leading run of episodes that are VIP-free, free or paid, and stops at the first
     * charged, unpaid one. Flags [free, free, paid, unpaid, free] give 3. An empty list or no
     * detail gives 1, which is also the minimum.
     */
    private fun findMaxCanPlaySeriesNo(): Int {
        if (sourceData == null || sourceData!!.detail == null) {
            return 1
        }
        var index: Int
        var lockNumber = 1
        index = 0
        while (index < sourceData!!.list.size) {
            if (sourceData!!.list[index].is_vip_free == 1 || sourceData!!.list[index].is_charge == 0 || (sourceData!!.list[index].is_charge == 1 && sourceData!!.list[index].has_pay == 1)) {
                index++
                if (index >= lockNumber) {
                    lockNumber = index
                }
            } else {
                break
            }
        }
        return lockNumber
    }

    /**
     * Clears the charge flag in both the source data and the adapter, then unlocks paging from
     * position 0. Requires the adapter to exist.
     */
    fun updateSourceData2UnlockAll() {
        if (sourceData != null && sourceData!!.detail != null) {
            for (index in 0 until sourceData!!.list.size) {
                if (sourceData!!.list[index].is_charge == 1) {
                    sourceData!!.list[index].is_charge = 0
                }
            }
            for (index in 0 until mPlayPageListAdapter!!.itemCount) {
                if (mPlayPageListAdapter!!.getItem(index)!!.isCharge == 1) {
                    mPlayPageListAdapter!!.getItem(index)!!.isCharge = 0
                }
            }
            if (mCustomLayoutManager != null) {
                mCustomLayoutManager!!.setLockPosition(0)
            }
        }
    }

    /**
     * Returns the URL of the last progressive whose title matches, or an empty string when there
     * is no play info or no match.
     */
    fun getVideoUrlByDefinition(definition: String): String {
        var videoUrl: String = ""
        if (curPlayInfo == null || curPlayInfo?.progressive == null || curPlayInfo?.progressive!!.isEmpty()) {
            return videoUrl
        }
        curPlayInfo?.progressive?.forEach {
            if (it.getTitle() == definition) {
                videoUrl = it.getVideo_url()
            }
        }
        return videoUrl
    }

    fun hideNotificationLayout() {
        mViewHolderForAdapterPosition?.hideNotificationLayout()
    }

    fun hideMediaRoute() {
        getMediaRouteView().visibility = GONE
    }

    /**
     * Acts only when notifications are disabled. A JSON map in MMKV from series id to user id
     * records who was prompted. The prompt is shown and a "view" event reported when the series is
     * missing or was recorded for another user. The callback gets tag 1 when a map already existed
     * and 0 on first use.
     */
    private fun checkAndOpenNotification(videoInfo: VideoInfo) {
        if (!NotificationManagerCompat.from(mContext!!).areNotificationsEnabled()) {
            val recordJson = MMKVUtil.decodeString("show_notification_record_map", "")
            if (recordJson.isNotEmpty()) {
                val recordMap: HashMap<Int, Int> = Gson().fromJson(
                    recordJson,
                    object : TypeToken<HashMap<Int, Int>>() {}.type
                )
                if (!recordMap.containsKey(videoInfo.seriesId) || recordMap[videoInfo.seriesId]!! != UserUtil.getUserInfo().uid) {
                    recordMap[videoInfo.seriesId] = UserUtil.getUserInfo().uid
                    MMKVUtil.encode("show_notification_record_map", Gson().toJson(recordMap, object : TypeToken<HashMap<Int, Int>>() {}.type))
                    mOnPageListener?.let { (it as PlayPageListenerImpl).reportNotificationEvent("view") }
                    mViewHolderForAdapterPosition?.showViewNotificationTurnOn(NotificationTurnOnCallback(this, 1))
                }
            } else {
                val recordMap = HashMap<Int, Int>()
                recordMap[videoInfo.seriesId] = UserUtil.getUserInfo().uid
                MMKVUtil.encode("show_notification_record_map", Gson().toJson(recordMap, object : TypeToken<HashMap<Int, Int>>() {}.type))
                mOnPageListener?.let { (it as PlayPageListenerImpl).reportNotificationEvent("view") }
                mViewHolderForAdapterPosition?.showViewNotificationTurnOn(NotificationTurnOnCallback(this, 0))
            }
        }
    }

    /**
     * Gets or creates the render view for the id in slot oldOrNewPlayer (-1, 0 or 1, as chosen by
     * updatePlayInfoAndPrepare) and always attaches a fresh EventObserver tagged 0 for this
     * position. A view that already existed is re-prepared only on a subtitle change, is set to
     * aspect-fit and may seek to 0. A new view is prepared.
     */
    private fun initPlayer(
        section_id: Int,
        video_id: String,
        url: String,
        oldOrNewPlayer: Int,
        subTitleLanguage: String?,
        isSubtitleChanged: Boolean
    ) {
        val isHasInstance = PlayerRenderManager.contains(video_id)
        val newRenderView =
            PlayerRenderManager.create(
                oldOrNewPlayer,
                video_id,
                "init_from_play_page"
            )

        newRenderView.eventListener = EventObserver(this, section_id, 0)

        if (isHasInstance) {
            if (isSubtitleChanged) {
                // When the returned view's own id differs from the requested one, the view
                // registered under the requested id is prepared instead.
                if (video_id != newRenderView.videoId) {
                   val oldRenderView=PlayerRenderManager.get(video_id)
                    oldRenderView.prepare(video_id, url)
                }else{
                    newRenderView.prepare(video_id,url)
                }
            }
            val playerScaleMode: IPlayer.ScaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
            val mAliPlayer: IPlayer = newRenderView.player
            mAliPlayer.scaleMode = playerScaleMode
            // Seeks to 0 only for subtitle language values other than "21" and "19", and then only
            // for a neighbour slot, or for slot 0 when a language value was given.
            if ("21" != subTitleLanguage && "19" != subTitleLanguage
                && (oldOrNewPlayer == -1 || oldOrNewPlayer == 1 || !TextUtils.isEmpty(
                    subTitleLanguage
                ) && oldOrNewPlayer == 0)
            ) {
                mAliPlayer.seekTo(0)
            }
        } else {
            newRenderView.prepare(video_id, url)
        }
    }

    /**
     * Hides the replay overlay, reuses or creates the render view, attaches an EventObserver
     * tagged 1 and always prepares it with the URL.
     */
    private fun reLoadPlayer(section_id: Int, video_id: String, url: String, oldOrNewPlayer: Int) {
        hideReplayPorLayout()
        var rVRenderView: PlayerRenderView
        if (PlayerRenderManager.contains(video_id)) {
            rVRenderView = PlayerRenderManager.get(video_id)
        } else {
            rVRenderView =
            PlayerRenderManager.create(
                oldOrNewPlayer,
                video_id,
                "init_from_play_page"
            )
        }
        rVRenderView.eventListener = EventObserver(this, section_id, 1)
        rVRenderView.prepare(video_id, url)
    }

    fun setMoveAble(isMoveAble: Boolean) {
        mCustomLayoutManager?.setMoveAble(isMoveAble)
    }

    /**
     * Needs the selected holder and item. Going to the foreground pauses the other players and
     * resumes only when playing is allowed. Going to the background always notifies the holder.
     * Both calls pass whether the item has play info.
     */
    fun setOnBackground(isBackground: Boolean) {
        val controller = getViewHolderByLayoutPosition(mSelectedPosition)
        if (controller != null && getCurSectionVideoinfo() != null) {
            if (!isBackground) {
                PlayerRenderManager.pauseOthers(getCurSectionVideoinfo()!!.id.toString())
            }
            val hasPlayInfo = getCurSectionVideoinfo()!!.playInfo != null
            if (!isBackground) {
                if (mController!!.playAble && controller is PlayPageFunctionListViewHolder) {
                    controller.playOnBackground(false, hasPlayInfo)
                }
            } else if (controller is PlayPageFunctionListViewHolder) {
                controller.playOnBackground(true, hasPlayInfo)
            }
        }
    }

    /**
     * Saves and applies the definition. The adapter gets the resolved value, with "Auto" replaced
     * by autoDefinition, while the holder gets the raw value.
     */
    fun setCurDefinition(definition: String) {
        val definitionManager = DefinitionManager
        DefinitionManager.definition = definition
        definitionManager.saveDefinition(definition)
        definitionManager.applyDefinition()
        mPlayPageListAdapter?.updateDefinition(getDefinition())
        mViewHolderForAdapterPosition?.setDefinition(definition)
    }

    /**
     * 返回默认切换的清晰度
     */
    fun getDefinition(): String {
        DefinitionManager

        // With "Auto" stored and autoDefinition "720P", this returns "720P".
        return if (DefinitionManager.definition == "Auto") {
            DefinitionManager.autoDefinition
        } else {
            DefinitionManager.definition
        }
    }

    /**
     * The adapter always gets the given value. The holder shows "Auto" whenever the manager's
     * definition is "Auto", and the given value otherwise.
     */
    fun setFirstDefinition(definition: String) {
        mPlayPageListAdapter?.updateDefinition(definition)
        if (mViewHolderForAdapterPosition != null) {
            DefinitionManager
            if (DefinitionManager.definition == "Auto") {
                mViewHolderForAdapterPosition!!.setDefinition(DefinitionManager.definition)
            } else {
                mViewHolderForAdapterPosition!!.setDefinition(definition)
            }
        }
    }

    /**
     * Stores the switch target before onSnapshot, which reads these fields, and before
     * onSnapShotSuccess, which reads them later.
     */
    fun changeVideoUrlByDefinition(
        section_id: Int,
        definition: String?,
        url: String
    ) {
        definitionSectionId = section_id
        definitionTitle = definition
        definitionVideoUrl = url
        onSnapshot(definitionSectionId)
    }

    /**
     * A tap toggles clean mode only when no drag-seek is in progress, the unlock flag is off and
     * the holder shows no unlock view. The !! requires the tapped page to be laid out.
     */
    override fun onItemClick(position: Int, isInView: Boolean) {
        val controller =
            getViewHolderByLayoutPosition(position)
        val hasUnlockView: Boolean = controller!!.hasUnlockView()

        if (!seekByMoveX && !showUnlockLayout && !hasUnlockView) {
            updateCleanMode(isInView)
        }
    }

    /**
     * isInView true leaves clean mode, shows the back button only in portrait and restarts the
     * 5000 ms countdown. False enters clean mode and hides the back button. The adapter gets the
     * negated value. The first toggle also shows the play-state view and ends firstShowVideo.
     */
    private fun updateCleanMode(isInView: Boolean) {
        if (mPlayPageListAdapter != null) {
            mPlayPageListAdapter!!.updateCleanModeState(!isInView)
            val holder = mViewHolderForAdapterPosition
            if (holder != null) {
                if (firstShowVideo) {
                    firstShowVideo = false
                    holder.showPorPlayStateView()
                }
                //点击ITEM切换状态
                if (isInView) {
                    if (getCurSectionVideoinfo() != null) {
                        mViewHolderForAdapterPosition!!.exitCleanMode(
                            getCurSectionVideoinfo()!!.isLandscape,
                            getCurSectionVideoinfo()!!.canLanScreen
                        )

                        if (curOrientation == VideoOrientation.PORTRAIT) {
                            llBackPor.visibility = VISIBLE
                        } else {
                            llBackPor.visibility = GONE
                        }

                    }
                    curIsCleanMode = false
                    resetCleanModeCounting()
                } else {
                    llBackPor.visibility = GONE
                    holder.enterCleanMode()
                    curIsCleanMode = true
                }
            }
        }
    }

    /**
     * updateCleanMode restarts the countdown, so removing message 4097 afterwards keeps the
     * controls up until the next interaction.
     */
    fun exitCleanMode() {
        updateCleanMode(true)
        innerHandler?.removeMessages(4097)
    }

    /**
     * Turns a drag delta in pixels into a progress change proportional to screen width: offset =
     * |distance| * max / screenWidth. With max 120000 ms, a 1080 px screen and a 90 px drag,
     * progress moves 10000 ms, clamped to [0, max]. Only the seek bars change here; seekToPosition
     * applies the seek on ACTION_UP.
     */
    private fun seekByMoveX(distance: Int) {
        if (curIsCleanMode) {
            val controller = mViewHolderForAdapterPosition
            if (controller != null) {
                if (curOrientation == VideoOrientation.PORTRAIT) {
                    controller.showProSeekInfoOnly()
                    mViewHolderForAdapterPosition!!.resetProSeekingParams()
                } else {
                    controller.showLanSeekInfoOnly()
                }
                val max = mViewHolderForAdapterPosition!!.getPorSeekBar().max
                val progress = mViewHolderForAdapterPosition!!.getPorSeekBar().progress
                val offsetProgress = abs(distance) * max / DeviceUtils.getScreenWidth()

                val appLanguage =
                    MMKVUtil.decodeString("key_language", "en")
                // For "ar" the direction is mirrored: a leftward or zero drag moves forward.
                if (appLanguage == "ar") {
                    //左右反向
                    if (distance <= 0) {
                        //向右
                        mViewHolderForAdapterPosition!!.getPorSeekBar().progress =
                            min(progress + offsetProgress, max)
                        mViewHolderForAdapterPosition!!.getLanSeekBar().progress =
                            min(progress + offsetProgress, max)
                    } else {
                        mViewHolderForAdapterPosition!!.getPorSeekBar().progress =
                            max(progress - offsetProgress, 0)
                        mViewHolderForAdapterPosition!!.getLanSeekBar().progress =
                            max(progress - offsetProgress, 0)
                    }
                } else {
                    if (distance > 0) {
                        //向右
                        mViewHolderForAdapterPosition!!.getPorSeekBar().progress =
                            min(progress + offsetProgress, max)
                        mViewHolderForAdapterPosition!!.getLanSeekBar().progress =
                            min(progress + offsetProgress, max)
                    } else {
                        mViewHolderForAdapterPosition!!.getPorSeekBar().progress =
                            max(progress - offsetProgress, 0)
                        mViewHolderForAdapterPosition!!.getLanSeekBar().progress =
                            max(progress - offsetProgress, 0)
                    }
                }
            }
        } else {
            // Outside clean mode the countdown is stopped while dragging; seekToPosition restarts
            // it.
            innerHandler?.removeMessages(4097)
            val controller = mViewHolderForAdapterPosition
            if (controller != null) {
                if (curOrientation == VideoOrientation.PORTRAIT) {
                    controller.resetProSeekingParams()
                } else {
                    controller.resetLanSeekingParams()
                }

                val max =  mViewHolderForAdapterPosition!!.getPorSeekBar().max
                val progress =  mViewHolderForAdapterPosition!!.getPorSeekBar().progress
                val offsetProgress = abs(distance) * max / DeviceUtils.getScreenWidth()
                val appLanguage =
                    MMKVUtil.decodeString("key_language", "en")
                if (appLanguage == "ar") {
                    //左右反向
                    if (distance <= 0) {
                        //向右
                        mViewHolderForAdapterPosition!!.getPorSeekBar().progress =
                            min(progress + offsetProgress, max)
                        mViewHolderForAdapterPosition!!.getLanSeekBar().progress =
                            min(progress + offsetProgress, max)
                    } else {
                        mViewHolderForAdapterPosition!!.getPorSeekBar().progress =
                            max(progress - offsetProgress, 0)
                        mViewHolderForAdapterPosition!!.getLanSeekBar().progress =
                            max(progress - offsetProgress, 0)
                    }
                } else {
                    if (distance > 0) {
                        //向右
                        mViewHolderForAdapterPosition!!.getPorSeekBar().progress =
                            min(progress + offsetProgress, max)
                        mViewHolderForAdapterPosition!!.getLanSeekBar().progress =
                            min(progress + offsetProgress, max)
                    } else {
                        mViewHolderForAdapterPosition!!.getPorSeekBar().progress =
                            max(progress - offsetProgress, 0)
                        mViewHolderForAdapterPosition!!.getLanSeekBar().progress =
                            max(progress - offsetProgress, 0)
                    }
                }
            }
        }
    }

    /**
     * Hides the seek info for the current orientation and seeks to the portrait bar's progress,
     * which seekByMoveX kept in step with the landscape bar. In clean mode it hides the controls
     * the seek revealed, then restarts the 5000 ms countdown.
     */
    private fun seekToPosition() {
        val controller = mViewHolderForAdapterPosition
        //处理进度条显示动画隐藏
        if (controller != null) {
            if (curOrientation == VideoOrientation.PORTRAIT) {
                controller.hideAndResetProSeekingInfo()
            } else {
                controller.hideAndResetLanSeekingInfo()
            }

            val seekPosition = mViewHolderForAdapterPosition!!.getPorSeekBar().progress
            val controller1 = mViewHolderForAdapterPosition
            if (controller1 is PlayPageFunctionListViewHolder) {
                controller1.seekTo(seekPosition.toLong())
            }

            if (curIsCleanMode) {
                mViewHolderForAdapterPosition!!.hidePorElementAfterSeek()
                mViewHolderForAdapterPosition!!.hideLanElementAfterSeek()
            }
            //滑动后，设定回进入沉浸式时间时间
            innerHandler?.removeMessages(4097)
            innerHandler?.sendEmptyMessageDelayed(4097, ENTER_CLEAN_MODE_WAIT_TIME.toLong())
        }
    }

    /**
     * Seeks the selected page to a position given in ms.
     */
    fun seekToPosition(timeStamp: Int) {
        val controller = mViewHolderForAdapterPosition
        if (controller != null) {
            val seekPositionMS = timeStamp.toLong()
            if (controller is PlayPageFunctionListViewHolder) {
                controller.seekTo(seekPositionMS)
            }
        }
    }

    /**
     * Sets the clean-mode flag first, so it is true even when the adapter or holder is missing.
     * The holder and adapter then enter clean mode and the back button is hidden.
     */
    private fun autoEnterCleanMode() {
        curIsCleanMode = true
        if (mPlayPageListAdapter != null) {
            mPlayPageListAdapter!!.updateCleanModeState(true)
            val holder = mViewHolderForAdapterPosition
            if (holder != null) {
                if (firstShowVideo) {
                    firstShowVideo = false
                }
                holder.enterCleanMode()
                llBackPor.visibility = GONE
            }
        }
    }

    fun changeScreenOrientation(screenMode: VideoOrientation) {
        mViewHolderForAdapterPosition?.changeScreenOrientation(screenMode)
    }

    /**
     * Locks paging after the given position: unlocking position 4 sets the lock to 5. The current
     * position is re-sent as well.
     */
    fun updateLockPosition(position: Int) {
        if (mCustomLayoutManager != null) {
            mCustomLayoutManager!!.setLockPosition(position+1)
            mCustomLayoutManager!!.setCurPosition(mSelectedPosition)
        }
    }

    /**
     * Applies once after updateSourceData2Vip set isVipExpire, using max_can_play_series_no as the
     * lock position.
     */
    fun setLockPosition() {
        if (mCustomLayoutManager != null && isVipExpire) {
            mCustomLayoutManager!!.setLockPosition(sourceData!!.detail.max_can_play_series_no)
            mCustomLayoutManager!!.setCurPosition(mSelectedPosition)
            isVipExpire = false
        }
    }

    /**
     * Same rule as checkSectionIsLock: charged, unpaid and not VIP-free. A selection outside the
     * adapter counts as unlocked.
     */
    fun checkCurSectionIsLock(): Boolean {
        val position = mSelectedPosition

        return if (position < mPlayPageListAdapter!!.itemCount ) {
            val curVideo: VideoInfo = mPlayPageListAdapter!!.getItem(position)!!
            if (curVideo.isVipFree != 1
                && curVideo.isCharge == 1
                && curVideo.hasPay == 0
            ) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    fun refreshSectionListForAdUnlock(sectionId: Int) {
        mPlayPageListAdapter!!.updateCanAdUnlock(sectionId)
    }

    fun getPlayerListSize(): Int {
        return mPlayPageListAdapter?.itemCount ?: 0
    }

    fun setCurIsPreviewVideo(isPreviewVideo: Boolean) {
        this.isPreViewVideo = isPreviewVideo
    }

    /**
     * Saves watch progress, then resets the released page. The portrait progress in ms is divided
     * by 1000 into whole seconds (73500 gives 73) and sent with the list item's id only when above
     * 0 and the position exists in the rebuilt source data. The holder then returns to 0, pauses,
     * shows its cover, unbinds the player and hides the unlock view.
     */
    override fun onPageRelease(position: Int) {
        var controller = getViewHolderByLayoutPosition(position)
        if (controller != null) {
            val isFunctionViewHolder: Boolean =
                controller is PlayPageFunctionListViewHolder
            if (isFunctionViewHolder) {
                val progress: Int =
                    (controller as PlayPageFunctionListViewHolder)
                        .getPorSeekBar().progress

                mOnPageListener?.let {
                    val seriesNo = progress/ 1000
                    val activity: PlayPageActivity =
                      (it as PlayPageListenerImpl).activity
                    val playList = activity.binding?.playList
                    val sourceData = playList?.getSourceData()
                    if (sourceData != null  && seriesNo > 0 && position < sourceData.list.size
                    ) {
                        val  seriesId=  sourceData.list[position].id
                        val  positionMs = UpdateWatchProgressIntent(seriesId, seriesNo)
                          activity.viewModel?.dispatchIntent(positionMs)
                    }
                }
            }

            if (isFunctionViewHolder) {
                val videoHolder: PlayPageFunctionListViewHolder = controller as PlayPageFunctionListViewHolder
                videoHolder.seekTo(0)
                videoHolder.pause()
                controller.showCover()
                controller.unbindPlayerLayout()
                controller.hideUnlockLockView()
            }
        }
    }

    /**
     * Returns null for positions outside the adapter instead of throwing.
     */
    fun getSectionVideoInfoByPosition(position: Int): VideoInfo? {
        if (position >= 0 && position < mPlayPageListAdapter!!.itemCount) {
            return mPlayPageListAdapter!!.getItem(position)
        }
        return null
    }

    /**
     * Increments the local ad-unlock count in the detail; the !! on detail is not guarded.
     */
    fun updateAdUnlockTimes() {
        if (sourceData != null) {
            val hasAdUnlockNum: Int = sourceData!!.detail.has_ad_unlock_num
            sourceData!!.detail.has_ad_unlock_num = hasAdUnlockNum + 1
        }
    }

    /**
     * Stores the launch parameters and finds the start index: a negative series number means
     * recently_series_no - 1; otherwise it is the index whose series_no matches, or 0 when none
     * does. With series 1 to 20 and startSeriesNo 7, the start is 6. Only the matching item gets
     * the response's play_info. Loading is followed by setting the lock, the current position and
     * an immediate scroll.
     */
    fun setSourceData(
        data: VideoDetailEntity,
        startSeriesNo: Int,
        isJumpByLink: Boolean,
        initProgress: Int,
        canJoinActivity: Int,
        expireAt: Long,
        promotionType: Int
    ) {
        this.canJoinActivity = canJoinActivity
        this.expireAt = expireAt
        this.promotionType = promotionType
        this.isJumpByLink = isJumpByLink
        this.initProgress = initProgress
        this.sourceData = data

        var startPosition: Int
        if (startSeriesNo < 0) {
            startPosition = data.detail.recently_series_no - 1
        } else {
            var index: Int
            index = 0
            while (true) {
                if (index >= data.list.size) {
                    index = 0
                    break
                }
                if (startSeriesNo == data.list[index].series_no) {
                    break
                }
                index++
            }
            startPosition = index
        }

        // video_type 3 hides the episode counter. For other types the counter shows startSeriesNo
        // and the list size.
        if (data.detail.video_type == 3) {
            tvUpdateInfo.visibility = View.GONE
        } else {
            tvUpdateInfo.visibility = View.VISIBLE
            tvUpdateInfo.text = startSeriesNo.toString() + "/" + data.list.size
        }
        tvTitlePor.text = data.detail.series_name
        val videoList = java.util.ArrayList<VideoInfo>()
        for (item in data.list) {
            val ownVideoInfo = sectionDetail2VideoInfo(
                data.detail,
                item,
                canJoinActivity,
                expireAt,
                promotionType
            )
            if (startSeriesNo == item.series_no) {
                ownVideoInfo.playInfo = (data.play_info)
            }
            videoList.add(ownVideoInfo)
        }
        setFirstDefinition(getDefinition())
        loadSources(videoList, startPosition)
        val lockPosition = findLockPosition()
        mCustomLayoutManager!!.setLockPosition(lockPosition)
        mCustomLayoutManager!!.setCurPosition(startPosition)
        mRecyclerView.scrollToPosition(startPosition)
        val now: Long = System.currentTimeMillis() / 1000
    }

    /**
     * Returns the index of the first locked episode, or 0 when none is locked; that is the same
     * result as when the first episode is locked.
     */
    private fun findLockPosition(): Int {
        var lockPosition = 0
        for (index in 0 until mPlayPageListAdapter!!.itemCount) {
            if (checkSectionIsLock(mPlayPageListAdapter?.getItem(index))) {
                lockPosition = index
                break
            }
        }
        return lockPosition
    }

    /**
     * Copies list and detail fields into a VideoInfo. The price comes from origin_unit_price. The
     * URL starts empty and the duration at 0; play info and the first frame fill them in later.
     */
    private fun sectionDetail2VideoInfo(
        detail: VideoDetailInfo,
        item: VideoItem,
        canJoinActivity: Int,
        expireAt: Long,
        promotionType: Int
    ): VideoInfo {
        val videoInfo = VideoInfo()
        videoInfo.id = item.id
        videoInfo.seriesNo = item.series_no
        videoInfo.seriesId = item.series_id
        videoInfo.hasPay = item.has_pay
        videoInfo.isCharge = item.is_charge
        videoInfo.isVipFree = item.is_vip_free
        item.unit_price
        videoInfo.unitPrice = item.origin_unit_price
        videoInfo.canAdUnlock = item.can_ad_unlock
        videoInfo.seriesName = detail.series_name
        videoInfo.cover = item.cover
        videoInfo.videoUrl = ""
        videoInfo.videoType = detail.video_type
        videoInfo.isLike = item.is_like
        videoInfo.isCollect = detail.is_collect
        videoInfo.likeNum = item.like_num
        videoInfo.likeNumStr = item.like_num_str
        detail.collect_num
        videoInfo.collectNumStr = detail.collect_num_str
        videoInfo.whichPage = item.whichPage
        videoInfo.duration = 0
        videoInfo.description = detail.description
        videoInfo.serialStatus = detail.serial_status
        videoInfo.lastSeriesNo = detail.last_series_no
        detail.series_level
        detail.video_duration
        videoInfo.promotionType = promotionType
        detail.cover
        videoInfo.unlockAdPerSectionCount = item.unlock_ad_per_section_count
        detail.total_comment_num
        videoInfo.totalCommentNumStr = detail.total_comment_num_str
        return videoInfo
    }

    private fun checkSectionIsLock(item: VideoInfo?): Boolean {
        return if (item == null) {
            false
        } else {
            item.isVipFree != 1 && (item.isCharge == 1 && item.hasPay == 0)
        }
    }

    /**
     * Null when the adapter is missing or the selection is beyond its size. getItem may also
     * return null.
     */
    fun getCurSectionVideoinfo(): VideoInfo? {
        return if (mPlayPageListAdapter != null && mSelectedPosition < mPlayPageListAdapter!!.itemCount) {
            val videoInfo: VideoInfo? = mPlayPageListAdapter!!.getItem(mSelectedPosition)
            videoInfo
        } else {
            null
        }
    }

    fun getVideoDetailInfo(): VideoDetailInfo? {
        return sourceData?.detail
    }

    fun getCurOrientation(): VideoOrientation {
        return curOrientation
    }

    fun getCurPlayInfo(): PlayInfo? {
        return curPlayInfo
    }

    /**
     * Uses the portrait seek bar's max, which onVideoFrameShow and onReBindPlayer set to the
     * duration in ms; 0 without a cached holder.
     */
    fun getCurVideoDuration(): Int {
        val controller = mViewHolderForAdapterPosition
        return if (controller != null) controller.getPorSeekBar().max else 0
    }

    fun getCurrentProgressPosition(): Long {
        return currentProgressPosition
    }

    fun getSelectedPosition(): Int {
        return mSelectedPosition
    }

    /**
     * True when any episode in the source data is VIP-free.
     */
    fun hasVipFree(): Boolean {
        if (sourceData == null || sourceData!!.detail == null) {
            return false
        }
        for (index in 0 until sourceData!!.list.size) {
            if (sourceData!!.list[index].is_vip_free == 1) {
                return true
            }
        }
        return false
    }

    /**
     * Leaves clean mode, shows the unlock view with the detail's ad-unlock counters and pauses
     * every player. getVideoDetailInfo must not be null here.
     */
    fun showUnlockView(sectionId: Int) {
        exitCleanMode()
        val viewHolder = getViewHolderByLayoutPosition(sectionId)
        if (viewHolder != null) {
            val maxAdUnlockNum: Int = getVideoDetailInfo()!!.max_ad_unlock_num
            val hasAdUnlockNum: Int = getVideoDetailInfo()!!.has_ad_unlock_num
            val releaseProtection: Int = getVideoDetailInfo()!!.release_protection
            val canAdUnlock: Int = getVideoDetailInfo()!!.can_ad_unlock
            viewHolder.showUnlockLockView(
                context,
                mPlayPageListAdapter!!.getItem(sectionId),
                releaseProtection,
                canAdUnlock,
                maxAdUnlockNum,
                hasAdUnlockNum
            )
            PlayerRenderManager.pauseAll()
        }
    }

    fun hideUnlockView(sectionId: Int) {
        val viewHolder = getViewHolderByLayoutPosition(sectionId)
        viewHolder?.hideUnlockLockView()
    }

    fun setShowUnlockLayoutValue(value: Boolean) {
        showUnlockLayout = value
    }

    fun setPlayAble(playable: Boolean) {
        mController!!.playAble = playable
    }

    /**
     * Pauses every player and clamps the target to [0, itemCount - 1]: with 10 items, 15 becomes 9
     * and -3 becomes 0. An item click scrolls smoothly. Otherwise the unlock view on the current
     * page is hidden and the list jumps.
     */
    fun scrollToPosition(position: Int, isItemClick: Boolean) {
        PlayerRenderManager.pauseAll()
        val adapter: PlayPageFunctionListAdapter? = mPlayPageListAdapter
        if (adapter != null) {
            var itemCount = adapter.itemCount
            var newPosition = position
            if (newPosition <= 0) {
                newPosition = 0
            } else {
                itemCount--
                if (newPosition >= itemCount) {
                    newPosition = itemCount
                }
            }
            val recyclerView: RecyclerView? = mRecyclerView
            if (recyclerView != null) {
                if (isItemClick) {
                    recyclerView.smoothScrollToPosition(newPosition)
                } else {
                    hideUnlockView(mSelectedPosition)
                    recyclerView.scrollToPosition(newPosition)
                }
            }
        }
    }



    fun getPlayPageFunctionListAdapter(): PlayPageFunctionListAdapter? {
        return mPlayPageListAdapter
    }



    /**
     * Rebuilds sourceData.list from the adapter items, which carry the latest pay, like and charge
     * state. Fields the items do not hold are filled as constants, such as an empty video id and
     * watch count "0". An empty adapter leaves the list empty. The returned object is the same
     * sourceData, changed in place.
     */
    fun getSourceData(): VideoDetailEntity? {
        val data = ArrayList<VideoItem>()
        val mVideoInfoList: List<VideoInfo>? = mPlayPageListAdapter?.items
        if (mVideoInfoList != null && mVideoInfoList.isNotEmpty()) {
            for (index in mVideoInfoList.indices) {
                val datum = VideoItem()
                datum.setId(mVideoInfoList[index].id)
                datum.setSeries_no(mVideoInfoList[index].seriesNo)
                datum.setVideo_id("")
                datum.is_charge = mVideoInfoList[index].isCharge
                datum.setUnit_price(mVideoInfoList[index].unitPrice)
                datum.setLike_num(mVideoInfoList[index].likeNum)
                datum.setLike_num_str(mVideoInfoList[index].likeNumStr)
                datum.setWatch_num("0")
                datum.setHas_pay(mVideoInfoList[index].hasPay)
                datum.set_like(mVideoInfoList[index].isLike)
                datum.is_vip_free = mVideoInfoList[index].isVipFree
                datum.setSeries_id(mVideoInfoList[index].seriesId)
                datum.setCover(mVideoInfoList[index].cover)
                datum.setSelect(false)
                datum.setWhichPage(mVideoInfoList[index].whichPage)
                datum.setCan_ad_unlock(mVideoInfoList[index].canAdUnlock)
                data.add(datum)
            }
        }
        sourceData?.setList(data)
        return sourceData
    }


}
