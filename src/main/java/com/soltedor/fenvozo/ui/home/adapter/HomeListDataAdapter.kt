/*
 * Maps each Floor in the home list to one of seven row layouts, chosen by the number in its
 * template_type field. The init block registers every layout number together with its view holder
 * class and the item provider that binds it. Then, for each position, the view type callback hands
 * the library that Floor's template_type. Each nested holder only wraps the generated binding for
 * its layout, so the binding work itself sits in the providers. Floors must carry one of the
 * registered numbers to get a layout.
 */
package com.soltedor.fenvozo.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.databinding.ViewHomeDiscoverBannerBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverGridThreeBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverGridTwoBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverHorBigCoverBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverHorSmallCoverBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverVerIntroduceBinding
import com.soltedor.fenvozo.databinding.ViewHomeNewTrailerBinding
import com.soltedor.network.entity.Floor
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class HomeListDataAdapter(data: MutableList<Floor>) :
    BaseMultiItemQuickAdapter<Floor>(data) {
    /**
     * Layout numbers as they arrive in Floor.template_type; they are not contiguous (0, 1, 4, 5,
     * 6, 7, 8), and 2 and 3 have no layout registered here.
     */
    companion object {
        private const val ITEM_TYPE_BANNER = 0//Banner广告牌
        private const val ITEM_TYPE_HOR_BIG_COVER = 1//大封面
        private const val ITEM_TYPE_HOR_SMALL_COVER = 7//小封面
        private const val ITEM_TYPE_VER = 8//竖排
        private const val ITEM_TYPE_GRID_TWO = 4//网格 两个一组
        private const val ITEM_TYPE_GRID_THREE = 5//网格 三个一组
        private const val ITEM_TYPE_NEW_TRAILER = 6//最新预告
    }

    /**
     * Registration happens in init, so every type is known before the first row is laid out.
     */
    init {
        addItemType(ITEM_TYPE_BANNER, ItemBannerVH::class.java, BannerItemProvider())
        addItemType(ITEM_TYPE_HOR_BIG_COVER, ItemHorBigCoverVH::class.java, HorBigCoverItemProvider())
        addItemType(ITEM_TYPE_HOR_SMALL_COVER, ItemHorSmallCoverVH::class.java, HorSmallCoverItemProvider())
        addItemType(ITEM_TYPE_VER, ItemVerIntroduceVH::class.java, VerIntroduceItemProvider())
        addItemType(ITEM_TYPE_GRID_TWO, ItemGirdTwoVH::class.java, GridTwoItemProvider())
        addItemType(ITEM_TYPE_GRID_THREE, ItemGridThreeVH::class.java, GridThreeItemProvider())
        addItemType(ITEM_TYPE_NEW_TRAILER, ItemNewTrailerVH::class.java, NewTrailerItemProvider())
        // The view type is read straight from the data, with no mapping, so a Floor with
        // template_type 7 is shown by HorSmallCoverItemProvider in an ItemHorSmallCoverVH.
        onItemViewType { position, list ->
            list[position].template_type
        }
    }

    class ItemBannerVH(val viewBinding: ViewHomeDiscoverBannerBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemHorBigCoverVH(val viewBinding: ViewHomeDiscoverHorBigCoverBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemHorSmallCoverVH(val viewBinding: ViewHomeDiscoverHorSmallCoverBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVerIntroduceVH(val viewBinding: ViewHomeDiscoverVerIntroduceBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemGirdTwoVH(val viewBinding: ViewHomeDiscoverGridTwoBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemGridThreeVH(val viewBinding: ViewHomeDiscoverGridThreeBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemNewTrailerVH(val viewBinding: ViewHomeNewTrailerBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
