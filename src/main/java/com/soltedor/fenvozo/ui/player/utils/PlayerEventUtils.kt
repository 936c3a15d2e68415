/*
 * Tracks playback of the current video and reports its progress to analytics, deciding from shared
 * state whether to use the For You event or the VOD player event. Callers feed play-state changes
 * through setActTpe or restorePlayerHeartbeat, and the position through setDuration or
 * trackingTouchDuration. A repeating main-thread heartbeat reports the stored state every 10
 * seconds while the state is 1 or 2. Every field is process-wide, so clearData must run before
 * unrelated playback reuses it, and initPlayerEvent must run before getReportDurationMap returns
 * anything.
 */
package com.soltedor.fenvozo.ui.player.utils

import android.content.Context
import android.os.Handler
import com.soltedor.base.entity.InfoData
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.event.appevent.ForYouEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ui.foryou.fragment.FeedVideoFragment
import com.soltedor.fenvozo.util.ClipboardUtil
import com.soltedor.fenvozo.util.SchemeHelper
import com.soltedor.fenvozo.util.mainHandler
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.network.entity.DeepLinkEntity
import com.soltedor.network.entity.VideoItem
import com.google.gson.Gson
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

object PlayerEventUtils {

    // 1 播放，2 暂停，3 滑走，9 播完
    private var mActTpe = 2

    /**
     * Empty means no active session: reportPlayerEvent and setDuration do nothing until a play (1)
     * or a restore sets it.
     */
    private var mSessionId = ""

    /**
     * Playback position in whole seconds, converted from milliseconds by setDuration and
     * trackingTouchDuration.
     */
    private var mDuration = 0L

    private var mVideoDuration = 0L

    private var mSeriesId = 0

    private var mSeriesNo = 0

    private var mVideoType = 1

    /**
     * Time of the last accepted setDuration update, used by heartbeat() to throttle; clearData
     * does not reset it.
     */
    private var mLastHeartbeatTime = 0L

    private val isUse = true

    private var mHeartbeatEnable = true

    /**
     * Set by startPlayerHeartbeat so the immediate first run of a new heartbeat is skipped and
     * reporting begins on the tick 10 s later.
     */
    private var isFirstStartTimer = false

    /**
     * Keys are seconds and values are labels; it stays empty until initPlayerEvent fills it.
     */
    private val mReportDurationMap: MutableMap<String, String> = mutableMapOf()

    private var mHeartbeatRunnable: Runnable? = null

    /**
     * Held as one instance so every PlayerHeartbeat created shares the same callback.
     */
    private val heartbeatCallback = { onHeartbeatTick() }

    /**
     * Returns the live map typed as read-only, so later calls to initPlayerEvent show through.
     */
    fun getReportDurationMap(): Map<String, String> {
        return mReportDurationMap
    }

    fun logEvent(eventName: String, key: String, value: Any) {
        FireBaseAnalyticsTool.logEvent(eventName, key, value)
    }

    fun logEvent(eventName: String, map: HashMap<String, Any>) {
        FireBaseAnalyticsTool.logEvent(eventName, map)
    }

    /**
     * Reposts itself after every callback, so it keeps ticking every 10 s until
     * stopPlayerHeartbeat removes it from the handler.
     */
    open class PlayerHeartbeat(
        private val handler: Handler,
        private val callback: () -> Unit
    ) : Runnable {

        override fun run() {
            callback()
            handler.postDelayed(this, 10_000L)
        }
    }

    /**
     * Throttle: runs onHeartbeat at most once per `time` ms. With the 1000 ms default, calls at 0,
     * 400 and 1100 ms run the 1st and 3rd. The first call always runs because the timestamp starts
     * at 0.
     */
    private fun heartbeat(
        time: Long = 1000L,
        onHeartbeat: () -> Unit
    ) {
        val now = System.currentTimeMillis()
        if (mLastHeartbeatTime > 0 && now - mLastHeartbeatTime < time) return
        mLastHeartbeatTime = now
        onHeartbeat()
    }

