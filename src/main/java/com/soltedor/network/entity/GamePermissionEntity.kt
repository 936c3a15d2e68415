/*
 * Wraps a single nullable token string that defaults to empty.
 */
package com.soltedor.network.entity

data class GamePermissionEntity(
    val token: String? = "",
)
