package com.soltedor.network.entity

/**
 * Unread counts of the inbox reply (InboxEntity.notReadNums), as in MessageStatusEntity.
 */
data class NotReadNum(
    val notReadNums: Int = 0,
    val notReadInteractiveNums: Int = 0,
)
