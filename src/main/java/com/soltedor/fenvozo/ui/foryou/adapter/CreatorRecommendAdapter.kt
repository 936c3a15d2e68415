/*
 * Renders creator recommendation cards. Each bind loads the cover and avatar images, shows the
 * nickname, and styles the follow button's text, background and text colour from isSelect. It also
 * sets start and end margins so the first and last cards sit centred across the screen width. New
 * data arrives through invokeSubmitList, which passes the retained mDataList and the incoming list
 * to submitListSafely, using uid as item identity. The margin logic reads the adapter's own items,
 * not mDataList.
 */
package com.soltedor.fenvozo.ui.foryou.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemCreatorRecommendBinding
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.CreatorRecommendItem
import com.chad.library.adapter.base.BaseQuickAdapter

class CreatorRecommendAdapter : BaseQuickAdapter<CreatorRecommendItem, CreatorRecommendAdapter.ItemVH>(){

    /**
     * Passed as oldList to submitListSafely and never reassigned in this class.
     */
    private var mDataList: MutableList<CreatorRecommendItem> = arrayListOf()

    class ItemVH(val viewBinding: ItemCreatorRecommendBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: CreatorRecommendItem?) {
        // For a null item nothing is bound, and the recycled holder keeps its previous content and
        // margins.
        if (item == null) return
        val viewBinding = holder.viewBinding
        viewBinding.apply {
            //设置封面
            GlideUtils.loadImg(item.cover, ivCover, R.drawable.layer_default_home_list_c8_150x207_cover,
                width = coverActual(218), height = coverActual(305)
            )
            //设置头像
            GlideUtils.loadImg(item.avatar, ivAvatar, R.mipmap.ic_default_avatar,
                width = coverActual(40), height = coverActual(40)
            )

            //设置用户名
            tvAuthorName.text = item.nickname

            //设置是否关注
            tvFollow.text = context.getString(if (item.isSelect) R.string.follow_marked else R.string.follow_action)
            //设置是否关注背景
            tvFollow.background = ContextCompat.getDrawable(context, if (item.isSelect) R.drawable.shape_r90_010_white else R.drawable.shape_r90_white)
            //设置是否关注字体颜色
            tvFollow.setTextColor(ContextCompat.getColor(context, if (item.isSelect) R.color.white else R.color.black))
        }

        // 设置margin值
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // With a single item, position 0 is also lastIndex and takes the first-card branch:
        // centred start margin and no end margin.
        if (position == 0 || position == items.lastIndex) {
            // 为第一项和最后一项设置屏幕居中的margin值
            val screenWidth = holder.itemView.context.resources.displayMetrics.widthPixels
            // 获取itemView的宽度，未测量时使用默认宽度
            val itemWidth = holder.itemView.measuredWidth.takeIf{ it > 0 }?: DeviceUtils.dpToPx(218, context)
            // For example, a 1080px screen and a 218dp card at density 3 (654px) give (1080 - 654)
            // / 2 = 213px.
            val margin = (screenWidth - itemWidth) / 2
            if (position == 0) {
                layoutParams.apply {
                    marginStart = margin
                    marginEnd = 0
                }
            } else {
                layoutParams.apply {
                    // The last card keeps the usual 20dp gap before it and takes the centring
                    // margin on its end side.
                    marginStart = DeviceUtils.dpToPx(20, context)
                    marginEnd = margin
                }
            }
        } else {
            // 为中间的项设置默认的margin值20
            layoutParams.apply {
                // Every branch sets both margins, because holders are recycled and would otherwise
                // keep an edge card's margins.
                marginStart = DeviceUtils.dpToPx(20, context)
                marginEnd = 0
            }
        }
        // 重新设置布局参数
        holder.itemView.layoutParams = layoutParams
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding = ItemCreatorRecommendBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    /**
     * Items with equal uid count as the same item when the lists are compared.
     */
    fun invokeSubmitList(newList: MutableList<CreatorRecommendItem>?) {
        submitListSafely(
            oldList = mDataList,
            newList = newList,
            areSubmitList = { submitList(it) },
            areItemsTheSame = { oldItem, newItem -> oldItem.uid == newItem.uid }
        )
    }
}
