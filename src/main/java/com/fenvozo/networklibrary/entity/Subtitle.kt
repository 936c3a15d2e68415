/*
 * Describes one subtitle track; isSelect is its only mutable field, false by default.
 */
package com.fenvozo.networklibrary.entity

data class Subtitle(
    val lang: String = "",
    val title: String = "",
    val subtitle_url: String = "",
    var isSelect: Boolean = false
)
