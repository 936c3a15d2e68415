/*
 * Pairs a loaded value with its load status and an optional message.
 */
package com.soltedor.base.entity

data class UiData<T>(
    var value: T? = null,
    var loadStatus: LoadStatus = LoadStatus.Default,
    var message: String? = null
)
