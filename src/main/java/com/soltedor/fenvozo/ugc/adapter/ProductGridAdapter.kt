/*
 * Shows a selectable grid of products, each with a cover image, a watch count and a selection
 * circle, and lets a caller select items and take them out in bulk. A caller flips single items
 * with setSelect or all items with setSelectAll, and each call returns the running count of
 * selected items. getDeleteIds then drops the selected entries from the list through
 * invokeSubmitList and returns their ids. The isSelect flag on each entity is what the bind step
 * reads, so these calls must stay in step with selectNum.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemAuthorProductGridBinding
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.ProductEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class ProductGridAdapter : BaseQuickAdapter<ProductEntity, ProductGridAdapter.ItemVH>() {


    init {
        animationEnable = false
    }

    /**
     * Passed as the old list to submitListSafely in invokeSubmitList; nothing in this class adds
     * to it.
     */
    private var mDataList = ArrayList<ProductEntity>()

    /**
     * Count of selected items. setSelect moves it by one, setSelectAll sets it to the list size or
     * zero, and getDeleteIds resets it.
     */
    private var selectNum = 0

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ItemVH {
        return ItemVH(
            ItemAuthorProductGridBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * Null items are skipped. A selected item shows the red filled circle and any other item shows
     * the white empty one.
     */
    override fun onBindViewHolder(holder: ItemVH, position: Int, item: ProductEntity?) {
        if (item == null) return
        item.let {
            holder.viewBinding.apply {
                GlideUtils.loadImg(
                    it.cover_url,
                    rivCover,
                    R.drawable.layer_default_home_list_c8_150x207_cover,
                    0,
                    false,
                    coverActual(123),
                    coverActual(172)
                )
                // When stats or the string is null, the view is cleared rather than keeping text
                // from a recycled row.
                tvWatchNum.text = it.stats?.watch_count_str ?: ""
                ivSelectState.setImageDrawable(
                    ContextCompat.getDrawable(
                        ivSelectState.context,
                        if (!it.isSelect) R.drawable.ic_svg_un_select_circle_white else R.drawable.ic_svg_select_circle_red
                    )
                )
            }
        }
    }

    class ItemVH(val viewBinding: ItemAuthorProductGridBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Both filters run before the list is replaced, so they read the current items. For example,
     * with ids 3, 7 and 9 where 3 and 9 are selected, this returns "3,9" and keeps only 7. With
     * nothing selected, the result is empty and the list is kept whole.
     */
    fun getDeleteIds(): String {
        val deleteList = items.filter { it.isSelect }
        val rmData = items.filter { !it.isSelect }
        invokeSubmitList(rmData.toMutableList())
        selectNum = 0
        return deleteList.joinToString(",") { it.item_id.toString() }
    }

    fun invokeSubmitList(newList: List<ProductEntity>?) {
        // Items count as the same row when their item_id matches, so two entities with equal ids
        // are diffed as one row.
        submitListSafely(
            oldList = mDataList,
            newList = newList,
            areSubmitList = { submitList(it) },
            areItemsTheSame = { o, n -> o.item_id == n.item_id },
        )
    }


    /**
     * Flips the flag and moves the count by one in the same direction. pos must be the item's
     * adapter position, or the wrong row is redrawn and the icon goes stale.
     */
    fun setSelect(item: ProductEntity, pos: Int): Int {
        item.isSelect = !item.isSelect
        if (item.isSelect) {
            selectNum++
        } else {
            selectNum--
        }
        notifyItemChanged(pos)
        return selectNum
    }

    /**
     * Every row is rebound because every flag may have changed.
     */
    fun setSelectAll(isAll: Boolean): Int {
        items.forEach { it.isSelect = isAll }
        notifyDataSetChanged()
        selectNum = if (isAll) items.size else 0
        return selectNum
    }

}
