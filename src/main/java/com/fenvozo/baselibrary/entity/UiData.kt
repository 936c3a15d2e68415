/*
 * Screen state that pairs a nullable value with its LoadStatus and an optional message.
 */
package com.fenvozo.baselibrary.entity

data class UiData<T>(
    var value: T? = null,
    var loadStatus: LoadStatus = LoadStatus.Default,
    var message: String? = null,
)
