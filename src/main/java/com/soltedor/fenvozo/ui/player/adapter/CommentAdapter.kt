/*
 * Feeds a RecyclerView with a flat list of CommentItemEntity rows of four kinds: top-level
 * comments, sub-comments, a banner row and a no-more-data footer, chosen per row from the entity's
 * itemType. Comment and sub-comment rows share bindData, which fills in author, content, time and
 * like state. bindData also wires an expand control that shows a loading footer, changes the
 * entity's expansion fields and hands the entity to the registered OnCommentListener. A scroll
 * listener installed on attach tracks the current scroll state. That state gates the preload
 * request fired while a top-level comment near the end is bound, and each return to idle is
 * reported to the listener.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import androidx.viewbinding.ViewBinding

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemActorCommunityBinding
import com.soltedor.fenvozo.databinding.ItemCommentBannerBinding
import com.soltedor.fenvozo.databinding.ItemCommentBinding
import com.soltedor.fenvozo.databinding.ItemCommentNoMoreDataBinding
import com.soltedor.fenvozo.databinding.ItemSubCommentBinding
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.CommentUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.CommentItemEntity
import com.soltedor.network.entity.CommunityEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter.OnMultiItemAdapterListener
import com.youth.banner.listener.OnPageChangeListener
import kotlin.math.max

/**
 * Holds the state shared by all rows: one optional listener, the last scroll state, the preload
 * distance and a flag that limits the banner show event.
 */
