/*
 * Room data access for stored AppReportParameter events: reads by report flag or oldest first,
 * upserting inserts, updates, and deletes by row, by report id range or by age.
 */
package com.soltedor.fenvozo.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.soltedor.fenvozo.room.entity.AppReportParameter

/**
 * <pre>
 *     desc   : 事件上报数据库操作类
 * </pre>
 */
@Dao
interface LocalEventDao {

    @Query("select * from AppReportParameter where is_report = :isReport")
    suspend fun queryEvent(isReport: Int): List<AppReportParameter>

    /**
     * Oldest events by pv_create_time come first, capped at limit rows.
     */
    @Query("select * from AppReportParameter ORDER BY pv_create_time ASC LIMIT :limit")
    suspend fun queryAllEvent(limit: Int): List<AppReportParameter>

    /**
     * REPLACE overwrites any row that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvent(event: AppReportParameter): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllEvent(events: List<AppReportParameter>)

    @Delete
    suspend fun deleteEvent(event: AppReportParameter)

    @Update
    suspend fun updateEvent(event: AppReportParameter)

    @Update
    suspend fun updateEvents(events: List<AppReportParameter>)

    /**
     * Both bounds are inclusive, so ids 10 to 12 removes 10, 11 and 12.
     */
    @Query("delete from AppReportParameter where report_id >= :startReportId and report_id<=:endReportId")
    suspend fun deleteByReportId(startReportId: Int, endReportId: Int)

    /**
     * Rows whose pv_create_time exactly equals timeLimit are kept.
     */
    @Query("DELETE FROM AppReportParameter WHERE pv_create_time < :timeLimit")
    suspend fun cleanOld(timeLimit: Long)

}
