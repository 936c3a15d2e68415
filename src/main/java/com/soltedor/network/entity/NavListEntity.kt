/*
 * Wrapper around a mutable Navigation list that starts out empty.
 */
package com.soltedor.network.entity

class NavListEntity(
    val nav: MutableList<Navigation> = ArrayList()
)
