/*
 * Extensions that move a MutableStateFlow of UiData between load states by assigning a modified
 * copy of its current value. Collectors therefore see each change as a new emission. The status
 * values come from the LoadStatus factories.
 */
@file:JvmName("UiDataKt")

package com.fenvozo.baselibrary.entity

import kotlinx.coroutines.flow.MutableStateFlow

inline fun <T> MutableStateFlow<UiData<T>>.updateValue(action: UiData<T>.() -> UiData<T>) {
    val result = value.action()
    value = result
}

inline fun <T> MutableStateFlow<UiData<T>>.empty(data: T) {
    value = value.copy(value = data, loadStatus = LoadStatus.Empty)
}

inline fun <T> MutableStateFlow<UiData<T>>.finish(refresh: Boolean = false, loadMore: Boolean = false, data: T) {
    value = value.copy(
        value = data,
        loadStatus = LoadStatus.finish(refresh, loadMore)
    )
}

inline fun <T> MutableStateFlow<UiData<T>>.failed(
    refresh: Boolean = false,
    loadMore: Boolean = false,
    message: String?,
) {
    // The previous value is kept, so data shown before a failed refresh stays visible while the
    // status and message change.
    value = value.copy(loadStatus = LoadStatus.failed(refresh, loadMore), message = message)
}

inline fun <T> MutableStateFlow<UiData<T>>.loading(
    refresh: Boolean = false,
    loadMore: Boolean = false,
) {
    // Message is copied unchanged, so text from an earlier failure persists until failed sets it
    // again.
    value = value.copy(loadStatus = LoadStatus.loading(refresh, loadMore))
}

inline fun <T> MutableStateFlow<UiData<T>>.loadingWithValue(
    refresh: Boolean = false,
    loadMore: Boolean = false,
    action: UiData<T>.() -> UiData<T>,
) {
    // The status is set before action runs, so action sees the loading state and may override it
    // or clear the value.
    val result = value.copy(loadStatus = LoadStatus.loading(refresh, loadMore)).action()
    value = result
}
