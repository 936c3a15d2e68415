/*
 * Compares two classify lists position by position, so both a reordering and a change in length
 * count as a different structure.
 */
package com.soltedor.fenvozo.ui.home.fragment

import com.soltedor.network.entity.ClassifyInfo

object NewHomeClassifyUiDiffer {

    /**
     * 两个分类列表长度相同，且逐项的 classify_id、type、classify_name 都一致时，视为结构相同。
     */
    fun isSameStructure(
        oldList: List<ClassifyInfo>,
        newList: List<ClassifyInfo>
    ): Boolean {
        // This is checked first because zip stops at the shorter list, so a longer list would
        // otherwise match its own prefix; two empty lists are treated as the same.
        if (oldList.size != newList.size) return false

        return oldList.zip(newList).all { (oldData, newData) ->
            oldData.classify_id == newData.classify_id &&
                    oldData.type == newData.type &&
                    oldData.classify_name == newData.classify_name
        }
    }
}
