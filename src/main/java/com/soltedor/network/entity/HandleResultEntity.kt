package com.soltedor.network.entity

data class HandleResultEntity(
    val series_id: Int = 0,
    val obj_id: Int = 0,
    val collect_num_str: String? = "",
    val like_num_str: String? = "",
    val story_id: Int = 0
){
    // Falls back to obj_id when series_id is not set
    fun getSeriesId(): Int {
        // A series_id of 0 counts as unset, so obj_id is returned; e.g. series_id 0, obj_id 57
        // gives 57.
        return if (series_id == 0) obj_id else series_id
    }
}
