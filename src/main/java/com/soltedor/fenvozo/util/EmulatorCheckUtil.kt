/*
 * Fills an EmulatorEntity with build and system properties, sensor, package and feature counts,
 * the process cgroup text and whether su binaries exist, then serializes it with toJson. Each
 * check that looks like an emulator raises a counter and appends its name to a semicolon-separated
 * log, and three or more marks an emulator. Checks that need a context are skipped when it is
 * null, so such a call can reach at most six points.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import com.soltedor.base.entity.EmulatorEntity
import java.io.File

/**
 * Collects device traits that tell an emulator from a phone, sent with the app start report.
 */
object EmulatorCheckUtil {

    /**
     * The traits as JSON (EmulatorEntity); a device with three or more suspect traits counts as an
     * emulator.
     */
    fun getEmulatorInfo(context: Context?): String {
        val entity = EmulatorEntity()
        val log = StringBuilder()
        var suspect = 0
        // Example: empty baseband, fewer than 7 sensors and no flash give suspect 3, log
        // "baseband;sensors;flash;" and isEmulator true.
        fun suspectIf(condition: Boolean, what: String) {
            if (condition) {
                suspect++
                log.append(what).append(';')
            }
        }

        entity.hardware = Build.HARDWARE
        // property reads system properties by reflection, and any failure gives "" rather than
        // null.
        entity.flavor = property("ro.build.flavor")
        entity.model = Build.MODEL
        entity.manufacturer = Build.MANUFACTURER
        entity.board = Build.BOARD
        entity.platform = property("ro.board.platform")
        entity.baseBand = property("gsm.version.baseband")
        // Only hardware is lower-cased; the other string checks are case-sensitive.
        val hardware = (entity.hardware ?: "").lowercase()
        suspectIf(hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("vbox"), "hardware")
        suspectIf((entity.flavor ?: "").contains("vbox") || (entity.flavor ?: "").contains("sdk_gphone"), "flavor")
        suspectIf((entity.model ?: "").contains("google_sdk") || (entity.model ?: "").contains("Emulator") ||
                (entity.model ?: "").contains("Android SDK built for"), "model")
        suspectIf((entity.manufacturer ?: "").contains("Genymotion"), "manufacturer")
        suspectIf((entity.platform ?: "").contains("android_x86"), "platform")
        // A baseband that couldn't be read also comes back "" and counts as suspect.
        suspectIf(entity.baseBand.isNullOrEmpty(), "baseband")

        if (context != null) {
            val pm = context.packageManager
            val sensors = (context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)
            entity.sensorNumber = sensors?.getSensorList(Sensor.TYPE_ALL)?.size ?: 0
            entity.hasLightSensor = sensors?.getDefaultSensor(Sensor.TYPE_LIGHT) != null
            entity.userAppNumber = try {
                // A package without applicationInfo defaults to FLAG_SYSTEM, so it isn't counted
                // as a user app.
                pm.getInstalledPackages(0).count {
                    (it.applicationInfo?.flags ?: ApplicationInfo.FLAG_SYSTEM) and ApplicationInfo.FLAG_SYSTEM == 0
                }
            } catch (e: Exception) {
                0
            }
            entity.supportCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
            entity.supportCameraFlash = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            entity.supportBluetooth = pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
            // Thresholds: under 7 sensors and under 5 user apps each add a point; a failed package
            // query gives 0 apps and so a point.
            suspectIf(entity.sensorNumber < 7, "sensors")
            suspectIf(entity.userAppNumber < 5, "apps")
            suspectIf(!entity.supportCameraFlash, "flash")
            suspectIf(!entity.supportBluetooth, "bluetooth")
            suspectIf(!entity.hasLightSensor, "light")
        }
        entity.cGroupResult = try {
            // Only the first 200 characters are kept; a missing or unreadable file gives "".
            File("/proc/self/cgroup").takeIf { it.exists() }?.readText()?.take(200) ?: ""
        } catch (e: Exception) {
            ""
        }
        // Root is reported on its own and adds nothing to the suspect count.
        entity.isRoot = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }
        entity.suspectCount = suspect
        entity.isEmulator = suspect >= 3
        entity.checkLog = log.toString()
        return entity.toJson()
    }

    private fun property(name: String): String = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java).invoke(null, name) as? String ?: ""
    } catch (e: Throwable) {
        ""
    }
}
