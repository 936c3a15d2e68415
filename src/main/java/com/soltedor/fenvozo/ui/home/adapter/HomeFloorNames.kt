/*
 * Lets the home list adapters reach floor views and helpers under the names they use. The title,
 * "more" label and "more" icon of three floor layouts resolve to the included floorArea, and the
 * factory functions build the inner adapters with a floor's series already set. The row providers
 * hold no binding code of their own: each onCreate and onBind builds a new HomeDiscoverAdapter,
 * converts between its holder and the list's holder through wrap and unwrap over one view binding,
 * and hands the work to it. DiscoverFloorRowProvider takes the floors, tab and banner flag from a
 * HomeDiscoverMultiAdapter instead of from the holder.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter.OnMultiItemAdapterListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverBannerBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverGridThreeBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverGridTwoBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverHorBigCoverBinding
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverVerIntroduceBinding
import com.soltedor.fenvozo.event.appevent.expose.ExposeHandler
import com.soltedor.fenvozo.ui.discover.activity.TrailerDetailActivity
import com.soltedor.fenvozo.ui.home.activity.FloorListActivity
import com.soltedor.network.entity.Floor
import com.soltedor.network.entity.FloorItem

/*
 * What the old home lists (HomeDiscoverAdapter, HomeListDataAdapter, HomeDiscoverMultiAdapter)
 * use under other names: the floor title row now sits in an included floorArea, the inner
 * adapters take their list through setList, and the floor rows are bound by HomeDiscoverAdapter.
 */

internal val ViewHomeDiscoverHorBigCoverBinding.tvTitle: TextView get() = floorArea.tvTitle
/**
 * Like tvTitle, the "more" label lives in the included floorArea.
 */
internal val ViewHomeDiscoverHorBigCoverBinding.tvMore: TextView get() = floorArea.tvMore
internal val ViewHomeDiscoverHorBigCoverBinding.ivMore: ImageView get() = floorArea.ivMore

/** The floor's content, the part that moves down under a banner when it is the only floor. */
internal val ViewHomeDiscoverHorBigCoverBinding.contentData: View get() = rvData
/**
 * Both layouts keep their content list in rvData; returning it as a View lets callers move either
 * floor in the same way.
 */
internal val ViewHomeDiscoverVerIntroduceBinding.contentData: View get() = rvData

/**
 * The two-column grid floor uses the same floorArea title row.
 */
internal val ViewHomeDiscoverGridTwoBinding.tvTitle: TextView get() = floorArea.tvTitle
internal val ViewHomeDiscoverGridTwoBinding.tvMore: TextView get() = floorArea.tvMore
internal val ViewHomeDiscoverGridTwoBinding.ivMore: ImageView get() = floorArea.ivMore

/**
 * The three-column grid floor also reads its title row from floorArea.
 */
internal val ViewHomeDiscoverGridThreeBinding.tvTitle: TextView get() = floorArea.tvTitle
internal val ViewHomeDiscoverGridThreeBinding.tvMore: TextView get() = floorArea.tvMore
internal val ViewHomeDiscoverGridThreeBinding.ivMore: ImageView get() = floorArea.ivMore

/** Opens the whole list of one floor. */
fun FloorListActivity.Companion.start(
    context: Context, navId: Int, floorId: Int, floorTitle: String, contentType: Int = 0
) {
    // Each extra goes under the activity companion's own key constant, and contentType is 0 when
    // the caller gives none. No new-task flag is added, so the context must be able to start an
    // activity as it is.
    context.startActivity(Intent(context, FloorListActivity::class.java).apply {
        putExtra(NAV_ID, navId)
        putExtra(FLOOR_ID, floorId)
        putExtra(FLOOR_TITLE, floorTitle)
        putExtra(CONTENT_TYPE, contentType)
    })
}

/** Opens one trailer of a series. */
fun TrailerDetailActivity.Companion.start(context: Context, preview_id: Int, series_id: Int) {
    // The keys are the activity's PREVIEW_ID and SERIES_ID constants, so the reading side must use
    // the same ones.
    context.startActivity(Intent(context, TrailerDetailActivity::class.java).apply {
        putExtra(PREVIEW_ID, preview_id)
        putExtra(SERIES_ID, series_id)
    })
}

/** Reports the series of a floor as they show (listType names the list; floors report alike). */
internal fun FloorExposeHandler(floor: Floor, listType: Int = 0): ExposeHandler =
    HomeDiscoverStaggeredExposeHandler(floor)

/** The inner adapters of a floor row, built with the floor's series. */
internal fun HomeDiscoverHorBigCoverAdapter(data: List<FloorItem>?, floorId: Int) =
    HomeDiscoverHorBigCoverAdapter().apply { setList(data, floorId) }

