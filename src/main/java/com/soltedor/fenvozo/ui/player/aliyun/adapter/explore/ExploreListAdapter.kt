/*
 * Keeps the explore feed's rows in one private list and binds each row to a holder that a subclass
 * makes. After the holder's own onBind, the bind listener gets the position, the row and the
 * holder. submitList replaces the rows without notifying, while addAll appends and notifies only
 * the inserted range. The five setters write companion fields, so all adapter instances share them
 * and each set replaces the one before.
 */
package com.soltedor.fenvozo.ui.player.aliyun.adapter.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.databinding.ItemExploreListBinding
import com.soltedor.fenvozo.ui.player.aliyun.bean.VideoInfo
import com.soltedor.fenvozo.ui.player.aliyun.listener.OnRecyclerViewItemClickListener
import com.soltedor.fenvozo.ui.player.aliyun.listener.OnSeekChangedListener
import com.soltedor.fenvozo.ui.player.aliyun.listener.PlayerListener
import com.soltedor.fenvozo.ui.player.aliyun.listener.explore.OnBindListener
import com.soltedor.fenvozo.ui.player.aliyun.listener.explore.OnListItemClickListener

/**
 * Adapter of the explore feed: one full-screen row per VideoInfo. Subclasses make the holders
 * (customCreateViewHolder). The listeners are kept in the companion, so the holders reach them
 * without holding the adapter; the list view that shows this adapter sets them.
 */
abstract class ExploreListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mData = mutableListOf<VideoInfo>()

    abstract fun customCreateViewHolder(binding: ItemExploreListBinding): ExploreItemViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemExploreListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return customCreateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound, and the bind listener is not called for
        // them.
        if (holder is ExploreItemViewHolder) {
            val videoInfo = getItem(position)
            holder.onBind(videoInfo)
            mOnBindListener?.onBind(position, videoInfo, holder)
        }
    }

    override fun getItemCount(): Int = mData.size

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until itemCount.
     */
    fun getItem(position: Int): VideoInfo = mData[position]

    /**
     * Returns the live list, not a copy, so it changes as submitList and addAll run.
     */
    val data: List<VideoInfo>
        get() = mData

    /**
     * Replaces the rows; the caller redraws (notifyDataSetChanged).
     */
    fun submitList(list: List<VideoInfo>?) {
        // Clearing first means a null list leaves the adapter empty.
        mData.clear()
        if (list != null) {
            mData.addAll(list)
        }
    }

    /**
     * Appends rows and redraws only the appended range.
     */
    fun addAll(list: List<VideoInfo>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        // Example: with 5 rows and 3 appended, start is 5, so positions 5 to 7 are announced.
        val start = mData.size
        mData.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun setOnItemClickListener(listener: OnRecyclerViewItemClickListener?) {
        mListener = listener
    }

    fun setOnListItemClickListener(listener: OnListItemClickListener?) {
        mListItemClickListener = listener
    }

    fun setOnSeekBarStateChangeListener(listener: OnSeekChangedListener?) {
        mSeekBarListener = listener
    }

    fun setOnPlayerListener(listener: PlayerListener?) {
        mPlayerListener = listener
    }

    fun setOnBindListener(listener: OnBindListener?) {
        mOnBindListener = listener
    }

    /**
     * These fields are static, so they outlive any one adapter and keep whatever they hold until
     * set to null.
     */
    companion object {
        @JvmStatic
        var mListener: OnRecyclerViewItemClickListener? = null

        @JvmStatic
        var mListItemClickListener: OnListItemClickListener? = null

        @JvmStatic
        var mSeekBarListener: OnSeekChangedListener? = null

        @JvmStatic
        var mPlayerListener: PlayerListener? = null

        @JvmStatic
        var mOnBindListener: OnBindListener? = null
    }
}
