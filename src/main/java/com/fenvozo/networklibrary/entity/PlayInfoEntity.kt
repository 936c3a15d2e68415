/*
 * Holds a single required video_url, which has no default, unlike PlayInfo.
 */
package com.fenvozo.networklibrary.entity

data class PlayInfoEntity(
    val video_url: String
)
