/*
 * Holds title, video URL and tips, defaulting to empty but nullable, with three mutable flags
 * starting false.
 */
package com.soltedor.network.entity

data class Progressive(
    val title: String? = "",
    val video_url: String? = "",
    var isSelect: Boolean = false,
    val tips: String? = "",
    var isVip: Boolean = false,
    var isAuto: Boolean = false,
)
