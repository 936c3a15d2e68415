/*
 * Installs itself as the process-wide default uncaught-exception handler while keeping whichever
 * handler was installed before, so a crash still reaches that earlier handler. On a crash, when
 * DebugTool.isCanTest() is true, it fires a crash event, builds a text report from the stack trace
 * and passes it to RestartActivity.jump. The earlier handler, if any, is called last in every
 * case. Private helpers recognise DataStore and WorkManager file-system crashes from the exception
 * type, message and stack frames, delete matching files from the app's directories and call
 * FlexApp's exitSystem.
 */
package com.soltedor.fenvozo.util

import android.app.Application
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.ui.main.RestartActivity
import com.soltedor.fenvozo.util.utils.DebugTool
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter

class CrashHandlerUtils private constructor(val application: Application) :
    Thread.UncaughtExceptionHandler {
    
    // 保存默认的异常处理器，用于系统处理
    private var defaultCrashHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    companion object {
        private const val KEY_CRASH_TIME = "key_crash_time"
        private const val CRASH_FILE_NAME = "crash_file"

        /**
         * 注册全局异常捕获
         */
        fun register(application: Application) {
            // The new instance reads Thread.getDefaultUncaughtExceptionHandler() in its field
            // initialiser before this call replaces it, so each instance chains to the handler
            // that was active just before it was registered.
            Thread.setDefaultUncaughtExceptionHandler(CrashHandlerUtils(application))
        }

        fun log(msg: String) {
            DebugTool.isCanTest()
        }
    }

    /**
     * 初始化
     * 若默认处理器已是本类则抛出异常，避免重复注册
     */
    fun init() {
        // A null earlier handler has a null name and passes. If register ran twice, the second
        // instance captured the first as its default, and init() on it throws
        // IllegalStateException with this message; register itself never calls init().
        check(CrashHandlerUtils::class.java.name != defaultCrashHandler?.javaClass?.name) {
            "The CrashHandle listener was repeatedly registered"
        }
    }

    /**
     * 回调异常捕获
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Any throwable from the event, the report or the activity jump is caught here, so the
        // finally block still hands the original crash to the earlier handler.
        try {
            if (DebugTool.isCanTest()) {
                CommonEvent.uncaughtException("crash-close", e.toString())
                val errorLog = uploadExceptionToServer(e)
                log("========$errorLog")
                RestartActivity.jump(application, errorLog)
            }
        } catch (throwable: Throwable) {
            log("========$throwable")
        } finally {
            defaultCrashHandler?.uncaughtException(t, e)
        }
    }

    /**
     * Builds the report locally and returns it; nothing in this method sends it anywhere.
     */
    private fun uploadExceptionToServer(ex: Throwable): String {
        var log = getErrorInfo(ex)
        // printStackTrace puts "\n\t" before each "at" frame, so element 0 is the exception
        // summary and the next two are its top frames.
        val logArr = log.split("\n\t")
        val strBuilder = when (logArr.size) {
            0 -> ""
            // A trace with no frames splits into one element, giving only the summary plus the
            // separator.
            1 -> "${logArr[0]} \n\t"
            2 -> "${logArr[0]} \n\t " + logArr[1]
            else -> "${logArr[0]} \n\t " + logArr[1] + " \n\t " + logArr[2]
        }

        // For a trace "X: boom\n\tat a.B(B.kt:1)\n\tat c.D(D.kt:2)\n\t..." the header is "X: boom
        // \n\t at a.B(B.kt:1) \n\t at c.D(D.kt:2)", cut to its first 255 characters if longer; the
        // full trace follows, so its top frames appear twice.
        log = if (strBuilder.length > 255) {
            "${strBuilder.substring(0, 255)}\n\t$log"
        } else {
            "$strBuilder\n\t$log"
        }

        // A null message appends the text "null", since a string template prints null that way.
        log += "\n\n${ex.message}"
        return log
    }

    private fun getErrorInfo(throwable: Throwable): String {
        val write = StringWriter()
        val printWriter = PrintWriter(write)
        throwable.printStackTrace(printWriter)
        // Closing the PrintWriter flushes it into the StringWriter; closing a StringWriter has no
        // effect, so toString still returns the whole trace including causes.
        printWriter.close()

        return write.toString()
    }

    /**
     * 处理传音设备 DataStore 崩溃
     */
    private fun handleTranssionDataStoreCrash(throwable: Throwable): Boolean {
        // Returns false, leaving the crash to other handling, unless AppUtil's device check
        // passes.
        if (!AppUtil.isTranssionDevice()) return false

        val isDataStoreCrash = isTranssionDataStoreCrash(throwable)
        if (!isDataStoreCrash) return false

        log("检测到传音设备 DataStore 崩溃，开始处理...")

        // Returns true below whenever the crash matched, even if a recovery step throws, because
        // this catch swallows it; file cleanup runs before exitSystem is called.
        try {
            // 1. 清理可能损坏的 DataStore 文件
            cleanupTranssionDataStoreFiles()

            // 2. 记录设备信息用于分析
            logTranssionDeviceInfo()

            // 3. 重启应用以恢复状态
            restartAppForTranssion()

            // 4. 上报崩溃信息
            recordTranssionCrashInfo(throwable)
        } catch (e: Exception) {
            log("处理传音设备崩溃时出错: ${e.message}")
        }

        return true
    }

    /**
     * 检查是否是传音设备 DataStore 崩溃
     */
    private fun isTranssionDataStoreCrash(throwable: Throwable): Boolean {
        if (throwable !is IOException && throwable !is IllegalArgumentException) return false

        // A null message becomes "", which matches neither phrase, so such crashes return false.
        val message = throwable.message ?: ""
        val isFileSystemError = message.contains("Invalid argument", ignoreCase = true) ||
                message.contains("canonical", ignoreCase = true)

        if (!isFileSystemError) return false

        // 检查是否是 DataStore 相关
        return hasDataStoreInStackTrace(throwable)
    }

    /**
     * 检查堆栈中是否包含 DataStore
     */
    private fun hasDataStoreInStackTrace(throwable: Throwable): Boolean {
        // Only this throwable's own frames are scanned, not its causes; the contains checks are
        // case-sensitive, hence both "datastore" and "DataStore".
        return throwable.stackTrace.any { element ->
            element.className?.contains("datastore") == true ||
                    element.className?.contains("MultiProcessCoordinator") == true ||
                    element.className?.contains("DataStore") == true ||
                    element.methodName?.contains("getCanonicalPath") == true ||
                    element.methodName?.contains("getCanonicalFile") == true
        }
    }

    /**
     * 清理传音设备的 DataStore 文件
     */
    private fun cleanupTranssionDataStoreFiles() {
        try {
            // getExternalFilesDir(null) may return null when external storage is unavailable; the
            // null check below skips it. listFiles is not recursive, so the two datastore
            // subdirectories are listed on their own.
            val dirsToCheck = arrayOf(
                application.applicationContext.filesDir,
                application.applicationContext.cacheDir,
                application.applicationContext.getExternalFilesDir(null),
                File(application.applicationContext.filesDir, "datastore"),
                File(application.applicationContext.cacheDir, "datastore")
            )

            var cleanedCount = 0

            for (dir in dirsToCheck) {
                // In filesDir the "datastore" folder itself matches by name, but File.delete
                // returns false for a non-empty directory; its files are removed when that
                // subdirectory comes up later in the array.
                if (dir != null && dir.exists() && dir.isDirectory) {
                    // 清理 .preferences_pb 文件和可能的锁文件
                    dir.listFiles()?.forEach { file ->
                        val shouldDelete = file.name.endsWith(".preferences_pb") ||
                                file.name.contains("datastore") ||
                                file.name.contains("coordinator")

                        if (shouldDelete) {
                            // delete reports failure by returning false, which is logged; only
                            // successful deletes are counted. A thrown exception reaches the outer
                            // catch and skips the remaining directories.
                            val deleted = file.delete()
                            if (deleted) cleanedCount++
                            log("清理文件: ${file.name}, 结果: $deleted")
                        }
                    }
                }
            }

            log("共清理 $cleanedCount 个可能损坏的文件")

        } catch (e: Exception) {
            log("清理文件时出错: ${e.message}")
        }
    }

    /**
     * 记录传音设备信息
     */
    private fun logTranssionDeviceInfo() {
    }

    /**
     * 为传音设备重启应用
     */
    private fun restartAppForTranssion() {
        log("正在为传音设备安全重启应用...")

        try {
            // When FlexApp.app is null the safe call skips the exit entirely.
            FlexApp.app?.exitSystem()
        } catch (e: Exception) {
            log("重启应用时出错: ${e.message}")
        }
    }

    /**
     * 记录传音设备崩溃信息
     */
    private fun recordTranssionCrashInfo(throwable: Throwable) {
    }

    /**
     * 检查 WorkManager 文件系统异常
     */
    private fun isWorkManagerFileSystemException(throwable: Throwable): Boolean {
        if (throwable !is IllegalStateException) return false

        val message = throwable.message ?: ""
        // && binds tighter than ||, so any IllegalStateException with a frame from androidx.work,
        // WorkManager or ForceStopRunnable qualifies even when the message lacks both phrases.
        return message.contains("file system on the device is in a bad state") &&
                message.contains("WorkManager cannot access the app's internal data store") ||
                throwable.stackTrace.any { element ->
                    element.className?.contains("androidx.work") == true ||
                            element.className?.contains("WorkManager") == true ||
                            element.methodName?.contains("ForceStopRunnable") == true
                }
    }
}
