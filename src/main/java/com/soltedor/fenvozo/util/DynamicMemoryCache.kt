/*
 * Adapts the weighted LRU cache to Glide's MemoryCache interface, storing only the unwrapped value
 * of each Resource.
 */
package com.soltedor.fenvozo.util

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.cache.MemoryCache

class DynamicMemoryCache : MemoryCache {
    private val cache = DynamicLruCache()
    override fun clearMemory() {
        cache.evictAll()
    }

    override fun getCurrentSize(): Long {
        return cache.size().toLong()
    }

    override fun getMaxSize(): Long {
        return cache.maxSize().toLong()
    }

    /**
     * Null resources and null values are skipped. Null is always returned, so Glide never gets an
     * evicted Resource back from put.
     */
    override fun put(key: Key, resource: Resource<*>?): Resource<*>? {
        val cacheValue = resource?.get()
        if (cacheValue != null) {
            cache.put(key, cacheValue)
        }
        return null
    }

    /**
     * Removal listeners, trim requests and size multipliers are ignored, so the limit stays fixed
     * at the heap-derived maximum.
     */
    override fun setResourceRemovedListener(listener: MemoryCache.ResourceRemovedListener) {
        // DO Nothing
    }

    override fun trimMemory(level: Int) {
        // DO Nothing
    }

    override fun setSizeMultiplier(multiplier: Float) {
        // DO Nothing
    }

    override fun remove(key: Key): Resource<*>? {
        cache.remove(key)
        return null
    }
}
