/*
 * Holds one mutable integer status, which is 0 unless a value is given.
 */
package com.soltedor.network.entity

data class JSDataBean(
    var status: Int = 0
)
