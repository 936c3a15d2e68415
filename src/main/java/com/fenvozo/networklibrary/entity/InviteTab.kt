/*
 * Pairs an integer tab type with a URL; both default, allowing no-argument construction.
 */
package com.fenvozo.networklibrary.entity

data class InviteTab(
    val invite_tab_type: Int = 0,
    val invite_tab_url: String = ""
)
