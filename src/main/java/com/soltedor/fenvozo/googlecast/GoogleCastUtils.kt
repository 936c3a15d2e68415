/*
 * Keeps one shared Cast controller, reached through the lazy companion instance, that holds the
 * current media description, the active CastSession and a weak reference to the activity, and
 * sends load, seek and toggle commands to the receiver. init stores the activity and listener and
 * posts the route button setup. It then obtains the CastContext asynchronously and calls onResume,
 * which registers the state and session listeners and picks up any existing session. Session
 * callbacks keep mCastSession current and notify GoogleCastListener or GoogleCastRemoteListener.
 * setMediaData must come before load; setEp, setLang, setResolution and closeSubtitle change one
 * field of the bean and call load again.
 */
package com.soltedor.fenvozo.googlecast

import android.app.Activity
import android.net.Uri
import androidx.mediarouter.media.MediaRouter
import com.soltedor.fenvozo.util.utils.DebugTool
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject

class GoogleCastUtils {
    private val mSessionManagerListener: SessionManagerListener<CastSession>
    /**
     * Single thread passed to CastContext.getSharedInstance by both init and onResume.
     */
    private val mCastExecutor: Executor = Executors.newSingleThreadExecutor()
    private var mCastContext: CastContext? = null
    private var mGoogleCastListener: GoogleCastListener? = null
    private var mSessionManager: SessionManager? = null
    private var mCastStateListener: CastStateListener? = null
    private var mGoogleCastRemoteListener: GoogleCastRemoteListener? = null
    /**
     * Held weakly so this process-wide singleton does not keep the activity alive; every use goes
     * through get() and skips its work once the activity is collected.
     */
    private var mContext: WeakReference<Activity>? = null
    private var mCastSession: CastSession? = null
    /**
     * Written only by the CastStateListener created in init.
     */
    private var mNewState = 0
    /**
     * Content URL given to MediaInfo.Builder; set only by setMediaData.
     */
    private var mDefaultVideoUrl = ""

    /**
     * Its fields feed the title, subtitle, cover image and start position, and the whole bean goes
     * into the custom data in buildMediaInfo.
     */
    private var mMediaBean = TVMediaBean()

    /**
     * Builds a buffered HLS movie entry with an unknown duration. seriesTitle becomes the title,
     * sectionTitle the subtitle and seriesCover the single image. The whole bean is serialized
     * with Gson under media_data_json, which carries fields such as lang, resolution and
     * openSubtitle that have no standard metadata key.
     */
    private fun buildMediaInfo(): MediaInfo {
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)

        metadata.putString(MediaMetadata.KEY_TITLE, mMediaBean.seriesTitle)
        metadata.putString(MediaMetadata.KEY_SUBTITLE, mMediaBean.sectionTitle)
        metadata.addImage(WebImage(Uri.parse(mMediaBean.seriesCover)))

        var customData: JSONObject? = null
        try {
            customData = JSONObject()
            customData.put("media_data_json", Gson().toJson(mMediaBean))
        } catch (e: JSONException) {
            log("Failed json object ${e.message}")
        }

