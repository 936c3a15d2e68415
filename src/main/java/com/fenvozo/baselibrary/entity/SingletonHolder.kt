package com.fenvozo.baselibrary.entity

/**
 * Lazily creates a single instance from [create] using double-checked locking.
 */
open class SingletonHolder<out T, in A>(private val create: (A) -> T) {
    /**
     * Not volatile, so the unlocked first read may miss an instance another thread just set; the
     * locked recheck still stops a second create.
     */
    private var instance: T? = null

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) { instance ?: create(arg).also { instance = it } }
}
