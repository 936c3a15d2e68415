/*
 * A process-wide singleton that carries a playing video from the play page into floating mode and
 * back. mainToPip stores the config, copies the list and records a MainVideoInfo. It then binds
 * its own PlaybackController to the page's VideoView with a PlayCompleteLayer added, and enters
 * picture-in-picture on API 26+. updatePlayList swaps the next episode into the same view and
 * appends its page position. dismissPip saves the player position, removes the layer, unbinds and
 * restores the page's original source. The page reads mainVideoInfo afterwards; resetMainVideoInfo
 * or destroy clears it.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.soltedor.base.BaseApp
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.layer.PlayCompleteLayer
import com.soltedor.network.entity.VideoItem
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.player.playback.VideoView

/**
 * The floating (picture-in-picture) player: the play page hands over its playing video and the
 * episodes to play on, and takes them back with the position reached (MainVideoInfo).
 */
class PipVideoController private constructor() : PipVideoBase() {

    /**
     * What the play page handed over: its session, the episode index and the position the floating
     * player stood at when it was closed.
     */
    class MainVideoInfo(
        @JvmField val sessionKey: String?,
        @JvmField var currValidIndex: Int,
        @JvmField var closePipByProgress: Long = 0L
    ) {
        /** The episodes the floating player plays on with. */
        @JvmField
        var playList: List<VideoItem> = emptyList()

        /** Page positions the floating player went on to, in order. */
        @JvmField
        var nextPositions: List<Int> = emptyList()

        /** The page position the floating player stood at when closed. */
        @JvmField
        var nextPosition: Int = currValidIndex

        /** Where that episode stood when the floating player was closed (ms). */
        @JvmField
        var seekPosition: Long = 0L

        @JvmField
        var showUiPlayer: Boolean = false
    }

    /**
     * Everything mainToPip needs: the activity to put into picture-in-picture, the VideoView to
     * keep playing, the list with startIndex into it, and mainPosition, the page position the
     * video stands for.
     */
    class PipVideoConfig(
        val sessionKey: String?,
        val activity: Activity?,
        val videoView: VideoView?,
        val playList: List<VideoItem>,
        val startIndex: Int,
        val mainPosition: Int
    )

    /**
     * Set by mainToPip and cleared by dismissPip; updatePlayList and dismissPip touch no view
     * while it is null.
     */
    private var mConfig: PipVideoConfig? = null
    private val mPlayList = ArrayList<VideoItem>()
    /**
     * Index into mPlayList of the episode playing now.
     */
    private var mPlayIndex = 0
    private var mMainVideoInfo: MainVideoInfo? = null
    /** Plays the handed video while floating; the page's own controller lets it go meanwhile. */
    private val mPlayback = PlaybackController()
    private val mPlayCompleteLayer = PlayCompleteLayer()
    /** The handed video's own episode, which it shows again once the page takes it back. */
    private var mMainSource: MediaSource? = null

    /**
     * The JVM name differs from getMainVideoInfo so the property getter and the function don't
     * clash in bytecode; both return the same field.
     */
    @get:JvmName("mainVideoInfoValue")
    val mainVideoInfo: MainVideoInfo?
        get() = mMainVideoInfo

    fun getMainVideoInfo(): MainVideoInfo? = mMainVideoInfo

    fun resetMainVideoInfo() {
        mMainVideoInfo = null
    }

    /**
     * Overlay permission, read through Settings.canDrawOverlays with the app context.
     */
    fun isPipPermissionGranted(): Boolean = Settings.canDrawOverlays(BaseApp.context)

    /**
     * The permission state reported at app start: 1 granted, 0 not.
     */
    fun enumValue(): Int = if (isPipPermissionGranted()) 1 else 0

    /**
     * Asks for the floating window permission (the system settings page) unless it is granted.
     */
    fun requestPermission(isFromPlayer: Boolean, successTip: String?, failTip: String?) {
        // When already granted, only the success toast shows and no settings page opens.
        if (isPipPermissionGranted()) {
            ToastUtils.show(successTip)
            return
        }
        try {
            val context = BaseApp.context
            // The package: URI opens the overlay settings for this app. FLAG_ACTIVITY_NEW_TASK is
            // needed because the application context, not an activity, starts it.
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.packageName)
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (_: Exception) {
            // If no activity can take the intent, startActivity throws and the fail toast shows
            // instead.
            ToastUtils.show(failTip)
        }
    }