/**
 * Unlike the others, this adapter takes its list in the constructor, so a null list is turned into
 * an empty one here.
 */
internal fun HomeDiscoverHorSmallCoverAdapter(data: List<FloorItem>?, floorId: Int) =
    HomeDiscoverHorSmallCoverAdapter(data ?: emptyList(), floorId)

/**
 * Built empty, then filled through setList with the floor's series and id.
 */
internal fun HomeDiscoverVerIntroduceAdapter(data: List<FloorItem>?, floorId: Int) =
    HomeDiscoverVerIntroduceAdapter().apply { setList(data, floorId) }

/**
 * The two-column adapter is built with floorId and an empty list, then filled through setList like
 * the rest.
 */
internal fun HomeDiscoverGridTwoAdapter(data: List<FloorItem>?, floorId: Int) =
    HomeDiscoverGridTwoAdapter(floorId, mutableListOf()).apply { setList(data, floorId) }

/**
 * Built empty and filled through setList, as the other floor adapters are.
 */
internal fun HomeDiscoverGridThreeAdapter(data: List<FloorItem>?, floorId: Int) =
    HomeDiscoverGridThreeAdapter().apply { setList(data, floorId) }

/**
 * The trailer adapter takes no floorId and receives its list through submitList; a null list gives
 * an empty one.
 */
internal fun HomeNewTrailerAdapter(data: List<FloorItem>?) =
    HomeNewTrailerAdapter().apply { submitList(data ?: emptyList()) }

/**
 * One floor row of a multi-type list, bound by HomeDiscoverAdapter (title, "more", the inner list
 * and its exposure) on the same views: R is HomeDiscoverAdapter's holder, V this list's.
 */
abstract class FloorRowProvider<V : RecyclerView.ViewHolder, R : RecyclerView.ViewHolder> :
    OnMultiItemAdapterListener<Floor, V> {

    /**
     * Builds this list's holder around the binding of the row holder that HomeDiscoverAdapter
     * created; both share that binding so that unwrap can rebuild the row holder from it.
     */
    abstract fun wrap(row: R): V

    /**
     * Rebuilds HomeDiscoverAdapter's holder from the same binding, so its bind code writes into
     * the views this list shows.
     */
    abstract fun unwrap(holder: V): R

    /** The tab the floors belong to (the list's floors carry none: 0). */
    open val navId: Int get() = 0

    /**
     * Passed to setHasBanner on every bind; it stays true unless a subclass overrides it.
     */
    open val hasBanner: Boolean get() = true

    /** All floors of the list the holder is in. */
    open fun floors(holder: V): MutableList<Floor> =
        ((holder.bindingAdapter as? BaseQuickAdapter<*, *>)?.items ?: emptyList<Any>())
            .filterIsInstance<Floor>().toMutableList()

    /**
     * The cast to R is unchecked: it holds only when HomeDiscoverAdapter creates, for this
     * viewType, the holder type that the provider names. The adapter is built with an empty list
     * because it is used here only to inflate the row.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): V =
        wrap(HomeDiscoverAdapter(navId, mutableListOf()).onCreateViewHolder(parent, viewType) as R)

    /**
     * Each bind builds a new HomeDiscoverAdapter over floors(holder), so position must point at
     * the same floor in that list as in the list being bound; item itself is not passed on.
     */
    override fun onBind(holder: V, position: Int, item: Floor) {
        // The banner flag is set before binding, so the row's layout takes it into account on this
        // bind.
        HomeDiscoverAdapter(navId, floors(holder)).apply { setHasBanner(hasBanner) }
            .onBindViewHolder(unwrap(holder), position)
    }
}

/** The banner floor of the home list: its banners in a looping row. */
class BannerItemProvider : OnMultiItemAdapterListener<Floor, HomeListDataAdapter.ItemBannerVH> {
    /**
     * Inflates the banner layout directly rather than through HomeDiscoverAdapter, so this row
     * needs no wrap or unwrap.
     */
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
        HomeListDataAdapter.ItemBannerVH(
            ViewHomeDiscoverBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        )

    /**
     * Binds the floor's banners into the holder's banner list.
     */
    override fun onBind(holder: HomeListDataAdapter.ItemBannerVH, position: Int, item: Floor) {
        // A new banner adapter is set on every bind, so a recycled holder never keeps a previous
        // floor's banners; a null bannerList gives an empty row.
        holder.viewBinding.rcvBanner.adapter = HomeRcvBannerAdapter().apply { setList(item.bannerList ?: emptyList()) }
    }
}

/**
 * Each provider below only pairs one HomeDiscoverAdapter holder type with one list holder type
 * over the same viewBinding; FloorRowProvider does the binding.
 */
