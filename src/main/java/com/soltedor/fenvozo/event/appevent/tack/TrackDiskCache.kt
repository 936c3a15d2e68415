/*
 * All three methods take one shared lock, so calls from different threads run one at a time; load
 * returns an empty list.
 */
package com.soltedor.fenvozo.event.appevent.tack

import com.soltedor.fenvozo.room.entity.AppReportParameter

object TrackDiskCache {

    private val lock = Any()

    fun save(list: List<AppReportParameter>) {
        synchronized(lock) {

        }
    }

    fun load(): List<AppReportParameter> {
        synchronized(lock) {
            return emptyList()
        }
    }

    fun clear() {
        synchronized(lock) {

        }
    }

}
