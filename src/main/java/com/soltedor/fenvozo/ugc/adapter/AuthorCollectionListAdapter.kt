/*
 * Renders an author's collections as rows showing the cover, title, play count, review/publish
 * status, episode count and a friendly date. invokeSubmitList stores the "more" flag and then
 * submits the new list through submitListSafely, matching items by id. onBindViewHolder reads that
 * flag for each row it binds, so the flag set with a list applies to rows bound after that call.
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
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemAuthorCollectionListBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.CollectionEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class AuthorCollectionListAdapter : BaseQuickAdapter<CollectionEntity, AuthorCollectionListAdapter.ItemVH>() {
    /**
     * Applies to every row alike, not per item; it is replaced on each invokeSubmitList call and
     * defaults to false.
     */
    private var isViewMore: Boolean = false//是否显示更多按钮
    /**
     * Passed as the first argument to submitListSafely on every submission.
     */
    private var mDataList: MutableList<CollectionEntity> = mutableListOf()

    init {
        animationEnable = false
    }
    override fun onBindViewHolder(holder: ItemVH, position: Int, item: CollectionEntity?) {
        if (item == null) return
        val viewBinding = holder.viewBinding
        item.let {
            //封面
            GlideUtils.loadImg(
                it.cover_url,
                viewBinding.rivCover,
                R.drawable.layer_default_home_list_c8_150x207_cover,
                isCrop = false,
                width = coverActual(44),
                height = coverActual(61),
            )
            //标题
            viewBinding.tvName.text = it.title
            //分割线
            viewBinding.vTopLine.visibility = if (position == 0) View.GONE else View.VISIBLE
            // The description view is hidden for every row in this list.
            viewBinding.tvDesc.visibility = View.GONE
            //播放量
            viewBinding.tvPlayValue.text = it.stats?.watch_count_str ?: ""
            //更多
            viewBinding.ivCollectionMore.visibility = if (isViewMore) View.VISIBLE else View.GONE
            //审核状态
            val triple = getCollectionStatus(
                context,
                it.audit_status,
                it.publish_status
            )
            viewBinding.tvState.text = triple.first
            viewBinding.tvState.setTextColor(ContextCompat.getColor(context, triple.second))
            //集数
            viewBinding.tvCollectionValue.text = it.total_episodes.toString()
            //日期
            val collectionTime = if (it.audit_status == 1) it.publish_time else it.created_at
            viewBinding.tvTime.text = collectionTime.toFriendlyTime(context)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding: ItemAuthorCollectionListBinding = ItemAuthorCollectionListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    fun invokeSubmitList(newList: List<CollectionEntity>?,isViewMore:Boolean = false) {
        this.isViewMore = isViewMore
        // The flag is set before submitting, so rows bound from this list already see the new
        // value; items with equal id count as the same item.
        submitListSafely(mDataList, newList, this::submitList, { old, new -> old.id == new.id })
    }

    class ItemVH(val viewBinding: ItemAuthorCollectionListBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
