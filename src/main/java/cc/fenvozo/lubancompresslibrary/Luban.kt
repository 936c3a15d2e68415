/*
 * Compresses the loaded pictures on the calling thread: with gives a builder, load, ignoreBy,
 * filter and setTargetDir configure it, and get walks the paths in load order. A path the
 * predicate rejects is skipped, and a missing file aborts the whole call with IOException. A file
 * no larger than the ignore size is returned as it is. Any other file is decoded downsampled by
 * compress and written as a new JPEG.
 */
package cc.fenvozo.lubancompresslibrary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Image compression before upload: each picture larger than the ignore size is scaled down and
 * saved as a JPEG in the target directory; smaller ones are returned as they are. Paths the filter
 * rejects are left out of the result.
 */
class Luban private constructor(private val context: Context) {

    fun interface CompressionPredicate {
        fun apply(path: String): Boolean
    }

    /**
     * Paths pile up across load calls, duplicates included, and get does not clear them.
     */
    private val paths = ArrayList<String>()
    private var ignoreSizeKb = 100
    private var predicate: CompressionPredicate? = null
    private var targetDir: String? = null

    /**
     * Only String and File items are taken; any other item, null included, is dropped without
     * notice.
     */
    fun load(list: List<*>): Luban {
        list.forEach { item ->
            when (item) {
                is String -> paths.add(item)
                is File -> paths.add(item.path)
            }
        }
        return this
    }

    /**
     * Files up to this size (KB) are not compressed.
     */
    fun ignoreBy(sizeKb: Int): Luban {
        ignoreSizeKb = sizeKb
        return this
    }

    fun filter(predicate: CompressionPredicate): Luban {
        this.predicate = predicate
        return this
    }

    fun setTargetDir(dir: String): Luban {
        targetDir = dir
        return this
    }

    /**
     * Compresses on the calling thread.
     */
    @Throws(IOException::class)
    fun get(): List<File> {
        val dir = File(targetDir ?: context.cacheDir.path).apply { if (!exists()) mkdirs() }
        val result = ArrayList<File>()
        paths.forEachIndexed { index, path ->
            if (predicate?.apply(path) == false) return@forEachIndexed
            val source = File(path)
            if (!source.exists()) throw IOException("file not found: $path")
            // 1024L keeps the product a Long. With the default 100, a file of 102400 bytes is
            // returned as it is and one of 102401 bytes is compressed.
            if (source.length() <= ignoreSizeKb * 1024L) {
                result.add(source)
            } else {
                // Time plus index keeps the names from one call apart, even within the same
                // millisecond.
                result.add(compress(source, File(dir, "luban_${System.currentTimeMillis()}_$index.jpg")))
            }
        }
        return result
    }

    private fun compress(source: File, target: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("not an image: ${source.path}")
        var sample = 1
        // sample doubles while the longer side divided by twice the sample is still at least 1280,
        // so sampling never takes the longer side below 1280. A 4000 by 3000 picture gets sample 2
        // (4000/2=2000, then 4000/4=1000) and decodes near 2000 by 1500. A picture under 2560 on
        // its longer side decodes at full size.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(source.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("can't decode: ${source.path}")
        FileOutputStream(target).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)
        }
        bitmap.recycle()
        return target
    }

    companion object {
        private const val MAX_SIDE = 1280
        private const val QUALITY = 60

        @JvmStatic
        fun with(context: Context): Luban = Luban(context)
    }
}
