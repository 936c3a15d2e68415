package com.soltedor.fenvozo.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.Choreographer
import com.soltedor.fenvozo.util.utils.DebugTool

/**
 * Startup timestamps, all read from SystemClock.uptimeMillis() so they can be subtracted from each
 * other; 0 means the step was not recorded.
 */
object AppStartTracer {
    private var appStartTime = 0L
    private var appOnCreateTime = 0L

    private var firstActivityCreateTime = 0L
    private var firstFrameTime = 0L

    fun markAppStart() {
        // Marks are only taken when DebugTool.isCanTest() allows it, so in other builds the times
        // stay 0.
        if (!DebugTool.isCanTest()) return
        AppUtil.recordStartupTime(0)
        appStartTime = SystemClock.uptimeMillis()
    }

    fun markAppOnCreate() {
        if (!DebugTool.isCanTest()) return
        appOnCreateTime = SystemClock.uptimeMillis()
    }

     fun markActivityOnCreate(activityName: String) {
         // Only the first activity is timed; later calls see a non-zero time and do nothing.
         if (firstActivityCreateTime == 0L) {
             firstActivityCreateTime = SystemClock.uptimeMillis()

             // 监听第一帧（渲染）
             Choreographer.getInstance().postFrameCallback {
                 firstFrameTime = SystemClock.uptimeMillis()
             }
         }
     }

    fun traceProviders(context: Context) {
        // Runs on a background thread so startup is not blocked by reading the package's providers.
        Thread {
            try {
                val info = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_PROVIDERS
                )
                // A package with no declared providers returns null here, so the thread just ends.
                info.providers ?: return@Thread
                info.providers.forEach { providerInfo ->
                    // The system has already created each provider before Application.onCreate;
                    // building one again would run its onCreate a second time, so each is only
                    // recorded with the startup times.
                    AppUtil.recordStartupTime(1, "provider ${providerInfo.name} initOrder=${providerInfo.initOrder}")
                }
            } catch (e: Exception) {
            }
        }.start()
    }
}
