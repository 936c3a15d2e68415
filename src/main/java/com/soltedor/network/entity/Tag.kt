/*
 * Pairs a numeric tag id with a nullable name, both defaulted.
 */
package com.soltedor.network.entity

class Tag(
    val tag_id: Int = 0,
    val tag_name: String? = "")
