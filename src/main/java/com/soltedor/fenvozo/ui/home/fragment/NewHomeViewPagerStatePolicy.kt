/*
 * Reports hierarchy state restore as disabled in every case; the method takes no input.
 */
package com.soltedor.fenvozo.ui.home.fragment

object NewHomeViewPagerStatePolicy {

    fun shouldDisableHierarchyStateRestore(): Boolean {
        return true
    }
}
