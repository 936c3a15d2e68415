/*
 * Binds a fixed list of FloorItem entries into horizontal cards, each with a cover image and a
 * series name. Before the name is set, its TextView height is switched between one-line and
 * two-line sizes. A tap logs the click through AppEventLogger, opens the series through
 * DramaRouter, then reports a floor click. The floorId given at construction tags every event, so
 * each adapter instance belongs to a single floor.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeDiscoverHorSmallCoverBinding
import com.soltedor.fenvozo.event.appevent.AppEventLogger
import com.soltedor.fenvozo.event.appevent.ClickEventReporter
import com.soltedor.fenvozo.util.ImageLoader
import com.soltedor.network.entity.FloorItem
import com.soltedor.fenvozo.navigation.DramaRouter
import com.soltedor.fenvozo.util.DeviceUtils

class HomeDiscoverHorSmallCoverAdapter(
    private val data: List<FloorItem>,
    private val floorId: Int = 0  //楼层排序id
) : RecyclerView.Adapter<HomeDiscoverHorSmallCoverAdapter.ItemVH>() {
    class ItemVH(val viewBinding: ItemHomeDiscoverHorSmallCoverBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        val inflate = ItemHomeDiscoverHorSmallCoverBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemVH(inflate)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        // The list is never replaced, so showing new data needs a new adapter.
        val itemFloorInfo = data[position]
        initTitleParams(holder.viewBinding.tvName, itemFloorInfo.series_name ?: "")
        holder.viewBinding.tvName.text = itemFloorInfo.series_name
        ImageLoader.loadImage(itemFloorInfo.cover, holder.viewBinding.rivCover, radius = 8, placeHolder = R.drawable.default_bg_portrait)
        holder.itemView.setOnClickListener {
            val dramaId = itemFloorInfo.series_id
            // Analytics use the item's own position field plus one; DramaRouter below gets the
            // adapter position instead.
            AppEventLogger.logClick(
                pageSource = "home",
                posId = "drama_card",
                sourcePos = floorId.toString(),
                position = (itemFloorInfo.position + 1).toString()
            )
            DramaRouter.openDrama(holder.itemView.context, seriesId = dramaId, pageName = "14", floorId = floorId, position = position)
            ClickEventReporter.reportFloorClick(
                sortKey = floorId.toString(),
                id = itemFloorInfo.series_id.toString(),
                type = "drama_card",
                position = (itemFloorInfo.position + 1).toString()
            )
        }
    }

    /**
     * Compares the title's drawn width in pixels with the TextView's measured width: 420 px of
     * text in a 300 px view gives 38 dp, room for two lines, and anything that fits gives 19 dp.
     * Before the view has been measured, measuredWidth is 0, so any non-empty title gets the
     * taller height.
     */
    private fun initTitleParams(tvTitle: TextView, title: String) {
        val titleTextWidth: Float = tvTitle.getPaint().measureText(title)
        val layoutParams = tvTitle.layoutParams as ConstraintLayout.LayoutParams
        if (titleTextWidth > tvTitle.measuredWidth) {
            layoutParams.height = DeviceUtils.dpToPx(38)
        } else {
            layoutParams.height = DeviceUtils.dpToPx(19)
        }
        tvTitle.setLayoutParams(layoutParams)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
