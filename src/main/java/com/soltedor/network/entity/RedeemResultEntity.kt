/*
 * Holds a redeem outcome: ret defaults to false, message to an empty string.
 */
package com.soltedor.network.entity

class RedeemResultEntity(val ret: Boolean = false, val message: String? = "")
