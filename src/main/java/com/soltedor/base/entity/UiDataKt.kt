/*
 * Extension helpers that step a MutableStateFlow of UiData through load states by assigning a
 * modified copy, so collectors see each change as a new emission; fields a helper does not set
 * carry over.
 */
@file:JvmName("UiDataKt")

package com.soltedor.base.entity

import kotlinx.coroutines.flow.MutableStateFlow

fun <T> MutableStateFlow<UiData<T>>.loading(refresh: Boolean = false, loadMore: Boolean = false) {
    this.value = this.value.copy(loadStatus = LoadStatus.loading(refresh, loadMore))
}

fun <T> MutableStateFlow<UiData<T>>.loadingWithValue(
    refresh: Boolean = false,
    loadMore: Boolean = false,
    action: (UiData<T>) -> UiData<T>
) {
    // The status is set before action runs, so action sees it and may still override it.
    this.value =
        action(this.value.copy(loadStatus = LoadStatus.loading(refresh, loadMore)))
}

fun <T> MutableStateFlow<UiData<T>>.failed(
    refresh: Boolean = false,
    loadMore: Boolean = false,
    message: String?
) {
    // Keeps the previous value, so a failed refresh still shows old data.
    this.value = this.value.copy(loadStatus = LoadStatus.failed(refresh, loadMore), message = message)
}

fun <T> MutableStateFlow<UiData<T>>.finish(
    refresh: Boolean = false,
    loadMore: Boolean = false,
    data: T?
) {
    // Replaces value with data even when data is null; an earlier failure message stays.
    this.value = this.value.copy(value = data, loadStatus = LoadStatus.finish(refresh, loadMore))
}

fun <T> MutableStateFlow<UiData<T>>.empty(data: T?) {
    this.value = this.value.copy(value = data, loadStatus = LoadStatus.Empty)
}

fun <T> MutableStateFlow<UiData<T>>.updateValue(action: (UiData<T>) -> UiData<T>){
    this.value = action(this.value)
}
