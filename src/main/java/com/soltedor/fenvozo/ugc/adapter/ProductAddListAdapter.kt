/*
 * Binds ProductEntity rows for a pick list. Each row shows a cover, title, duration, watch count
 * and a selection mark whose look follows isSelect and can_add. onCreateViewHolder inflates the
 * row layout and onBindViewHolder fills it from one item. invokeSubmitList hands new data to
 * submitListSafely and matches rows by item_id.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemProductAddListBinding
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.ProductEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class ProductAddListAdapter :
    BaseQuickAdapter<ProductEntity, ProductAddListAdapter.ItemVH>() {

    /**
     * Passed to submitListSafely on each submit; nothing else in this class uses it.
     */
    private var mDataList: MutableList<ProductEntity> = mutableListOf()

    class ItemVH(val viewBinding: ItemProductAddListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    init {
        animationEnable = false
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: ProductEntity?) {
        // A null item leaves the holder's views as they were.
        if (item == null) return
        val viewBinding = holder.viewBinding
        GlideUtils.loadImg(
            item.cover_url, viewBinding.rivCover,
            placeholder = R.drawable.layer_default_home_list_c8_150x207_cover,
            width = 72.coverActual(),
            height = 101.coverActual()
        )
        viewBinding.tvName.text = item.title
        // Duration shows whenever it is positive; unlike the author list, no mode flag gates it.
        viewBinding.tvDuration.visibility =
            if (item.duration > 0) View.VISIBLE else View.GONE
        // The text is written even when the view is hidden, and the seconds are multiplied by
        // 1000, so 90 is passed as 90000.
        viewBinding.tvDuration.text = DateUtil.formatDate(item.duration * 1000, "mm:ss")
        viewBinding.vTopLine.visibility =
            if (position == 0) View.GONE else View.VISIBLE

        viewBinding.tvPlayValue.text = item.stats?.watch_count_str ?: ""

        // Selection is drawn as the view background: a red selected circle when isSelect is true,
        // otherwise a white unselected one.
        viewBinding.ivState.background = ContextCompat.getDrawable(
            context,
            if (item.isSelect)
                R.drawable.ic_svg_select_circle_red
            else
                R.drawable.ic_svg_un_select_circle_white
        )
        // A can_add of 0 dims the mark to 0.2 alpha. Any other value keeps it fully opaque.
        viewBinding.ivState.alpha = if (item.can_add == 0) {
            0.2f
        } else {
            1f
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            ItemProductAddListBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * The identity lambda treats two items as the same row when their item_id matches.
     */
    fun invokeSubmitList(newList: List<ProductEntity>?) {
        submitListSafely(
            mDataList,
            newList,
            { submitList(it) },
            { old, new -> old.item_id == new.item_id }
        )
    }
}
