/*
 * Glide BitmapTransformation that redraws an image with its own radius for each corner, leaving
 * the area outside the rounded shape transparent. transform ignores outWidth and outHeight and
 * keeps the source size. equals, hashCode and updateDiskCacheKey all depend on the four radii, so
 * Glide treats transformations with equal radii as the same and keeps different radii apart in its
 * memory and disk caches.
 */
package com.soltedor.fenvozo.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * 圆角设置
 */

class CustomRoundedCornersTransformation(
    private val topLeftRadius: Float,
    private val topRightRadius: Float,
    private val bottomLeftRadius: Float,
    private val bottomRightRadius: Float
) :
    BitmapTransformation() {
    companion object {
        private const val ID = "com.soltedor.fenvozo.util.CustomRoundedCornersTransformation"
        /**
         * Encoded once and fed first into every disk cache key.
         */
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }

    private fun roundCorners(pool: BitmapPool, source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height
        // BitmapPool.get returns a bitmap cleared to transparent, so reused pixels cannot show
        // through the corners.
        val bitmap = pool[width, height, Bitmap.Config.ARGB_8888]
            ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            isAntiAlias = true
            // The shader paints source pixels at their own coordinates, so drawing the path copies
            // only the area inside the rounded rectangle.
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val path = Path().apply {
            val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            // addRoundRect takes x/y pairs clockwise from top-left, so bottom-right comes before
            // bottom-left, unlike the constructor order.
            val radiusArray = floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            )

            addRoundRect(rect, radiusArray, Path.Direction.CW)
        }
        canvas.drawPath(path, paint)
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        // 重写equals方法来避免缓存问题
        return other is CustomRoundedCornersTransformation &&
                other.topLeftRadius == topLeftRadius &&
                other.topRightRadius == topRightRadius &&
                other.bottomLeftRadius == bottomLeftRadius &&
                other.bottomRightRadius == bottomRightRadius
    }

    /**
     * Equal radii give equal sums, as equals requires; with all radii 0f the result is the
     * constant itself, since 0f hashes to 0. The sum may overflow and wrap.
     */
    override fun hashCode(): Int {
        // 必须重写hashCode方法
        return 2114463767 + topLeftRadius.hashCode() +
                topRightRadius.hashCode() + bottomLeftRadius.hashCode() +
                bottomRightRadius.hashCode()
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return roundCorners(pool, toTransform)
    }

    /**
     * The class ID and all four radii go into the disk key, so different radii get separate disk
     * cache entries.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // 16 bytes hold four 4-byte floats in a fixed order, so radii 8,8,0,0 and 0,0,8,8 produce
        // different keys.
        messageDigest.update(
            ByteBuffer.allocate(16)
                .putFloat(topLeftRadius)
                .putFloat(topRightRadius)
                .putFloat(bottomLeftRadius)
                .putFloat(bottomRightRadius)
                .array()
        )
    }
}
