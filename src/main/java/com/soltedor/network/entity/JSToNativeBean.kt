/*
 * Message naming a method, with a DataBean payload and a Long callback field.
 */
package com.soltedor.network.entity

data class JSToNativeBean(
    var callback: Long = 0,
    val data: DataBean = DataBean(),
    val method: String = ""
)
