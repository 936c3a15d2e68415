/*
 * Groups compile-time Int constants in one object: the ITEM_ codes all have distinct values, split
 * between a low range from 0 to 13 with gaps and a range from 1000 to 1010, beside a separate
 * limit of 100.
 */
package com.soltedor.fenvozo.ui.home.adapter

object FloorType {
    const val ITEM_TYPE_BANNER = 0
    const val ITEM_TYPE_HOR_BIG_COVER = 1
    const val ITEM_TYPE_GRID_TWO = 4
    const val ITEM_TYPE_GRID_THREE = 5
    const val ITEM_TYPE_NEW_TRAILER = 6
    const val ITEM_TYPE_HOR_SMALL_COVER = 7
    const val ITEM_TYPE_VER = 8
    const val ITEM_TYPE_HOR = 10
    const val ITEM_TYPE_HOR_GRID_THREE = 11
    const val ITEM_TYPE_RANK_COLOR = 12
    const val ITEM_TYPE_HOR_HOT_BANNER = 13
    const val ITEM_STAGGERED_VER = 1003
    const val ITEM_STAGGERED_GRID_2_NORMAL = 1001
    const val ITEM_STAGGERED_GRID_2_SPECIAL = 1002
    const val ITEM_TITLE_ONLY = 1000

    const val ITEM_STAGGERED_GRID_FEED_TAG = 1008
    const val ITEM_STAGGERED_GRID_FEED_MANGA = 1009
    const val ITEM_STAGGERED_GRID_FEED_EMPTY = 1010

    const val MAX_BANNER_ITEM_COUNT = 100
}
