/*
 * Groups optional AppActiveEntity values for three scenes; any scene left out stays null.
 */
package com.soltedor.network.entity

data class SceneActiveEntity(
    val home: AppActiveEntity? = null,
    val foryou: AppActiveEntity? = null,
    val play: AppActiveEntity? = null
)
