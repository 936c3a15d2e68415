/*
 * Lazily creates one instance from the first getInstance argument; later arguments are ignored.
 */
package com.soltedor.base.entity

/**
 *  懒加载单例引用
 */
open class SingletonHolder<out T, in A>(private val create: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        return instance ?: synchronized(this) {
            // Rechecks under the lock so racing first calls build only one instance.
            instance ?: create(arg).also { instance = it }
        }
    }
}
