/*
 * Applies asset fonts to TextViews, caching each Typeface by path so an asset is loaded once per
 * process.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import java.util.concurrent.ConcurrentHashMap

/**
 * Typefaces loaded from the app's assets, kept by asset path.
 */
object FontUtils {
    val fontCache = ConcurrentHashMap<String, Typeface>()

    /**
     * Sets the asset font on the text view; a font that can't be loaded leaves the current one.
     */
    fun applyFont(context: Context, textView: TextView, assetPath: String) {
        // A font that fails to load is not cached, so every later call tries it again.
        val typeface = fontCache[assetPath] ?: try {
            Typeface.createFromAsset(context.assets, assetPath)?.also { fontCache[assetPath] = it }
        } catch (e: Exception) {
            null
        }
        typeface?.let { textView.typeface = it }
    }
}
