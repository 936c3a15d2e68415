/*
 * Reads the app source from the manifest meta-data key "AF_STORE" once per process and caches it
 * in memory. The first source ever seen is kept in MMKV under "first_app_source" and persists
 * across launches even if the meta-data later differs. Both getters return "none" when no value is
 * available.
 */
package com.soltedor.fenvozo.util

import android.content.pm.PackageManager

import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.FlexApp

object FlavorUtils {
    private var mFirstAppSource: String = ""
    private var mAppSource: String = ""

    fun getAppSource(): String {
        // If FlexApp.app is null nothing is cached, so the method returns "none" and retries on
        // the next call.
        if (mAppSource.isEmpty()) {
            FlexApp.app?.let {
                val appInfo = it.packageManager.getApplicationInfo(
                    it.applicationContext.packageName,
                    PackageManager.GET_META_DATA
                )
                mAppSource = appInfo.metaData.getString("AF_STORE") ?: "none"
                mFirstAppSource = MMKVUtil.decodeString("first_app_source", "")
                // Only an empty stored value is overwritten, so the first recorded source is never
                // replaced.
                if (mFirstAppSource.isEmpty()) {
                    MMKVUtil.encode("first_app_source", mAppSource)
                    mFirstAppSource = mAppSource
                }
            }
        }
        return mAppSource.ifEmpty { "none" }
    }
    fun getFirstAppSource(): String {
        if (mFirstAppSource.isEmpty()){
            MMKVUtil.decodeString("first_app_source", "").apply {
                when {
                    isNotEmpty() -> {
                        mFirstAppSource = this
                    }
                    else -> {
                        // getAppSource both stores the current source as the first one and sets
                        // mFirstAppSource.
                        getAppSource()
                    }
                }
            }
        }
        return mFirstAppSource.ifEmpty { "none" }
    }
}
