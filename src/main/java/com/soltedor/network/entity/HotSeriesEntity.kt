package com.soltedor.network.entity

/*热门剧集*/
data class HotSeriesEntity(
    val cover : String?="",
    val description : String?="",
    val id : Int=0,
    val series_id : Int=0,
    val series_name : String?="",
    val tags: MutableList<String> = arrayListOf(),
    var searchKeyWord : String?="",
    var watch_num : String?="",
    var alias_name : String?="",
    var link_id : Int=0,
    var is_alias_search: Int=0,
    var is_command: Int=0,
    var isHeader: Boolean=false,
    var collect_num_str: String?="",
    var isHasData: Boolean=false
)
