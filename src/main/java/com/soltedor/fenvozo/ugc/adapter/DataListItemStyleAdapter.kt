/*
 * Binds a mixed RecyclerView list of DataListItemStyle rows, drawing products with one layout and
 * collections with another. The init block registers one binder per view type, and onItemViewType
 * routes each row by its style field: style 0 goes to the product binder and style 1 to the
 * collection binder. invokeSubmitList stores a single isViewMore flag and then hands the list to
 * submitListSafely. Every later bind reads that flag to show or hide the duration, the more
 * buttons, the description and the upload panel, so the mode applies to all rows at once.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.getCollectionStatus
import com.soltedor.base.ext.submitListSafely
import com.soltedor.base.ext.toFriendlyTime
import com.soltedor.base.ext.toStatusColor
import com.soltedor.base.ext.toStatusText
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemAuthorCollectionListBinding
import com.soltedor.fenvozo.databinding.ItemAuthorProductListBinding
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.CollectionEntity
import com.soltedor.network.entity.DataListItemStyle
import com.soltedor.network.entity.ProductEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class DataListItemStyleAdapter :
    BaseMultiItemQuickAdapter<DataListItemStyle>() {

    /**
     * Passed to submitListSafely on each submit together with the new list; nothing else in this
     * class reads or writes it.
     */
    private var mDataList: MutableList<DataListItemStyle> = mutableListOf()
    /**
     * Adapter-wide mode read during every bind. Only invokeSubmitList changes it, so all rows
     * share one value.
     */
    private var isViewMore = false

    class ItemProductVH(val viewBinding: ItemAuthorProductListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemCollectionVH(val viewBinding: ItemAuthorCollectionListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    init {
        /**
         * Turns off the base adapter's item animation for these rows.
         */
        animationEnable = false
        /**
         * Type 0 must equal the style value of product rows, because onItemViewType returns style
         * directly as the view type.
         */
        addItemType(
            0,
            ItemProductVH::class.java,
            object :
                OnMultiItemAdapterListener<DataListItemStyle, ItemProductVH> {
                override fun onBind(holder: ItemProductVH, position: Int, item: DataListItemStyle) {
                    val viewBinding = holder.viewBinding
                    // A row whose style is 0 but which is not a ProductEntity gets no binding
                    // here.
                    if (item is ProductEntity) {
                        // The 72 by 101 cover size goes through coverActual before loading, with
                        // the shared list cover placeholder.
                        GlideUtils.loadImg(
                            item.cover_url, viewBinding.rivCover,
                            placeholder = R.drawable.layer_default_home_list_c8_150x207_cover,
                            width = 72.coverActual(),
                            height = 101.coverActual()
                        )
                        viewBinding.tvName.text = item.title
                        val campaignTitle = item.campaign_info?.campaign_name ?: ""
                        // A null campaign_info and an empty name both become "", which hides the
                        // label. Both branches set visibility because holders are reused across
                        // rows.
                        if (campaignTitle.isEmpty()) {
                            viewBinding.tvActivityTitle.visibility = View.GONE
                        } else {
                            viewBinding.tvActivityTitle.visibility = View.VISIBLE
                            viewBinding.tvActivityTitle.text = campaignTitle
                        }
                        // The divider is hidden on the first row only, so lines appear between
                        // rows.
                        viewBinding.vTopLine.visibility =
                            if (position == 0) View.GONE else View.VISIBLE
                        // Duration needs both view-more mode and a positive value; a duration of 0
                        // stays hidden even in that mode.
                        viewBinding.tvDuration.visibility =
                            if (isViewMore && item.duration > 0) View.VISIBLE else View.GONE
                        viewBinding.ivProductMore.visibility =
                            if (isViewMore) View.VISIBLE else View.GONE
                        // The text is written even when the view is hidden. The duration is
                        // multiplied by 1000 before formatting with mm:ss, so 125 is passed as
                        // 125000.
                        viewBinding.tvDuration.text =
                            DateUtil.formatDate(item.duration * 1000, "mm:ss")
                        viewBinding.tvState.text = item.status.toStatusText(context)
                        viewBinding.tvState.setTextColor(
                            ContextCompat.getColor(
                                context,
                                item.status.toStatusColor()
                            )
                        )
                        // Status 5 or 6 shows publish_time; any other status shows created_at.
                        val time = if (item.status == 5 || item.status == 6) {
                            item.publish_time
                        } else {
                            item.created_at
                        }
                        viewBinding.tvTime.text = "   ·   ${time.toFriendlyTime(context)}"
                        // When stats is null the four counters are cleared to empty text.
                        viewBinding.tvPlayValue.text = item.stats?.watch_count_str ?: ""
                        viewBinding.tvCollectValue.text = item.stats?.collect_count_str ?: ""
                        viewBinding.tvCommentValue.text = item.stats?.comment_count_str ?: ""
                        viewBinding.tvLikeValue.text = item.stats?.like_count_str ?: ""

                        // The upload panel can only appear in view-more mode. Outside that mode,
                        // clUpload is hidden whatever the upload_status is.
                        if (isViewMore) {
                            // upload_status 1 shows live progress. Progress 0 shows the waiting
                            // indicator and no percent. Progress 40 hides the indicator, shows
                            // "40%" and sets the bar to 40.
                            if (item.upload_status == 1) {
                                viewBinding.clUpload.visibility = View.VISIBLE
                                viewBinding.ivRetry.visibility = View.GONE
                                val uploadProgress = item.uploadProgress
                                viewBinding.waitingProgress.visibility =
                                    if (uploadProgress == 0) View.VISIBLE else View.GONE
                                viewBinding.tvProgress.visibility =
                                    if (uploadProgress > 0) View.VISIBLE else View.GONE
                                // Text is only written for positive progress. At 0 the view is
                                // gone, so any text left from an earlier row stays hidden.
                                if (uploadProgress > 0) {
                                    viewBinding.tvProgress.text = "$uploadProgress%"
                                }
                                viewBinding.progressBar.visibility = View.VISIBLE
                                viewBinding.progressBar.progress = uploadProgress
                            } else if (item.upload_status == 3) {
                                viewBinding.clUpload.visibility = View.VISIBLE
                                viewBinding.ivRetry.visibility = View.VISIBLE
                                viewBinding.waitingProgress.visibility = View.GONE
                                viewBinding.tvProgress.visibility = View.GONE
                                viewBinding.progressBar.visibility = View.GONE
                            } else {
                                // Any other upload_status hides the whole panel.
                                viewBinding.clUpload.visibility = View.GONE
                            }
                        } else {
                            viewBinding.clUpload.visibility = View.GONE
                        }
                    }
                }

                // Inflates without attaching to parent; RecyclerView attaches the row view itself.
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemProductVH {
                    return ItemProductVH(
                        ItemAuthorProductListBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }

            })
            .addItemType(
                1,
                ItemCollectionVH::class.java,
                object : OnMultiItemAdapterListener<DataListItemStyle, ItemCollectionVH> {
                    // Collection rows use type 1. An item at that type that is not a
                    // CollectionEntity gets no binding.
                    override fun onBind(
                        holder: ItemCollectionVH,
                        position: Int,
                        item: DataListItemStyle
                    ) {
                        val viewBinding = holder.viewBinding
                        if (item is CollectionEntity) {
                            // Collection covers load at the smaller 44 by 61 size through
                            // coverActual.
                            GlideUtils.loadImg(
                                item.cover_url, viewBinding.rivCover,
                                placeholder = R.drawable.layer_default_home_list_c8_150x207_cover,
                                width = 44.coverActual(),
                                height = 61.coverActual()
                            )
                            viewBinding.tvName.text = item.title
                            // The description shows only in view-more mode, but its text is set in
                            // either mode.
                            viewBinding.tvDesc.visibility =
                                if (isViewMore) View.VISIBLE else View.GONE
                            viewBinding.tvDesc.text = item.description

                            viewBinding.vTopLine.visibility =
                                if (position == 0) View.GONE else View.VISIBLE
                            // Status text and color come back as a pair. first goes into tvState,
                            // and second is used as the color resource.
                            val collectionStatus = getCollectionStatus(
                                context,
                                item.audit_status,
                                item.publish_status
                            )
                            viewBinding.tvState.text = collectionStatus.first
                            viewBinding.tvState.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    collectionStatus.second
                                )
                            )
                            viewBinding.ivCollectionMore.visibility =
                                if (isViewMore) View.VISIBLE else View.GONE

                            // audit_status 1 shows publish_time; any other value shows created_at.
                            val time = if (item.audit_status == 1) {
                                item.publish_time
                            } else {
                                item.created_at
                            }
                            // Unlike product rows, no separator prefix is added to the time here.
                            viewBinding.tvTime.text = time.toFriendlyTime(context)

                            viewBinding.tvPlayValue.text = item.stats?.watch_count_str ?: ""
                            viewBinding.tvLikeValue.text = item.stats?.like_count_str ?: ""
                            // The episode count is shown as its plain number, so 12 becomes "12".
                            // It comes from the item itself, not from stats.
                            viewBinding.tvCollectionValue.text = item.total_episodes.toString()
                        }
                    }

                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemCollectionVH {
                        return ItemCollectionVH(
                            ItemAuthorCollectionListBinding.inflate(
                                LayoutInflater.from(context),
                                parent,
                                false
                            )
                        )
                    }
                })
            .onItemViewType { position, _ ->
                items[position].style
            }
    }

    /**
     * isViewMore is set before submitting so that rows bound from this list read the new mode. The
     * identity lambda treats two items as the same row when their dataId matches. A null newList
     * is passed on to submitListSafely as is.
     */
    fun invokeSubmitList(newList: List<DataListItemStyle>?, isViewMore: Boolean) {
        this.isViewMore = isViewMore
        submitListSafely(
            mDataList,
            newList,
            { submitList(it) },
            { old, new -> old.dataId == new.dataId }
        )
    }
}
