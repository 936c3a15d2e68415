/*
 * Gathers device, network, store and preference helpers in one object, plus a size-scaling
 * extension that depends on the device tier. Most getters read the application context from
 * FlexApp.app. When there is no context, they fall back to system resources or an empty or default
 * value. Some results are kept after the first successful check: the Play services check and the
 * device tier in fields, and the advertising id in MMKV. coverActual reads the cached tier, and
 * judgeDeviceLevel can overwrite that tier later.
 */
package com.soltedor.fenvozo.util

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.soltedor.base.ext.getDp
import com.soltedor.base.ext.isVPN
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.BuildConfig
import com.soltedor.fenvozo.FlexApp
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale

/**
 * Tier "1" multiplies the value by 1.5 and tier "2" by 2.5, and Math.min caps each result at
 * getDp(this); any other tier returns the value unchanged. For example, 90 on tier "2" gives
 * min(225, getDp(90)).
 */
fun Int.coverActual(): Int {
    val dpValue = getDp(this)
    val targetValue = when (AppUtil.getDeviceLevel()) {
        "1" -> Math.min((this * 1.5).toInt(), dpValue)
        "2" -> Math.min((this * 2.5).toInt(), dpValue)
        else -> this
    }
    return targetValue
}

/**
 * Call form of [coverActual]: coverActual(90) is 90.coverActual().
 */
@JvmName("coverActualOf")
fun coverActual(value: Int): Int = value.coverActual()

/**
 * Device, network, store and preference helpers shared by the app.
 */
object AppUtil {
    private const val TAG = "AppUtil"
    private const val KEY_GOOGLE_AD_ID = "google_ad_id"

    /**
     * Country code of the Google Play account, taken from the currency of the queried products.
     */
    @JvmField
    var mGoogleCurrencyCode: String? = null

    // Null means not checked yet. The result is stored only once a context exists, and later calls
    // return it without asking Play services again.
    private var supportGoogleService: Boolean? = null
    private var mDeviceLevel: String? = null
    // Set when the object is first initialized, so every recordStartupTime offset counts from that
    // moment rather than from process start.
    private val startupBegin = System.currentTimeMillis()

    /**
     * Lets `AppUtil()` calls reach the same object.
     */
    operator fun invoke(): AppUtil = this

    private fun appContext(): Context? = FlexApp.app?.applicationContext

    /**
     * Logs a startup step with the time since the app class was loaded; level 0 marks the start.
     */
    fun recordStartupTime(level: Int, msg: String = "") {
        val cost = System.currentTimeMillis() - startupBegin
        Log.d(TAG, "startup[$level] +${cost}ms $msg")
    }

