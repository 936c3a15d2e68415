/*
 * Base for event reporters: subclasses build an AppReportParameter and hand it to insertEvent,
 * which chooses TrackManager's real-time or regular tracking call.
 */
package com.soltedor.fenvozo.event.appevent

import com.soltedor.fenvozo.event.appevent.tack.TrackManager
import com.soltedor.fenvozo.room.entity.AppReportParameter

/**
 * 埋点上报基类
 */
open class BaseAppEvent {

    fun insertEvent(appReportParameter: AppReportParameter) {
        // The one-argument form always takes the non-real-time path.
        insertEvent(appReportParameter, false)
    }

    /**
     * 存入日志
     */
    fun insertEvent(
        appReportParameter: AppReportParameter,
        isRealTime: Boolean,
    ) {
        if (isRealTime) {
            TrackManager.realTimeReport(appReportParameter)
        } else {
            TrackManager.track(appReportParameter)
        }
    }

}
