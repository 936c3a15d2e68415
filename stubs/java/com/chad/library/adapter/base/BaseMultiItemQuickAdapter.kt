// Stands in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter, which no served version has (the served
// 4.0.0-beta04 names it BaseMultiItemAdapter, whose listeners take a nullable item). Built on the served
// BaseQuickAdapter: each item type has a listener that creates and binds its holders; onItemViewType maps a
// position to a type.
package com.chad.library.adapter.base

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseMultiItemQuickAdapter<T>(items: List<T> = ArrayList()) :
    BaseQuickAdapter<T, RecyclerView.ViewHolder>(items) {

    interface OnMultiItemAdapterListener<T, V : RecyclerView.ViewHolder> {
        fun onCreate(context: Context, parent: ViewGroup, viewType: Int): V

        fun onBind(holder: V, position: Int, item: T)

        fun onBind(holder: V, position: Int, item: T, payloads: List<Any?>) {
            onBind(holder, position, item)
        }

        fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {}

        fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {}

        fun onViewRecycled(holder: RecyclerView.ViewHolder) {}

        fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = false

        fun isFullSpanItem(itemType: Int): Boolean = false
    }

    fun interface OnItemViewTypeListener<T> {
        fun onItemViewType(position: Int, list: List<T>): Int
    }

    private val typeListeners = SparseArray<OnMultiItemAdapterListener<T, RecyclerView.ViewHolder>>(1)
    private var onItemViewTypeListener: OnItemViewTypeListener<T>? = null

    @Suppress("UNCHECKED_CAST")
    fun <V : RecyclerView.ViewHolder> addItemType(
        itemViewType: Int,
        listener: OnMultiItemAdapterListener<T, V>
    ): BaseMultiItemQuickAdapter<T> {
        typeListeners.put(itemViewType, listener as OnMultiItemAdapterListener<T, RecyclerView.ViewHolder>)
        return this
    }

    fun <V : RecyclerView.ViewHolder> addItemType(
        itemViewType: Int,
        holderClass: Class<V>,
        listener: OnMultiItemAdapterListener<T, V>
    ): BaseMultiItemQuickAdapter<T> = addItemType(itemViewType, listener)

    fun onItemViewType(listener: OnItemViewTypeListener<T>?): BaseMultiItemQuickAdapter<T> {
        onItemViewTypeListener = listener
        return this
    }

    override fun getItemViewType(position: Int, list: List<T>): Int =
        onItemViewTypeListener?.onItemViewType(position, list) ?: super.getItemViewType(position, list)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listener = typeListeners.get(viewType)
            ?: throw IllegalArgumentException("ViewType: $viewType not found onViewHolderListener，please use addItemType() first!")
        return listener.onCreate(parent.context, parent, viewType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: T?) {
        typeListeners.get(holder.itemViewType)?.onBind(holder, position, item as T)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: T?, payloads: List<Any>) {
        val listener = typeListeners.get(holder.itemViewType) ?: return
        if (payloads.isEmpty()) {
            listener.onBind(holder, position, item as T)
        } else {
            listener.onBind(holder, position, item as T, payloads)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        typeListeners.get(holder.itemViewType)?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        typeListeners.get(holder.itemViewType)?.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        typeListeners.get(holder.itemViewType)?.onViewRecycled(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        typeListeners.get(holder.itemViewType)?.onFailedToRecycleView(holder) ?: false

    override fun isFullSpanItem(itemType: Int): Boolean =
        super.isFullSpanItem(itemType) || typeListeners.get(itemType)?.isFullSpanItem(itemType) == true
}
