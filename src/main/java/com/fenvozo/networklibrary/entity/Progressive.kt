/*
 * Title and video_url are fixed, while isSelect can change and defaults to false.
 */
package com.fenvozo.networklibrary.entity

data class Progressive(
    val title: String = "",
    val video_url: String="",
    var isSelect: Boolean = false,
)
