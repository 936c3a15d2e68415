/*
 * Keeps locally stored report events in the Room database. Every method is a suspend pass-through
 * to the LocalEventDao taken from FlexDataBase, so query and write rules live in the DAO.
 * Instances come only from the companion, a SingletonHolder given the private constructor.
 */
package com.soltedor.fenvozo.room.repository

import android.content.Context
import com.soltedor.base.entity.SingletonHolder
import com.soltedor.fenvozo.room.FlexDataBase
import com.soltedor.fenvozo.room.dao.LocalEventDao
import com.soltedor.fenvozo.room.entity.AppReportParameter

/**
 * 本地事件存储
 */
class LocalEventRepository private constructor(context: Context) {

    /**
     * The DAO is resolved once at construction, so every call on this instance goes through the
     * same DAO for the given context.
     */
    private val eventDao: LocalEventDao = FlexDataBase.getInstance(context).eventDao()

    suspend fun insertEvent(event: AppReportParameter): Long {
        return eventDao.insertEvent(event)
    }

    suspend fun insertAllEvent(events: List<AppReportParameter>) {
        return eventDao.insertAllEvent(events)
    }

    suspend fun deleteEvent(event: AppReportParameter) {
        eventDao.deleteEvent(event)
    }

    suspend fun updateEvent(event: AppReportParameter) {
        eventDao.updateEvent(event)
    }

    suspend fun queryNoReportEvents() = eventDao.queryEvent(0)

    suspend fun queryAll(limit: Int) = eventDao.queryAllEvent(limit)

    suspend fun cleanOld(timeLimit: Long) {
        eventDao.cleanOld(timeLimit)
    }

    suspend fun updateEvents(events: List<AppReportParameter>) {
        eventDao.updateEvents(events)
    }

    /**
     * Both report ids go to the DAO in this order, and the DAO decides whether the range includes
     * its ends.
     */
    suspend fun deleteEvents(startReportId: Int, endReportId: Int) {
        eventDao.deleteByReportId(startReportId, endReportId)
    }

    companion object : SingletonHolder<LocalEventRepository, Context>({
        LocalEventRepository(it)
    })
}
