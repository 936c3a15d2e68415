/*
 * Holds playAuth, regionId and video_id, all required non-null strings with no defaults.
 */
package com.soltedor.network.entity

data class VideoAuth(
    val playAuth: String,
    val regionId: String,
    val video_id: String
)