class CommentAdapter(data: List<CommentItemEntity>) :
    BaseMultiItemQuickAdapter<CommentItemEntity>(data) {

    /**
     * View-type ids registered with the base adapter; they match the itemType values 0 to 3 that
     * onItemViewType maps from, and any other itemType falls back to a comment row.
     */
    companion object {
        private const val ITEM_TYPE_COMMENT = 0
        private const val ITEM_TYPE_SUB_COMMENT = 1
        private const val ITEM_TYPE_BANNER = 2
        private const val ITEM_TYPE_NO_MORE = 3
    }

    /**
     * Receives expand, preload and idle callbacks; every call site checks it for null, so events
     * are dropped until setOnCommentListener runs.
     */
    private var mOnCommentListener: OnCommentListener? = null
    /**
     * Last state reported by the scroll listener added in onAttachedToRecyclerView; it starts
     * idle, so binds during the first layout never trigger a preload.
     */
    private var mScrollState = SCROLL_STATE_IDLE
    /**
     * How many rows before the last one the preload position sits; with 10 rows the trigger is
     * position 7.
     */
    private val mPreloadItemCount = 2
    /**
     * Set once the bind_dtc banner show event has been sent and never cleared, so the event goes
     * out at most once per adapter instance, whether from a bind or a page change.
     */
    private var isDtcShow: Boolean = false

    /**
     * Registers one binder per view type and a mapper from row to type; the base adapter calls
     * onCreate to inflate a holder and onBind for each row it shows.
     */
    init {
        addItemType(ITEM_TYPE_COMMENT, ItemCommentVH::class.java,
            object : OnMultiItemAdapterListener<CommentItemEntity, ItemCommentVH> {
                override fun onBind(
                    holder: ItemCommentVH,
                    position: Int,
                    item: CommentItemEntity
                ) {
                    bindData(holder.viewBinding, item)
                    // Only top-level comment binds can request a preload, so if the row at the
                    // trigger position is another kind, no preload is requested on that pass.
                    checkPreload(position)
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemCommentVH {
                    return ItemCommentVH(
                        ItemCommentBinding.inflate(LayoutInflater.from(context), parent, false)
                    )
                }

            }).addItemType(ITEM_TYPE_SUB_COMMENT, ItemSubCommentVH::class.java,
            object : OnMultiItemAdapterListener<CommentItemEntity, ItemSubCommentVH> {
                override fun onBind(
                    holder: ItemSubCommentVH,
                    position: Int,
                    item: CommentItemEntity
                ) {
                    // Sub-comments go through the same bindData, which branches on the binding
                    // class.
                    bindData(holder.viewBinding, item)
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemSubCommentVH {
                    return ItemSubCommentVH(
                        ItemSubCommentBinding.inflate(LayoutInflater.from(context), parent, false)
                    )
                }

            }).addItemType(ITEM_TYPE_BANNER, ItemCommentBannerVH::class.java,
            object : OnMultiItemAdapterListener<CommentItemEntity, ItemCommentBannerVH> {
                override fun onBind(
                    holder: ItemCommentBannerVH,
                    position: Int,
                    item: CommentItemEntity
                ) {
                    // A banner row with null banners is collapsed to GONE instead of showing an
                    // empty carousel.
                    val banners = item.banners
                    if (banners != null) {
                        holder.viewBinding.banner.apply {
                            visibility = View.VISIBLE
                            // Auto-advance interval of the carousel, in milliseconds.
                            setLoopTime(4000)
                            setAdapter(
                                CommentSpecialBannerAdapter(
                                    banners,
                                    item.series_id,
                                    item.series_no,
                                )
                            )
                            // The first page is checked here at bind time and pages reached later
                            // are checked in onPageSelected below; both paths set the flag before
                            // sending, so only one event goes out.
                            if (!isDtcShow && banners[0].jump_type == "bind_dtc") {
                                isDtcShow = true
                                VodPlayerEvent.whatsappBannerShow(item.series_id, item.series_no)
                            }
                            addOnPageChangeListener(object : OnPageChangeListener {
                                override fun onPageScrolled(
                                    position: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int
                                ) {

                                }

                                override fun onPageSelected(position: Int) {
                                    // position here is the page index within banners, not the
                                    // adapter position.
                                    if (banners[position].jump_type == "bind_dtc"
                                        && !isDtcShow
                                    ) {
                                        isDtcShow = true
                                        VodPlayerEvent.whatsappBannerShow(
                                            item.series_id,
                                            item.series_no
                                        )
                                    }
                                }

                                override fun onPageScrollStateChanged(state: Int) {

                                }
                            })
                        }
                    } else {
                        holder.viewBinding.banner.visibility = View.GONE
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemCommentBannerVH {
                    return ItemCommentBannerVH(
                        ItemCommentBannerBinding.inflate(LayoutInflater.from(context), parent, false)
                    )
                }

            }).addItemType(ITEM_TYPE_NO_MORE, ItemCommentNoMoreDataVH::class.java,
            object : OnMultiItemAdapterListener<CommentItemEntity, ItemCommentNoMoreDataVH> {
                // The no-more footer is a static layout, so binding has nothing to fill.
                override fun onBind(
                    holder: ItemCommentNoMoreDataVH,
                    position: Int,
                    item: CommentItemEntity
                ) {
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemCommentNoMoreDataVH {
                    return ItemCommentNoMoreDataVH(
                        ItemCommentNoMoreDataBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }

            }).onItemViewType { i, list ->
            when (list[i].itemType) {
                // Maps the entity's itemType to a registered view type; 0 and any unknown value
                // render as a top-level comment.
                1 -> {
                    ITEM_TYPE_SUB_COMMENT
                }

                2 -> {
                    ITEM_TYPE_BANNER
                }

                3 -> {
                    ITEM_TYPE_NO_MORE
                }

                else -> {
                    ITEM_TYPE_COMMENT
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnCommentListener(onCommentListener: OnCommentListener) {
        mOnCommentListener = onCommentListener
    }

    /**
     * Fills the fields both comment layouts share, so each branch of bindData passes its own views
     * here.
     */
    private fun bindBaseData(
        tvName: TextView,
        ivAvatar: ImageView,
        tvContent: TextView,
        tvTime: TextView,
        tvLikeNum: TextView,
        ivLike: ImageView,
        item: CommentItemEntity
    ) {
        // Visitors get their nickname wrapped by the visitor_nick string resource; everyone else
        // shows the raw nickname.
        tvName.text = if (item.from_is_visitor == 1) {
            context.getString(R.string.visitor_nick, item.from_nick_name)
        } else {
            item.from_nick_name
        }
        // Falls back to the default avatar mipmap when loading fails.
        GlideUtils.loadImg(
            item.from_avatar,
            ivAvatar,
            error = R.mipmap.ic_comment_default_avatar
        )
        tvContent.text = item.comment_content
        tvTime.text = CommentUtils.formatCommentTime(context, item.comment_time)
        tvLikeNum.text = item.like_num.toString()
        // is_like of 1 selects the liked icon; any other value shows the unliked one.
        ivLike.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (item.is_like == 1) {
                    R.drawable.ic_comment_like
                } else {
                    R.drawable.ic_comment_unlike
                }
            )
        )
    }

    /**
     * Sets the expansion row, divider and bottom padding to one visibility; GONE removes their
     * space, while INVISIBLE keeps it.
     */
    private fun hideExpLayout(binding: ItemCommentBinding, vis: Int) {
        binding.tvCommentExp.visibility = vis
        binding.ivCommentExp.visibility = vis
        binding.vCommentExp.visibility = vis
        binding.vLine.visibility = vis
        binding.vBtPadding.visibility = vis
    }

    /**
     * True when at least one of the four links is non-empty; a null community means no actor
     * styling.
     */
    private fun checkCommunity(community: CommunityEntity?): Boolean {
        if (community == null) {
            return false
        }
        return isHasCommunityLink(community.tiktok) ||
                isHasCommunityLink(community.instagram) ||
                isHasCommunityLink(community.facebook) ||
                isHasCommunityLink(community.youtube)
    }

    private fun isHasCommunityLink(link: String?): Boolean {
        // A null link maps to -1 and an empty one to 0, so both count as absent.
        return (link?.length ?: -1) > 0
    }

    private fun fetchCommunity(community: CommunityEntity?, llGroup: LinearLayout) {
        // Cleared first because holders are recycled; without this, icons from an earlier comment
        // would pile up.
        llGroup.removeAllViews()
        community?.apply {
            // Icons are added in the order tiktok, youtube, instagram, facebook, each one only for
            // a non-empty link.
            if (tiktok?.isNotEmpty() == true) {//tiktok
                addCommunityView(llGroup, R.mipmap.ic_comment_ac_tt, community.tiktok)
            }
            if (youtube?.isNotEmpty() == true) {//youtube
                addCommunityView(llGroup, R.mipmap.ic_comment_ac_yb, community.youtube)
            }
            if (instagram?.isNotEmpty() == true) {//instagram
                addCommunityView(llGroup, R.mipmap.ic_comment_ac_ins, community.instagram)
            }
            if (facebook?.isNotEmpty() == true) {//facebook
                addCommunityView(llGroup, R.mipmap.ic_comment_ac_fb, community.facebook)
            }
        }
    }

    private fun addCommunityView(llGroup: LinearLayout, icon: Int, url: String?) {
        val communityBinding = ItemActorCommunityBinding.inflate(
            LayoutInflater.from(context)
        )
        communityBinding.ivIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                icon
            )
        )
        llGroup.addView(communityBinding.root)
        // Each icon captures its own url, so a tap hands that link to AppUtil.jumpBrowser.
        communityBinding.root.setOnClickListener {
            AppUtil.jumpBrowser(context,url)
        }
    }

    /**
     * Public so both the comment and sub-comment binders can share it; any other binding type is
     * ignored.
     */
    fun bindData(viewBinding: ViewBinding, item: CommentItemEntity) {
        if (viewBinding is ItemCommentBinding) {
            //是否为演员社区
            val isActorCommunity = checkCommunity(item.community)
            // Actor comments, those with any community link, get the avatar background and the
            // highlight name color; the community icon row is rebuilt on every bind.
            viewBinding.ivAvatarBg.visibility = if (isActorCommunity) View.VISIBLE else View.GONE
            viewBinding.tvName.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isActorCommunity) R.color.C_100FB3867 else R.color.C_100909399
                )
            )
            val community = item.community
            val llActorCommunity = viewBinding.llActorCommunity
            fetchCommunity(community, llActorCommunity)

            //显示展开评论
            if (!item.isExp) {
                // For a collapsed comment the expansion row appears only when there are replies,
                // for example sub_comment_num 3 fills expand_comments with "3"; the divider and
                // padding stay visible either way.
                val isShowExp = item.sub_comment_num > 0
                viewBinding.tvCommentExp.visibility = if (isShowExp) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                viewBinding.ivCommentExp.visibility = if (isShowExp) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                viewBinding.vCommentExp.visibility = if (isShowExp) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if (isShowExp) {
                    viewBinding.tvCommentExp.text =
                        context.getString(
                            R.string.expand_comments,
                            item.sub_comment_num.toString()
                        )
                }
                viewBinding.vLine.visibility = View.VISIBLE
                viewBinding.vBtPadding.visibility = View.VISIBLE
            } else {
                // Once isExp is set, the row, divider and bottom padding are all removed on every
                // rebind.
                hideExpLayout(viewBinding, View.GONE)
            }
            // Drops any loading footer left by an earlier expand click on this holder or a
            // recycled one.
            viewBinding.loadingGroup.removeAllViews()

            // Click order: show a loading footer, hide the controls as INVISIBLE so the row keeps
            // its height, mark the item expanded so later binds remove the controls, then notify
            // the listener.
            viewBinding.vCommentExp.setOnClickListener {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.view_load_footer, null)
                viewBinding.loadingGroup.addView(view)
                hideExpLayout(viewBinding, View.INVISIBLE)
                item.isExp = true
                if (mOnCommentListener != null) {
                    mOnCommentListener!!.onCommentExp(item)
                }
            }

            bindBaseData(
                viewBinding.tvName,
                viewBinding.ivAvatar,
                viewBinding.tvContent,
                viewBinding.tvTime,
                viewBinding.tvLikeNum,
                viewBinding.ivLike,
                item
            )
        } else if (viewBinding is ItemSubCommentBinding) {
            //是否为回复父评论
            val isReplyParent = item.is_reply_parent == 1
            // A reply to the parent shows no target name; otherwise the target is named, wrapped
            // for visitors.
            viewBinding.tvCommentName.text = if (isReplyParent) {
                ""
            } else if (item.to_is_visitor == 1) {
                context.getString(R.string.visitor_nick, item.to_nick_name)
            } else {
                item.to_nick_name
            }
            // The reply tag is hidden when there is no named target to point at.
            viewBinding.ivCommentTag.visibility =
                if (isReplyParent || item.to_nick_name.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            //是否为自己
            val me = UserUtil
            // Marks the author, and the target unless the reply is to the parent, when
            // UserUtil.isMe matches their uid.
            viewBinding.tvMeFromTag.visibility = if (me.isMe(item.from_uid)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            viewBinding.tvMeToTag.visibility =
                if (me.isMe(item.to_uid) && !isReplyParent) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            //展开评论
            val isShowExp = item.isHasMore && item.more_total > 0
            // More replies can be loaded only when isHasMore is set and more_total is positive;
            // for example, more_total 5 fills expand_comments with "5".
            viewBinding.tvCommentExp.visibility = if (isShowExp) {
                View.VISIBLE
            } else {
                View.GONE
            }
            viewBinding.ivCommentExp.visibility = if (isShowExp) {
                View.VISIBLE
            } else {
                View.GONE
            }
            viewBinding.vCommentExp.visibility = if (isShowExp) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (isShowExp) {
                viewBinding.tvCommentExp.text =
                    context.getString(R.string.expand_comments, item.more_total.toString())
            }
            // The divider and bottom padding close a reply group, so they show only on the item
            // flagged is_last.
            viewBinding.vLine.visibility = if (item.is_last) {
                View.VISIBLE
            } else {
                View.GONE
            }
            viewBinding.vBtPadding.visibility = if (item.is_last) {
                View.VISIBLE
            } else {
                View.GONE
            }
            viewBinding.loadingGroup.removeAllViews()

            // Clearing is_last, isHasMore and more_total before notifying means a rebind of this
            // item hides its control, divider and padding.
            viewBinding.vCommentExp.setOnClickListener {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.view_load_footer, null)
                viewBinding.loadingGroup.addView(view)
                viewBinding.tvCommentExp.visibility = View.INVISIBLE
                viewBinding.ivCommentExp.visibility = View.INVISIBLE
                viewBinding.vCommentExp.visibility = View.INVISIBLE
                item.is_last = false
                item.isHasMore = false
                item.more_total = 0
                mOnCommentListener?.onCommentExp(item)
            }

            bindBaseData(
                viewBinding.tvName,
                viewBinding.ivAvatar,
                viewBinding.tvContent,
                viewBinding.tvTime,
                viewBinding.tvLikeNum,
                viewBinding.ivLike,
                item
            )
        }
    }

    /**
     * Adds the scroll listener each time the adapter is attached to a RecyclerView; it records the
     * state for checkPreload and reports each change to idle.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                mScrollState = newState
                if (mScrollState == SCROLL_STATE_IDLE && mOnCommentListener != null) {
                    mOnCommentListener?.onScrollStateIdle()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * Fires onPreload when the bound position is exactly mPreloadItemCount rows before the last
     * one and the list is moving. With itemCount 10 that is position 7; with itemCount 2 the max
     * clamps it to 0.
     */
    private fun checkPreload(position: Int) {
        if (position == max(itemCount - 1 - mPreloadItemCount, 0)
            && mScrollState != SCROLL_STATE_IDLE
        ) {
            mOnCommentListener?.onPreload()
        }
    }

    /**
     * The holders only carry their binding, so the binders reach views through it without lookups.
     */
    class ItemCommentVH(val viewBinding: ItemCommentBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemSubCommentVH(val viewBinding: ItemSubCommentBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemCommentBannerVH(val viewBinding: ItemCommentBannerBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemCommentNoMoreDataVH(val viewBinding: ItemCommentNoMoreDataBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Callbacks for the hosting screen: onCommentExp gets the entity already changed by the expand
     * click, onPreload asks for more rows near the end, and onScrollStateIdle reports that
     * scrolling has stopped.
     */
    interface OnCommentListener {
        fun onCommentExp(item: CommentItemEntity)
        fun onLike(id: Int, isLike: Int)
        fun onPreload()
        fun onScrollStateIdle()
    }
}
