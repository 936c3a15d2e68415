/*
 * Drives an author profile list in which position 0 is a full-width header with the author's info,
 * stats, follow button and a nested collection list, and every other position is a product cover
 * cell. Callers feed it through invokeSubmitList, which also stores the isMe and isAuthor flags
 * that both binders read while binding. The binders send user actions to the single
 * AuthorDetailListener. The follow button and the description toggle keep their current state in
 * view tags, which their click handlers read and flip.
 */
package com.soltedor.fenvozo.ugc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.base.ext.removeAnimate
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemAuthorDetailInfoBinding
import com.soltedor.fenvozo.databinding.ItemAuthorProductGridBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.CollectionEntity
import com.soltedor.network.entity.ProductEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

/**
 * The element at index 0 of the submitted list supplies the header: its homeInfo and collections
 * fields are read, and its cover is never drawn as a grid cell.
 */
class AuthorDetailAdapter : BaseMultiItemQuickAdapter<ProductEntity>() {

    companion object {
        /**
         * View type ids returned by onItemViewType; the header is 0 and every product cell is 1.
         */
        private const val ITEM_TYPE_INFO = 0
        private const val ITEM_TYPE_GRID = 1
    }

    /**
     * Null until setAuthorDetailListener is called, so clicks made before then are dropped.
     */
    private var mAuthorDetailListener: AuthorDetailListener? = null
    /**
     * Passed to submitListSafely as the old list. The empty-product label reads its size when the
     * header binds.
     */
    private var mDataList: MutableList<ProductEntity> = arrayListOf()
    /**
     * These flags are written only by invokeSubmitList and read at bind time. Changing them has an
     * effect only when rows bind again.
     */
    private var isMe = false
    private var isAuthor = false

