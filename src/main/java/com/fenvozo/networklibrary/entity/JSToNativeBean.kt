/*
 * Carries a method name, a DataBean payload and a mutable numeric callback, all with defaults.
 */
package com.fenvozo.networklibrary.entity

data class JSToNativeBean(
    var callback: Long = 0,
    val data: DataBean = DataBean(),
    val method: String = ""
)
