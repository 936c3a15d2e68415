/*
 * Returns true, meaning the classify tabs and pager should be rebuilt, when the list structure
 * changed, the tab count differs from the new list size, or either adapter is missing.
 */
package com.soltedor.fenvozo.ui.home.fragment

import com.soltedor.network.entity.ClassifyInfo

object NewHomeClassifyUiPolicy {

    fun shouldRebuildClassifyUi(
        oldList: List<ClassifyInfo>,
        newList: List<ClassifyInfo>,
        tabChildCount: Int,
        hasViewPagerAdapter: Boolean,
        hasFragmentAdapter: Boolean
    ): Boolean {
        if (!NewHomeClassifyUiDiffer.isSameStructure(oldList, newList)) {
            return true
        }

        if (tabChildCount != newList.size) {
            return true
        }

        if (!hasViewPagerAdapter || !hasFragmentAdapter) {
            return true
        }

        return false
    }
}
