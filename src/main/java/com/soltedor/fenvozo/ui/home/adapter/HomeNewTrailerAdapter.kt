/*
 * Shows new-trailer FloorItem cards from a list the adapter fills itself through setList. An
 * anonymous delegate inflates each row, sizes the title height from its measured text width, sets
 * the title and cover, and shows a type badge only when the item asks for one. All positions use
 * one view type.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeNewTrailerBinding
import com.soltedor.fenvozo.util.ImageLoader
import com.soltedor.network.entity.FloorItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.soltedor.fenvozo.util.DeviceUtils

class HomeNewTrailerAdapter() : BaseMultiItemQuickAdapter<FloorItem>() {
    /**
     * Private backing list that setList rebuilds; the adapter is constructed empty, so rows appear
     * only after setList is called.
     */
    private val data = mutableListOf<FloorItem>()

    companion object {
        private const val ITEM_TYPE_NEW_TRAILER = 6
    }

    init {
        addItemType(ITEM_TYPE_NEW_TRAILER, ItemVH::class.java, object : BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<FloorItem, ItemVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemVH {
                val viewBinding = ItemHomeNewTrailerBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemVH(viewBinding)
            }

            override fun onBind(holder: ItemVH, position: Int, item: FloorItem) {
                // Sizing runs before the title text is set; a null series_name is measured as an
                // empty string, which gives zero width and the short height.
                initTitleParams(holder.viewBinding.tvName, item.series_name ?: "")
                holder.viewBinding.tvName.text = item.series_name

                val cover = item.cover
                ImageLoader.loadImage(
                    cover, holder.viewBinding.rivCover, 12, R.mipmap.ic_default_cover)

                // Badge visibility is driven by show_video_type; when it is 1, video_type 1, 2 and
                // 3 pick the vip, pay and exclusive icons respectively.
                if (item.show_video_type == 1) {
                    holder.viewBinding.ivType.visibility = View.VISIBLE
                    when (item.video_type) {
                        1 -> {
                            val drawableRes = R.drawable.icon_vip
                            val ivType = holder.viewBinding.ivType
                            ImageLoader.loadIcon(drawableRes, ivType)
                        }
                        2 -> {
                            val drawableRes = R.drawable.icon_pay
                            val ivType = holder.viewBinding.ivType
                            ImageLoader.loadIcon(drawableRes, ivType)
                        }
                        3 -> {
                            val drawableRes = R.drawable.icon_exclusive
                            val ivType = holder.viewBinding.ivType
                            ImageLoader.loadIcon(drawableRes, ivType)
                        }
                    }
                } else {
                    holder.viewBinding.ivType.visibility = View.GONE
                }
            }
        }).onItemViewType { position, list ->
                ITEM_TYPE_NEW_TRAILER
            }
    }

    class ItemVH(val viewBinding : ItemHomeNewTrailerBinding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Replaces the contents of this class's own list and shows a copy of it as the rows.
     */
    fun setList(data : List<FloorItem>) {
        this.data.clear()
        this.data.addAll(data)
        /**
         * A fresh copy goes to submitList, so the next clear and addAll on the backing list do not
         * touch the list already being shown.
         */
        submitList(this.data.toList())
    }

    private fun initTitleParams(tvTitle: TextView, title: String) {
        val titleWidth = tvTitle.paint.measureText(title)
        val titleParams = tvTitle.layoutParams as ConstraintLayout.LayoutParams
        // measuredWidth comes from the last measure pass and is 0 before the first one, so any
        // non-empty title then gets the taller height. For example, text measuring 320px in a
        // 300px-wide view gets 38dp, while exactly 300px keeps 19dp because the test is strict.
        if (titleWidth > tvTitle.measuredWidth) {  // 文字宽度超出控件宽度时加高
            titleParams.height = DeviceUtils.dpToPx(38)
        } else {
            titleParams.height = DeviceUtils.dpToPx(19)
        }
        tvTitle.layoutParams = titleParams
    }
}
