/*
 * Shows a collection as one list: a summary header at position 0, followed by product rows. The
 * header does not draw from its own item. It reads mCollectionEntity and mTotalNum, which
 * invokeSubmitList stores just before it submits the products. Product rows are filled from each
 * ProductEntity, and the adapter position doubles as the episode number. Tapping a truncated
 * header title is reported through OnActionListener.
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
import com.soltedor.fenvozo.databinding.ItemCollectionDetailInfoBinding
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.CollectionEntity
import com.soltedor.network.entity.ProductEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class CollectionDetailAdapter : BaseMultiItemQuickAdapter<ProductEntity>() {

    /**
     * Passed as the old list to submitListSafely.
     */
    private var mDataList: MutableList<ProductEntity> = arrayListOf()

    /**
     * Source of every header field; while it is null the header views are not set at all.
     */
    private var mCollectionEntity: CollectionEntity? = null

    /**
     * Total work count shown in the header; any value above zero switches the header from its
     * empty state to the count.
     */
    private var mTotalNum: Int = 0

    /**
     * Optional; while it is unset, taps on the title do nothing.
     */
    private var mOnActionListener: OnActionListener? = null

    companion object{
        /**
         * View types are chosen by position alone in onItemViewType, not by any field of
         * ProductEntity.
         */
        private const val ITEM_TYPE_INFO = 0
        private const val ITEM_TYPE_LIST = 1
    }

    init {
        // Item animations are turned off for this adapter.
        animationEnable = false

        addItemType(
            itemViewType = ITEM_TYPE_INFO,
            holderClass = ItemInfoVH::class.java,
            listener = object :
                OnMultiItemAdapterListener<ProductEntity, ItemInfoVH> {
                // The bound ProductEntity is ignored, so whatever product sits at index 0 of the
                // submitted list only holds the header's place.
                override fun onBind(
                    holder: ItemInfoVH,
                    position: Int,
                    item: ProductEntity
                ) {
                    val binding: ItemCollectionDetailInfoBinding = holder.viewBinding

                    mCollectionEntity?.run {
                        GlideUtils.loadImg(
                            any = this.cover_url,
                            iv = binding.rivCover,
                            placeholder = R.drawable.layer_default_home_list_c8_150x207_cover,
                            width = coverActual(68),
                            height = coverActual(95)
                        )
                        binding.tvTitle.text = this.title

                        // lineCount is read inside post because it is only known after layout. A
                        // six-line title is capped at four lines and shows the expand icon, while
                        // a three-line title stays as it is. In both cases the title is set
                        // visible only after this check.
                        binding.tvTitle.post {
                            if(binding.tvTitle.lineCount > 4){
                                binding.tvTitle.maxLines = 4
                                binding.ivTitleAction.visibility = View.VISIBLE
                            }
                            binding.tvTitle.visibility = View.VISIBLE
                        }

                        // The tap is forwarded only when the expand icon is showing, which means
                        // the title was cut down to four lines.
                        binding.tvTitle.setOnClickListener {
                            if(binding.ivTitleAction.visibility == View.VISIBLE) {
                                mOnActionListener?.onClickDesc()
                            }
                        }

                        binding.tvDataValue1.text = this.stats?.watch_count_str?:""

                        // When income is null the view shows just "$".
                        binding.tvDataValue2.text = "$"+(this.stats?.income?:"")

                        // Audit status takes precedence over publish status. An audit_status of -1
                        // shows "review failed" whatever publish_status holds, and an audit_status
                        // of 1 with a publish_status of 0 shows "unpublished".
                        if (this.audit_status == 0) {
                            binding.tvDataTitle2.text =
                                context.getString(R.string.under_review)
                            binding.tvDataTitle2.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.C_FF12A5E9
                                )
                            )
                        } else if (this.audit_status < 0) {
                            binding.tvDataTitle2.text =
                                context.getString(R.string.review_failed)
                            binding.tvDataTitle2.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.C_FFE91215
                                )
                            )
                        } else if (this.publish_status <= 0) {
                            binding.tvDataTitle2.text = context.getString(R.string.unpublished)
                            binding.tvDataTitle2.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.C_100F0F0F0
                                )
                            )
                        } else {
                            binding.tvDataTitle2.text =
                                context.getString(R.string.published)
                            binding.tvDataTitle2.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.C_FF12E935
                                )
                            )
                        }


                        //发布作品
                        val showNum: Boolean = mTotalNum > 0
                        // With mTotalNum at 12, the subtitle becomes the separator followed by
                        // works_count filled with "12"; at zero or below it shows no_works
                        // instead.
                        binding.tvDataSubTitle2.text =
                            "  ·  " + (if (showNum) context.getString(
                                R.string.works_count,
                                mTotalNum.toString()
                            ) else context.getString(R.string.no_works))

                        // The divider and the no-data view are always in opposite states.
                        binding.vLine2.visibility = if (showNum) View.VISIBLE else View.GONE
                        binding.tvNoData.visibility = if (showNum) View.GONE else View.VISIBLE

                    }

                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemInfoVH {
                    val binding = ItemCollectionDetailInfoBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return ItemInfoVH(binding)
                }
            }
        )

            .addItemType(
                ITEM_TYPE_LIST, ItemGridVH::class.java,
                object : OnMultiItemAdapterListener<ProductEntity, ItemGridVH> {

                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemGridVH {
                        val binding: ItemAuthorProductListBinding = ItemAuthorProductListBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                        return ItemGridVH(binding)
                    }

                    // Row positions start at 1 because position 0 is taken by the header.
                    override fun onBind(
                        holder: ItemGridVH,
                        position: Int,
                        item: ProductEntity
                    ) {
                        val binding: ItemAuthorProductListBinding = holder.viewBinding
                        // The background is set again on every bind, so a recycled row always ends
                        // up with the same background.
                        binding.clGroup.background = ContextCompat.getDrawable(context, R.color.C_5_white)

                        GlideUtils.loadImg(
                            any = item.cover_url,
                            iv = binding.rivCover,
                            placeholder = R.drawable.layer_default_home_list_c8_150x207_cover,
                            width = coverActual(72),
                            height = coverActual(101)
                        )

                        binding.tvNo.visibility = View.VISIBLE
                        // The raw adapter position serves as the episode number, so the first
                        // product row, at position 1, is numbered 1.
                        binding.tvNo.text = context.getString(R.string.cur_ep, position.toString())

                        binding.tvName.text = item.title

                        // The top divider is hidden only on the first product row, the one
                        // directly under the header.
                        binding.vTopLine.visibility = if(position == 1) View.GONE else View.VISIBLE

                        // Zero or negative durations hide the duration label, but its text is
                        // still set below.
                        binding.tvDuration.visibility =
                            if (item.duration <= 0) View.GONE else View.VISIBLE

                        binding.tvState.visibility = View.VISIBLE
                        binding.ivProductMore.visibility = View.VISIBLE

                        // The duration is multiplied by 1000 before it is formatted with the mm:ss
                        // pattern, so 75 becomes 75000.
                        binding.tvDuration.text =
                            DateUtil.formatDate(item.duration * 1000, "mm:ss")

                        binding.tvState.text = item.status.toStatusText(context)
                        binding.tvState.setTextColor(
                            ContextCompat.getColor(
                                context,
                                item.status.toStatusColor()
                            )
                        )

                        // For status 5 or 6 the row shows the publish time; every other status
                        // shows the creation time.
                        val time: Long = if (item.status == 5 || item.status == 6) {
                            item.publish_time
                        } else {
                            item.created_at
                        }

                        binding.tvTime.text = "   ·   " + time.toFriendlyTime(context)



                        // When stats is null, the four counters are not set and keep whatever a
                        // recycled row last showed.
                        item.stats?.run {
                            binding.tvPlayValue.text = this.watch_count_str ?: ""
                            binding.tvCollectValue.text = this.collect_count_str ?: ""
                            binding.tvCommentValue.text = this.comment_count_str ?: ""
                            binding.tvLikeValue.text = this.like_count_str ?: ""
                        }
                    }
                })

            .onItemViewType { position, _ ->
                when (position) {
                    // Only position 0 gets the header type; every later position is a product row.
                    0 -> ITEM_TYPE_INFO
                    else -> ITEM_TYPE_LIST
                }
            }
    }


    class ItemGridVH(val viewBinding: ItemAuthorProductListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    class ItemInfoVH(val viewBinding: ItemCollectionDetailInfoBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    /**
     * The collection and the total are stored before submitting, so when the header is rebound it
     * reads the new values. Products count as the same item when their item_id values match.
     */
    fun invokeSubmitList(
        newList: List<ProductEntity>?, collectionEntity: CollectionEntity?, totalNum: Int
    ) {
        mCollectionEntity = collectionEntity
        mTotalNum = totalNum
        submitListSafely(
            oldList = mDataList,
            newList = newList,
            areSubmitList = { submitList(it) },
            areItemsTheSame = { old, new -> old.item_id == new.item_id }
        )
    }

    /**
     * Replaces any listener set before.
     */
    fun setOnActionListener(onActionListener: OnActionListener){
        this.mOnActionListener = onActionListener
    }

    /**
     * Callback for a tap on a header title that was truncated to four lines.
     */
    interface OnActionListener{
        fun onClickDesc()
    }
}
