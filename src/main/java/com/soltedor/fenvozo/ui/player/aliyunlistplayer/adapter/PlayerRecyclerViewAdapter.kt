/*
 * Backs a RecyclerView with a list of VideoItem entries, inflating one row per entry whose root
 * container is exposed through MyPlayerViewHolder. setData keeps the caller's list object instead
 * of copying it, cleanAllData empties it and refreshes the view, and getItem reads it by index.
 * updateItem and updateItemLikeState scan every entry and patch like fields in place on each one
 * whose id matches, without calling a notify method.
 */
package com.soltedor.fenvozo.ui.player.aliyunlistplayer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.R
import com.soltedor.network.entity.VideoItem

class PlayerRecyclerViewAdapter(context: Context) :
    RecyclerView.Adapter<PlayerRecyclerViewAdapter.MyPlayerViewHolder>() {
    private var mContext: Context

    /**
     * Starts empty, so itemCount is 0 until setData is called.
     */
    private var mVideoListBeanItems: MutableList<VideoItem> = ArrayList()

    class MyPlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootView: ViewGroup

        init {
            rootView = itemView.findViewById(R.id.root_view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyPlayerViewHolder {
        val mLayoutInflater = LayoutInflater.from(mContext)
        val view = mLayoutInflater.inflate(R.layout.adapter_player_recyclerview_item, parent, false)
        return MyPlayerViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyPlayerViewHolder, position: Int) {
    }

    fun cleanAllData() {
        mVideoListBeanItems.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): VideoItem? {
        // Returns null for an empty list or a position at or past the end; with 3 items, position
        // 3 gives null.
        return if (mVideoListBeanItems.isNotEmpty() && position < itemCount) {
            mVideoListBeanItems[position]
        } else null
    }

    override fun getItemCount(): Int {
        return mVideoListBeanItems.size
    }

    fun setData(videoListBeanItems: MutableList<VideoItem>) {
        this.mVideoListBeanItems = videoListBeanItems
    }

    fun updateItem(section: VideoItem) {
        val dataCount = itemCount
        for (i in 0 until dataCount) {
            // The !! holds because i stays below itemCount, so getItem never returns null here;
            // every entry with a matching id is updated, duplicates included.
            if (getItem(i)!!.id == section.id) {
                getItem(i)!!.is_like = section.is_like
                getItem(i)!!.like_num = section.like_num
            }
        }
    }

    fun updateItemLikeState(progressId:Int,isLike:Int,likeNumStr:String) {
        val dataCount = itemCount
        for (i in 0 until dataCount) {
            // Same scan as updateItem, but it writes the preformatted like_num_str instead of
            // like_num.
            if (getItem(i)!!.id == progressId) {
                getItem(i)!!.is_like = isLike
                getItem(i)!!.like_num_str = likeNumStr
            }
        }
    }

    init {
        mContext = context
    }
}
