/*
 * Shows a list of drama cards with cover, name, description, latest-episode text, an optional
 * topic banner, a sign badge and a tag row. setList replaces the backing list and stores floorId.
 * The click handler then reads floorId for analytics logging, routing and click reporting. On
 * click, the steps run in order: log the click, open the drama, report the click.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.util.LayoutUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeDiscoverVerIntroduceBinding
import com.soltedor.fenvozo.event.appevent.AppEventLogger
import com.soltedor.fenvozo.event.appevent.logClick
import com.soltedor.fenvozo.event.appevent.ClickEventReporter
import com.soltedor.fenvozo.util.ImageLoader
import com.soltedor.network.entity.FloorItem
import com.soltedor.fenvozo.navigation.DramaRouter
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.UIUtil

class HomeDiscoverVerIntroduceAdapter : RecyclerView.Adapter<HomeDiscoverVerIntroduceAdapter.ItemVH>() {

    /**
     * Owned by the adapter. setList clears it and copies entries in, so later changes to the
     * caller's list are not seen.
     */
    private val data = mutableListOf<FloorItem>()

    /**
     * Stays 0 until setList supplies another value. It is sent as material_id and as clickSeriesId
     * on click.
     */
    private var floorId = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        val binding = ItemHomeDiscoverVerIntroduceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemVH(binding)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        val item = data[position]
        holder.viewBinding.apply {
            tvName.text = item.series_name
            tvIntroduce.text = item.description
            // last_series_no is converted to text and filled into the new_ep string resource.
            tvSeriesNo.text = holder.itemView.context.getString(R.string.new_ep, item.last_series_no.toString())

            val icon: String = item.cover
            ImageLoader.load(icon, rivCover, 8, R.drawable.bg_placeholder_gray_4)

            // A non-empty series_topic shows the banner views and cuts the introduction to one
            // line. Without a topic the banner is hidden and three lines are allowed. Both
            // branches set maxLines, which resets recycled holders.
            if (!item.series_topic.isNullOrEmpty()){
                tvHotDrama.text = item.series_topic
                ivBg.visibility = View.VISIBLE
                ivHotDrama.visibility = View.VISIBLE
                tvHotDrama.visibility = View.VISIBLE
                tvIntroduce.maxLines = 1
            }else{
                ivBg.visibility = View.GONE
                ivHotDrama.visibility = View.GONE
                tvHotDrama.visibility = View.GONE
                tvIntroduce.maxLines = 3
            }

            if(item.show_video_type==1){
                if (!item.icon_color.isNullOrEmpty()) {
                    tvSign.visibility = View.VISIBLE
                    tvSign.text = item.icon_text

                    val dp = DeviceUtils.dpToPx(7).toFloat()
                    // The bottom corner here is 4 dp, against 8 dp in the grid binder.
                    val dp2 = DeviceUtils.dpToPx(4).toFloat()

                    if (LayoutUtil.isRtl()) {
                        tvSign.background = UIUtil.initSign(
                            holder.itemView.context, item.icon_color, tlCorner = dp, blCorner = dp2, iconType = item.icon_type)
                    } else {
                        tvSign.background = UIUtil.initSign(
                            holder.itemView.context, item.icon_color, trCorner = dp, brCorner = dp2, iconType = item.icon_type)
                    }
                }else{
                    tvSign.visibility = View.GONE
                }
            }else{
                tvSign.visibility = View.GONE
            }

            // A null tag_list hides flTag, so a recycled holder shows none of the previous
            // item's tags.
            item.tag_list?.apply {
                flTag.setTextList(this)
            }
            flTag.visibility = if (item.tag_list == null) View.GONE else View.VISIBLE
        }

        // The listener captures this bind's item and position. notifyDataSetChanged in setList
        // rebinds every row, which replaces these captures.
        holder.itemView.setOnClickListener {
            val dramaId = item.series_id

            // element_id comes from the item's own position field, not the adapter position. An
            // item with position 0 is logged as "1".
            AppEventLogger.logClick(
                event_type = "home",
                element_type = "drama_card",
                material_id = floorId.toString(),
                element_id = "${item.position + 1}"
            )

            // enterFrom is fixed to "14". clickEpisodeId receives the adapter position captured at
            // bind time.
            DramaRouter.DramaRouterHelper.openDrama(
                holder.itemView.context,
                seriesId = dramaId,
                enterFrom = "14",
                clickSeriesId = floorId,
                clickEpisodeId = position,
            )

            ClickEventReporter.report(
                material_id = floorId.toString(), series_id = "${item.series_id}",
                element_type = "drama_card", element_id = "${item.position + 1}"
            )
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Uses the adapter position as the item ID.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A null list returns early, leaving the current items and floorId unchanged. An empty list
     * clears the items. Any list refreshes every row through notifyDataSetChanged.
     */
    fun setList(data: List<FloorItem>?, floorId: Int = 0) {
        if (data == null) {
            return
        }

        this.data.clear()
        this.data.addAll(data)

        this.floorId = floorId

        notifyDataSetChanged()
    }

    class ItemVH(val viewBinding: ItemHomeDiscoverVerIntroduceBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
