/*
 * Carries the video type id and name nested in CollectionEntity's sub_type_info, with both fields
 * defaulted.
 */
package com.soltedor.network.entity

data class CollectionSubTypeInfo(
    val video_type_id: Int = 0,
    val video_type_name: String? = "",
)
