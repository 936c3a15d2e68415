/*
 * Binds a horizontal three-column grid of ranked drama cards, each with a cover, a title, a rank
 * badge and up to two lines of tags, and opens the player on click. setList keeps the floor id and
 * merges the new list through updateListSafely by series_id. Click handlers read floorId when they
 * fire, so the latest setList value applies to all cards.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.ext.inflatedView
import com.soltedor.base.ext.updateListSafely
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeDiscoverHorGridThreeBinding
import com.soltedor.fenvozo.databinding.ViewTagFlowBinding
import com.soltedor.fenvozo.event.appevent.HomeEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual
import com.soltedor.network.entity.FloorItem

/**
 * 水平网格三列
 */
class HomeDiscoverHorGridThreeAdapter : RecyclerView.Adapter<HomeDiscoverHorGridThreeAdapter.ItemVH>() {

    private var floorId = 0
    private var data = mutableListOf<FloorItem>()


    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        val item = data[position]
        holder.viewBinding.tvName.text = item.series_name
        GlideUtils.loadImg(
            item.cover, holder.viewBinding.rivCover,
            R.drawable.layer_default_home_list_c8_150x207_cover,
            width = coverActual(75),
            height = coverActual(104)
        )
        // The rank is the adapter position plus one and is shown only for positions 0 to 14.
        // Positions 0 to 2 get the ff3868 background and 3 to 14 the ff6b46 one, so index 2 reads
        // 3 in the first style and index 3 reads 4 in the second.
        holder.viewBinding.ivNum.text = (position + 1).toString()
        holder.viewBinding.ivNum.visibility = if (position < 15) View.VISIBLE else View.GONE
        holder.viewBinding.ivNum.background = ContextCompat.getDrawable(
            holder.viewBinding.ivNum.context,
            if (position < 3) R.drawable.shape_r8_tl_br_100_ff3868
            else R.drawable.shape_r8_tl_br_100_ff6b46
        )
        // The ViewStub is inflated once per holder and the tags are refilled on every bind.
        val bindingCurrent = ViewTagFlowBinding.bind(holder.viewBinding.flTagVs.inflatedView())
        bindingCurrent.flTag.maxLines = 2
        // A null tag_list is passed as an empty list, so setTextList is called on every bind
        // whatever the item holds.
        bindingCurrent.flTag.setTextList(item.tag_list ?: emptyList())

        holder.itemView.setOnClickListener {
            val movieId = item.series_id
            // The event source is recorded before the play page opens. Both events use the item's
            // position field plus one, while the play page gets the adapter position.
            VodPlayerEvent.eventSource(
                "home",
                "drama_card",
                floorId.toString(),
                (item.position + 1).toString()
            )
            NavigationHelper.openPlayPage(
                holder.itemView.context,
                seriesId = movieId,
                fromPage = "14",
                clickFloorPosition = position,
                floorId = floorId
            )
            HomeEvent.homeFloorDramaPageClick(
                floorId.toString(),
                item.series_id.toString(),
                "drama_card",
                (item.position + 1).toString()
            )

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            ItemHomeDiscoverHorGridThreeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each series_id is its own view type. RecyclerView reuses a holder only for an item of the
     * same view type, so holders are not shared between different series.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].series_id
    }

    /**
     * A null list is ignored. Otherwise floorId is replaced first, then the list is merged using
     * series_id for identity and full equality for contents.
     */
    fun setList(data: List<FloorItem>?, floorId: Int = 0) {
        if (data == null) {
            return
        }
        this.floorId = floorId
        updateListSafely(
            this.data,
            data,
            areItemsTheSame = { old, new -> old.series_id == new.series_id },
            areContentsTheSame = { old, new -> old == new }
        )
    }

    class ItemVH(val viewBinding: ItemHomeDiscoverHorGridThreeBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
