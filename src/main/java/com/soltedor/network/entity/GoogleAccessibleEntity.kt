/*
 * Wraps one integer accessibility flag, 0 by default.
 */
package com.soltedor.network.entity

data class GoogleAccessibleEntity(
    val is_google_accessible: Int = 0,
)
