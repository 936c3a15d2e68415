/*
 * Holds a subtitle's language, title and URL, plus a mutable selection flag.
 */
package com.soltedor.network.entity

data class Subtitle(
    val lang: String? = "",
    val title: String? = "",
    val subtitle_url: String? = "",
    var isSelect: Boolean = false
)