    /**
     * A periodic tick turns play (1) into pause (2) before reporting, so from the second tick on,
     * reports carry 2 even while playing. States 3 and 9 send nothing, but the runnable keeps
     * rescheduling.
     */
    private fun onHeartbeatTick() {
        if (isFirstStartTimer) {
            isFirstStartTimer = false
        } else {
            when (mActTpe) {
                1,
                2 -> {
                    mActTpe = 2

                    reportPlayerEvent()
                }
            }
        }
    }

    /**
     * Duplicate calls only overwrite the same keys, so calling initPlayerEvent again is harmless.
     */
    private fun initReportDurationMap() {
        mReportDurationMap.apply {
            put("start", "start")
            put("end", "end")
            put("10", "10s")
            put("20", "20s")
            put("30", "30s")
            put("60", "1m")
            put("120", "2m")
            put("180", "3m")
            put("300", "5m")
            put("600", "10m")
            put("1200", "20m")
            put("1800", "30m")
            put("2400", "40m")
            put("3000", "50m")
            put("3600", "60m")
            put("4200", "70m")
            put("4800", "80m")
            put("5400", "90m")
            put("6000", "100m")
            put("6600", "110m")
            put("7200", "120m")
        }
    }

    /**
     * FeedVideoFragment.isForYouForeground is read at report time, so one session can report
     * through both events if that flag changes. Only the For You event receives videoType.
     */
    private fun reportPlayerEvent() {
        if (mSessionId == "") return

        val isForYou = FeedVideoFragment.isForYouForeground
        if (isForYou) {
            ForYouEvent.playerDuration(
                mSeriesId, mSeriesNo,
                mSessionId, mDuration.toString(),
                mActTpe, mVideoDuration.toString(), mVideoType
            )
        } else {
            VodPlayerEvent.playerDuration(
                mSeriesId, mSeriesNo,
                mSessionId, mDuration.toString(),
                mActTpe, mVideoDuration.toString()
            )
        }

        log(
            "report isForYou{${isForYou}} - eventId{10035} " +
                    "- videoType{${mVideoType}} - seriesId{${mSeriesId}} - seriesNo{${mSeriesNo}} " +
                    "- sessionId{${mSessionId}} - duration{${mDuration}S} " +
                    "- actTpe{${mActTpe}} - videoDuration{${mVideoDuration}S} " +
                    "- reportSource{${VodPlayerEvent.reportSource}}"
        )
    }

    /**
     * If a heartbeat is already running, only the state changes. Otherwise it adopts the given
     * session and any positive series values, then starts a heartbeat. Unlike setActTpe, it
     * neither reports at once nor resets mDuration.
     */
    fun restorePlayerHeartbeat(
        actTpe: Int,
        seriesId: Int = 0,
        seriesNo: Int = 0,
        videoDuration: Long = 0,
        sessionId: Long = 0
    ) {
        if (!mHeartbeatEnable) return
        if (sessionId == 0L) return

        val acTpe = "actTpe{${actTpe}}"
        val seId = if (seriesId != 0) " - seriesId{${seriesId}}" else ""
        val seNo = if (seriesNo != 0) " - seriesNo{${seriesNo}}" else ""
        val duDr = if (videoDuration != 0L) " - videoDuration{${videoDuration}}S" else ""
        val seIe = " - sessionId{${sessionId}}"
        if (mHeartbeatRunnable != null) {
            mActTpe = actTpe
            log("restorePlayerHeartbeat " + acTpe)
        } else {
            log("restorePlayerHeartbeat " + acTpe + seId + seNo + duDr + seIe)
            mActTpe = actTpe
            mSessionId = "$sessionId"
            if (seriesId > 0) {
                mSeriesId = seriesId
            }
            if (seriesNo > 0) {
                mSeriesNo = seriesNo
            }
            if (videoDuration > 0) {
                mVideoDuration = videoDuration
            }
            startPlayerHeartbeat()
        }
    }

