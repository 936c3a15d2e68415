/*
 * Renders a search result list in which each row is either a header or a series entry, chosen per
 * position from the entity's isHeader flag. The init block registers one inflate-and-bind listener
 * for each of the two view types with BaseMultiItemQuickAdapter, and onItemViewType routes each
 * position to one of them. Header rows only inflate their layout and bind no data. Content rows
 * load the cover, switch styling between alias and normal matches, and pass the name and
 * description, along with any search keyword, to TextUtil for coloring.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemSearchResultBinding
import com.soltedor.fenvozo.databinding.ItemSearchResultHeaderBinding
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.TextUtil
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.HotSeriesEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import androidx.recyclerview.widget.RecyclerView

class SearchResultListAdapter(data: List<HotSeriesEntity>) :
    BaseMultiItemQuickAdapter<HotSeriesEntity>(data) {
    companion object {
        /**
         * The view type ids only need to differ from each other; onItemViewType returns one of
         * them and addItemType maps it to the matching listener.
         */
        private const val ITEM_TYPE_HEADER = 1
        private const val ITEM_TYPE_CONTENT = 2
    }

    init {
        // addItemType returns the adapter, so both registrations and the type selector chain into
        // one expression; every value onItemViewType can return has a listener registered here.
        addItemType(
            ITEM_TYPE_HEADER,
            ItemHeaderVH::class.java,
            object : BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<HotSeriesEntity, ItemHeaderVH> {
                // Left empty because the header layout shows nothing taken from the item.
                override fun onBind(
                    holder: ItemHeaderVH,
                    position: Int,
                    item: HotSeriesEntity
                ) {
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemHeaderVH {
                    // attachToRoot is false because RecyclerView attaches the returned holder's
                    // view itself; parent is passed only so the root's layout params resolve.
                    val viewBinding = ItemSearchResultHeaderBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return ItemHeaderVH(viewBinding)
                }

            }).addItemType(
            ITEM_TYPE_CONTENT,
            ItemVH::class.java,
            object : BaseMultiItemQuickAdapter.OnMultiItemAdapterListener<HotSeriesEntity, ItemVH> {
                override fun onBind(
                    holder: ItemVH,
                    position: Int,
                    item: HotSeriesEntity
                ) {
                    val coverStr = item.cover
                    // The cover goes into rivCover with a placeholder drawable, and the requested
                    // size comes from coverActual applied to 80 and 110.
                    GlideUtils.loadImg(
                        coverStr,
                        holder.viewBinding.rivCover,
                        R.drawable.layer_default_search_list_c7_cover,
                        width = coverActual(80),
                        height = coverActual(110)
                    )
                    // Both branches set the background and tvAlias visibility because holders are
                    // recycled; if either branch skipped one, an alias row's styling would carry
                    // over to a normal row, or the reverse.
                    if (item.is_alias_search == 1) {
                        holder.viewBinding.clParent.setBackgroundResource(R.color.C_10_white)
                        holder.viewBinding.tvAlias.text =
                            context.getString(R.string.search_alias) + " " + item.series_name
                        holder.viewBinding.tvAlias.visibility = View.VISIBLE
                    } else {
                        holder.viewBinding.clParent.setBackgroundResource(R.color.C_1000F0F0F)
                        holder.viewBinding.tvAlias.visibility = View.GONE
                    }
                    // When there is no keyword, plain text is shown. The else branch is reached
                    // only when searchKeyWord is non-null and non-empty, which is why the !!
                    // assertions below hold.
                    if (item.searchKeyWord.isNullOrEmpty()) {
                        holder.viewBinding.tvName.text = item.series_name
                        holder.viewBinding.tvDesc.text = item.description
                    } else {
                        // On an alias match tvName takes alias_name, while series_name was already
                        // placed in tvAlias above; a non-alias match colors series_name instead.
                        if (item.is_alias_search == 1) {
                            TextUtil.handleTextColor(
                                holder.viewBinding.tvName,
                                item.alias_name,
                                item.searchKeyWord!!,
                                "#FB3867"
                            )
                        } else {
                            TextUtil.handleTextColor(
                                holder.viewBinding.tvName,
                                item.series_name,
                                item.searchKeyWord!!,
                                "#FB3867"
                            )
                        }
                        // The description is passed with the same keyword and color string in both
                        // the alias and non-alias cases.
                        TextUtil.handleTextColor(
                            holder.viewBinding.tvDesc,
                            item.description,
                            item.searchKeyWord!!,
                            "#FB3867"
                        )
                    }
                    // Tags are set on every bind, whether or not a keyword is present.
                    holder.viewBinding.flTag.setTextList(item.tags)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                    val viewBinding = ItemSearchResultBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return ItemVH(viewBinding)
                }
            })
            .onItemViewType { i: Int, list: List<HotSeriesEntity> ->
                val entity = list[i]
                // The decision reads only entity.isHeader from the list the library passes, so a
                // header must be marked as an entity in the data rather than added as a separate
                // list.
                return@onItemViewType if (entity.isHeader) {
                    ITEM_TYPE_HEADER
                } else {
                    ITEM_TYPE_CONTENT
                }
            }
    }

    class ItemHeaderVH(val viewBinding: ItemSearchResultHeaderBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVH(val viewBinding: ItemSearchResultBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
