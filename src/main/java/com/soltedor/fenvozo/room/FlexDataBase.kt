/*
 * Declares the Room database with the report-event and local-order tables, and gives out one
 * shared instance that is built on first use. Room checks the stored schema on open, so a change
 * to either entity needs a higher version and a migration.
 */
package com.soltedor.fenvozo.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.soltedor.base.entity.SingletonHolder
import com.soltedor.fenvozo.room.dao.LocalEventDao
import com.soltedor.fenvozo.room.dao.LocalOrderDao
import com.soltedor.fenvozo.room.entity.AppReportParameter
import com.soltedor.fenvozo.room.entity.LocalOrder

/**
 * App database (file flex_tv_room.db): report events and local recharge orders.
 */
@Database(entities = [AppReportParameter::class, LocalOrder::class], version = 1, exportSchema = false)
abstract class FlexDataBase : RoomDatabase() {

    abstract fun eventDao(): LocalEventDao

    abstract fun orderDao(): LocalOrderDao

    /**
     * Using applicationContext keeps the shared database from holding on to an Activity.
     */
    companion object : SingletonHolder<FlexDataBase, Context>({
        Room.databaseBuilder(it.applicationContext, FlexDataBase::class.java, "flex_tv_room.db").build()
    })
}
