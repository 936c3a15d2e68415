/*
 * Holds one integer value with its date string, which default to zero and empty.
 */
package com.soltedor.network.entity

data class StatDataEntity(
    val value: Int = 0,
    val date: String? = ""
)
