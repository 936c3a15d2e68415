/*
 * Per-dialog state that defaults to a zero close time and not visible, so a new entry starts
 * hidden.
 */
package com.soltedor.network.entity

data class SalesSchemeDialogData(
    var closeTime: Long = 0, // 记录关闭的时间戳
    var isVisible: Boolean = false, // 是否显示
)
