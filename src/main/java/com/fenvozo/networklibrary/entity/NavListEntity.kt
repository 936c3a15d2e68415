/*
 * Wraps a mutable list of Navigation items, which starts empty by default.
 */
package com.fenvozo.networklibrary.entity

import com.soltedor.network.entity.Navigation

class NavListEntity(val nav : MutableList<Navigation> = mutableListOf())
