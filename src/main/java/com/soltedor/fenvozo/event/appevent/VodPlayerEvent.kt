/*
 * Builds analytics report records for video-player events and hands each one to insertEvent from
 * BaseAppEvent. eventSource stores the entry context (scene, from, ids, video type) in this
 * singleton, and every later report copies that context into its record, so the last eventSource
 * call applies to all reports until the next one. Most reporting methods do nothing while
 * fromScene is empty, so eventSource must run before them. playerDuration, unlockVipClick,
 * playerPip, playerVipBottom and playerWatchWindow skip that check and report even with an empty
 * context.
 */
package com.soltedor.fenvozo.event.appevent

import com.soltedor.base.entity.InfoData
import com.soltedor.fenvozo.room.entity.AppReportParameter

object VodPlayerEvent : BaseAppEvent() {
    /**
     * Only eventSource writes this; while it is empty the gated reports return without recording
     * anything.
     */
    var fromScene = ""
        get() = field
        private set
    var from = ""
        get() = field
        private set
    private var fromId = ""
    private var fromSubId = ""
    private var videoType = 1
    /**
     * Publicly writable and sent as value9, but eventSource resets it to 1 whenever a new source
     * is set.
     */
    var reportSource = 1

    /**
     * Shared builder for every report except playerWatchWindow. value1 to value6 come from the
     * arguments in order, value7 from fromSubId and value9 from reportSource. value8 and value10
     * keep whatever createBaseParameter gives them.
     */
    private fun getBaseShowParameter(
        eventId: String,
        seriesId: Int,
        episodeId: String,
        value3: String = "",
        value4: String = "",
        value5: String = "",
        value6: String = "",
        infoData: InfoData? = null
    ): AppReportParameter {
        val parameter = AppReportParameter.createBaseParameter()
        parameter.event_id = eventId
        parameter.value1 = seriesId.toString()
        parameter.value2 = episodeId
        parameter.value3 = value3
        parameter.value4 = value4
        parameter.value5 = value5
        parameter.value6 = value6
        parameter.value9 = reportSource.toString()
        parameter.value7 = fromSubId
        parameter.scene = fromScene
        parameter.from = from
        parameter.from_id = fromId
        parameter.video_type = videoType.toString()
        // With a null infoData, hit_id, group_id and config_id become 0 while hit_type and
        // config_version become null.
        parameter.hit_id = infoData?.hit_id ?: 0
        parameter.group_id = infoData?.group_id ?: 0
        parameter.hit_type = infoData?.hit_type
        parameter.config_id = infoData?.config_id ?: 0
        parameter.config_version = infoData?.config_version
        return parameter
    }

    private fun isEmptyFromScene() = fromScene.isEmpty()

    /**
     * fromId, fromSubId and videoType fall back to "", "" and 1, so a shorter call clears values
     * left by the previous source.
     */
    fun eventSource(
        fromScene: String,
        from: String,
        fromId: String = "",
        fromSubId: String = "",
        videoType: Int = 1
    ) {
        VodPlayerEvent.fromScene = fromScene
        VodPlayerEvent.from = from
        VodPlayerEvent.fromId = fromId
        VodPlayerEvent.fromSubId = fromSubId
        VodPlayerEvent.videoType = videoType
        // The reset keeps a reportSource assigned for the previous source from leaking into
        // reports for this one.
        reportSource = 1
    }

    /**
     * Maps sessionId, duration, actTpe and videoDuration to value3 through value6. It records even
     * when no source has been set.
     */
    fun playerDuration(
        seriesId: Int,
        episodeId: Int,
        sessionId: String,
        duration: String,
        actTpe: Int,
        videoDuration: String
    ) {
        insertEvent(
            getBaseShowParameter(
                "10035", seriesId, episodeId.toString(),
                sessionId, duration, actTpe.toString(), videoDuration
            )
        )
    }

    fun unlockShow(
        seriesId: Int,
        episodeId: Int,
        value3: String,
        value4: String = "",
        value5: String = "",
        value6: String = ""
    ) {
        if (isEmptyFromScene()) return
        insertEvent(
            getBaseShowParameter(
                "10016",
                seriesId,
                episodeId.toString(),
                value3,
                value4,
                value5,
                value6
            )
        )
    }

    fun whatsappBannerShow(
        seriesId: Int,
        episodeId: Int
    ) {
        if (isEmptyFromScene()) return
        insertEvent(
            getBaseShowParameter(
                "10015",
                seriesId,
                episodeId.toString()
            )
        )
    }

    fun whatsappBannerClick(
        seriesId: Int,
        episodeId: Int
    ) {
        if (isEmptyFromScene()) return
        insertEvent(
            getBaseShowParameter(
                "10014",
                seriesId,
                episodeId.toString()
            )
        )
    }

    /**
     * infoData is passed by name because value6 is skipped. The true second argument is the same
     * flag that show forwards from isRealTime.
     */
    fun recharge(
        seriesId: Int,
        episodeId: Int,
        amount: String = "",
        amountType: String = "",
        value5: String = "",
        infoData: InfoData? = null
    ) {
        if (isEmptyFromScene()) return
        insertEvent(
            getBaseShowParameter(
                "10017",
                seriesId,
                episodeId.toString(),
                amount,
                amountType,
                value5,
                infoData = infoData
            ),
            true
        )
    }

