package com.soltedor.network.entity

/**
 * 瀑布流item样式
 */
open class DataListItemStyle constructor(
    // 样式
    var style: Int = 0,
    // 当前item的id
    var dataId: Int = 0
)
