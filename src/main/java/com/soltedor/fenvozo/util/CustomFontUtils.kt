/*
 * Caches Typeface objects per font resource id in a thread-safe map shared across the process, so
 * setFont and preloadFonts reuse fonts that getTypeface loaded through ResourcesCompat.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.soltedor.fenvozo.R
import java.util.concurrent.ConcurrentHashMap

object CustomFontUtils {
    private val fontCache = ConcurrentHashMap<Int, Typeface>()

    fun setFont(context: Context, textview: TextView, font: Int) {
        val typeface = getTypeface(context, font)
        // A font that fails to load leaves the TextView's current typeface unchanged.
        typeface?.let {
            textview.typeface = it
        }
    }

    // 主动预加载字体
    fun preloadFonts(context: Context) {
        // 预加载所有常用的字体
        try {
            getTypeface(context, R.font.google_sans_regular)
            getTypeface(context, R.font.google_sans_bold)
        } catch (_: Exception) {
            // 忽略预加载异常
        }
    }

    fun getTypeface(context: Context, font: Int): Typeface? {
        // 先尝试从缓存获取
        var typeface = fontCache[font]
        if (typeface != null) return typeface

        // 使用 ResourcesCompat 加载字体，失败时返回 null
        typeface = try {
            ResourcesCompat.getFont(context, font)
        } catch (_: Exception) {
            null
        }

        // Failed loads are not cached, so a bad id is retried on every call; two threads missing
        // at once may both load a font, and the later write wins.
        if (typeface != null) {
            // 缓存字体对象
            fontCache[font] = typeface
        }
        return typeface
    }
}