    init {
        addItemType(
            ITEM_TYPE_GRID,
            ItemGridVH::class.java,
            object : OnMultiItemAdapterListener<ProductEntity, ItemGridVH> {
                // Grid cell bind: loads the cover at a fixed 123x172 base size through coverActual
                // and shows the watch count.
                override fun onBind(holder: ItemGridVH, position: Int, item: ProductEntity) {
                    holder.apply {
                        val cover = item.cover_url
                        viewBinding.rivCover.run {
                            GlideUtils.loadImg(
                                any = cover,
                                iv = this,
                                placeholder = R.drawable.layer_default_home_list_c8_150x207_cover,
                                width = coverActual(123),
                                height = coverActual(172)
                            )
                        }
                        // A missing stats object leaves the count empty instead of showing "null".
                        viewBinding.tvWatchNum.text = item.stats?.watch_count_str ?: ""
                        // The listener is reattached on every bind so that a recycled holder
                        // reports the item it currently shows.
                        viewBinding.rivCover.setOnClickListener {
                            mAuthorDetailListener?.onClickCover(item)
                        }
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemGridVH {
                    val inflate = ItemAuthorProductGridBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    return ItemGridVH(inflate)
                }

            }
        ).addItemType(
            ITEM_TYPE_INFO,
            ItemInfoVH::class.java,
            object : OnMultiItemAdapterListener<ProductEntity, ItemInfoVH> {
                // Header bind: the author block is filled only when homeInfo is present, while the
                // collection and empty-state parts below always bind.
                override fun onBind(holder: ItemInfoVH, position: Int, item: ProductEntity) {
                    holder.apply {
                        val home = item.homeInfo
                        // With no homeInfo, the author views keep whatever text and images they
                        // already hold.
                        if (home != null) {
                            val avatar = home.avatar
                            viewBinding.rivCover.run {
                                GlideUtils.loadImg(
                                    any = avatar,
                                    iv = this,
                                    placeholder = R.mipmap.ic_default_avatar,
                                    width = coverActual(80),
                                    height = coverActual(80)
                                )
                            }
                            viewBinding.ivAuthorTag.visibility =
                                if (isAuthor) View.VISIBLE else View.GONE
                            viewBinding.tvAuthorName.text = home.nickname
                            viewBinding.tvAuthorId.text = "ID：${home.uid}"
                            // On the user's own profile the first stat slot becomes a follow-count
                            // slot, and otherwise it shows the play count.
                            viewBinding.tvPlayContent.text =
                                context.getString(if (isMe) R.string.follow_action else R.string.play_count)
                            viewBinding.tvPlayValue.text =
                                if (isMe) (home.stats?.follow_count_str
                                    ?: "") else (home.stats?.watch_count_str ?: "")
                            viewBinding.tvFansValue.text = home.stats?.fans_count_str ?: ""
                            viewBinding.tvLikeValue.text = home.stats?.like_count_str ?: ""
                            viewBinding.tvAuthorDesc.text = home.desc
                            viewBinding.tvAuthorCenterDesc.text = home.desc
                            // This is a first guess from emptiness only. The posted block below
                            // overrides it once the line count is known.
                            viewBinding.tvAuthorDesc.visibility =
                                if (home.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
                            // Line count is only known after layout
                            viewBinding.tvAuthorDesc.post {
                                // A multi-line description is collapsed to one line, and its tag
                                // is set to false, meaning collapsed. A single-line description
                                // never gets a tag here, so its click handler returns early.
                                val isMoreLine = viewBinding.tvAuthorDesc.lineCount > 1
                                if (isMoreLine) {
                                    viewBinding.tvAuthorDesc.maxLines = 1
                                    viewBinding.tvAuthorDesc.tag = false
                                }
                                // Single-line text makes this view INVISIBLE rather than GONE and
                                // shows tvAuthorCenterDesc in its place.
                                viewBinding.tvAuthorDesc.visibility =
                                    if (isMoreLine) View.VISIBLE else View.INVISIBLE
                                viewBinding.ivDescAction.visibility =
                                    if (isMoreLine) View.VISIBLE else View.GONE
                                viewBinding.tvAuthorCenterDesc.visibility =
                                    if (isMoreLine) View.GONE else View.VISIBLE
                                // The follow button is also configured inside the post, so its
                                // state appears only after layout.
                                viewBinding.tvFollow.visibility =
                                    if (isMe) View.GONE else View.VISIBLE
                                // Only the value 1 counts as followed; any other value shows the
                                // follow action.
                                val isFollow = home.is_follower == 1
                                // The tag carries the follow state that the tvFollow click handler
                                // reads and flips.
                                viewBinding.tvFollow.tag = isFollow
                                viewBinding.tvFollow.text =
                                    context.getString(if (isFollow) R.string.follow_marked else R.string.follow_action)
                                viewBinding.tvFollow.background =
                                    ContextCompat.getDrawable(
                                        viewBinding.tvFollow.context,
                                        if (isFollow) R.drawable.shape_r90_010_white else R.drawable.shape_r90_100_fb3867
                                    )
                                viewBinding.tvFollow.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        if (isFollow) R.color.white else R.color.C_100F4F4F4
                                    )
                                )
                            }
                        }
                        // The cast relies on onCreate having installed a
                        // CollectionContentListAdapter on this RecyclerView.
                        val adapter =
                            holder.viewBinding.rvCollection.adapter as CollectionContentListAdapter
                        val list = item.collections
                        adapter.invokeSubmitList(list)
                        // Clicks on entries that are not a CollectionEntity are ignored.
                        adapter.setOnItemClickListener { adt, _, pos ->
                            mAuthorDetailListener?.onClickCollectionSingle(adt.getItem(pos) as? CollectionEntity
                                ?: return@setOnItemClickListener)
                        }
                        // The collection list and its "all" controls share one rule: all hidden
                        // when collections is null or empty.
                        viewBinding.rvCollection.visibility =
                            if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                        viewBinding.allArea.visibility =
                            if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                        viewBinding.tvAll.visibility =
                            if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                        viewBinding.ivAll.visibility =
                            if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                        // The empty-works message depends on both flags. For example, isMe true
                        // with isAuthor false gives upload_not_supported, and isMe false with
                        // isAuthor true gives author_no_works.
                        viewBinding.tvNoProduct.text =
                            if (isMe) if (isAuthor) context.getString(R.string.you_no_works) else context.getString(
                                R.string.upload_not_supported
                            ) else if (isAuthor) context.getString(R.string.author_no_works) else context.getString(
                                R.string.no_data
                            )
                        // Shown while mDataList holds at most one entry, meaning nothing beyond
                        // the header element.
                        viewBinding.tvNoProduct.visibility =
                            if (mDataList.size > 1) View.GONE else View.VISIBLE
                        viewBinding.tvAuthorDesc.setOnClickListener {
                            // The tag is true when expanded and false when collapsed. For example,
                            // clicking with tag false sets maxLines to Integer.MAX_VALUE, shows
                            // the up icon and stores true. The next click restores one line.
                            val isCurrentOpen = it.tag as? Boolean ?: return@setOnClickListener
                            viewBinding.ivDescAction.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    if (!isCurrentOpen) R.mipmap.ic_author_desc_up else R.mipmap.ic_author_desc_down
                                )
                            )
                            viewBinding.tvAuthorDesc.maxLines =
                                if (!isCurrentOpen) Integer.MAX_VALUE else 1
                            viewBinding.tvAuthorDesc.tag = !isCurrentOpen
                        }
                        viewBinding.ivDescAction.setOnClickListener {
                            // The arrow icon delegates to the text view so that both share one
                            // expand state.
                            viewBinding.tvAuthorDesc.performClick()
                        }
                        // The stat areas respond only on the user's own profile.
                        viewBinding.playArea.setOnClickListener {
                            if (isMe)
                                mAuthorDetailListener?.onClickFollowArea()
                        }
                        viewBinding.fansArea.setOnClickListener {
                            if (isMe)
                                mAuthorDetailListener?.onClickFansArea()
                        }
                        // The button's look flips before the listener is told. The listener
                        // receives the new state, for example true after tapping an unfollowed
                        // button, and the tag is flipped afterwards.
                        viewBinding.tvFollow.clickNoRepeat {
                            val lastFollow = it.tag as? Boolean ?: return@clickNoRepeat
                            viewBinding.tvFollow.background =
                                ContextCompat.getDrawable(
                                    viewBinding.tvFollow.context,
                                    if (!lastFollow) R.drawable.shape_r90_010_white else R.drawable.shape_r90_100_fb3867
                                )
                            viewBinding.tvFollow.text =
                                context.getString(if (!lastFollow) R.string.follow_marked else R.string.follow_action)
                            viewBinding.tvFollow.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    if (!lastFollow) R.color.white else R.color.C_100F4F4F4
                                )
                            )
                            mAuthorDetailListener?.onClickFollow(!lastFollow)
                            viewBinding.tvFollow.tag = !lastFollow
                        }
                        viewBinding.allArea.setOnClickListener {
                            mAuthorDetailListener?.onClickCollectionAll()
                        }
                    }
                }

