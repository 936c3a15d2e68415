/*
 * Turns off vertical scrolling on a plain vertical LinearLayoutManager; the collection list uses
 * the same class through the alias below.
 */
package com.soltedor.fenvozo.ugc.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list of the author's works or collections shown in full inside the page's scroll
 * view: it never scrolls by itself.
 */
class ProductLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}

typealias CollectionLayoutManager = ProductLayoutManager
