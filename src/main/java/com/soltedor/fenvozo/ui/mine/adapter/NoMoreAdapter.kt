/*
 * Supplies a RecyclerView adapter whose rows all inflate the same ItemNotMoreBinding layout. The
 * Int items carry no data, so only the list length decides how many such rows appear.
 */
package com.soltedor.fenvozo.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.databinding.ItemNotMoreBinding
import com.chad.library.adapter.base.BaseQuickAdapter

class NoMoreAdapter : BaseQuickAdapter<Int, NoMoreAdapter.ItemVH>() {

    class ItemVH(val viewBinding: ItemNotMoreBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Nothing is bound because the row is static; the item value, even null, is ignored.
     */
    override fun onBindViewHolder(holder: ItemVH, position: Int, item: Int?) {
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding = ItemNotMoreBinding.inflate(LayoutInflater.from(context), parent, false)
        val viewHolder = ItemVH(viewBinding)

        return viewHolder
    }
}
