/*
 * Mutable generic holder pairing a Long callback and method name with a nullable payload of type
 * T.
 */
package com.soltedor.network.entity

data class NativeToJSBean<T>(
    var callback: Long = 0L,
    var data: T? = null,
    var method: String = ""
)
