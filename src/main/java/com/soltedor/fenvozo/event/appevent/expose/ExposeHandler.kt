/*
 * Tracks, per adapter position, whether an item was last reported visible, plus a list of
 * positions that became visible and have not been cleared. onItemViewVisible updates both and
 * passes each change to setItemViewVisible. cleanExposeList empties only the list, so
 * collectCurrentExposeStateToList can refill it from the stored states.
 */
package com.soltedor.fenvozo.event.appevent.expose

import android.view.View

abstract class ExposeHandler {
    /**
     * Each position appears at most once, in the order it was added.
     */
    private val mutableExposeList = ArrayList<Int>()
    private val exposeStateMap = HashMap<Int, Boolean>()
    val exposeList: List<Int>
        get() = mutableExposeList

    open fun enableVisibleStateSave(): Boolean = true

    open fun onScrollStateChange(state: Int) {}

    abstract fun setItemViewVisible(position: Int, isVisible: Boolean)

    /**
     * Re-adds every position stored as visible, so after cleanExposeList the list matches items
     * still on screen; the order follows the map's iteration, not screen order.
     */
    fun collectCurrentExposeStateToList() {
        for ((index, state) in exposeStateMap) {
            if (state && (mutableExposeList.contains(index).not())) {
                mutableExposeList.add(index)
            }
        }
    }

    abstract fun onItemsExpose(posList: List<Int>)

    abstract fun itemsExposeAfterScroll()

    open fun filter(view: View): Boolean = false

    fun cleanExposeList() {
        mutableExposeList.clear()
    }

    /**
     * With checkLastTime, a position is added only if it was not stored as visible, so an item
     * that stays visible after cleanExposeList is not re-added; without it, any visible position
     * missing from the list is added.
     */
    fun onItemViewVisible(position: Int, isVisible: Boolean, checkLastTime: Boolean = true) {
        if (enableVisibleStateSave().not()) return
        if (isVisible) {
            if (checkLastTime) {
                // a position with no recorded state counts as previously not visible
                if (exposeStateMap[position]?.not() ?: true) {
                    if (mutableExposeList.contains(position).not()) {
                        mutableExposeList.add(position)
                    }
                }
            } else {
                if (mutableExposeList.contains(position).not()) {
                    mutableExposeList.add(position)
                }
            }
            exposeStateMap[position] = true
            setItemViewVisible(position, true)
        } else {
            mutableExposeList.remove(position)
            exposeStateMap[position] = false
            setItemViewVisible(position, false)
        }
    }

    fun reset() {
        mutableExposeList.clear()
        exposeStateMap.clear()
    }
}
