/*
 * Binds a list of Section entities to rows inflated from a player layout, and its holder hands
 * callers the cover image and the container view. setData only stores the caller's list reference
 * without notifying; cleanAllData, addMoreData and addPreData then mutate that same list and post
 * the matching change events. updateItem and updateTrailer copy like and collect state from a
 * fresh entity into the stored entities whose id matches, without posting any change event.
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
import com.soltedor.network.entity.Section;

import java.util.List;

public class AliyunRecyclerViewAdapter extends RecyclerView.Adapter<AliyunRecyclerViewAdapter.MyViewHolder> {
    /**
     * Filled with the display width and height in the constructor.
     */
    private Point mScreenPoint= new Point();
    private Context mContext;

    private List<Section> mVideoListBeanItems;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // passed only so layout params resolve.
        View view =LayoutInflater.from(mContext).inflate(R.layout.fragment_player_video, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        mVideoListBeanItems.get(position).getCover();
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
         * Views are looked up once per holder; any id missing from the layout leaves that field
         * null.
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

    public AliyunRecyclerViewAdapter(Context context) {
        mContext = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mScreenPoint.x = dm.widthPixels;
        mScreenPoint.y = dm.heightPixels;
    }


    public void cleanAllData() {
        if (this.mVideoListBeanItems != null) {
            this.mVideoListBeanItems.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * Keeps the reference itself, so later clears and inserts also change the caller's list, and
     * the caller must notify the adapter after this call.
     */
    public void setData(List<Section> videoListBeanItems) {
        mVideoListBeanItems = videoListBeanItems;
    }

    public void addMoreData(List<Section> videoListBeanItems) {
        mVideoListBeanItems.addAll(videoListBeanItems);
        // The insert starts where the old end was: 5 items plus 3 new gives size 8, so the range
        // begins at 8 - 3 = 5 with count 3.
        notifyItemRangeInserted(mVideoListBeanItems.size() - videoListBeanItems.size(), videoListBeanItems.size());
    }

    public void addPreData(List<Section> videoListBeanItems) {
        mVideoListBeanItems.addAll(0, videoListBeanItems);
        notifyItemRangeInserted(0, videoListBeanItems.size());
    }

    /**
     * Returns null for an empty list or a position at or past the end.
     */
    public Section getItem(int position) {
        if (mVideoListBeanItems.isEmpty()) {
            return null;
        }
        if (position < getItemCount()) {
            return mVideoListBeanItems.get(position);
        }
        return null;
    }

    /**
     * Every item whose id equals the given one is updated, so duplicates all change; visible rows
     * show the new values only after they are rebound.
     */
    public void updateItem(Section data) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getId() == data.getId()){
                getItem(i).set_like(data.is_like());
                getItem(i).setLike_num(data.getLike_num());
            }
        }
    }

    /**
     * Matches on trailer id instead of item id and also copies the collected flag.
     */
    public void updateTrailer(Section data) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getTrailer_id() == data.getTrailer_id()){
                getItem(i).set_like(data.is_like());
                getItem(i).setLike_num(data.getLike_num());
                getItem(i).set_collect(data.is_collect());
            }
        }
    }


}