                // Each header holder gets its own nested adapter once. Later binds reuse it
                // through the cast in onBind.
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemInfoVH {
                    val inflate = ItemAuthorDetailInfoBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    inflate.rvCollection.adapter = CollectionContentListAdapter()
                    inflate.rvCollection.removeAnimate()
                    return ItemInfoVH(inflate)
                }

                // The header spans the full row in a grid layout.
                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            }
        ).onItemViewType { position, list ->
            if (position != 0) {
                ITEM_TYPE_GRID
            } else {
                ITEM_TYPE_INFO
            }
        }
    }

    /**
     * Both flags default to false, so a call that omits them binds the visitor, non-author view.
     * Items are matched by item_id when the new list is compared with the old one.
     */
    fun invokeSubmitList(
        newList: List<ProductEntity>?,
        isMe: Boolean = false,
        isAuthor: Boolean = false
    ) {
        this.isMe = isMe
        this.isAuthor = isAuthor
        submitListSafely(
            mDataList,
            newList,
            areSubmitList = { submitList(it) },
            areItemsTheSame = { old, new -> old.item_id == new.item_id }
        )
    }

    /**
     * Replaces any earlier listener. Only one receiver is held.
     */
    fun setAuthorDetailListener(authorDetailListener: AuthorDetailListener) {
        mAuthorDetailListener = authorDetailListener
    }

    /**
     * Callbacks fired from the header and grid click handlers. onClickFollow gets the state the
     * button has just switched to.
     */
    interface AuthorDetailListener {
        fun onClickCollectionAll()
        fun onClickCollectionSingle(item: CollectionEntity)
        fun onClickFollow(isFollow: Boolean)
        fun onClickCover(item: ProductEntity)
        fun onClickFollowArea()
        fun onClickFansArea()
    }

    /**
     * Holder for a product cover cell, exposing its binding to the grid binder.
     */
    class ItemGridVH(
        val viewBinding: ItemAuthorProductGridBinding
    ) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holder for the header row. Its rvCollection adapter is set in onCreate.
     */
    class ItemInfoVH(
        val viewBinding: ItemAuthorDetailInfoBinding
    ) : RecyclerView.ViewHolder(viewBinding.root)

}
