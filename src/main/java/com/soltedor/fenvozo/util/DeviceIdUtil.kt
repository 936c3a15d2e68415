/*
 * Supplies the device id: ANDROID_ID when it can be read, else a UUID generated once and kept
 * through MMKVUtil. getAndroidId caches its result in memory, so the lookup runs at most once per
 * process unless calls race.
 */
package com.soltedor.fenvozo.util

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.FlexApp
import java.util.UUID

/**
 * Ids of this device sent with requests and events.
 */
object DeviceIdUtil {
    private const val KEY_DEVICE_UUID = "device_info_uuid"

    private var androidId: String? = null

    /**
     * The system's ANDROID_ID, or else a random id kept for this install.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(): String {
        androidId?.let { return it }
        val id = try {
            // A missing app instance or a failing lookup falls back to the stored UUID.
            FlexApp.app?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }
        } catch (e: Exception) {
            null
        }
        val result = if (id.isNullOrEmpty()) getDeviceInfoUUID() else id
        androidId = result
        return result
    }

    /**
     * A UUID made once from the device's build fields and a random part, then kept.
     */
    @JvmStatic
    fun getDeviceInfoUUID(): String {
        val saved = MMKVUtil.decodeString(KEY_DEVICE_UUID)
        // A stored UUID is reused, so the fallback id stays the same across launches.
        if (saved.isNotEmpty()) return saved
        // The random UUID in the seed makes the value differ even between identical devices;
        // nameUUIDFromBytes then gives a 36-character version-3 UUID.
        val seed = "${Build.BRAND}${Build.MODEL}${Build.DEVICE}${Build.HARDWARE}${UUID.randomUUID()}"
        val uuid = UUID.nameUUIDFromBytes(seed.toByteArray()).toString()
        MMKVUtil.encode(KEY_DEVICE_UUID, uuid)
        return uuid
    }
}