        return MediaInfo.Builder(mDefaultVideoUrl)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("application/x-mpegurl")
            .setMetadata(metadata)
            .setStreamDuration(MediaInfo.UNKNOWN_DURATION)
            .setCustomData(customData).build()
    }

    /**
     * Asks MediaRouter to drop the selected route with reason STOPPED; does nothing once the
     * activity is gone.
     */
    private fun disConnect() {
        mContext?.get()?.let {
            val mMediaRouter = MediaRouter.getInstance(it)
            mMediaRouter.unselect(MediaRouter.UNSELECT_REASON_STOPPED)
        }
    }

    /**
     * Gate used by load and togglePlayback: false when there is no session, when the session is
     * disconnected, or when it has no RemoteMediaClient.
     */
    private fun isSupportCast(): Boolean {
        if (mCastSession == null || !mCastSession!!.isConnected) {
            log("play not connected to a cast device")
            return false
        } else if (mCastSession?.remoteMediaClient == null) {
            log("null RemoteMediaClient")
            return false
        }
        return true
    }

    private fun log(msg: String) {
        if (!DebugTool.isCanTest()) {
            return
        }
        return
    }

    init {
        // The listener is an inner class so that its callbacks write this instance's mCastSession;
        // it is attached to the session manager only in onResume.
        mSessionManagerListener = ISessionManagerListener()

    }

    /**
     * Keeps mCastSession in step with the framework: it is set on start and resume, and cleared on
     * end only if the ended session is the one held, so an end event for another session does not
     * drop the current one.
     */
    inner class ISessionManagerListener: SessionManagerListener<CastSession> {
        override fun onSessionEnded(session: CastSession, error: Int) {
            log("onSessionEnded error=${mCastContext?.getCastReasonCodeForCastStatusCode(error)}")
            if (session == mCastSession) {
                mCastSession = null
            }
        }

        override fun onSessionEnding(session: CastSession) {
            log("onSessionEnding")
            mGoogleCastRemoteListener?.onSessionEnding()
        }

        override fun onSessionResumeFailed(session: CastSession, error: Int) {
            log("onSessionResumeFailed error=${mCastContext?.getCastReasonCodeForCastStatusCode(error)}")
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            log("onSessionResumed wasSuspended=$wasSuspended")
            mCastSession = session
        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {
            log("onSessionResuming sessionId=$sessionId")
        }

        override fun onSessionStartFailed(session: CastSession, error: Int) {
            log("onSessionStartFailed castReasonCode=${mCastContext?.getCastReasonCodeForCastStatusCode(error)}")
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            log("onSessionStarted sessionId=$sessionId")
            mCastSession = session
            // Only a fresh start, not a resume, asks the host to open its cast page.
            mGoogleCastListener?.onOpenCastPage()
        }

        override fun onSessionStarting(session: CastSession) {
            log("onSessionStarting")
        }

        override fun onSessionSuspended(session: CastSession, reason: Int) {
            log("onSessionSuspended reason=$reason")
        }
    }

    /**
     * Binds the view's button to the Cast route picker; needs the activity still alive.
     */
    fun addMediaRouteView(routeView: TVMediaRouteView) {
        mContext?.get()?.let {
            CastButtonFactory.setUpMediaRouteButton(it, routeView.getMediaRouteBtn())
        }
    }

    // 切换字幕开关
    fun closeSubtitle() {
        // Flips openSubtitle between 0 and 1 (0 becomes 1, and 1 or any other value becomes 0),
        // then reloads so the receiver gets the new value.
        mMediaBean.openSubtitle = if (mMediaBean.openSubtitle == 0) 1 else 0
        load()
    }

    fun init(context: Activity, routeView: TVMediaRouteView, castListener: GoogleCastListener) {
        log("google cast init")
        try {
            mContext = WeakReference(context)
            mGoogleCastListener = castListener

            mMediaBean.clear()
            // Posted to the UI thread, so the button may be set up after init returns.
            mContext?.get()?.runOnUiThread(Runnable {
                log("google cast addMediaRouteView")
                addMediaRouteView(routeView)
            })
            // The lookup is asynchronous; until it succeeds mCastContext stays null, and the ?.
            // calls in onPause and onResume skip their registration without evaluating
            // mCastStateListener.
            val task = CastContext.getSharedInstance(context, mCastExecutor)
            task.addOnCompleteListener(OnCompleteListener<CastContext?> { task1 ->
                if (task1.isSuccessful) {
                    mCastContext = task1.result
                    mSessionManager = task1.result!!.sessionManager
                    // Created together with mCastContext in this success branch and registered by
                    // onResume.
                    mCastStateListener = CastStateListener { newState ->
                        log("newState = $newState")
                        mNewState = newState
                    }

                    // Registers the listeners here, because a host onResume that ran before the
                    // context was ready found mCastContext null.
                    onResume()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 加载数据
    fun load() {
        // Sends the current bean to the receiver with autoplay, starting at mMediaBean.pos;
        // returns without doing anything when isSupportCast fails.
        log("load")
        if (! isSupportCast()) {
            return
        }
        val remoteMediaClient = mCastSession?.remoteMediaClient

        // One-shot callback that unregisters itself on the first status update after this call.
        remoteMediaClient?.registerCallback(object : RemoteMediaClient.Callback() {
            override fun onStatusUpdated() {
                log("onStatusUpdated")
                remoteMediaClient?.unregisterCallback(this)
            }
        })
        log("play 创建media")
        val mediaInfo = buildMediaInfo()
        remoteMediaClient?.load(
            MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .setCurrentTime(mMediaBean.pos)
                .build()
        )
    }

    /**
     * Only drops references; call onPause first to detach the listeners, since mSessionManager,
     * the bean and the remote listener are kept here.
     */
    fun onDestroy() {
        mContext?.clear()
        mContext = null
        mCastContext = null
        mCastSession = null
        mGoogleCastListener = null
    }


    fun onPause() {
        log("onPause")
        // Runs only when mCastContext is set, and init assigns mCastStateListener in the same
        // branch, so the !! holds in that case.
        mCastContext?.removeCastStateListener(mCastStateListener!!)

        mCastContext?.sessionManager?.removeSessionManagerListener(
            mSessionManagerListener, CastSession::class.java
        )
    }

    fun onResume() {
        log("onResume")
        mCastContext?.addCastStateListener(mCastStateListener!!)
        mCastContext?.sessionManager?.addSessionManagerListener(
            mSessionManagerListener, CastSession::class.java
        )
        var context = mContext?.get()
        // With no session held, asks the framework for its current session, which catches a
        // session that began while the listeners were detached.
        if ((mCastSession == null) && (context != null)) {
            val task = CastContext.getSharedInstance(context, mCastExecutor)
                .addOnCompleteListener { task1 ->
                    if (task1.isSuccessful) {
                        // currentCastSession can be null when nothing is connected.
                        mCastSession = task1.result.sessionManager.currentCastSession
                    } else {
                        val exception = task1.exception
                        exception?.printStackTrace()
                    }
                }
        }
    }

    /**
     * Unselects the route, clears the bean and detaches remote updates, so setMediaData is needed
     * again before the next load.
     */
    fun onStop() {
        log("onStop")
        disConnect()
        mMediaBean.clear()
        mGoogleCastRemoteListener = null
    }

    interface GoogleCastListener {
        fun onOpenCastPage()
    }

    /**
     * Needs an existing session; without one the listener is not stored. Each call adds another
     * status callback and progress listener to the same client.
     */
    fun registerRemoteCallback(googleCastRemoteListener: GoogleCastRemoteListener) {
        val remoteMediaClient = mCastSession?.remoteMediaClient
        if (remoteMediaClient != null) {
            mGoogleCastRemoteListener = googleCastRemoteListener
            remoteMediaClient.registerCallback(object : RemoteMediaClient.Callback() {
                override fun onStatusUpdated() {
                    if (mGoogleCastRemoteListener != null) {
                        mGoogleCastRemoteListener?.onStatusUpdated(remoteMediaClient.isPaused)
                    }
                }
            })

            // Progress of zero or below is not forwarded, so progress 0 of duration 120000 is
            // dropped.
            remoteMediaClient.addProgressListener(RemoteMediaClient.ProgressListener { progress, duration ->
                if (progress > 0) {
                    mGoogleCastRemoteListener?.onProgressUpdated(progress, duration)
                }
            }, 0)
        }
    }

    interface GoogleCastRemoteListener {
        fun onProgressUpdated(progress: Long, maxProgress: Long)
        fun onSessionEnding()
        fun onStatusUpdated(isPaused: Boolean)
    }

    /**
     * Stores pos so that a later load from setLang, setResolution or closeSubtitle starts there.
     * The seek skips the isSupportCast check and is dropped only when there is no session or
     * client.
     */
    fun seek(pos: Long) {
        mMediaBean.pos = pos
        val remoteMediaClient = mCastSession?.remoteMediaClient
        remoteMediaClient?.seek(
            MediaSeekOptions.Builder()
                .setPosition(pos)
                .build()
        )
    }

    /**
     * A new episode starts at position 0 before reloading.
     */
    fun setEp(sectionId: Int) {
        mMediaBean.sectionId = sectionId
        mMediaBean.pos = 0
        load()
    }

    fun setLang(lang: String) {
        mMediaBean.lang = lang
        load()
    }

    /**
     * Replaces the bean and URL without contacting the receiver; load must follow to play it.
     */
    fun setMediaData(
        seriesId: Int,
        seriesTitle: String,
        seriesDesc: String,
        seriesCover: String,
        sectionId: Int,
        sectionTitle: String,
        lang: String,
        resolution: String,
        openSubtitle: Int,
        pos: Long,
        defaultUrl: String
    ) {
        mMediaBean.clear()
        mMediaBean.seriesId = seriesId
        mMediaBean.seriesTitle = seriesTitle
        mMediaBean.seriesDesc = seriesDesc
        mMediaBean.seriesCover = seriesCover
        mMediaBean.sectionId = sectionId
        mMediaBean.sectionTitle = sectionTitle
        mMediaBean.lang = lang
        mMediaBean.resolution = resolution
        mMediaBean.openSubtitle = openSubtitle
        mMediaBean.pos = pos
        mDefaultVideoUrl = defaultUrl

        log("set mediaBean = " + mMediaBean + "  defaultUrl = " + defaultUrl)
    }

    fun setResolution(resolution: String) {
        mMediaBean.resolution = resolution
        load()
    }

    /**
     * Fills the bean and URL with fixed sample values through setMediaData.
     */
    fun setTestMediaData() {
        setMediaData(
            72, "God-level wealthy son-in-lawGod-level",
            "Three years into the family, everyone laughed at him for being a loser. Three years later, the test is over. Once I could not do anything to make you suffer many humiliations, now I wave my hand and promise you a lifetime of prosperity...14",
            "https://images.example/image/4c/2e87eade1d07bb49518394e44fe4cd.jpg",
            1092, "Ep.xxx", "en", "720P", 1, 0,
            "https://video.example/e0358bbfaab871eeb75036a5e8aa0102/c42811287bf703e7747e23b3f031f8a1-sd-encrypt-stream.m3u8?MtsHlsUriToken=YOUR_HLS_URI_TOKEN&auth_key=YOUR_AUTH_KEY"
        )
    }

    /**
     * Returns false without a usable session. Otherwise it asks the client to toggle play and
     * pause and returns true, whatever that request later does.
     */
    fun togglePlayback(): Boolean {
        if (!isSupportCast()) {
            return false
        }
        val remoteMediaClient = mCastSession?.remoteMediaClient
        remoteMediaClient?.togglePlayback()
        return true
    }

    companion object {
        /**
         * Created on first access; lazy's default synchronization gives concurrent first callers
         * the same object.
         */
        val ins: GoogleCastUtils by lazy {
            GoogleCastUtils()
        }
    }
}
