package com.soltedor.fenvozo.event

/**
 * 注销账号
 */
data class DeleteAccountEvent(val isDelete: Boolean = true)
