/*
 * Holds a new token and uid; uid defaults to zero, token to empty.
 */
package com.soltedor.network.entity

data class RefreshTokenEntity(val token: String? = "", val uid: Int = 0)
