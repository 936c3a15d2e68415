/*
 * Gives callers one place to ask whether the database may be written, passing the context
 * unchanged to SQLiteSafeWriter.canWrite and returning its answer.
 */
package com.soltedor.fenvozo.room

import android.content.Context

object RoomHelper {

    /**
     * Whether the database may be written: enough free disk and the file under its size limit.
     */
    fun checkStorage(context: Context?): Boolean = SQLiteSafeWriter.canWrite(context)
}
