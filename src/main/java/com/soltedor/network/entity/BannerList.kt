/*
 * Wrapper holding a mutable list of Banner entries, empty by default.
 */
package com.soltedor.network.entity

data class BannerList(
    val list: MutableList<Banner> = ArrayList()
)
