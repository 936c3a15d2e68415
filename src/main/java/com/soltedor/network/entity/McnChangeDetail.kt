/*
 * Old and new MCN names with contact email; effective_at has no default, so callers must pass it.
 */
package com.soltedor.network.entity

data class McnChangeDetail(
    val old_mcn_name: String? = "",
    val new_mcn_name: String? = "",
    val effective_at: Long,
    val contact_email: String? = "",
)
