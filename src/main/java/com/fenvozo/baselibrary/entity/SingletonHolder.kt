package com.fenvozo.baselibrary.entity

/**
 * Lazily creates a single instance from [create] using double-checked locking.
 */
open class SingletonHolder<out T, in A>(private val create: (A) -> T) {
    /**
     * Volatile, so the unlocked first read sees only a fully constructed instance; the
     * locked recheck still stops a second create.
     */
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) { instance ?: create(arg).also { instance = it } }
}
