/*
 * Holds a share URL with its share_content strings, both empty by default.
 */
package com.fenvozo.networklibrary.entity

class ShareResultEntity (
    val share_url: String = "",
    val share_content: List<String> = ArrayList()
)
