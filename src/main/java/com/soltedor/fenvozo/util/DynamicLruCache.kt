/*
 * Defines an LRU cache keyed by Glide keys, with a limit of one sixth of the maximum heap, in
 * kilobytes. Each entry counts as its byte size in KB, weighted upward for large images.
 */
package com.soltedor.fenvozo.util

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.LruCache
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.nio.Buffer

// 按图片尺寸加权估算缓存占用（KB）
class DynamicLruCache : LruCache<Key, Any>((Runtime.getRuntime().maxMemory() / 1024 / 6).toInt()) {

    /**
     * Bitmaps and BitmapDrawables use different thresholds. A 1000x1000 ARGB bitmap is 3906 KB,
     * weighted by 2.0 to count as 7812.
     */
    override fun sizeOf(key: Key, value: Any): Int {
        return when (value) {
            is Bitmap -> {
                (value.byteCount / 1024 * weight(value)).toInt()
            }
            is BitmapDrawable -> {
                val bitmap = value.bitmap
                val weightOne = when {
                    (bitmap.width > 900 || bitmap.height > 900) -> 2.0
                    bitmap.height > 300 -> 1.5
                    else -> 1.0
                }
                (bitmap.byteCount / 1024 * weightOne).toInt()
            }
            is GifDrawable -> {
                // A GIF with no buffer counts as zero. Unknown value types count as a flat 100.
                value.buffer?.run {
                    capacity() / 1024
                } ?: 0
            }
            else -> {
                100
            }
        }
    }

    private fun weight(bitmap: Bitmap): Double {
        return when {
            // The 900 limit is inclusive here but exclusive for drawables, and width alone decides
            // the 1.5 weight.
            bitmap.width >= 900 || bitmap.height >= 900 -> {
                2.0
            }
            bitmap.width >= 300 -> {
                1.5
            }
            else -> {
                1.0
            }
        }
    }
}