    /**
     * The caller supplies the event id, and amount lands in value3. The body is the same as
     * endDramasClick.
     */
    fun exitingDramasClick(
        eventId: String,
        seriesId: Int,
        episodeId: Int,
        amount: Int
    ) {
        if (isEmptyFromScene()) return
        insertEvent(
            getBaseShowParameter(
                eventId,
                seriesId,
                episodeId.toString(),
                amount.toString()
            )
        )
    }

    fun endDramasClick(
        eventId: String,
        seriesId: Int,
        episodeId: Int,
        amount: Int
    ) {
        if (isEmptyFromScene()) return
        insertEvent(
            getBaseShowParameter(
                eventId,
                seriesId,
                episodeId.toString(),
                amount.toString()
            )
        )
    }

    fun unlockVipClick(
        seriesId: Int,
        episodeId: Int
    ) {
        insertEvent(
            getBaseShowParameter(
                "10470",
                seriesId,
                episodeId.toString()
            )
        )
    }

    /**
     * Not gated on fromScene, and it always passes true for the real-time flag.
     */
    fun playerPip(
        seriesId: Int,
        episodeId: Int
    ) {
        insertEvent(
            getBaseShowParameter(
                "10321",
                seriesId,
                episodeId.toString()
            ), true
        )
    }

    fun playerVipBottom(
        eventId: String,
        seriesId: Int,
        episodeId: Int
    ) {
        insertEvent(
            getBaseShowParameter(
                eventId,
                seriesId,
                episodeId.toString()
            )
        )
    }

    /**
     * Builds its record directly rather than through getBaseShowParameter. value9 and the infoData
     * fields are therefore left at their createBaseParameter values, and the fromId argument goes
     * to value10.
     */
    fun playerWatchWindow(
        eventId: String,
        seriesId: Int,
        episodeId: Int,
        fromId: Int,
        time: Long = 0L
    ) {
        insertEvent(
            AppReportParameter.createBaseParameter().apply {
                event_id = eventId
                value1 = seriesId.toString()
                value2 = episodeId.toString()
                // A time of 0 is sent as an empty value5 instead of "0".
                value5 = if (time != 0L) time.toString() else ""
                value10 = fromId.toString()
                value7 = fromSubId
                scene = fromScene
                // Inside apply, an unqualified from would name the record's own field, so the
                // stored source is read through the object.
                from = VodPlayerEvent.from
                // The Int parameter fromId shadows the stored String, so the qualifier is required
                // to report the source id.
                from_id = VodPlayerEvent.fromId
                video_type = videoType.toString()
            }, true
        )
    }

    fun mixRewardDialog(
        action: Int,
        seriesId: Int,
        episodeId: Int,
        adType: String,
        value4: String = ""
    ) {
        if (isEmptyFromScene()) return
        // For example, action 4 reports "10211" with the flag true, while action 1 or 7 falls to
        // "10208" with the flag false. Action 6 maps to "10469" and is flagged too, because the
        // flag only tests action >= 4.
        val eventId = when (action) {
            2 -> "10209"
            3 -> "10210"
            4 -> "10211"
            5 -> "10212"
            6 -> "10469"
            else -> "10208"
        }
        insertEvent(
            getBaseShowParameter(
                eventId,
                seriesId,
                episodeId.toString(),
                adType,
                value4
            ),
            action >= 4
        )
    }

    fun h5AdUnlockDialog(
        action: Int,
        seriesId: Int,
        episodeId: Int,
    ) {
        if (isEmptyFromScene()) return
        // The flag is computed separately from the id. Action 5 gives "10217" with true, but
        // action 7 gives the default "10213" still flagged true.
        val eventId = when (action) {
            2 -> "10214"
            3 -> "10215"
            4 -> "10216"
            5 -> "10217"
            else -> "10213"
        }
        insertEvent(
            getBaseShowParameter(
                eventId,
                seriesId,
                episodeId.toString()
            ),
            action >= 4
        )
    }

    /**
     * Generic gated report where the caller picks the event id and the real-time flag. Unlike
     * recharge, it defaults the flag to false.
     */
    fun show(
        eventId: String,
        seriesId: Int,
        episodeId: Int,
        amount: String = "",
        amountType: String = "",
        value5: String = "",
        isRealTime: Boolean = false,
        infoData: InfoData? = null
    ) {
        if (isEmptyFromScene()) return
        insertEvent(
            getBaseShowParameter(
                eventId,
                seriesId,
                episodeId.toString(),
                amount,
                amountType,
                value5,
                infoData = infoData
            ), isRealTime
        )
    }

    fun intoOrBack(
        eventId: String,
        seriesId: Int,
        episodeId: Int,
        infoData: InfoData? = null
    ) {
        if (isEmptyFromScene()) return
        insertEvent(
            getBaseShowParameter(
                eventId,
                seriesId,
                if (episodeId <= 0) "" else episodeId.toString(),
                infoData = infoData
            ), true
        )
    }
}