    /**
     * Opens the link in a browser (or the app that handles it); empty links and missing handlers
     * are ignored.
     */
    fun jumpBrowser(context: Context?, url: String?) {
        if (context == null || url.isNullOrEmpty()) return
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            // Failures such as a missing handler are only logged, so the caller is not told that
            // nothing opened.
            Log.w(TAG, "jumpBrowser failed: $url", e)
        }
    }

    /**
     * True when Google Play services are installed and usable; checked once.
     */
    fun isSupportGoogleService(): Boolean {
        supportGoogleService?.let { return it }
        // With no application context the answer is false but is not stored, so a later call
        // checks again.
        val context = appContext() ?: return false
        val result = try {
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        } catch (e: Throwable) {
            false
        }
        supportGoogleService = result
        return result
    }

    /**
     * Reads the advertising id (blocking, call off the main thread) and keeps it under
     * "google_ad_id"; returns "" when it can't be read.
     */
    fun getGoogleAdId(context: Context): String {
        val cached = MMKVUtil.decodeString(KEY_GOOGLE_AD_ID)
        // Only a non-empty id is ever stored, so after a failed read every call asks the
        // advertising id client again.
        if (cached.isNotEmpty()) return cached
        return try {
            val id = AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
            if (id.isNotEmpty()) MMKVUtil.encode(KEY_GOOGLE_AD_ID, id)
            id
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * Puts the stored advertising id into the link's "{gaid}" placeholder.
     */
    fun fetchUrlGAid(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val gaid = MMKVUtil.decodeString(KEY_GOOGLE_AD_ID)
        // Both "{gaid}" and "{GAID}" are replaced with the stored id; other spellings are left as
        // they are.
        return url.replace("{gaid}", gaid).replace("{GAID}", gaid)
    }

    fun isConnectNet(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // Looks only at the active network; no active network or no capabilities counts as
        // offline.
        val nc = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        // Checks the INTERNET capability only, not whether the connection has been validated.
        return nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * "WIFI", "MOBILE", "ETHERNET", "VPN" or "NONE".
     */
    @JvmStatic
    fun getNetType(context: Context? = appContext()): String {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return "NONE"
        val nc = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "NONE"
        // The checks run in this order, so a network that reports several transports gets the
        // first match.
        return when {
            nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
            else -> "NONE"
        }
    }

    @JvmStatic
    fun isVPNOpen(): Boolean = appContext().isVPN()

    /**
     * Screens with paid content keep the screen on and block capture in release builds.
     */
    fun isLimitScreen(): Boolean = !BuildConfig.DEBUG

    fun isTablet(): Boolean {
        val config = (appContext()?.resources ?: Resources.getSystem()).configuration
        // Masks out the screen size class; both large and xlarge layouts count as tablets.
        return (config.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun isHonorDevice(): Boolean =
        Build.MANUFACTURER.equals("HONOR", true) || Build.BRAND.equals("HONOR", true)

    fun isTranssionDevice(): Boolean {
        // Lower-casing with Locale.ROOT keeps the comparison independent of the device language.
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        return brand == "tecno" || brand == "infinix" || brand == "itel"
    }

    fun isMIUI(): Boolean =
        Build.MANUFACTURER.equals("Xiaomi", true) || getSystemProperty("ro.miui.ui.version.name").isNotEmpty()

    @JvmStatic
    fun getBrandName(): String = Build.BRAND ?: ""

    @JvmStatic
    fun getModelName(): String = Build.MODEL ?: ""

    @JvmStatic
    fun getOsVersionCode(): String = Build.VERSION.RELEASE ?: ""

    // JvmName stops this getter from compiling to the same JVM name as getOsVersionCode().
    @get:JvmName("osVersionCodeValue")
    val osVersionCode: String
        get() = getOsVersionCode()

    fun getVersionName(): String = BuildConfig.VERSION_NAME

    fun getLanguage(): String = Locale.getDefault().language

    @JvmStatic
    fun getCountryCode(): String = Locale.getDefault().country

    @JvmStatic
    fun getGoogleCurrencyCode(): String = mGoogleCurrencyCode ?: ""

    private fun telephony(): TelephonyManager? =
        appContext()?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    @JvmStatic
    fun getMCC(): String {
        // simOperator starts with the three-digit MCC followed by the MNC, so "310260" gives "310"
        // here and "260" in getMNC. An unreadable or too-short value gives "".
        val op = try { telephony()?.simOperator } catch (e: Exception) { null } ?: return ""
        return if (op.length >= 3) op.substring(0, 3) else ""
    }

    @JvmStatic
    fun getMNC(): String {
        val op = try { telephony()?.simOperator } catch (e: Exception) { null } ?: return ""
        return if (op.length > 3) op.substring(3) else ""
    }

    fun getAbiStr(): String = Build.SUPPORTED_ABIS.joinToString(",")

    /**
     * The player's native libraries ship for ARM only.
     */
    fun isDeviceAbiSupported(): Boolean =
        Build.SUPPORTED_ABIS.any { it == "arm64-v8a" || it == "armeabi-v7a" }

    fun getSocModel(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.SOC_MODEL ?: "" else ""

    fun getHardWare(): String = Build.HARDWARE ?: ""

    fun getWidthPixels(): Int =
        (appContext()?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    fun getHeightPixels(): Int =
        (appContext()?.resources ?: Resources.getSystem()).displayMetrics.heightPixels

    fun is16PageSize(): Boolean = try {
        // Compares the kernel page size with 16384 bytes (16 KB); if the query fails, the answer
        // is false.
        android.system.Os.sysconf(android.system.OsConstants._SC_PAGESIZE) == 16384L
    } catch (e: Throwable) {
        false
    }

    fun getDeviceIpAddress(): String {
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order; an error
            // or no match gives "".
            for (nif in NetworkInterface.getNetworkInterfaces()) {
                for (addr in nif.inetAddresses) {
                    if (!addr.isLoopbackAddress && addr is Inet4Address) {
                        return addr.hostAddress ?: ""
                    }
                }
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * "0" high, "1" middle, "2" low, judged from the device memory.
     */
    fun getDeviceLevel(): String = mDeviceLevel ?: judgeLevel(appContext())

    // JvmName stops this getter from compiling to the same JVM name as getDeviceLevel().
    @get:JvmName("deviceLevelValue")
    val deviceLevel: String
        get() = getDeviceLevel()

    fun judgeDeviceLevel(context: Context?, callback: () -> Unit) {
        // Recomputes and stores the tier even when one is already cached, then calls back on the
        // same thread.
        judgeLevel(context)
        callback()
    }

    private fun judgeLevel(context: Context?): String {
        // With no ActivityManager the tier is "0" and is not stored, so getDeviceLevel tries again
        // on the next call.
        val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return "0"
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        // Integer division by one GiB truncates, so 5.8 GiB counts as 5 and gives tier "1", while
        // 2.9 GiB gives tier "2".
        val gb = info.totalMem / (1024L * 1024L * 1024L)
        val level = when {
            // A zero or negative memory total is treated as the high tier.
            info.totalMem <= 0L -> "0"
            gb < 3 -> "2"
            gb < 6 -> "1"
            else -> "0"
        }
        mDeviceLevel = level
        return level
    }

    /**
     * Opens the app's store page so the user can rate it.
     */
    fun startGoogleReview(context: Context?, packageName: String) {
        startGooglePlay(context, packageName)
    }

    /**
     * Opens the app's page in the Play Store app, or in the browser when no store app is there.
     */
    fun startGooglePlay(context: Context?, packageName: String) {
        context ?: return
        val flags = if (context is android.app.Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            // setPackage limits the intent to the Play Store app; if it is not installed, the
            // ActivityNotFoundException leads to the web page instead.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    .setPackage("com.android.vending").addFlags(flags)
            )
        } catch (e: ActivityNotFoundException) {
            jumpBrowser(context, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    fun getStringPreference(key: String, defaultValue: String): String =
        MMKVUtil.decodeString(key, defaultValue)

    // Takes the value before the key, the reverse of the MMKV call it wraps.
    fun putStringPreference(value: String, key: String) {
        MMKVUtil.encode(key, value)
    }

    fun putBooleanPreference(value: Boolean, key: String) {
        MMKVUtil.encode(key, value)
    }

    private fun getSystemProperty(name: String): String = try {
        // SystemProperties is reached by reflection, and any failure gives "".
        val clazz = Class.forName("android.os.SystemProperties")
        clazz.getMethod("get", String::class.java).invoke(null, name) as? String ?: ""
    } catch (e: Throwable) {
        ""
    }
}