    fun setActTpe(
        actTpe: Int,
        seriesId: Int = 0,
        seriesNo: Int = 0,
        videoDuration: Long = 0,
        sessionId: Long = 0,
        isResetActTpe: Boolean = false,
        videoType: Int = 1
    ) {
        if (!mHeartbeatEnable) return

        val acTpe = "actTpe{${actTpe}}"
        val seId = if (seriesId != 0) " - seriesId{${seriesId}}" else ""
        val seNo = if (seriesNo != 0) " - seriesNo{${seriesNo}}" else ""
        val duDr = if (videoDuration != 0L) " - videoDuration{${videoDuration}}S" else ""
        val seIe = if (sessionId != 0L) " - sessionId{${sessionId}}" else ""
        val viTe = "videoType{${videoType}}"
        log("setActTpe " + acTpe + seId + seNo + duDr + seIe + viTe)

        // 已经播完 (9) 后收到暂停 (2)：重置 SeriesId 和 SeriesNo 为 0，并且不改变 mActTpe (保持 9)
        // 并且不执行 startPlayerHeartbeat
        if (mActTpe == 9 &&
            actTpe == 2) {

            // 这里确保 ID 归零即可
            mSeriesId = 0
            mSeriesNo = 0
            return
        }

        // Repeated play calls for the episode already tracked are ignored, so the session and
        // duration are kept. Zeroing the ids after 9→2 above is what lets a replay of the same
        // episode pass this check.
        if (!isResetActTpe) {
            // 只有当 seriesId 和 seriesNo 都相同时才跳过
            if (actTpe == 1 &&
                mSeriesId == seriesId && mSeriesNo == seriesNo) {
                return
            }
        }
        // Once finished (9), a repeat finish or a slide-away (3) is dropped so no second end
        // report follows.
        if (mActTpe == 9 &&
            actTpe == 9) {
            return
        }
        if (mActTpe == 9 &&
            actTpe == 3) {
            return
        }

        mActTpe = actTpe

        // A play starts a new session whose id is the caller's id or the current millis, resets
        // the position to 0 and restarts the heartbeat. Ids of 0 or less keep the previous series
        // values.
        if (actTpe == 1) {
            mSessionId = if (sessionId > 0) {
                "$sessionId"
            } else {
                "${System.currentTimeMillis()}"
            }
            if (seriesId > 0) {
                mSeriesId = seriesId
            }
            if (seriesNo > 0) {
                mSeriesNo = seriesNo
            }
            if (videoDuration > 0) {
                mVideoDuration = videoDuration
            }
            mDuration = 0L
            mVideoType = videoType
            startPlayerHeartbeat()
        }
        // 如果是结束，这里会发送 9
        // 暂停 (2) 不在这里上报，由心跳定时上报
        if (mActTpe != 2) {
            reportPlayerEvent()
        }
    }

    /**
     * Any existing runnable is removed before the new one is posted, so only one heartbeat is ever
     * queued. The new one runs at once on the main handler.
     */
    private fun startPlayerHeartbeat() {
        if (!isUse) return
        isFirstStartTimer = true
        stopPlayerHeartbeat()

        val action = PlayerHeartbeat(mainHandler, heartbeatCallback)
        mHeartbeatRunnable = action
        log("startPlayerHeartbeat")
        mainHandler.post(action)
    }

    /**
     * Leaves the tracked state untouched; only the periodic ticks stop.
     */
    private fun stopPlayerHeartbeat() {
        if (mHeartbeatRunnable != null) {
            log("stopPlayerHeartbeat")
            mainHandler.removeCallbacks(mHeartbeatRunnable!!)
        }
        mHeartbeatRunnable = null
    }

