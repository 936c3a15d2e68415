package com.soltedor.network.entity

/**
 * One notification-permission prompt outcome (scene, prompt type, user action, system switch
 * state) as reported by NotificationSetUtil.
 */
data class ScenesBean(
    var title: String = "",
    var type: String = "",
    var isClose: Int = 0,
    var isCheck: String = "",
    var googleStatus: Int = 0,
    var action: String = "",
)