class HorBigCoverItemProvider :
    FloorRowProvider<HomeListDataAdapter.ItemHorBigCoverVH, HomeDiscoverAdapter.ItemHorBigCoverVH>() {
    /**
     * The list's holder is built around the binding that HomeDiscoverAdapter inflated.
     */
    override fun wrap(row: HomeDiscoverAdapter.ItemHorBigCoverVH) = HomeListDataAdapter.ItemHorBigCoverVH(row.viewBinding)
    override fun unwrap(holder: HomeListDataAdapter.ItemHorBigCoverVH) = HomeDiscoverAdapter.ItemHorBigCoverVH(holder.viewBinding)
}

/**
 * Pairs the small-cover holders of the two adapters.
 */
class HorSmallCoverItemProvider :
    FloorRowProvider<HomeListDataAdapter.ItemHorSmallCoverVH, HomeDiscoverAdapter.ItemHorSmallCoverVH>() {
    override fun wrap(row: HomeDiscoverAdapter.ItemHorSmallCoverVH) = HomeListDataAdapter.ItemHorSmallCoverVH(row.viewBinding)
    override fun unwrap(holder: HomeListDataAdapter.ItemHorSmallCoverVH) = HomeDiscoverAdapter.ItemHorSmallCoverVH(holder.viewBinding)
}

/**
 * Pairs the introduce holders of the two adapters.
 */
class VerIntroduceItemProvider :
    FloorRowProvider<HomeListDataAdapter.ItemVerIntroduceVH, HomeDiscoverAdapter.ItemVerIntroduceVH>() {
    override fun wrap(row: HomeDiscoverAdapter.ItemVerIntroduceVH) = HomeListDataAdapter.ItemVerIntroduceVH(row.viewBinding)
    override fun unwrap(holder: HomeListDataAdapter.ItemVerIntroduceVH) = HomeDiscoverAdapter.ItemVerIntroduceVH(holder.viewBinding)
}

/**
 * The list's holder is named ItemGirdTwoVH and HomeDiscoverAdapter's ItemGridTwoVH; wrap and
 * unwrap map one onto the other.
 */
class GridTwoItemProvider :
    FloorRowProvider<HomeListDataAdapter.ItemGirdTwoVH, HomeDiscoverAdapter.ItemGridTwoVH>() {
    override fun wrap(row: HomeDiscoverAdapter.ItemGridTwoVH) = HomeListDataAdapter.ItemGirdTwoVH(row.viewBinding)
    override fun unwrap(holder: HomeListDataAdapter.ItemGirdTwoVH) = HomeDiscoverAdapter.ItemGridTwoVH(holder.viewBinding)
}

/**
 * Pairs the three-column grid holders of the two adapters.
 */
class GridThreeItemProvider :
    FloorRowProvider<HomeListDataAdapter.ItemGridThreeVH, HomeDiscoverAdapter.ItemGridThreeVH>() {
    override fun wrap(row: HomeDiscoverAdapter.ItemGridThreeVH) = HomeListDataAdapter.ItemGridThreeVH(row.viewBinding)
    override fun unwrap(holder: HomeListDataAdapter.ItemGridThreeVH) = HomeDiscoverAdapter.ItemGridThreeVH(holder.viewBinding)
}

/**
 * Pairs the new-trailer holders of the two adapters.
 */
class NewTrailerItemProvider :
    FloorRowProvider<HomeListDataAdapter.ItemNewTrailerVH, HomeDiscoverAdapter.ItemNewTrailerVH>() {
    override fun wrap(row: HomeDiscoverAdapter.ItemNewTrailerVH) = HomeListDataAdapter.ItemNewTrailerVH(row.viewBinding)
    override fun unwrap(holder: HomeListDataAdapter.ItemNewTrailerVH) = HomeDiscoverAdapter.ItemNewTrailerVH(holder.viewBinding)
}

/** The rows of HomeDiscoverMultiAdapter: its floors, tab and banner flag. */
abstract class DiscoverFloorRowProvider<V : RecyclerView.ViewHolder, R : RecyclerView.ViewHolder>(
    private val data: MutableList<Floor>,
    private val adapter: HomeDiscoverMultiAdapter
) : FloorRowProvider<V, R>() {
    /**
     * Read on every create and bind, so a change to the multi adapter's navId or hasBanner shows
     * from the next bind on.
     */
    override val navId: Int get() = adapter.navId
    override val hasBanner: Boolean get() = adapter.hasBanner
    /**
     * Ignores the holder and returns the list given at construction, the same instance every time;
     * changes made to that list in place reach the next bind.
     */
    override fun floors(holder: V): MutableList<Floor> = data
}

/**
 * These providers differ from the ones above only in reading floors, tab and banner flag from the
 * HomeDiscoverMultiAdapter they were built with.
 */
