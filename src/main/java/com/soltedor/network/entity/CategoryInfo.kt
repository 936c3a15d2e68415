/*
 * Pairs an id with a nullable name, each given a default.
 */
package com.soltedor.network.entity

data class CategoryInfo(
    val id: Int = 0,
    val name: String? = ""
)
