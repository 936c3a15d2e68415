package com.soltedor.network.entity

/**
 * Description:时间
 */
data class ChoiceTimeEntity(
    val day: Int = 0,
    var isSelect: Boolean = false,
    var tips: String = ""
)
