/*
 * Holds an audit's reject type and reason, both nullable strings defaulting to empty.
 */
package com.soltedor.network.entity

data class AuditInfo(
    val reject_type: String? = "",
    val audit_reason: String? = "",
)
