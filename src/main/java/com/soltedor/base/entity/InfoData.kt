/*
 * Serializable record of a hit's ids, type and config version.
 */
package com.soltedor.base.entity

import java.io.Serializable

data class InfoData(
    val hit_id: Int = 0,
    val group_id: Int = 0,
    val hit_type: String = "",
    val config_id: Int = 0,
    val config_version: String = ""
) : Serializable
