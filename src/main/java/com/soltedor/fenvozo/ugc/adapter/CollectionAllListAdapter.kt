/*
 * Shows a full list of collections with a cover image, title, watch count and episode count in
 * each row. BaseQuickAdapter inflates each row in onCreateViewHolder and fills it in
 * onBindViewHolder. Data comes in through invokeSubmitList, which matches rows by id.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemCollectionListBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.CollectionEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class CollectionAllListAdapter :
    BaseQuickAdapter<CollectionEntity, CollectionAllListAdapter.ItemVH>() {

    /**
     * Passed to submitListSafely as the list to compare against; onBindViewHolder reads only its
     * item argument.
     */
    private var mDataList: MutableList<CollectionEntity> = mutableListOf()

    init {
        //取消加载列表动画
        this.animationEnable = false
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            ItemCollectionListBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: ItemVH, position: Int, item: CollectionEntity?) {
        if (item == null) return
        holder.viewBinding.apply {
            val coverUrl = item.cover_url
            rivCover.let {
                // The cover is requested at coverActual(61) by coverActual(86), with the default
                // cover drawable passed in as the placeholder.
                GlideUtils.loadImg(
                    coverUrl,
                    rivCover,
                    R.drawable.layer_default_home_list_c8_150x207_cover,
                    width = coverActual(61),
                    height = coverActual(86)
                )
            }
            tvName.text = item.title
            tvPlayValue.text = item.stats?.watch_count_str ?: ""
            // total_episodes is turned into a string before it is formatted into the episode text.
            tvProgress.text = context.getString(
                R.string.play_detail_episode_update_formator,
                item.total_episodes.toString()
            )
            // Visibility is set on every bind so that recycled rows of this layout always show the
            // episode text and never the like count or icon.
            tvLikeValue.visibility = View.GONE
            ivCollectionLike.visibility = View.GONE
            tvProgress.visibility = View.VISIBLE
        }
    }

    class ItemVH(val viewBinding: ItemCollectionListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    fun invokeSubmitList(newList: List<CollectionEntity>?) {
        this.submitListSafely(
            mDataList,
            newList,
            areSubmitList = {
                this.submitList(it)
            },
            areItemsTheSame = { oldItem, changeItem ->
                oldItem.id == changeItem.id
            },
        )
    }

}
