/*
 * Pairs a callback number, an optional payload of type T, and a method string; every field has a
 * default.
 */
package com.fenvozo.networklibrary.entity

data class NativeToJSBean<T>(
    var callback: Long = 0L,
    var data: T? = null,
    var method: String = "",
)
