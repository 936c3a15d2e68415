/*
 * Guards Room database writes with a cached capacity check: safeWrite asks canWrite, which
 * re-measures free disk space and database file size at most every 30 seconds and otherwise
 * replays the last verdict. Blocked writes and exceptions from the write block are handed to the
 * optional failure callback rather than thrown.
 */
package com.soltedor.fenvozo.room

import android.content.Context
import android.database.sqlite.SQLiteFullException
import android.os.StatFs

import com.soltedor.fenvozo.util.utils.DebugTool

object SQLiteSafeWriter {
    private const val TAG = "SQLiteSafeWriter"
    private const val MIN_DISK_SPACE_BYTES = 20L * 1024 * 1024 // 20 MB
    private const val MAX_DB_SIZE_BYTES = 100L * 1024 * 1024 // 100 MB
    private val DB_NAME = "flex_tv_room.db"
    private const val CHECK_INTERVAL = 30_000L // 30 秒缓存

    private var lastCheckTime = 0L
    private var lastCheckResult = true

    fun log(msg: String) {
        DebugTool.isCanTest()
    }

    /**
     * 检查剩余磁盘空间
     */
    private fun hasEnoughDiskSpace(context: Context): Boolean {
        return try {
            val stat = StatFs(context.filesDir.absolutePath)
            // Free bytes usable by the app: for example, 5000 blocks × 4096 bytes = 20,480,000,
            // which is under the 20 MB (20,971,520) floor, so writes are refused.
            val availableBytes = stat.availableBlocksLong * stat.blockSizeLong
            log("检查磁盘空间: $availableBytes")
            availableBytes > MIN_DISK_SPACE_BYTES
        } catch (e: Exception) {
            log("检查磁盘空间失败: ${e.message}")
            false
        }
    }

    /**
     * 检查数据库文件大小是否超限
     */
    private fun isDbSizeWithinLimit(context: Context): Boolean {
        return try {
            val dbFile = context.getDatabasePath(DB_NAME)
            val sizeBytes = dbFile.length()
            log("获取数据库大小成功: $sizeBytes")
            sizeBytes < MAX_DB_SIZE_BYTES
        } catch (e: Exception) {
            log("获取数据库大小失败: ${e.message}")
            // Unlike the disk check, a failure to read the size still allows writing.
            true
        }
    }

    /**
     * 统一检查是否可以写入数据库
     */
    fun canWrite(context: Context?): Boolean {
        if (context == null) return false
        val now = System.currentTimeMillis()
        // The first call always measures because lastCheckTime starts at 0. After a check at time
        // T, calls before T+30000 ms return the cached result.
        if (now - lastCheckTime < CHECK_INTERVAL) return lastCheckResult

        lastCheckTime = now
        lastCheckResult = try {
            hasEnoughDiskSpace(context) && isDbSizeWithinLimit(context)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        return lastCheckResult
    }

    /**
     * 执行数据库写操作（安全包装）
     * @param context 上下文
     * @param writeBlock 要执行的写逻辑（如 Room insert）
     * @param onFail 失败回调
     */
    fun safeWrite(
        context: Context?,
        writeBlock: () -> Unit,
        onFail: ((Exception) -> Unit)? = null
    ) {
        if (context == null) {
            log("上下文异常")
            return
        }
        if (!canWrite(context)) {
            log("写入被拦截：磁盘空间不足或数据库过大")
            // The callback receives a constructed SQLiteFullException even though nothing was
            // written.
            onFail?.invoke(SQLiteFullException("Insufficient space or DB too large"))
            return
        }

        try {
            writeBlock()
            log("数据库写入成功")
        } catch (e: SQLiteFullException) {
            log("数据库写入失败: ${e.message}")
            onFail?.invoke(e)
        } catch (e: Exception) {
            log("写入异常: ${e.message}")
            onFail?.invoke(e)
        }
    }
}
