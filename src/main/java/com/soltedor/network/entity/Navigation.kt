/*
 * Holds a nav_id and a title, which default to 0 and an empty string.
 */
package com.soltedor.network.entity

class Navigation(
    val nav_id : Int = 0,
    val title : String = "",
)
