/*
 * Holds a share URL and its share text lines; both may be null.
 */
package com.soltedor.network.entity

data class ShareResultEntity(
    val share_url: String? = "",
    val share_content: List<String>? = null
)
