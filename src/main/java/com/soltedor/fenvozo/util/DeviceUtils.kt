/*
 * Converts dp and sp to pixels and reads screen metrics. Resources come from a given context, else
 * the app, else the system. Integer dp go through DensityUtils, while float dp and sp are rounded
 * here.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.soltedor.base.util.DensityUtils
import com.soltedor.fenvozo.FlexApp
import org.json.JSONObject
import java.util.Locale
import kotlin.math.roundToInt

/**
 * dp/sp conversion and screen size of the app's display.
 */
object DeviceUtils {

    /**
     * Resources.getSystem is the last fallback, so these methods still return numbers before the
     * app instance exists.
     */
    private fun resources(context: Context? = null): Resources =
        context?.resources ?: FlexApp.app?.resources ?: Resources.getSystem()

    @JvmStatic
    fun dpToPx(dp: Int): Int = DensityUtils.dpToPx(dp, FlexApp.app)

    @JvmStatic
    fun dpToPx(dp: Int, context: Context?): Int = DensityUtils.dpToPx(dp, context ?: FlexApp.app)

    /**
     * Rounds to nearest: 1.5 dp at density 2.75 is 4.125, giving 4.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * resources().displayMetrics.density).roundToInt()

    @JvmStatic
    fun spToPx(sp: Int, context: Context?): Int =
        (sp * resources(context).displayMetrics.scaledDensity).roundToInt()

    @JvmStatic
    fun getScreenWidth(): Int = resources().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = resources().displayMetrics.heightPixels

    /**
     * Device description sent with the device report, as JSON text.
     */
    @JvmStatic
    fun getDeviceInfo(context: Context): String {
        // Null build fields become "", so the JSON always has every key.
        val metrics = resources(context).displayMetrics
        return JSONObject().apply {
            put("brand", Build.BRAND ?: "")
            put("model", Build.MODEL ?: "")
            put("os_version", Build.VERSION.RELEASE ?: "")
            put("sdk_int", Build.VERSION.SDK_INT)
            put("language", Locale.getDefault().language)
            put("screen_width", metrics.widthPixels)
            put("screen_height", metrics.heightPixels)
            put("density", metrics.density.toDouble())
        }.toString()
    }
}
