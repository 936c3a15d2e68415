/*
 * Pairs a tab type, default 0, with a nullable URL that defaults to an empty string.
 */
package com.soltedor.network.entity

data class InviteTab(
    val invite_tab_type: Int = 0,
    val invite_tab_url: String? = "",
)
