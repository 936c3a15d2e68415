/*
 * Resolves the photo cache folder inside the context's cache directory. It creates the folder when
 * it can.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import java.io.File

class DirUtil {
    companion object {
        private const val DEFAULT_DISK_CACHE_PHOTO_DIR = "photo_cache_dir"

        fun getPhotoCacheDir(context: Context): File {
            val dir = getPhotoCacheDir(context, DEFAULT_DISK_CACHE_PHOTO_DIR)
            // If creation failed, the returned File may not exist on disk.
            return if (dir == null) File(context.cacheDir, DEFAULT_DISK_CACHE_PHOTO_DIR) else dir
        }

        private fun getPhotoCacheDir(context: Context, cacheName: String): File? {
            val cacheDir = context.cacheDir
            if (cacheDir != null) {
                val result = File(cacheDir, cacheName)
                // mkdirs returns false when the folder already exists, so an existing directory is
                // accepted as well.
                if (result.mkdirs() || result.exists() && result.isDirectory) {
                    return result
                }
            }
            return null
        }
    }
}