    /**
     * The play page goes floating: the playing video and the list to play on are kept, the video
     * plays on (its end asks the page for the next episode) and the page's activity enters the
     * system's picture-in-picture mode.
     */
    fun mainToPip(config: PipVideoConfig) {
        mConfig = config
        mPlayList.clear()
        mPlayList.addAll(config.playList)
        mPlayIndex = config.startIndex
        // closePipByProgress starts at 0 and nextPosition at mainPosition; the playlist is a copy,
        // so later changes to mPlayList don't reach it.
        mMainVideoInfo = MainVideoInfo(config.sessionKey, config.mainPosition).also {
            it.playList = ArrayList(mPlayList)
        }
        isEnterPip = true
        isPipMain = true
        config.videoView?.let {
            // Read before binding so dismissPip can put the page's own episode back after other
            // episodes were swapped in.
            mMainSource = it.dataSource
            mPlayback.bind(it)
            it.layerHost()?.addLayer(mPlayCompleteLayer)
            mPlayback.startPlayback()
        }
        // PictureInPictureParams and enterPictureInPictureMode(params) exist from API 26; below
        // that no system picture-in-picture is entered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            config.activity?.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        }
    }

    /**
     * The next episode the page found: it plays in the floating video, which now stands for that
     * page position.
     */
    fun updatePlayList(startIndex: Int, mainPosition: Int, playList: List<VideoItem>) {
        mPlayList.clear()
        mPlayList.addAll(playList)
        mPlayIndex = startIndex
        // The current info's session wins; the config's session is used while no info exists.
        val sessionKey = mMainVideoInfo?.sessionKey ?: mConfig?.sessionKey
        // Positions pile up across episodes: after [5], a call with mainPosition 6 gives [5, 6].
        val nextPositions = mMainVideoInfo?.nextPositions.orEmpty() + mainPosition
        // A fresh MainVideoInfo keeps closePipByProgress but starts seekPosition at 0 for the new
        // episode.
        mMainVideoInfo = MainVideoInfo(sessionKey, mainPosition, mMainVideoInfo?.closePipByProgress ?: 0L).also {
            it.playList = ArrayList(mPlayList)
            it.nextPositions = nextPositions
            it.nextPosition = mainPosition
        }
        // Without a config, as after dismissPip, only the list and the info change.
        val videoView = mConfig?.videoView ?: return
        // An item without a stored mediaSource gets one built from VideoItem; an out-of-range
        // startIndex binds nothing, and startPlayback still runs on the view's current source.
        mPlayList.getOrNull(startIndex)?.let { videoView.bindDataSource(it.mediaSource ?: VideoItem.toMediaSource(it)) }
        mPlayback.startPlayback()
    }

    /**
     * Closes the floating player; the position it reached is kept for the play page.
     */
    fun dismissPip() {
        val player = mConfig?.videoView?.player()
        mMainVideoInfo?.let { info ->
            if (player != null && player.isInPlaybackState) {
                info.closePipByProgress = player.currentPosition
                info.seekPosition = player.currentPosition
            }
        }
        mConfig?.videoView?.let {
            it.layerHost()?.removeLayer(mPlayCompleteLayer)
            mPlayback.unbind()
            // Identity check: the original source is rebound only when another episode was swapped
            // in.
            if (it.dataSource !== mMainSource) it.bindDataSource(mMainSource)
        }
        // isPipMain stays true here; only destroy resets it, together with the info.
        isEnterPip = false
        mConfig = null
    }

    fun destroy() {
        dismissPip()
        mPlayList.clear()
        mMainVideoInfo = null
        isPipMain = false
    }

    companion object {
        /**
         * Created on the first instance() call; Kotlin's lazy is synchronized by default.
         */
        private val sInstance by lazy { PipVideoController() }

        @JvmStatic
        fun instance(): PipVideoController = sInstance

        /** The app was left for the floating player from the play page. */
        @JvmStatic
        var isPipMain: Boolean = false

        @JvmStatic
        var isLimitPip: Boolean = false

        /**
         * Set by mainToPip and cleared by dismissPip.
         */
        @JvmStatic
        var isEnterPip: Boolean = false

        @JvmStatic
        var isBackApp: Boolean = false
    }
}
