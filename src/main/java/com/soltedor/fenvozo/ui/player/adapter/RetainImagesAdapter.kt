/*
 * Shows the cover image of each Series in a list, loaded through GlideUtils.loadRoundImg.
 */
package com.soltedor.fenvozo.ui.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.Series
import com.chad.library.adapter.base.BaseQuickAdapter

class RetainImagesAdapter(data: List<Series>) :
    BaseQuickAdapter<Series, RetainImagesAdapter.VH>(data) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        // Inflates item_retain_list_img with the parent's context, so the context argument goes
        // unused.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_retain_list_img, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Series?) {
        if (item == null) return
        // VH keeps no reference to ivCover, so the view is looked up on every bind. 15 is passed
        // to loadRoundImg as its rounding argument.
        val imageView = holder.itemView.findViewById<ImageView>(R.id.ivCover)
        GlideUtils.loadRoundImg(item.cover, imageView, 15)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
