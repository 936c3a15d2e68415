/*
 * Small app helpers: MMKVUtil reads and writes, RTL formatting through Ltr2RtlTool, and opening
 * the store listing. mGuideGrade is held only in memory, so it starts at 0 in each process.
 */
package com.soltedor.base.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.soltedor.fenvozo.util.utils.Ltr2RtlTool

object AppUtils {
    /**
     * The star grade the user gave before being sent to the store.
     */
    var mGuideGrade: Int = 0

    fun getString(key: String, defaultValue: String): String =
        MMKVUtil.decodeString(key, defaultValue)

    fun put(value: Any, key: String) {
        MMKVUtil.encode(key, value)
    }

    fun toRtlText(text: String): String = Ltr2RtlTool.formatUnicode(text)

    /**
     * Opens the app's page in the Play Store app, or in the browser when no store app is there.
     */
    fun openStoreReview(activity: Activity) {
        val packageName = activity.packageName
        try {
            // The market: link goes only to the com.android.vending app. Without that app,
            // ActivityNotFoundException falls back to the web page in any handler, and if that
            // fails too, nothing opens and no error escapes.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    .setPackage("com.android.vending")
            )
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            } catch (e: Exception) {
            }
        }
    }
}
