/*
 * Holds one rank tab's id and name; both are read-only and defaulted.
 */
package com.soltedor.network.entity

data class RankTabs(
   val rank_tab_id: Int = 0,
   val rank_tab_name: String? = "",
)
