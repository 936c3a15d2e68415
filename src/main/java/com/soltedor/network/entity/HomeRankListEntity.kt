package com.soltedor.network.entity

/*榜单*/
data class HomeRankListEntity (
    val ranking_tab: MutableList<RankTabs>? = null,
    val ranking_list: MutableList<FloorItem>? = null,
    val paging: Paging? = null
)