class HorBigCoverProvider(data: MutableList<Floor>, adapter: HomeDiscoverMultiAdapter) :
    DiscoverFloorRowProvider<HomeDiscoverMultiAdapter.ItemHorBigCoverVH, HomeDiscoverAdapter.ItemHorBigCoverVH>(data, adapter) {
    override fun wrap(row: HomeDiscoverAdapter.ItemHorBigCoverVH) = HomeDiscoverMultiAdapter.ItemHorBigCoverVH(row.viewBinding)
    override fun unwrap(holder: HomeDiscoverMultiAdapter.ItemHorBigCoverVH) = HomeDiscoverAdapter.ItemHorBigCoverVH(holder.viewBinding)
}

/**
 * Small-cover rows of the multi adapter.
 */
class HorSmallCoverProvider(data: MutableList<Floor>, adapter: HomeDiscoverMultiAdapter) :
    DiscoverFloorRowProvider<HomeDiscoverMultiAdapter.ItemHorSmallCoverVH, HomeDiscoverAdapter.ItemHorSmallCoverVH>(data, adapter) {
    override fun wrap(row: HomeDiscoverAdapter.ItemHorSmallCoverVH) = HomeDiscoverMultiAdapter.ItemHorSmallCoverVH(row.viewBinding)
    override fun unwrap(holder: HomeDiscoverMultiAdapter.ItemHorSmallCoverVH) = HomeDiscoverAdapter.ItemHorSmallCoverVH(holder.viewBinding)
}

/**
 * Introduce rows of the multi adapter.
 */
class VerIntroduceProvider(data: MutableList<Floor>, adapter: HomeDiscoverMultiAdapter) :
    DiscoverFloorRowProvider<HomeDiscoverMultiAdapter.ItemVerIntroduceVH, HomeDiscoverAdapter.ItemVerIntroduceVH>(data, adapter) {
    override fun wrap(row: HomeDiscoverAdapter.ItemVerIntroduceVH) = HomeDiscoverMultiAdapter.ItemVerIntroduceVH(row.viewBinding)
    override fun unwrap(holder: HomeDiscoverMultiAdapter.ItemVerIntroduceVH) = HomeDiscoverAdapter.ItemVerIntroduceVH(holder.viewBinding)
}

/**
 * Two-column grid rows of the multi adapter.
 */
class GridTwoProvider(data: MutableList<Floor>, adapter: HomeDiscoverMultiAdapter) :
    DiscoverFloorRowProvider<HomeDiscoverMultiAdapter.ItemGridTwoVH, HomeDiscoverAdapter.ItemGridTwoVH>(data, adapter) {
    override fun wrap(row: HomeDiscoverAdapter.ItemGridTwoVH) = HomeDiscoverMultiAdapter.ItemGridTwoVH(row.viewBinding)
    override fun unwrap(holder: HomeDiscoverMultiAdapter.ItemGridTwoVH) = HomeDiscoverAdapter.ItemGridTwoVH(holder.viewBinding)
}

/**
 * Three-column grid rows of the multi adapter.
 */
class GridThreeProvider(data: MutableList<Floor>, adapter: HomeDiscoverMultiAdapter) :
    DiscoverFloorRowProvider<HomeDiscoverMultiAdapter.ItemGridThreeVH, HomeDiscoverAdapter.ItemGridThreeVH>(data, adapter) {
    override fun wrap(row: HomeDiscoverAdapter.ItemGridThreeVH) = HomeDiscoverMultiAdapter.ItemGridThreeVH(row.viewBinding)
    override fun unwrap(holder: HomeDiscoverMultiAdapter.ItemGridThreeVH) = HomeDiscoverAdapter.ItemGridThreeVH(holder.viewBinding)
}

/**
 * New-trailer rows of the multi adapter.
 */
class NewTrailerProvider(data: MutableList<Floor>, adapter: HomeDiscoverMultiAdapter) :
    DiscoverFloorRowProvider<HomeDiscoverMultiAdapter.ItemNewTrailerVH, HomeDiscoverAdapter.ItemNewTrailerVH>(data, adapter) {
    override fun wrap(row: HomeDiscoverAdapter.ItemNewTrailerVH) = HomeDiscoverMultiAdapter.ItemNewTrailerVH(row.viewBinding)
    override fun unwrap(holder: HomeDiscoverMultiAdapter.ItemNewTrailerVH) = HomeDiscoverAdapter.ItemNewTrailerVH(holder.viewBinding)
}

/** The inner list's exposure of HomeDiscoverMultiAdapter (its list view as recyclerView). */
internal fun ExposeHelper(rcvOrScrollView: RecyclerView) =
    com.soltedor.fenvozo.event.appevent.expose.ExposeHelper(recyclerView = rcvOrScrollView)
