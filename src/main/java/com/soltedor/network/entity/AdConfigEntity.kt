/*
 * Holds a list of ad configuration entries, empty when none are supplied.
 */
package com.soltedor.network.entity

class AdConfigEntity(
    val list: List<AdConfigInfo> = ArrayList(),
)
