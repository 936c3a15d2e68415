/*
 * Switches between a RecyclerView and an optional empty view. A data observer on the adapter and
 * the emptyView setter both re-check the adapter's item count and show whichever of the two fits.
 */
package com.soltedor.fenvozo.ui.player.aliyunlistplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that shows [emptyView] instead of itself while its adapter has no items.
 */
class RecyclerViewEmptySupport @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var emptyView: View? = null
        set(value) {
            field = value
            checkIfEmpty()
        }

    /**
     * Inserts, removes and full changes are the events that can change the item count, so each one
     * re-checks.
     */
    private val observer = object : AdapterDataObserver() {
        override fun onChanged() = checkIfEmpty()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = checkIfEmpty()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = checkIfEmpty()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The observer is removed from the old adapter first, so a replaced adapter no longer
        // toggles this view.
        this.adapter?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        checkIfEmpty()
    }

    private fun checkIfEmpty() {
        // With no empty view set, nothing is toggled and the list keeps whatever visibility it
        // has.
        val empty = emptyView ?: return
        // A null adapter counts as empty.
        val isEmpty = (adapter?.itemCount ?: 0) == 0
        empty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
