/*
 * Data class holding one video_url string, compared by value.
 */
package com.soltedor.network.entity

data class PlayInfoEntity(val video_url: String)
