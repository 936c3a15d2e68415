/*
 * Pairs fixed task fields (id, type, text, coin, icon) with mutable status, countdown, collapse
 * and refresh state.
 */
package com.soltedor.network.entity

/**
 * Every property has a default, so a no-argument instance works; only series_task defaults to
 * null.
 */
data class TaskEntity(
    val task_id: Int = 0,
    val activity_type: Int = 0,
    val title: String? = "",
    val description: String? = "",
    val coin: Int = 0,
    var status: Int = 0,
    var ext: AdExt = AdExt(),
    var canClickToGo: Boolean = false,
    var countdownTime: Int = 0,
    var isMoreItem: Boolean = false,
    var canCollapse: Boolean = false,
    var isH5AdTaskAfterSign: Boolean = false,
    val icon: String? = "",
    var series_task: List<SeriesTaskEntity>? = null,
    var refreshTime: Long = 0,
)
