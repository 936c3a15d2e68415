package com.soltedor.network.entity

/**
 * A list reply's data (e.g. recsearch/creator/recommend) is the list itself.
 */
typealias BaseListEntity<T> = MutableList<T>
