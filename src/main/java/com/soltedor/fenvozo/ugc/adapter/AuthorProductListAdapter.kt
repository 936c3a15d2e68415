/*
 * Shows a creator's products as rows with a cover, a title, an optional campaign name, a publish
 * time and four counters. The isViewMore flag, stored by invokeSubmitList before submitting,
 * switches on the fuller row with duration, status text and colour, and a more icon. In that mode
 * the time is also prefixed with a dot separator. Rows are matched by item_id, and item animation
 * is turned off at construction.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.base.ext.toFriendlyTime
import com.soltedor.base.ext.toStatusColor
import com.soltedor.base.ext.toStatusText
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemAuthorProductListBinding
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.ProductEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class AuthorProductListAdapter : BaseQuickAdapter<ProductEntity, AuthorProductListAdapter.ItemVH>() {
    private val mDataList: MutableList<ProductEntity> = mutableListOf()
    private var isViewMore = false

    init {
        // Turning this off makes rows appear and update without the base adapter's item animation.
        animationEnable = false
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding =
            ItemAuthorProductListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: ProductEntity?) {
        if (item == null) return
        val viewBinding = holder.viewBinding
        val coverUrl = item.cover_url
        GlideUtils.loadImg(
            coverUrl,
            viewBinding.rivCover,
            R.drawable.layer_default_home_list_c8_150x207_cover,
            isCrop = false,
            width = coverActual(72),
            height = coverActual(101)
        )
        viewBinding.tvName.text = item.title
        // A missing campaign_info or campaign_name becomes an empty string, and that empty string
        // hides the label.
        val activityTitle = item.campaign_info?.campaign_name ?: ""

        if (activityTitle.isEmpty()) {
            viewBinding.tvActivityTitle.visibility = View.GONE
        } else {
            viewBinding.tvActivityTitle.visibility = View.VISIBLE
            viewBinding.tvActivityTitle.text = activityTitle
        }
        // The top divider is hidden on the first row, so lines appear only between rows.
        viewBinding.vTopLine.visibility = if (position == 0) View.GONE else View.VISIBLE
        // Duration shows only in view-more mode and only when it is above zero, so a duration of 0
        // hides it.
        viewBinding.tvDuration.visibility =
            if (isViewMore && item.duration > 0) View.VISIBLE else View.GONE
        viewBinding.tvState.visibility = if (isViewMore) View.VISIBLE else View.GONE
        viewBinding.ivProductMore.visibility = if (isViewMore) View.VISIBLE else View.GONE
        // Duration is taken in seconds and scaled to milliseconds before formatting; for example,
        // 95 becomes 95000. The text is set even when the view is hidden.
        viewBinding.tvDuration.text = DateUtil.formatDate(
            (item.duration * 1000),
            "mm:ss"
        )
        // The status value is mapped to both its label and a colour resource through the shared
        // extension functions.
        viewBinding.tvState.text = item.status.toStatusText(context)
        viewBinding.tvState.setTextColor(
            ContextCompat.getColor(
                context,
                item.status.toStatusColor()
            )
        )
        val timeText = item.publish_time.toFriendlyTime(context)
        // In view-more mode the time is preceded by spaced dot padding, and otherwise the bare
        // time is shown.
        viewBinding.tvTime.text = if (isViewMore) {
            "   ·   $timeText"
        } else {
            timeText
        }

        val statsInfo = item.stats
        // Each missing count string is shown as empty text.
        statsInfo?.let {
            viewBinding.tvPlayValue.text = it.watch_count_str ?: ""
            viewBinding.tvCollectValue.text = it.collect_count_str ?: ""
            viewBinding.tvCommentValue.text = it.comment_count_str ?: ""
            viewBinding.tvLikeValue.text = it.like_count_str ?: ""
        }
    }

    /**
     * isViewMore defaults to false, giving the compact row. It is stored before submission so that
     * rebinds use the new mode.
     */
    fun invokeSubmitList(newList: List<ProductEntity>?, isViewMore: Boolean = false) {
        this.isViewMore = isViewMore
        submitListSafely(
            oldList = mDataList,
            newList = newList,
            areSubmitList = {
                submitList(it)
            },
            areItemsTheSame = { old, new ->
                old.item_id == new.item_id
            }
        )
    }

    class ItemVH(val viewBinding: ItemAuthorProductListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
