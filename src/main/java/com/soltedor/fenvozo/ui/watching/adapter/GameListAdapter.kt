/*
 * Renders a game list that mixes section headers and game rows, using BaseMultiItemQuickAdapter.
 * The init block registers one listener per view type, each pairing holder inflation with a bind
 * routine. onItemViewType then picks the type from each Game's own itemType. Header rows reuse the
 * Game type and mark their section with negative game_id values. Game rows show the cover, an
 * optional score, the name and the intro. New data arrives only through invokeSubmitList.
 */
package com.soltedor.fenvozo.ui.watching.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemGameListBinding
import com.soltedor.fenvozo.databinding.ItemGameListTitleBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.Game
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class GameListAdapter : BaseMultiItemQuickAdapter<Game>() {

    /**
     * Handed to submitListSafely as its first argument; two games count as the same entry when
     * their game_id matches.
     */
    private var dataList: MutableList<Game> = arrayListOf()

    /**
     * View-type keys. Every Game's itemType has to equal one of these, because onItemViewType
     * returns it unchanged and no other type is registered.
     */
    companion object {
        private const val ITEM_TYPE_LIST = 0
        private const val ITEM_TYPE_TITLE = 1
    }

    init {
        addItemType(ITEM_TYPE_TITLE, ItemGameTitleVH::class.java,
            object : OnMultiItemAdapterListener<Game, ItemGameTitleVH> {
                override fun onBind(holder: ItemGameTitleVH, position: Int, item: Game) {
                    // Header rows are told apart by sentinel ids: -1 gets the mylist_game_recently
                    // string and -2 the mylist_game_like string. Any other id leaves whatever text
                    // the recycled view already held.
                    if (item.game_id == -1) {
                        holder.viewBinding.tvTitle.setText(context.getString(R.string.mylist_game_recently))
                    } else if (item.game_id == -2) {
                        holder.viewBinding.tvTitle.setText(context.getString(R.string.mylist_game_like))
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemGameTitleVH {
                    val binding = ItemGameListTitleBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return ItemGameTitleVH(binding)
                }
            })
            .addItemType(ITEM_TYPE_LIST, ItemListVH::class.java,
                object : OnMultiItemAdapterListener<Game, ItemListVH> {
                    override fun onBind(holder: ItemListVH, position: Int, item: Game) {
                        val vb = holder.viewBinding
                        GlideUtils.loadImg(
                            any = item.icon_url,
                            iv = vb.rivCover,
                            placeholder = R.drawable.layer_default_home_list_c8_95x131_cover,
                        )

                        // The star icon and the value hide together when score is null or empty,
                        // so a row without a score shows no bare star.
                        val score = item.score
                        vb.ivGameStar.visibility =
                            if (score.isNullOrEmpty()) View.GONE else View.VISIBLE
                        vb.tvGameStarValue.visibility =
                            if (score.isNullOrEmpty()) View.GONE else View.VISIBLE
                        vb.tvGameStarValue.text = item.score
                        vb.tvGameName.text = item.frontend_name
                        vb.tvGameDesc.text = item.intro
                    }

                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemListVH {
                        val binding = ItemGameListBinding
                            .inflate(LayoutInflater.from(context), parent, false)
                        return ItemListVH(binding)
                    }
                })
            .onItemViewType { position, list ->
                list[position].itemType
            }
    }

    class ItemGameTitleVH(val viewBinding: ItemGameListTitleBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemListVH(val viewBinding: ItemGameListBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    fun invokeSubmitList(newList: List<Game>?) {
        submitListSafely(dataList, newList, {
            submitList(it)
        }, { oldItem, newItem -> oldItem.game_id == newItem.game_id })
    }
}