    /**
     * Picks one link source in a fixed order: the stored deep link JSON, then a share link on the
     * clipboard, then the stored clipboard link JSON. A visitId of "0" is replaced with the
     * current user's uid before onRequest is called.
     */
    fun checkNeedReport(
        context: Context,
        onRequest: (DeepLinkEntity) -> Unit
    ) {
        val jsonEntity = MMKVUtil.decodeString("deep_link_entity")
        val clipboardText = ClipboardUtil.getInfoFromClipboard(context)
        val userId = PlayerHelper.ins.getUserInfo().uid.toString()

        if (jsonEntity.isNotEmpty()) {
            val linkEntity = Gson().fromJson(jsonEntity, DeepLinkEntity::class.java)
            if (linkEntity.visitId == "0") {
                linkEntity.visitId = userId
            }
            onRequest(linkEntity)
        } else if (clipboardText.isNotEmpty() &&
            (clipboardText.startsWith("https://share-link.example/") ||
                    clipboardText.startsWith("app://share-link.example/"))
        ) {

            // If the clipboard text cannot be parsed into an entity, nothing is requested, and the
            // stored clip entity is still not consulted.
            val uriLinkEntity = SchemeHelper.getLinkEntityFromClipboard(clipboardText)
            if (uriLinkEntity != null) {
                if (uriLinkEntity.visitId == "0") {
                    uriLinkEntity.visitId = userId
                }
                onRequest(uriLinkEntity)
            }
        } else {
            val clipboardEntity = MMKVUtil.decodeString("clip_link_entity")
            if (clipboardEntity.isNotEmpty()) {
                val linkEntity = Gson().fromJson(clipboardEntity, DeepLinkEntity::class.java)
                if (linkEntity.visitId == "0") {
                    linkEntity.visitId = userId
                }
                onRequest(linkEntity)
            }
        }

        // Both stored entries are emptied after every call, whichever branch ran, so each stored
        // link is delivered at most once. The clipboard itself is not cleared.
        MMKVUtil.encode("clip_link_entity", "")
        MMKVUtil.encode("deep_link_entity", "")
    }

    /**
     * Restores every tracked field to its declared starting value. mLastHeartbeatTime,
     * isFirstStartTimer and the duration map are left as they are.
     */
    fun clearData() {
        stopPlayerHeartbeat()
        mActTpe = 2
        mSessionId = ""
        mDuration = 0
        mVideoDuration = 0
        mSeriesId = 0
        mSeriesNo = 0
        mVideoType = 1
    }

    fun initPlayerEvent() {
        log("initPlayerEvent")
        initReportDurationMap()
    }

    // 日志输出已关闭，只保留调试开关的判断
    fun log(msg: String) {
        DebugTool.isCanTest()
    }

    /**
     * Does nothing when videoItem is null.
     */
    fun playerEvent(
        eventId: String,
        videoItem: VideoItem?,
        amount: String = "",
        amountType: String = "",
        value5: String = "",
        isRealTime: Boolean = false,
        infoData: InfoData? = null
    ) {
        videoItem?.let {
            val isUgc = it.video_type.isUgcVideo()

            // For UGC videos, collection_id and series_id are sent in the slots used for series_id
            // and series_no.
            VodPlayerEvent.show(
                eventId,
                if (isUgc) it.collection_id else it.series_id,
                if (isUgc) it.series_id else it.series_no,
                amount, amountType, value5,
                isRealTime, infoData
            )
        }
    }

    /**
     * Only updates the stored position; the next heartbeat tick reports it. Updates arriving
     * within 1 s of the last accepted one are dropped, and 12 345 ms is stored as 12.
     */
    fun setDuration(duration: Long) {
        if (!mHeartbeatEnable) return
        if (mSessionId == "") return
        heartbeat {
            mDuration = duration / 1000L
            log("heartbeat videoType{${mVideoType}} - seriesId{${mSeriesId}} - " +
                "seriesNo{${mSeriesNo}} - duration{${mDuration}S} - videoDuration{${mVideoDuration}S}")
        }
    }

    /**
     * Unlike setDuration, this is not throttled and does not need a session, so the value is
     * stored at once.
     */
    fun trackingTouchDuration(duration: Long) {
        if (!mHeartbeatEnable) return
        mDuration = duration / 1000L
    }
}
