/*
 * Shows a home discover feed in which each Floor becomes one row, drawn by one of six registered
 * view-holder and provider pairs chosen by its template_type. Every provider receives the same
 * backing list and this adapter. The adapter also keeps one ExposeHelper per floor id, built by
 * addExposeListener2Rcv for a floor's RecyclerView. Callers then run handleCurrentVisibleItems on
 * all stored helpers or on one floor, and release them with clearExposeMap.
 */
package com.soltedor.fenvozo.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverGridThreeBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverGridTwoBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverHorBigCoverBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverHorSmallCoverBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverVerIntroduceBinding
import com.soltedor.fenvozo.databinding.ViewHomeNewTrailerBinding
import com.soltedor.fenvozo.event.appevent.expose.ExposeHelper
import com.soltedor.network.entity.Floor
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.soltedor.fenvozo.ui.home.adapter.FloorExposeHandler

class HomeDiscoverMultiAdapter(val navId: Int, data: MutableList<Floor>) :
    BaseMultiItemQuickAdapter<Floor>(data) {
    /**
     * These view-type codes must equal the template_type values in the data, because
     * onItemViewType returns template_type unchanged.
     */
    companion object{
        private const val ITEM_TYPE_HOR_BIG_COVER = 1
        private const val ITEM_TYPE_HOR_SMALL_COVER = 7
        private const val ITEM_TYPE_VER = 8
        private const val ITEM_TYPE_GRID_TWO = 4
        private const val ITEM_TYPE_GRID_THREE = 5
        private const val ITEM_TYPE_NEW_TRAILER = 6
    }

    /**
     * JvmName makes the Java-side getter hasBanner() rather than getHasBanner(); the value starts
     * as true.
     */
    @get:JvmName("hasBanner")
    var hasBanner = true
    class ItemHorBigCoverVH(val viewBinding: ViewHomeDiscoverHorBigCoverBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemHorSmallCoverVH(val viewBinding: ViewHomeDiscoverHorSmallCoverBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVerIntroduceVH(val viewBinding: ViewHomeDiscoverVerIntroduceBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemGridTwoVH(val viewBinding: ViewHomeDiscoverGridTwoBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemGridThreeVH(val viewBinding: ViewHomeDiscoverGridThreeBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemNewTrailerVH(val viewBinding: ViewHomeNewTrailerBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Each type is registered with its holder class and provider, and the final onItemViewType
     * reads template_type from the list at the given position; for example, a floor with
     * template_type 5 is drawn by GridThreeProvider into ItemGridThreeVH.
     */
    init {
        addItemType(
            ITEM_TYPE_HOR_BIG_COVER,
            ItemHorBigCoverVH::class.java,
            HorBigCoverProvider(data, this)
        )
            .addItemType(
                ITEM_TYPE_HOR_SMALL_COVER,
                ItemHorSmallCoverVH::class.java,
                HorSmallCoverProvider(data, this)
            )
            .addItemType(
                ITEM_TYPE_VER,
                ItemVerIntroduceVH::class.java,
                VerIntroduceProvider(data, this)
            )
            .addItemType(
                ITEM_TYPE_GRID_TWO,
                ItemGridTwoVH::class.java,
                GridTwoProvider(data, this)
            )
            .addItemType(
                ITEM_TYPE_GRID_THREE,
                ItemGridThreeVH::class.java,
                GridThreeProvider(data, this)
            ).addItemType(
                ITEM_TYPE_NEW_TRAILER,
                ItemNewTrailerVH::class.java,
                NewTrailerProvider(data, this)
            ).onItemViewType { position, data ->
                data[position].template_type
            }
    }


    /**
     * Maps a floor id to its ExposeHelper and holds one entry per id.
     */
    private val exposeMap = mutableMapOf<Int, ExposeHelper>()

    /**
     * Wraps the floor's RecyclerView in a new ExposeHelper with a FloorExposeHandler for that
     * floor; a later call with the same floor id replaces the stored helper without calling clear
     * on the earlier one.
     */
    internal fun addExposeListener2Rcv(v: RecyclerView, floor: Floor) {
        val exposeHelper = ExposeHelper(rcvOrScrollView = v)
        exposeHelper.addHandler(FloorExposeHandler(floor, 1))
        exposeMap[floor.id] = exposeHelper
    }

    /**
     * Calls clear on every helper before emptying the map, so no stored helper is dropped
     * uncleared.
     */
    fun clearExposeMap() {
        exposeMap.forEach {
            it.value.clear()
        }
        exposeMap.clear()
    }

    fun notifyAllRcvExpose() {

        exposeMap.forEach {
            it.value.handleCurrentVisibleItems()
        }
    }

    /**
     * Map keys are unique, so at most one helper matches floorId; an id with no entry does
     * nothing.
     */
    fun notifyRcvExpose(floorId: Int) {
        exposeMap.forEach {
            if (it.key == floorId)
                it.value.handleCurrentVisibleItems()
        }
    }
}
