/*
 * Shows a list of user profiles in which the row at position 0 is a header rather than a person.
 * That header shows a title chosen by mType and the running total mTotalNum. invokeSubmitList sets
 * both fields before it hands the new list to submitListSafely, and rows are matched by uid.
 * removeItem lowers the total, drops the row and rebinds position 0, so the header count follows
 * each removal.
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
import com.soltedor.fenvozo.databinding.ItemAuthorListBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.InfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class AuthorListAdapter : BaseQuickAdapter<InfoEntity, AuthorListAdapter.ItemVH>() {
    private val mDataList: MutableList<InfoEntity> = mutableListOf()
    /**
     * A value of 0 selects the followers-of-me title, and any other value selects the
     * followed-creators title.
     */
    private var mType: Int = 0
    /**
     * This count is shown in parentheses after the header title; for example, 12 gives
     * "Title(12)".
     */
    private var mTotalNum: Int = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val viewBinding = ItemAuthorListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(viewBinding)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int, item: InfoEntity?) {
        if (item == null) return
        val viewBinding = holder.viewBinding
        // The first item is shown as a header with the total count
        val isFirst = position == 0
        // Only the header row gets its title text set. Every other row hides tvTopTitle further
        // down, so stale text on a recycled holder never shows.
        if (isFirst) {
            val tvTitle = if (mType == 0) {
                "${context.getString(R.string.fans_following_me)}(${mTotalNum})"
            } else {
                "${context.getString(R.string.my_followed_creators)}(${mTotalNum})"
            }
            viewBinding.tvTopTitle.text = tvTitle
        }
        val iconUrl = item.avatar
        // The avatar and name are loaded for the header row too, even though the card and name
        // views are hidden on that row.
        GlideUtils.loadImg(
            iconUrl,
            viewBinding.rivCover,
            R.mipmap.ic_default_avatar,
            width = coverActual(42),
            height = coverActual(42)
        )
        viewBinding.tvName.text = item.nickname
        // An is_follower value of 1 shows the marked label on the white-tinted pill. Any other
        // value shows the follow action on the coloured pill.
        val tvFollowed = if (item.is_follower == 1) {
            context.getString(R.string.follow_marked)
        } else {
            context.getString(R.string.follow_action)
        }
        viewBinding.tvAction.text = tvFollowed
        viewBinding.tvAction.background = ContextCompat.getDrawable(
            context,
            if (item.is_follower == 1) {
                R.drawable.shape_r90_020_white
            } else {
                R.drawable.shape_r90_100_fb3867
            }
        )
        // A creator_id of 0 hides the creator tag, and any other id shows it.
        viewBinding.ivAuthorTag.visibility = if (item.creator_id == 0) View.GONE else View.VISIBLE
        // The divider appears only on rows that are neither the header nor the last row. With 4
        // items, positions 1 and 2 show it, while 0 and 3 keep its space but stay blank.
        viewBinding.vBottomLine.visibility =
            if (position != items.count() - 1 && !isFirst) View.VISIBLE else View.INVISIBLE
        // Every view's visibility is set on every bind, so a holder recycled between the header
        // and a normal row is fully reset.
        viewBinding.tvTopTitle.visibility = if (isFirst) View.VISIBLE else View.GONE
        viewBinding.cardView.visibility = if (isFirst) View.GONE else View.VISIBLE
        viewBinding.padding.visibility = if (isFirst) View.GONE else View.VISIBLE
        viewBinding.tvName.visibility = if (isFirst) View.GONE else View.VISIBLE
        viewBinding.tvAction.visibility = if (isFirst) View.GONE else View.VISIBLE
    }

    /**
     * If totalNum is omitted, it defaults to 0 and the header reads "(0)".
     */
    fun invokeSubmitList(newList: List<InfoEntity>?, type: Int, totalNum: Int = 0) {
        mType = type
        mTotalNum = totalNum
        // The type and count are stored first so that any bind caused by this submission already
        // reads the new values.
        submitListSafely(
            oldList = mDataList,
            newList = newList,
            areSubmitList = {
                submitList(it)
            },
            areItemsTheSame = { old, new ->
                old.uid == new.uid
            })
    }

    fun removeItem(item: InfoEntity) {
        // The count is lowered before removal so that the forced rebind of row 0 shows it.
        // Removing a later row alone would not redraw the header.
        mTotalNum--
        remove(item)
        notifyItemChanged(0)
    }

    class ItemVH(val viewBinding: ItemAuthorListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
