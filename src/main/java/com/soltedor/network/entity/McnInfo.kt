/*
 * Holds a creator id, display name, pending-change flag and optional change detail, all defaulted.
 */
package com.soltedor.network.entity

data class McnInfo(
    val creator_id: Int = 0,
    val display_name: String? = "",
    val has_pending_change: Int = 0,
    val change_detail: McnChangeDetail? = null,
)
