/*
 * Adapts a list of image strings into fixed-ratio cover cards: each holder's root view is inflated
 * without attaching to the parent, then on bind is sized from the screen width and its string is
 * passed to ImageLoader.
 */
package com.soltedor.fenvozo.ui.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.soltedor.fenvozo.util.ImageLoader

/**
 * Each item string is an image location passed to ImageLoader.loadImage for the cover.
 */
class TrailerImagesAdapter(data: List<String>) :
    BaseQuickAdapter<String, TrailerImagesAdapter.VH>(data) {

    class VH(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(2131558743, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: String?
    ) {
        // A null entry returns before resizing or loading, so the holder keeps whatever it showed
        // from its previous binding.
        if (item == null) return
        val view = holder.itemView
        val ivCover: ImageView = view.findViewById(R.id.ivCover)
        val layoutParams = view.layoutParams
        // Width is 200/375 of the screen and height keeps a 2:3 ratio; for a 1080 px screen,
        // 1080*200/375 = 576 and 576*300/200 = 864.
        layoutParams.width = DeviceUtils.getScreenWidth() * 200 / 375
        layoutParams.height = layoutParams.width * 300 / 200
        view.layoutParams = layoutParams
        ImageLoader.loadImage(item, ivCover, 0)
    }
}
