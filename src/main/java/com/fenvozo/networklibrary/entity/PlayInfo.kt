/*
 * Only video_url can be reassigned; the lists keep their references but their contents can change.
 */
package com.fenvozo.networklibrary.entity

data class PlayInfo(
    var video_url: String = "",
    val progressive: MutableList<Progressive> = mutableListOf(),
    val subtitle: MutableList<Subtitle> = mutableListOf(),
    val is_trial: Int = 0
)
