/*
 * Holds an is_new flag and four unread counts, each defaulting to zero.
 */
package com.soltedor.network.entity

data class MessageStatusEntity(
    val is_new: Int = 0, val notReadNums: Int = 0, val notReadInteractiveNums: Int = 0,
    val notReadNotifyNums: Int = 0, val notReadCreatorNums: Int = 0
)
