/*
 * Holds a list of PromotionEntity items behind rows inflated from a player layout, and its holder
 * exposes the cover image and the container view. Binding sets nothing, so row content must be
 * filled by whoever holds the holders. setData stores the caller's list by reference without
 * notifying, while the clear, append and prepend methods mutate that list and post the matching
 * change events. The two update methods copy follow or like state into stored entities with
 * matching ids and post no change event.
 */
package com.soltedor.fenvozo.ui.player.aliyunlistplayer.adapter;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltedor.fenvozo.R;
import com.soltedor.network.entity.PromotionEntity;

import java.util.List;

public class DiscoverListAdapter extends RecyclerView.Adapter<DiscoverListAdapter.MyViewHolder> {
    /**
     * Filled with the display width and height in the constructor.
     */
    private Point mScreenPoint= new Point();
    private Context mContext;

    private List<PromotionEntity> mVideoListBeanItems;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent only
        // supplies layout params.
        View view =LayoutInflater.from(mContext).inflate(R.layout.fragment_player_video, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A list never set through setData counts as zero items.
        return mVideoListBeanItems == null
                ? 0
                : mVideoListBeanItems.size();
    }



    public static class MyViewHolder extends RecyclerView.ViewHolder  {
        private ImageView mThumb;
        private FrameLayout mPlayerViewRoot;
        private ViewGroup mRootView;

        /**
         * Each holder looks its views up once; a missing id leaves that field null.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            mThumb = (ImageView) itemView.findViewById(R.id.cover);
            mPlayerViewRoot = (FrameLayout) itemView.findViewById(R.id.player_root_view);
            mRootView = (ViewGroup) itemView.findViewById(R.id.root);
        }

        public ViewGroup getContainerView() {
            return mRootView;
        }

        public ImageView getCoverView() {
            return mThumb;
        }
    }

    public DiscoverListAdapter(Context context) {
        mContext = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mScreenPoint.x = dm.widthPixels;
        mScreenPoint.y = dm.heightPixels;
    }


    /**
     * Does nothing when no list was set; otherwise empties the shared list and forces a full
     * rebind.
     */
    public void cleanAllData() {
        if (this.mVideoListBeanItems != null) {
            this.mVideoListBeanItems.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * The reference is kept, so later inserts and clears also change the caller's list; the caller
     * must notify after this call.
     */
    public void setData(List<PromotionEntity> videoListBeanItems) {
        mVideoListBeanItems = videoListBeanItems;
    }

    public void addMoreData(List<PromotionEntity> videoListBeanItems) {
        mVideoListBeanItems.addAll(videoListBeanItems);
        // The range starts at the old size: 4 items plus 2 new gives size 6, so the start is 6 - 2
        // = 4 and the count is 2.
        notifyItemRangeInserted(mVideoListBeanItems.size() - videoListBeanItems.size(), videoListBeanItems.size());
    }

    public void addPreData(List<PromotionEntity> videoListBeanItems) {
        // Prepending shifts every existing item down by the number added, and the range event
        // reports them at positions 0 to n - 1.
        mVideoListBeanItems.addAll(0, videoListBeanItems);
        notifyItemRangeInserted(0, videoListBeanItems.size());
    }

    /**
     * Returns null for an empty list or a position at or past the end.
     */
    public PromotionEntity getItem(int position) {
        if (mVideoListBeanItems.isEmpty()) {
            return null;
        }
        if (position < getItemCount()) {
            return mVideoListBeanItems.get(position);
        }
        return null;
    }

    /**
     * Follow state applies to the whole series, so every item with the same series id gets the
     * collected flag and both collect counts.
     */
    public void updateItemFollowState(PromotionEntity data) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getSeries_id() == data.getSeries_id()){
                getItem(i).set_collect(data.is_collect());
                getItem(i).setCollect_num(data.getCollect_num());
                getItem(i).setCollect_num_str(data.getCollect_num_str());
            }
        }
    }

    /**
     * Like state applies to a single section, so an item must match on both series id and section
     * id; views show the new values only after rebinding.
     */
    public void updateItemLikeState(PromotionEntity data) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getSeries_id() == data.getSeries_id()
                    && getItem(i).getSection_id() == data.getSection_id()){
                getItem(i).set_like(data.is_like());
                getItem(i).setLike_num(data.getLike_num());
                getItem(i).setLike_num_str(data.getLike_num_str());
            }
        }
    }


}
