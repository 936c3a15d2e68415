/*
 * Callbacks for the list's distance to the top and for showing or hiding the floating view.
 */
package com.soltedor.fenvozo.ui.home.listener

interface ListScrollListener {
    fun onScrollDistance(distance2Top: Int)

    fun onShowFloatingView()

    fun onHideFloatingView()
}
