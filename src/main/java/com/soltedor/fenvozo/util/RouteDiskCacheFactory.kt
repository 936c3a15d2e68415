/*
 * Gives Glide a disk cache split over two size-capped LRU directories under the app cache dir.
 * Each get, put and delete is routed to one of them by a substring of the key's string form, while
 * clear empties both.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import java.io.File

class RouteDiskCacheFactory(private val context: Context) : DiskCache.Factory {
    override fun build(): DiskCache {
        return object : DiskCache {
            /**
             * The 100 MiB cap is kept apart from the 500 MiB cold cache, so cold evictions never
             * remove cover files.
             */
            private val hotCache: DiskCache? = DiskLruCacheFactory(
                { File(context.cacheDir, "glide_hot") },
                100 * 1024 * 1024L
            ).build()
            private val coldCache: DiskCache? = DiskLruCacheFactory(
                { File(context.cacheDir, "glide_cold") },
                500 * 1024 * 1024L
            ).build()

            // 封面走热缓存，其余走冷缓存
            private fun getCache(key: Key): DiskCache {
                val keyStr = key.toString()
                // A key must map to the same cache on every call, or a get would miss what put
                // stored; banner keys land in the cold cache like any other.
                return when {
                    keyStr.contains("/cover/") -> hotCache!!
                    keyStr.contains("/banner/") -> coldCache!!
                    else -> coldCache!!
                }
            }

            override fun get(key: Key): File? {
                return getCache(key).get(key)
            }

            override fun put(key: Key, writer: DiskCache.Writer) {
                getCache(key).put(key, writer)
            }

            override fun delete(key: Key) {
                getCache(key).delete(key)
            }

            override fun clear() {
                hotCache?.clear()
                coldCache?.clear()
            }
        }
    }
}
