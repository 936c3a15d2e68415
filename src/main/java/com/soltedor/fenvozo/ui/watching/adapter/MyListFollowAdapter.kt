/*
 * Lays out one list of Series in three cell types, chosen per item: a row with a banner becomes
 * the full-span banner cell, display_mode_list items get the list cell and all others the grid
 * cell. The banner is not part of the caller's data. invokeSubmitList rebuilds the list with a
 * banner Series on top when a banner is stored, showing is on and the list is not empty. addBanner
 * and showBanner resubmit the current items with any old banner row filtered out.
 */
package com.soltedor.fenvozo.ui.watching.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.submitListSafely
import com.soltedor.fenvozo.databinding.ItemMyListBannerBinding
import com.soltedor.network.entity.Series
import com.soltedor.network.entity.SpecialBannerRootEntity
import com.chad.library.adapter.base.BaseMultiItemAdapter

/**
 * My List follow and like tabs: a banner row (follow tab only) over series shown as grid or list
 * cells. The banner row is a Series carrying the banner.
 */
class MyListFollowAdapter : BaseMultiItemAdapter<Series>() {

    companion object {
        private const val ITEM_TYPE_GRID = 0
        private const val ITEM_TYPE_LIST = 1
        private const val ITEM_TYPE_BANNER = 2
    }

    /**
     * Handed to submitListSafely as the mutable list on every submit, and read back, without
     * banner rows, when the banner or its visibility changes.
     */
    private var dataList: MutableList<Series> = arrayListOf()
    private var bannerData: SpecialBannerRootEntity? = null
    /**
     * Starts true; showBanner(false) hides the row but keeps bannerData.
     */
    private var isShowBanner = true

    init {
        addItemType(ITEM_TYPE_GRID, FollowGridAdapter.ItemVH::class.java, FollowGridAdapter())
            .addItemType(ITEM_TYPE_LIST, FollowListAdapter.ItemVH::class.java, FollowListAdapter())
            .addItemType(ITEM_TYPE_BANNER, BannerVH::class.java,
                object : OnMultiItemAdapterListener<Series, BannerVH> {
                    override fun onBind(holder: BannerVH, position: Int, item: Series?) {
                        // A row whose banner has no pages binds nothing, and the holder keeps
                        // whatever it showed before.
                        val list = item?.banner?.list ?: return
                        holder.viewBinding.banner.setAdapter(FollowListBannerAdapter(list))
                            .setIndicator(holder.viewBinding.rectangleIndicator, false)
                    }

                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BannerVH {
                        val binding = ItemMyListBannerBinding.inflate(LayoutInflater.from(context), parent, false)
                        return BannerVH(binding)
                    }

                    // The banner cell spans the whole row, even in the grid layout.
                    override fun isFullSpanItem(itemType: Int): Boolean = true
                })
            .onItemViewType { position, list ->
                val item = list[position]
                // The banner check comes first, so a banner Series is never drawn as a series
                // cell.
                when {
                    item.banner != null -> ITEM_TYPE_BANNER
                    item.displayMode == "display_mode_list" -> ITEM_TYPE_LIST
                    else -> ITEM_TYPE_GRID
                }
            }
    }

    /**
     * Keeps the banner for the next list; a banner without pages shows no row.
     */
    fun addBanner(data: SpecialBannerRootEntity?) {
        // A null banner, or one with an empty list, clears bannerData, so the next submit drops
        // the row. Example: a banner with 3 pages and 10 series gives 11 rows; with 0 pages it
        // gives 10.
        bannerData = data?.takeIf { !it.list.isNullOrEmpty() }
        invokeSubmitList(dataList.filter { it.banner == null })
    }

    /**
     * The banner row stays out while editing, so it can't be selected.
     */
    fun showBanner(show: Boolean) {
        // The same value again causes no resubmit.
        if (isShowBanner == show) return
        isShowBanner = show
        invokeSubmitList(dataList.filter { it.banner == null })
    }

    fun invokeSubmitList(newList: List<Series>?) {
        val list = mutableListOf<Series>()
        val banner = bannerData
        // An empty or null list gets no banner row either, so an empty tab stays empty.
        if (isShowBanner && banner != null && !newList.isNullOrEmpty()) {
            list.add(Series(banner = banner))
        }
        newList?.let { list.addAll(it) }
        // Two rows count as the same item only when both series_id and banner are equal.
        submitListSafely(dataList, list, {
            submitList(it)
        }, { oldItem, newItem -> oldItem.series_id == newItem.series_id && oldItem.banner == newItem.banner })
    }

    class BannerVH(val viewBinding: ItemMyListBannerBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
